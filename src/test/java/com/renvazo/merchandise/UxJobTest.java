/*
 * Runs the same cycle over the pdpux and searchux paths: create an override, list, read, replace,
 * patch its semantics and delete. Each step checks that the page type matches the path, PDP or
 * SEARCH. A category posted on the plain categories path belongs to the same project but must not
 * appear in these lists.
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

/**
 * PDP UX and search UX overrides: categories of the PDP and SEARCH page types.
 */
class UxJobTest extends MerchandiseTestBase {

	@Test
	void pdpAndSearchOverridesAreCreatedListedReadReplacedPatchedAndDeleted() throws Exception {
		long collectionId = createCollection();
		String project = "/projects/" + createProject(collectionId, "Spring");
		// Because of this category, the list counts below matter: each list has length 1, so it
		// holds only the override of its own page type.
		send(post(project + "/categories"), collectionId, "{\"identifier\":\"plain\"}").andExpect(status().isCreated());
		for (String[] kind : new String[][] { { "pdpux", "PDP" }, { "searchux", "SEARCH" } }) {
			String path = project + "/" + kind[0];
			send(post(path), collectionId, "{\"identifier\":\"" + kind[0] + "-1\"}").andExpect(status().isCreated())
					.andExpect(jsonPath("$.pageType").value(kind[1]));
			send(get(path), collectionId, null).andExpect(jsonPath("$.categories.length()").value(1))
					.andExpect(jsonPath("$.categories[0].identifier").value(kind[0] + "-1"));
			send(get(path + "/" + kind[0] + "-1"), collectionId, null).andExpect(jsonPath("$.pageType").value(kind[1]));
			// The PUT body names no page type, yet the answer keeps the one the path set.
			send(put(path + "/" + kind[0] + "-1"), collectionId, "{\"status\":\"ACTIVE\",\"visible\":true,\"locked\":false}")
					.andExpect(status().isOk()).andExpect(jsonPath("$.pageType").value(kind[1]));
			send(patch(path + "/" + kind[0] + "-1"), collectionId, "{\"semantics\":[\"" + kind[1] + "\"]}")
					.andExpect(status().isOk()).andExpect(jsonPath("$.semantics[0]").value(kind[1]));
			send(delete(path + "/" + kind[0] + "-1"), collectionId, null).andExpect(status().isNoContent());
			// The deleted override is still listed, now with status DELETED.
			send(get(path), collectionId, null).andExpect(jsonPath("$.categories[0].status").value("DELETED"));
		}
		// An identifier containing a space is refused on create.
		send(post(project + "/pdpux"), collectionId, "{\"identifier\":\"has space\"}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.category.id.specical.character.space"));
	}
}
