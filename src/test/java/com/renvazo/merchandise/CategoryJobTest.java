/*
 * Takes categories of a project through MockMvc: their lifecycle, the hierarchy that a live
 * navigation milestone gives them, and the removal of the milestones that name a category when it
 * is deleted. It also covers the rules for replacing and patching category properties. Each test
 * makes its own collections and projects through the base class, and the milestones use LIVE so
 * that they are in force when the test runs.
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
 * Categories, their hierarchy, their properties, and their deletion with their milestones.
 */
class CategoryJobTest extends MerchandiseTestBase {

	/**
	 * Fields shared by the milestones below: priority 1, and a start and end that enclose the time
	 * the tests run, so each milestone counts as live.
	 */
	static final String LIVE = "\"priority\":1,\"startTime\":\"2020-01-01T00:00:00Z\",\"endTime\":\"2090-01-01T00:00:00Z\"";

	@Test
	void categoryIsCreatedListedReadReplacedPatchedAndDeleted() throws Exception {
		long collectionId = createCollection();
		String categories = "/projects/" + createProject(collectionId, "Spring") + "/categories";
		// The request gives neither pageType nor a property name, yet the response shows PLP and
		// names the property color.
		send(post(categories), collectionId,
				"{\"identifier\":\"shoes\",\"properties\":[{\"attributeId\":\"color\",\"value\":\"black\",\"locale\":\"en_US\"}]}")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.pageType").value("PLP"))
				.andExpect(jsonPath("$.properties[0].name").value("color"));
		send(get(categories), collectionId, null).andExpect(jsonPath("$.categories[0].identifier").value("shoes"));
		// PUT sends only status, visible and locked without an identifier; the path names the
		// category.
		send(put(categories + "/shoes"), collectionId, "{\"status\":\"INACTIVE\",\"visible\":true,\"locked\":false}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.status").value("INACTIVE"));
		send(patch(categories + "/shoes"), collectionId, "{\"visible\":false}").andExpect(status().isOk());
		send(get(categories + "/shoes"), collectionId, null).andExpect(jsonPath("$.visible").value(false))
				.andExpect(jsonPath("$.status").value("INACTIVE"));
		// Deletion answers 204, yet the category can still be read back, with status DELETED.
		send(delete(categories + "/shoes"), collectionId, null).andExpect(status().isNoContent());
		send(get(categories + "/shoes"), collectionId, null).andExpect(jsonPath("$.status").value("DELETED"));
		// top is refused as a category identifier.
		send(post(categories), collectionId, "{\"identifier\":\"top\"}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.categoryid.top.not.allowed"));
		// A property must refer to an attribute of the collection, and nosuch is none.
		send(post(categories), collectionId, "{\"identifier\":\"x\",\"properties\":[{\"attributeId\":\"nosuch\","
				+ "\"value\":\"v\",\"locale\":\"en_US\"}]}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.property.attribute.invalid"));
	}

	@Test
	void hierarchyFollowsTheLiveNavigationMilestone() throws Exception {
		long collectionId = createCollection();
		String project = "/projects/" + createProject(collectionId, "Spring");
		send(post(project + "/categories"), collectionId, "{\"identifier\":\"shoes\"}").andExpect(status().isCreated());
		send(post(project + "/categories"), collectionId, "{\"identifier\":\"boots\"}").andExpect(status().isCreated());
		send(post(project + "/navigations"), collectionId, "{\"identifier\":\"main\",\"name\":\"Main menu\"}")
				.andExpect(status().isCreated());
		// The NAV milestone points at the navigation main and lays out the tree: shoes has no
		// parentId, boots sits under shoes by parentId, and sequence sets their order.
		send(post(project + "/milestones"), collectionId, "{\"identifier\":\"menu\",\"name\":\"Menu\",\"type\":\"NAV\",\"itemId\":\"main\","
				+ LIVE + ",\"children\":[{\"itemId\":\"shoes\",\"sequence\":1},"
				+ "{\"parentId\":\"shoes\",\"itemId\":\"boots\",\"sequence\":2}]}").andExpect(status().isCreated());
		// The hierarchy read follows that tree, so boots is the first subcategory of shoes.
		send(get(project + "/categories/shoes/hierarchies"), collectionId, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.identifier").value("shoes"))
				.andExpect(jsonPath("$.subCategories[0].identifier").value("boots"));
		// includeParent adds the parent node, here shoes.
		send(get(project + "/categories/boots/hierarchies").param("includeParent", "true"), collectionId, null)
				.andExpect(jsonPath("$.parent.identifier").value("shoes"));
		// A category placed in a live navigation cannot be deleted, and the answer is 409 with the
		// sitenav code.
		send(delete(project + "/categories/boots"), collectionId, null).andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("category.available.in.sitenav"));
		// Once the milestone is removed, the same deletion of boots succeeds.
		send(delete(project + "/milestones/menu"), collectionId, null).andExpect(status().isNoContent());
		send(delete(project + "/categories/boots"), collectionId, null).andExpect(status().isNoContent());
	}

	@Test
	void deletingACategoryDeletesAllItsMilestonesInItsCollectionOnly() throws Exception {
		long collectionId = createCollection();
		long otherCollectionId = createCollection();
		String project = "/projects/" + createProject(collectionId, "Spring");
		String otherProject = "/projects/" + createProject(otherCollectionId, "Spring");
		// Both collections get a category named shoes, so the milestones below differ only by
		// collection.
		for (long id : new long[] { collectionId, otherCollectionId }) {
			send(post((id == collectionId ? project : otherProject) + "/categories"), id, "{\"identifier\":\"shoes\"}")
					.andExpect(status().isCreated());
		}
		for (String name : new String[] { "First", "Second" }) {
			send(post(project + "/milestones"), collectionId, "{\"identifier\":\"" + name + "\",\"name\":\"" + name
					+ "\",\"type\":\"CATEGORY\",\"itemId\":\"shoes\"," + LIVE + "}").andExpect(status().isCreated());
		}
		// Same identifier and item as First, but in the other collection.
		send(post(otherProject + "/milestones"), otherCollectionId, "{\"identifier\":\"First\",\"name\":\"First\","
				+ "\"type\":\"CATEGORY\",\"itemId\":\"shoes\"," + LIVE + "}").andExpect(status().isCreated());

		// Deleting shoes removes both of its milestones in this collection, while the one in the
		// other collection stays ACTIVE.
		send(delete(project + "/categories/shoes"), collectionId, null).andExpect(status().isNoContent());
		send(get(project + "/milestones/First"), collectionId, null).andExpect(status().isNotFound());
		send(get(project + "/milestones/Second"), collectionId, null).andExpect(status().isNotFound());
		send(get(otherProject + "/milestones/First"), otherCollectionId, null)
				.andExpect(jsonPath("$.status").value("ACTIVE"));
	}

	@Test
	void propertiesAreReplacedAndPatched() throws Exception {
		long collectionId = createCollection();
		String category = "/projects/" + createProject(collectionId, "Spring") + "/categories/shoes";
		send(post(category.replace("/shoes", "")), collectionId, "{\"identifier\":\"shoes\"}").andExpect(status().isCreated());
		// PUT replaces the whole property list, and each property must carry locked.
		send(put(category + "/properties"), collectionId,
				"[{\"attributeId\":\"color\",\"value\":\"black\",\"locale\":\"en_US\",\"locked\":false}]")
				.andExpect(status().isOk()).andExpect(jsonPath("$.properties[0].value").value("black"));
		// PATCH merges by attribute: color takes the new value and size is added, giving two
		// properties.
		send(patch(category + "/properties"), collectionId, "[{\"attributeId\":\"color\",\"value\":\"red\",\"locale\":\"en_US\"},"
				+ "{\"attributeId\":\"size\",\"value\":\"42\",\"locale\":\"en_US\"}]").andExpect(status().isOk())
				.andExpect(jsonPath("$.properties.length()").value(2))
				.andExpect(jsonPath("$.properties[?(@.attributeId=='color')].value").value("red"));
		send(get(category), collectionId, null).andExpect(jsonPath("$.properties.length()").value(2));
		// Without locked, the same PUT is refused with the locked-required code.
		send(put(category + "/properties"), collectionId, "[{\"attributeId\":\"color\",\"value\":\"black\",\"locale\":\"en_US\"}]")
				.andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.category.property.locked.required"));
	}

	@Test
	void patchedPropertiesKeepTheLockOfTheirOwnLocaleAndFillAnEmptyList() throws Exception {
		// The collection allows en_US and fr_FR, so the category can carry color in both locales.
		long collectionId = createCollection("[{\"name\":\"applicablelocales\",\"value\":\"en_US,fr_FR\"}]");
		String categories = "/projects/" + createProject(collectionId, "Spring") + "/categories";
		send(post(categories), collectionId, "{\"identifier\":\"shoes\",\"properties\":[{\"attributeId\":\"color\","
				+ "\"value\":\"black\",\"locale\":\"en_US\",\"locked\":true},{\"attributeId\":\"color\",\"value\":\"noir\","
				+ "\"locale\":\"fr_FR\",\"locked\":false}]}").andExpect(status().isCreated());
		// The en_US color is locked, so patching it is refused even though the fr_FR one is
		// unlocked.
		send(patch(categories + "/shoes"), collectionId, "{\"properties\":[{\"attributeId\":\"color\",\"value\":\"red\","
				+ "\"locale\":\"en_US\"}]}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.locked.update.not.allowed"));

		// A category created with an empty list takes patched properties as new ones.
		send(post(categories), collectionId, "{\"identifier\":\"hats\",\"properties\":[]}").andExpect(status().isCreated());
		send(patch(categories + "/hats"), collectionId, "{\"properties\":[{\"attributeId\":\"color\",\"value\":\"red\","
				+ "\"locale\":\"en_US\"}]}").andExpect(status().isOk()).andExpect(jsonPath("$.properties[0].value").value("red"));
	}
}
