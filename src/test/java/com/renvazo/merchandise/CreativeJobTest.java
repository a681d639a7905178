/*
 * Takes one creative through its whole lifecycle under a project of a fresh collection: create,
 * list, replace, patch, a refused widget change, delete, and a final miss. Each creative is
 * addressed by its identifier under the project's creatives path.
 */
package com.renvazo.merchandise;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class CreativeJobTest extends MerchandiseTestBase {

	@Test
	void creativeIsCreatedListedReadReplacedPatchedAndDeleted() throws Exception {
		long collectionId = createCollection();
		// The path is built from the project identifier that createProject returns.
		String creatives = "/projects/" + createProject(collectionId, "Spring") + "/creatives";
		send(post(creatives), collectionId, "{\"identifier\":\"hero\",\"name\":\"Hero banner\",\"widgetId\":\"banner\"}")
				.andExpect(status().isCreated());
		send(get(creatives), collectionId, null).andExpect(jsonPath("$.creatives[0].identifier").value("hero"));
		send(put(creatives + "/hero"), collectionId, "{\"name\":\"Big hero\",\"widgetId\":\"banner\",\"description\":\"Top\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.description").value("Top"));
		// PATCH sends only a name. The next read shows that the description set by the earlier PUT
		// is still there.
		send(patch(creatives + "/hero"), collectionId, "{\"name\":\"Hero\"}").andExpect(status().isOk());
		send(get(creatives + "/hero"), collectionId, null).andExpect(jsonPath("$.name").value("Hero"))
				.andExpect(jsonPath("$.description").value("Top"));
		// A PUT that changes widgetId from banner to video is rejected with 409, so the widget
		// can't change after creation.
		send(put(creatives + "/hero"), collectionId, "{\"name\":\"Hero\",\"widgetId\":\"video\"}")
				.andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.creative.widgetid.update.notacceptable"));
		// Delete answers 204, and the read that follows gets 404.
		send(delete(creatives + "/hero"), collectionId, null).andExpect(status().isNoContent());
		send(get(creatives + "/hero"), collectionId, null).andExpect(status().isNotFound());
		// A PUT to an identifier that doesn't exist does not create it. The answer is 404, and the
		// message names that identifier.
		send(put(creatives + "/nosuch"), collectionId, "{\"name\":\"Hero\",\"widgetId\":\"banner\"}")
				.andExpect(status().isNotFound()).andExpect(jsonPath("$.responseMessage").value("Creative nosuch not found"));
	}
}
