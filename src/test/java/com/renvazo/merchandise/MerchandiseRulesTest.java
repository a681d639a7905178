/*
 * Checks shared rules through the endpoints that apply them. These are the locale format and the
 * page-size limit on the category listing, the content a milestone may hold given the kind of its
 * item, and the cleanup of a creative's tags and widget properties when it is saved.
 */
package com.renvazo.merchandise;

import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

/**
 * The shared rules the validators and processes rest on, through the endpoints that use them.
 */
class MerchandiseRulesTest extends MerchandiseTestBase {

	/**
	 * A priority and a start and end time are shared by every milestone body, so only the item and
	 * the content vary between cases.
	 */
	private static final String WINDOW = "\"priority\":1,\"startTime\":\"2030-03-01T00:00:00Z\",\"endTime\":\"2030-04-01T00:00:00Z\"";

	@Test
	void localeMustBeWellFormedWhenGivenAndPagesHoldAtMostAHundred() throws Exception {
		long collectionId = createCollection();
		String categories = "/projects/" + createProject(collectionId, "Spring") + "/categories";
		send(post(categories), collectionId, "{\"identifier\":\"shoes\"}").andExpect(status().isCreated());
		// A malformed locale is refused with 409. The underscore form en_US is accepted, and
		// leaving the locale out is accepted too.
		send(get(categories).param("locale", "xx-bad"), collectionId, null).andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.locale.validation"));
		send(get(categories).param("locale", "en_US"), collectionId, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.categories[0].identifier").value("shoes"));
		send(get(categories), collectionId, null).andExpect(status().isOk());
		// A size of 101 is refused. Per the test name, the limit is a hundred.
		send(get(categories).param("size", "101"), collectionId, null).andExpect(status().isConflict());
	}

	@Test
	void milestoneContentMustSuitItsCategorysPageType() throws Exception {
		long collectionId = createCollection();
		String project = "/projects/" + createProject(collectionId, "Spring");
		// Three items are made of different kinds: a category, a pdpux item and a searchux item.
		// Each milestone below has type CATEGORY and points at one of them through itemId.
		send(post(project + "/categories"), collectionId, "{\"identifier\":\"plp\"}").andExpect(status().isCreated());
		send(post(project + "/pdpux"), collectionId, "{\"identifier\":\"pdp\"}").andExpect(status().isCreated());
		send(post(project + "/searchux"), collectionId, "{\"identifier\":\"search\"}").andExpect(status().isCreated());
		// These two content fragments are appended to the milestone bodies, so each case can carry
		// products, rules or both.
		String products = ",\"products\":[\"sku-1\"]";
		String rules = ",\"localizedRules\":[{\"rule\":\"brand=acme\",\"locale\":\"en_US\"}]";
		// Products are refused for the searchux item.
		send(post(project + "/milestones"), collectionId, "{\"name\":\"Search\",\"type\":\"CATEGORY\",\"itemId\":\"search\","
				+ WINDOW + products + "}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.milestone.products.notin.search"));
		// Localized rules are refused for the pdpux item.
		send(post(project + "/milestones"), collectionId, "{\"name\":\"Detail\",\"type\":\"CATEGORY\",\"itemId\":\"pdp\","
				+ WINDOW + rules + "}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.milestone.rules.uxdatas.notin.php"));
		// The category item accepts both products and rules in one milestone.
		send(post(project + "/milestones"), collectionId, "{\"name\":\"List\",\"type\":\"CATEGORY\",\"itemId\":\"plp\","
				+ WINDOW + products + rules + "}").andExpect(status().isCreated());
	}

	@Test
	void creativeIsStoredWithoutBlankTagsAndPopulateOrSelectProperties() throws Exception {
		long collectionId = createCollection();
		String creatives = "/projects/" + createProject(collectionId, "Spring") + "/creatives";
		// The tags include a blank " ". The widget properties include populate and Select keys
		// next to color.
		send(post(creatives), collectionId, "{\"identifier\":\"hero\",\"name\":\"Hero\",\"widgetId\":\"banner\","
				+ "\"tags\":[\"sale\",\" \"],\"widgetProperties\":{\"populate\":\"x\",\"Select\":\"y\",\"color\":\"red\"}}")
				.andExpect(status().isCreated());
		// The stored creative keeps only the tag sale. It also drops the populate and Select keys
		// but keeps color.
		send(get(creatives + "/hero"), collectionId, null).andExpect(jsonPath("$.tags.length()").value(1))
				.andExpect(jsonPath("$.tags[0]").value("sale"))
				.andExpect(jsonPath("$.widgetProperties", not(hasKey("populate"))))
				.andExpect(jsonPath("$.widgetProperties", not(hasKey("Select"))))
				.andExpect(jsonPath("$.widgetProperties.color").value("red"));
	}
}
