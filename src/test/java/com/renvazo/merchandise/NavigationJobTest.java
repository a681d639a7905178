/*
 * Walks one navigation through create, a duplicate create, list, replace, patch and delete. It
 * then checks that deleting the navigation also removes a NAV milestone that points at it, and
 * ends with a blank name being refused.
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

class NavigationJobTest extends MerchandiseTestBase {

	@Test
	void navigationIsCreatedListedReadReplacedPatchedAndDeletedWithItsMilestone() throws Exception {
		long collectionId = createCollection();
		String project = "/projects/" + createProject(collectionId, "Spring");
		String navigations = project + "/navigations";
		// No status is sent, yet the created navigation reports ACTIVE.
		send(post(navigations), collectionId, "{\"identifier\":\"main\",\"name\":\"Main menu\"}")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.status").value("ACTIVE"));
		// Posting the same identifier again answers 208 Already Reported instead of creating a
		// second navigation.
		send(post(navigations), collectionId, "{\"identifier\":\"main\",\"name\":\"Main menu\"}")
				.andExpect(status().isAlreadyReported());
		send(get(navigations), collectionId, null).andExpect(jsonPath("$.navigations[0].name").value("Main menu"));
		// The PUT sets both the name and the status; the patch below sends only the name.
		send(put(navigations + "/main"), collectionId, "{\"name\":\"Top menu\",\"status\":\"INACTIVE\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.status").value("INACTIVE"));
		send(patch(navigations + "/main"), collectionId, "{\"name\":\"Top\"}").andExpect(status().isOk());
		send(get(navigations + "/main"), collectionId, null).andExpect(jsonPath("$.name").value("Top"));
		send(post(project + "/categories"), collectionId, "{\"identifier\":\"shoes\"}").andExpect(status().isCreated());
		// This NAV milestone refers to the navigation main by itemId and to the category shoes as
		// a child, so the delete below has a milestone to take with it.
		send(post(project + "/milestones"), collectionId, "{\"identifier\":\"menu\",\"name\":\"Menu\",\"type\":\"NAV\","
				+ "\"itemId\":\"main\"," + CategoryJobTest.LIVE + ",\"children\":[{\"itemId\":\"shoes\",\"sequence\":1}]}")
				.andExpect(status().isCreated());
		send(delete(navigations + "/main"), collectionId, null).andExpect(status().isNoContent());
		send(get(navigations + "/main"), collectionId, null).andExpect(status().isNotFound());
		// The milestone menu is never deleted directly; its 404 shows that deleting the navigation
		// removed it.
		send(get(project + "/milestones/menu"), collectionId, null).andExpect(status().isNotFound());
		// A name of one space counts as missing.
		send(post(navigations), collectionId, "{\"name\":\" \"}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.navigation.name.required"));
	}
}
