/*
 * Drives the milestone endpoints of one project through send and checks the JSON of each answer.
 * The first test makes a category and a navigation, then hangs a CATEGORY milestone on the
 * category and a NAV milestone with one child on the navigation. It then lists, replaces, patches,
 * reads through the category and deletes them. The second test checks that a child with a blank
 * parentId is refused, both on create and on patch.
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

class MilestoneJobTest extends MerchandiseTestBase {

	/**
	 * A CATEGORY milestone body on the category shoes, with no identifier; the tests add one or
	 * change a field with String.replace. Its times are UTC.
	 */
	private static final String CATEGORY = "{\"name\":\"Spring\",\"type\":\"CATEGORY\",\"itemId\":\"shoes\","
			+ "\"priority\":1,\"startTime\":\"2020-01-01T00:00:00Z\",\"endTime\":\"2090-01-01T00:00:00Z\"}";

	@Test
	void milestonesOfACategoryAndANavigationAreCreatedListedReadChangedAndDeleted() throws Exception {
		// This collection's timezone turns the UTC times of CATEGORY into +05:30 offsets in the
		// answers: 2020-01-01T00:00:00Z comes back as 2020-01-01T05:30:00+05:30.
		long collectionId = createCollection("[{\"name\":\"timezone\",\"value\":\"Asia/Kolkata\"}]");
		String project = "/projects/" + createProject(collectionId, "Spring");
		// The category and the navigation are made first, since the milestones below point at them
		// through itemId and through the child's itemId.
		send(post(project + "/categories"), collectionId, "{\"identifier\":\"shoes\"}").andExpect(status().isCreated());
		send(post(project + "/navigations"), collectionId, "{\"identifier\":\"main\",\"name\":\"Main menu\"}")
				.andExpect(status().isCreated());
		String milestones = project + "/milestones";
		// CATEGORY holds a single opening brace, so this replace only puts the identifier spring
		// in front of its fields.
		send(post(milestones), collectionId, CATEGORY.replace("{", "{\"identifier\":\"spring\",")).andExpect(status().isCreated())
				.andExpect(jsonPath("$.startTime").value("2020-01-01T05:30:00+05:30"));
		// CategoryJobTest.LIVE is spliced in as a fragment of JSON fields between the itemId and
		// the children.
		send(post(milestones), collectionId, "{\"identifier\":\"menu\",\"name\":\"Menu\",\"type\":\"NAV\",\"itemId\":\"main\","
				+ CategoryJobTest.LIVE + ",\"children\":[{\"itemId\":\"shoes\",\"sequence\":1}]}")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.children[0].itemId").value("shoes"));
		send(get(milestones), collectionId, null).andExpect(jsonPath("$.milestones.length()").value(2));
		// The PUT body carries no identifier, because the path names the milestone; only the name
		// changes, to Spring sale.
		send(put(milestones + "/spring"), collectionId, CATEGORY.replace("Spring", "Spring sale"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.name").value("Spring sale"));
		// This patch sends the priority alone, and the read that follows shows the name from the
		// PUT kept.
		send(patch(milestones + "/spring"), collectionId, "{\"priority\":2}").andExpect(status().isOk());
		send(get(milestones + "/spring"), collectionId, null).andExpect(jsonPath("$.priority").value(2))
				.andExpect(jsonPath("$.name").value("Spring sale"));
		// Read through its category, the answer is a single milestone object, the one whose itemId
		// is shoes, with its end time also shown in the collection's zone.
		send(get(project + "/categories/shoes/milestones"), collectionId, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.identifier").value("spring"))
				.andExpect(jsonPath("$.endTime").value("2090-01-01T05:30:00+05:30"));
		send(delete(milestones + "/spring"), collectionId, null).andExpect(status().isNoContent());
		// After the delete the category has no milestone left, so this read gives 404.
		send(get(project + "/categories/shoes/milestones"), collectionId, null).andExpect(status().isNotFound());
		// A priority of 0 is refused with the required code, so a zero priority counts as missing.
		send(post(milestones), collectionId, CATEGORY.replace("\"priority\":1", "\"priority\":0")).andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.milestone.priority.required"));
	}

	@Test
	void childrenWithABlankParentAreRefusedWithTheParentCode() throws Exception {
		long collectionId = createCollection();
		String project = "/projects/" + createProject(collectionId, "Spring");
		send(post(project + "/categories"), collectionId, "{\"identifier\":\"shoes\"}").andExpect(status().isCreated());
		send(post(project + "/navigations"), collectionId, "{\"identifier\":\"main\",\"name\":\"Main menu\"}")
				.andExpect(status().isCreated());
		// The text PARENT is swapped below, first for a single space, then dropped along with its
		// key.
		String menu = "{\"identifier\":\"menu\",\"name\":\"Menu\",\"type\":\"NAV\",\"itemId\":\"main\"," + CategoryJobTest.LIVE
				+ ",\"children\":[{\"parentId\":\"PARENT\",\"itemId\":\"shoes\",\"sequence\":1}]}";
		send(post(project + "/milestones"), collectionId, menu.replace("PARENT", " ")).andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.milestone.child.parentId.invalid"));
		// Without the parentId key the same child is accepted, so only a blank value is refused.
		send(post(project + "/milestones"), collectionId, menu.replace("\"parentId\":\"PARENT\",", ""))
				.andExpect(status().isCreated());
		// A patch of the children is held to the same rule as a create.
		send(patch(project + "/milestones/menu"), collectionId, "{\"children\":[{\"parentId\":\" \",\"itemId\":\"shoes\"}]}")
				.andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.milestone.child.parentId.invalid"));
	}
}
