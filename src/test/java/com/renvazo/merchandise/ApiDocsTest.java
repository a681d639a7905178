/*
 * Boots the service on its own database, topic and queue, with one global header parameter,
 * x-store-id, configured for the API docs. It then reads the generated Swagger JSON and checks the
 * info block, the number of paths, the summary and error schemas of one operation, and that every
 * operation carries the global header.
 */
package com.renvazo.merchandise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.test.context.TestPropertySource;

/**
 * The API docs, here with one global parameter switched on in the settings.
 */
@TestPropertySource(properties = { "spring.data.mongodb.uri=mongodb://localhost:27118/merchandise-docs",
		"renvazo.merchandise.event.publish-topic-name=merchandise.events.docs",
		"renvazo.merchandise.event.listen-queue-name=merchandise.listener.docs", "renvazo.swagger.global.enabled=true",
		"renvazo.swagger.global.parameters[0].parameterName=x-store-id",
		"renvazo.swagger.global.parameters[0].description=Store", "renvazo.swagger.global.parameters[0].dataType=string",
		"renvazo.swagger.global.parameters[0].parameterType=header" })
class ApiDocsTest extends MerchandiseTestBase {

	@Test
	void docsDescribeEveryControllerWithTheirTextsAndTheGlobalParameter() throws Exception {
		String text = mvc.perform(get("/v2/api-docs")).andExpect(status().isOk()).andReturn().getResponse()
				.getContentAsString();
		// A leftover ${ would mean a property placeholder in the doc texts was not resolved.
		assertFalse(text.contains("${"));
		JsonNode docs = objectMapper.readTree(text);
		assertEquals("Merchandising Services", docs.get("info").get("title").asText());
		assertEquals("8.8.0", docs.get("info").get("version").asText());
		// This counts distinct paths, not operations, so adding or removing an endpoint path
		// changes the expected number.
		assertEquals(31, docs.get("paths").size());
		JsonNode createProject = docs.get("paths").get("/projects").get("post");
		assertEquals("Create project", createProject.get("summary").asText());
		// The 208 and 422 responses of project creation must both point to the shared error
		// schema.
		for (String code : new String[] { "208", "422" }) {
			assertEquals("#/definitions/MerchandiseServiceErrorResponse",
					createProject.get("responses").get(code).get("schema").get("$ref").asText());
		}
		// Each operation under each path must list x-store-id among its parameters.
		docs.get("paths").forEach(path -> path.forEach(operation -> {
			boolean hasStoreId = false;
			for (JsonNode parameter : operation.get("parameters")) {
				hasStoreId |= "x-store-id".equals(parameter.get("name").asText());
			}
			assertTrue(hasStoreId);
		}));
	}
}
