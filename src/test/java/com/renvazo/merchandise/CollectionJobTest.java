/*
 * Drives the collection endpoints as a caller scoped to a business rather than to a collection.
 * The tests create, read, list and replace collections, then read, replace and patch their
 * properties. Unlike the inherited send, which sets an x-collection-id header, sendForBusiness
 * passes the test's business id as a query parameter. Each test instance draws a fresh business,
 * so counts such as a single listed collection hold.
 */
package com.renvazo.merchandise;

import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Collections and their properties, which come from the shipped property definitions.
 */
class CollectionJobTest extends MerchandiseTestBase {

	/**
	 * Collection endpoints take the business as the businessId parameter. Every call carries a
	 * token with all privileges. A null body leaves out both the content and the JSON content
	 * type, which is what the GET calls need.
	 */
	private ResultActions sendForBusiness(MockHttpServletRequestBuilder request, String body) throws Exception {
		request.param("businessId", String.valueOf(business)).header("x-auth-token", token(ALL));
		if (body != null) {
			request.contentType(MediaType.APPLICATION_JSON).content(body);
		}
		return mvc.perform(request);
	}

	@Test
	void collectionIsCreatedWithTheDefinedPropertiesListedReadAndReplaced() throws Exception {
		// Only two properties are sent, yet six come back. The known timezone keeps its value,
		// defaultlocale is filled with en_US, and the unknown nosuch is reported in
		// ignoredPropertiesList instead of failing the request.
		long id = json(sendForBusiness(post("/collections"),
				"{\"name\":\"Shoes\",\"properties\":[{\"name\":\"timezone\",\"value\":\"Asia/Kolkata\"},"
						+ "{\"name\":\"nosuch\",\"value\":\"x\"}]}")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.status").value("ACTIVE"))
				.andExpect(jsonPath("$.properties.length()").value(6))
				.andExpect(jsonPath("$.properties[?(@.name=='timezone')].value").value("Asia/Kolkata"))
				.andExpect(jsonPath("$.properties[?(@.name=='defaultlocale')].value").value("en_US"))
				.andExpect(jsonPath("$.ignoredPropertiesList[0]").value("nosuch"))).get("id").asLong();

		// The expected createdBy of 7 is the subject that token(ALL) writes into every token.
		sendForBusiness(get("/collections/" + id), null).andExpect(status().isOk())
				.andExpect(jsonPath("$.name").value("Shoes")).andExpect(jsonPath("$.createdBy").value(7));
		// The listing holds exactly one collection because this test's business is fresh and has
		// nothing else in it.
		sendForBusiness(get("/collections"), null).andExpect(status().isOk())
				.andExpect(jsonPath("$.collections.length()").value(1));
		sendForBusiness(get("/collections/" + id + "/properties/timezone"), null).andExpect(status().isOk())
				.andExpect(jsonPath("$.value").value("Asia/Kolkata"));
		// PUT replaces the name and the properties together, and the following read shows timezone
		// changed to UTC.
		sendForBusiness(put("/collections/" + id),
				"{\"name\":\"Boots\",\"properties\":[{\"name\":\"timezone\",\"value\":\"UTC\"}]}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.name").value("Boots"));
		sendForBusiness(get("/collections/" + id + "/properties/timezone"), null)
				.andExpect(jsonPath("$.value").value("UTC"));
		// The name "boots" differs from the stored "Boots" only in case, and it is still refused
		// as a duplicate with 409.
		sendForBusiness(post("/collections"), "{\"name\":\"boots\"}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("MECO0000001"));

		// the seeded category attributes, and dates in the collection's zone
		send(get("/categoryattributes"), id, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.categoryAttributes[?(@.identifier=='color')].mandatory").value(true))
				.andExpect(jsonPath("$.categoryAttributes[?(@.identifier=='size')].mandatory").value(false));
	}

	@Test
	void propertyDefinitionsAreListedAndCollectionPropertiesReplacedAndPatched() throws Exception {
		long id = createCollection();
		// Reading the property definitions needs only the token, with neither a business nor a
		// collection.
		mvc.perform(get("/collections/properties").header("x-auth-token", token(ALL))).andExpect(status().isOk())
				.andExpect(jsonPath("$[*].name", hasItems("timezone", "defaultlocale", "applicablelocales",
						"defaultprojectaccess", "category_mandatory_properties", "category_optional_properties")));
		// PUT sets applicablelocales and the later PATCH sets timezone. The reads below show that
		// both values are kept, so the PATCH does not wipe what the PUT wrote.
		sendForBusiness(put("/collections/" + id + "/properties"), "[{\"name\":\"applicablelocales\",\"value\":\"en_US,fr_FR\"}]")
				.andExpect(status().isOk());
		sendForBusiness(patch("/collections/" + id + "/properties"), "[{\"name\":\"timezone\",\"value\":\"Europe/Paris\"}]")
				.andExpect(status().isOk());
		sendForBusiness(get("/collections/" + id + "/properties/applicablelocales"), null)
				.andExpect(jsonPath("$.value").value("en_US,fr_FR"));
		sendForBusiness(get("/collections/" + id + "/properties/timezone"), null)
				.andExpect(jsonPath("$.value").value("Europe/Paris"));
		// An unknown zone id is a validation failure, so it is answered with 409 and not 400.
		sendForBusiness(patch("/collections/" + id + "/properties"), "[{\"name\":\"timezone\",\"value\":\"Nowhere/City\"}]")
				.andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.collection.timezone.invalid"));
	}
}
