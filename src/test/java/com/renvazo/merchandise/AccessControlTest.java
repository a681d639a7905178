/*
 * Exercises request authorization through MockMvc. Tokens built by the base class carry privileges
 * and a business, and collection requests name their business in businessId and the token in
 * x-auth-token. A token without the needed privilege or for another business gets 403. An altered
 * token, or one built with -60 in place of 3600, gets 401.
 */
package com.renvazo.merchandise;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/**
 * A token grants its privileges on its own business's collections; a bad or expired token gets 401.
 */
class AccessControlTest extends MerchandiseTestBase {

	/**
	 * The name is spliced into the JSON unescaped, so callers pass plain words.
	 */
	private ResultActions createCollection(String token, String name) throws Exception {
		return mvc.perform(post("/collections").param("businessId", String.valueOf(business))
				.header("x-auth-token", token).contentType(MediaType.APPLICATION_JSON)
				.content("{\"name\":\"" + name + "\",\"status\":\"ACTIVE\"}"));
	}

	private ResultActions getCollection(String token, long id) throws Exception {
		return mvc.perform(get("/collections/" + id).param("businessId", String.valueOf(business))
				.header("x-auth-token", token));
	}

	@Test
	void privilegesApplyToTheTokensBusinessOnly() throws Exception {
		String owner = token("merchandise/create/collection", "merchandise/view/collection");
		long id = json(createCollection(owner, "Shoes").andExpect(status().isCreated())).get("id").asLong();
		getCollection(owner, id).andExpect(status().isOk());

		// This token has the same privileges as owner but is bound to business + 1000, so creating
		// and reading in the test's business must both give 403.
		String otherBusiness = token(7, business + 1000, 3600, "merchandise/create/collection",
				"merchandise/view/collection");
		createCollection(otherBusiness, "Boots").andExpect(status().isForbidden());
		getCollection(otherBusiness, id).andExpect(status().isForbidden());
		// A token of the right business that lacks the view privilege is refused as well.
		getCollection(token("merchandise/create/collection"), id).andExpect(status().isForbidden());
		// a collection-scoped check maps the collection to its business
		mvc.perform(get("/projects").header("x-auth-token", otherBusiness).header("x-collection-id", id))
				.andExpect(status().isForbidden());
	}

	@Test
	void missingBadlySignedOrExpiredTokensAreUnauthorized() throws Exception {
		String valid = token("merchandise/create/collection");
		// Replacing the last two characters breaks the token, so the answer is 401 rather than
		// 403.
		createCollection(valid.substring(0, valid.length() - 2) + "xx", "Shoes").andExpect(status().isUnauthorized());
		createCollection(token(7, business, -60, "merchandise/create/collection"), "Shoes")
				.andExpect(status().isUnauthorized());
		// Without any token a service path gives 401, while the API docs stay reachable.
		mvc.perform(get("/collections/properties")).andExpect(status().isUnauthorized());
		mvc.perform(get("/v2/api-docs")).andExpect(status().isOk());
	}
}
