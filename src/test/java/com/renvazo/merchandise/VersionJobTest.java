/*
 * Checks the version list of a collection. While there are no versions it answers 404 with code
 * MEVS0000002. After two version documents are written straight into MongoDB, it sorts them by
 * identifier and filters them by type through the sort and filters query parameters, each given as
 * JSON.
 */
package com.renvazo.merchandise;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;

/**
 * Versions are written by the publisher, not by this service, so the test stores them itself.
 */
class VersionJobTest extends MerchandiseTestBase {

	/**
	 * Used only to write the version documents that the service then lists.
	 */
	@Autowired
	private MongoTemplate mongoTemplate;

	@Test
	void versionsOfTheCollectionAreListed() throws Exception {
		long collectionId = createCollection();
		send(get("/versions"), collectionId, null).andExpect(status().isNotFound())
				.andExpect(jsonPath("$.responseCode").value("MEVS0000002"));
		for (String[] version : new String[][] { { "v1", "FULL" }, { "v2", "INCREMENTAL" } }) {
			// Each _id pairs collection_id with identifier. The stored version_id comes back as
			// versionIdentifier, so v1 is listed with v1.0.
			mongoTemplate.insert(new Document("_id", new Document("collection_id", collectionId).append("identifier", version[0]))
					.append("version_id", version[0] + ".0").append("type", version[1]).append("status", "COMPLETED"), "version");
		}
		// DESC on identifier puts v2 before v1.
		send(get("/versions").param("sort", "{\"sort\":[{\"field\":\"identifier\",\"direction\":\"DESC\"}]}"),
				collectionId, null).andExpect(status().isOk()).andExpect(jsonPath("$.versions.length()").value(2))
				.andExpect(jsonPath("$.versions[0].identifier").value("v2"))
				.andExpect(jsonPath("$.versions[1].versionIdentifier").value("v1.0"));
		// Only v1 has type FULL, so one version remains.
		send(get("/versions").param("filters", "{\"filters\":[{\"field\":\"type\",\"operation\":\"EQUALS\",\"value\":\"FULL\"}]}"),
				collectionId, null).andExpect(jsonPath("$.versions.length()").value(1));
	}
}
