/*
 * Takes category attributes of a fresh collection through create, list, read, replace, patch and
 * delete. It also checks two refused inputs, a blank identifier and two properties in one locale,
 * each answered with 409 and its response code.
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

class CategoryAttributeJobTest extends MerchandiseTestBase {

	@Test
	void attributeIsCreatedListedReadReplacedPatchedAndDeleted() throws Exception {
		long collectionId = createCollection();
		// mandatory is left out of the request and comes back false.
		send(post("/categoryattributes"), collectionId,
				"{\"identifier\":\"material\",\"properties\":[{\"name\":\"Material\",\"locale\":\"en_US\"}]}")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.mandatory").value(false));
		// The listing counts three attributes, so the new collection already holds others besides
		// material.
		send(get("/categoryattributes"), collectionId, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.pageableInfo.totalCount").value(3));
		// PUT replaces the whole attribute, making it mandatory and renaming its en_US property to
		// Fabric.
		send(put("/categoryattributes/material"), collectionId,
				"{\"identifier\":\"material\",\"mandatory\":true,\"properties\":[{\"name\":\"Fabric\",\"locale\":\"en_US\"}]}")
				.andExpect(status().isOk());
		send(patch("/categoryattributes/material"), collectionId, "{\"status\":\"INACTIVE\"}").andExpect(status().isOk());
		// After the PATCH, which only sent status, the mandatory flag and name set by the PUT
		// remain.
		send(get("/categoryattributes/material"), collectionId, null).andExpect(jsonPath("$.mandatory").value(true))
				.andExpect(jsonPath("$.status").value("INACTIVE"))
				.andExpect(jsonPath("$.properties[0].name").value("Fabric"));
		send(delete("/categoryattributes/material"), collectionId, null).andExpect(status().isNoContent());
		// After deletion the attribute reads as 404 with the not-exists code.
		send(get("/categoryattributes/material"), collectionId, null).andExpect(status().isNotFound())
				.andExpect(jsonPath("$.responseCode").value("validation.category.attribute.not.exists"));
		// An identifier made only of a space counts as missing.
		send(post("/categoryattributes"), collectionId, "{\"identifier\":\" \"}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.category.attribute.id.required"));
	}

	@Test
	void attributeWithoutPropertiesIsCreatedAndDuplicateLocalesRefused() throws Exception {
		long collectionId = createCollection();
		// Properties may be left out entirely, both on creation and on replacement.
		send(post("/categoryattributes"), collectionId, "{\"identifier\":\"fit\"}").andExpect(status().isCreated());
		send(put("/categoryattributes/fit"), collectionId, "{\"identifier\":\"fit\"}").andExpect(status().isOk());
		// Two properties in en_US are refused as duplicates even though their names differ.
		send(post("/categoryattributes"), collectionId, "{\"identifier\":\"cut\",\"properties\":[{\"name\":\"Cut\","
				+ "\"locale\":\"en_US\"},{\"name\":\"Shape\",\"locale\":\"en_US\"}]}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.category.attribute.property.duplicate"));
	}
}
