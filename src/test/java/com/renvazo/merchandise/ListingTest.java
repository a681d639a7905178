/*
 * Exercises the list endpoints, which take filters and sort as JSON query parameters and take page
 * and size as plain parameters. One test builds three projects and checks filtering, sorting,
 * paging and that a deleted project drops out of the count. The other checks that filter values
 * sent as strings are converted to each field's type, including enums, date-times, numbers,
 * embedded id fields and list elements.
 */
package com.renvazo.merchandise;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Filters, sorts and pages of the list endpoints, and the field types the filters convert to.
 */
class ListingTest extends MerchandiseTestBase {

	/**
	 * The value is always sent as a JSON string, so converting it to a number, date or enum is
	 * left to the server.
	 */
	private static String filter(String field, String operation, String value) {
		return "{\"filters\":[{\"field\":\"" + field + "\",\"operation\":\"" + operation + "\",\"value\":\"" + value
				+ "\"}]}";
	}

	/**
	 * Filters go in the filters query parameter, and there is no body.
	 */
	private ResultActions list(String path, long collectionId, String filters) throws Exception {
		return send(get(path).param("filters", filters), collectionId, null);
	}

	@Test
	void projectsAreFilteredSortedPagedAndDeletedOnesLeftOut() throws Exception {
		long collectionId = createCollection();
		createProject(collectionId, "Alpha");
		String beta = createProject(collectionId, "Beta");
		createProject(collectionId, "Gamma");
		// Filtering on name EQUALS Beta leaves exactly one of the three projects.
		list("/projects", collectionId, filter("name", "EQUALS", "Beta")).andExpect(status().isOk())
				.andExpect(jsonPath("$.projects.length()").value(1)).andExpect(jsonPath("$.projects[0].name").value("Beta"));
		// Sorting by name descending gives Gamma, Beta, Alpha. Page 1 with size 2 returns Gamma
		// then Beta, so pages count from 1. totalCount stays 3 because it counts every match and
		// not just this page.
		send(get("/projects").param("sort", "{\"sort\":[{\"field\":\"name\",\"direction\":\"DESC\"}]}")
				.param("page", "1").param("size", "2"), collectionId, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.projects[0].name").value("Gamma"))
				.andExpect(jsonPath("$.projects[1].name").value("Beta"))
				.andExpect(jsonPath("$.pageableInfo.totalCount").value(3));
		// Page 0 is refused with 409, which fits pages that start at 1.
		send(get("/projects").param("page", "0"), collectionId, null).andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.project.invalid.page.size"));
		// After the delete, totalCount drops from 3 to 2, so deleted projects are left out of
		// listings.
		send(delete("/projects/" + beta), collectionId, null).andExpect(status().isNoContent());
		send(get("/projects"), collectionId, null).andExpect(jsonPath("$.pageableInfo.totalCount").value(2));
	}

	/**
	 * Each filter value is sent as text and must be converted to the type of the field it targets.
	 */
	@Test
	void filterValuesAreConvertedToTheFieldsType() throws Exception {
		long collectionId = createCollection();
		String projectId = createProject(collectionId, "Spring");
		// enum and date-time fields
		list("/projects", collectionId, filter("status", "EQUALS", "SUBMITTED")).andExpect(status().isNotFound());
		// The date-time has no zone. A lower bound in the past matches the project just made, and
		// one in the future matches nothing. Like the status filter, an empty result is answered
		// with 404 and not an empty list.
		list("/projects", collectionId, filter("createdOn", "GREATHERTHANEQUAL", "2000-01-01T00:00:00"))
				.andExpect(jsonPath("$.projects.length()").value(1));
		list("/projects", collectionId, filter("createdOn", "GREATHERTHANEQUAL", "2999-01-01T00:00:00"))
				.andExpect(status().isNotFound());
		// number fields, the collection id among them
		createCollection();
		// A second collection exists in the same business, so getting exactly one result shows the
		// numeric identifier filter picked out the first collection.
		send(get("/collections").param("businessId", String.valueOf(business))
				.param("filters", filter("identifier", "EQUALS", String.valueOf(collectionId))), collectionId, null)
				.andExpect(jsonPath("$.collections.length()").value(1))
				.andExpect(jsonPath("$.collections[0].id").value(collectionId));
		// a field of the embedded id
		String categories = "/projects/" + projectId + "/categories";
		// Two categories are added so that both the identifier filter and the descending sort have
		// something to tell apart. Descending puts shoes before boots.
		send(post(categories), collectionId, "{\"identifier\":\"shoes\"}").andExpect(status().isCreated());
		send(post(categories), collectionId, "{\"identifier\":\"boots\"}").andExpect(status().isCreated());
		list(categories, collectionId, filter("identifier", "EQUALS", "boots"))
				.andExpect(jsonPath("$.categories.length()").value(1))
				.andExpect(jsonPath("$.categories[0].identifier").value("boots"));
		send(get(categories).param("sort", "{\"sort\":[{\"field\":\"identifier\",\"direction\":\"DESC\"}]}"),
				collectionId, null).andExpect(jsonPath("$.categories[0].identifier").value("shoes"));
		// the elements of a list field
		String creatives = "/projects/" + projectId + "/creatives";
		// The two creatives' tags lists differ in whether they hold red.
		send(post(creatives), collectionId, "{\"name\":\"Sale\",\"widgetId\":\"banner\",\"tags\":[\"sale\",\"red\"]}")
				.andExpect(status().isCreated());
		send(post(creatives), collectionId, "{\"name\":\"Plain\",\"widgetId\":\"banner\",\"tags\":[\"blue\"]}")
				.andExpect(status().isCreated());
		// EQUALS on a list field matches a creative whose tags contain red. With NOTEQUALS, the
		// first result is Plain.
		list(creatives, collectionId, filter("tags", "EQUALS", "red")).andExpect(jsonPath("$.creatives.length()").value(1))
				.andExpect(jsonPath("$.creatives[0].name").value("Sale"));
		list(creatives, collectionId, filter("tags", "NOTEQUALS", "red"))
				.andExpect(jsonPath("$.creatives[0].name").value("Plain"));
		// a value that is not of the field's type
		list("/projects", collectionId, filter("createdBy", "EQUALS", "seven")).andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("MEEE0000003"));
	}
}
