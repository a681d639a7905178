/*
 * Exercises the service's messaging and cache paths through MockMvc requests and a RabbitMQ test
 * exchange. Project changes made over HTTP are checked as events on a temporary probe queue, and
 * status-update messages published to the exchange are checked by polling the project over HTTP.
 * Cache state is read directly from the native map of the "merchandiseCache" cache. Collections,
 * projects, request sending and tokens come from the base class.
 */
package com.renvazo.merchandise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;

/**
 * Events published on changes, messages consumed from the queue, and cache clearing.
 */
class EventsTest extends MerchandiseTestBase {

	/**
	 * Topic exchange used both to capture outgoing project events and to publish incoming listener
	 * messages.
	 */
	private static final String EXCHANGE = "merchandise.events.test";

	@Autowired
	private RabbitTemplate rabbitTemplate;

	@Autowired
	private AmqpAdmin amqpAdmin;

	@Autowired
	private CacheManager cacheManager;

	/**
	 * Builds the listener envelope by string concatenation, so payload must already be valid JSON.
	 * It is sent under the routing key "merchandise.listener.update".
	 */
	private void publish(String messageType, long collectionId, String authToken, String payload) throws Exception {
		String body = "{\"messageType\":\"" + messageType + "\",\"collectionId\":\"" + collectionId
				+ "\",\"sender\":\"test\",\"version\":\"1\",\"authToken\":\"" + authToken + "\",\"payload\":" + payload
				+ "}";
		rabbitTemplate.send(EXCHANGE, "merchandise.listener.update", new Message(body.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Polls up to 100 times, 100 ms apart (about 10 s), then asserts once more, so a condition
	 * that first turns true on that final check still passes.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Wraps checked exceptions so the call can be used inside a BooleanSupplier lambda.
	 */
	private String projectStatus(long collectionId, String projectId) {
		try {
			return json(send(get("/projects/" + projectId), collectionId, null)).get("status").asText();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The trailing "*" bounds the id, so collection 4 looks for "COL-ID_4*" and does not match
	 * keys of collection 42.
	 */
	private boolean cached(long collectionId) {
		return ((Map<?, ?>) cacheManager.getCache("merchandiseCache").getNativeCache()).keySet().stream()
				.anyMatch(key -> String.valueOf(key).startsWith("COL-ID_" + collectionId + "*"));
	}

	@Test
	void projectCreationAndPatchArePublishedWithTheProjectsId() throws Exception {
		Queue queue = new Queue("merchandise.events.test.probe", false);
		amqpAdmin.declareQueue(queue);
		// Purging drops events left over from earlier runs, which would otherwise be read first.
		amqpAdmin.purgeQueue(queue.getName(), false);
		// "#" matches every routing key that starts with "merchandise.project.".
		amqpAdmin.declareBinding(BindingBuilder.bind(queue).to(new TopicExchange(EXCHANGE)).with("merchandise.project.#"));
		long collectionId = createCollection();
		String projectId = createProject(collectionId, "Spring");
		JsonNode created = null;
		// Reads at most two events, each of which must carry the new project's id, and keeps the
		// first whose type is create.
		for (int i = 0; i < 2 && created == null; i++) {
			Message message = rabbitTemplate.receive(queue.getName(), 5000);
			assertNotNull(message);
			JsonNode event = objectMapper.readTree(message.getBody());
			assertEquals(projectId, event.get("payload").get("projectId").asText());
			created = "merchandise.project.create".equals(event.get("messageType").asText()) ? event : null;
		}
		assertNotNull(created);
		assertEquals(String.valueOf(collectionId), created.get("collectionId").asText());

		send(patch("/projects/" + projectId), collectionId, "{\"description\":\"Patched\"}").andExpect(status().isOk());
		Message patched = rabbitTemplate.receive(queue.getName(), 5000);
		assertNotNull(patched);
		// The update event is identified by its received routing key rather than by a messageType
		// field.
		assertEquals("merchandise.project.update", patched.getMessageProperties().getReceivedRoutingKey());
		assertEquals(projectId, objectMapper.readTree(patched.getBody()).get("payload").get("projectId").asText());
		amqpAdmin.deleteQueue(queue.getName());
	}

	@Test
	void projectUpdateMessagesRunTheServiceUnderTheSendersPrivileges() throws Exception {
		long collectionId = createCollection();
		String unprivileged = createProject(collectionId, "Unprivileged");
		String privileged = createProject(collectionId, "Privileged");
		// Message payload whose requestBody is itself a JSON string, with the escaped quotes
		// producing {"status":"SUBMITTED"}.
		String body = "{\"requestBody\":\"{\\\"status\\\":\\\"SUBMITTED\\\"}\",\"requestParameters\":{\"identifier\":\"";
		publish("ProjecStateUpdatedEvent", collectionId, token("merchandise/create/collection"), body + unprivileged + "\"}}");
		publish("ProjecStateUpdatedEvent", collectionId, token("merchandise/update/collection"), body + privileged + "\"}}");
		await(() -> "SUBMITTED".equals(projectStatus(collectionId, privileged)));
		// Gives the earlier-published unprivileged message time to be handled, so the OPEN check
		// reflects a refused update rather than one that has not yet been consumed.
		Thread.sleep(500);
		assertEquals("OPEN", projectStatus(collectionId, unprivileged));
	}

	@Test
	void cacheOfACollectionIsClearedByRequestAndByMessage() throws Exception {
		long collectionId = createCollection();
		String projectId = createProject(collectionId, "Spring");
		// A read through the API is what places the collection's entry in the cache.
		send(get("/projects/" + projectId), collectionId, null).andExpect(status().isOk());
		assertTrue(cached(collectionId));
		send(delete("/cache"), collectionId, null).andExpect(status().isNoContent());
		// Once cleared, a second clear for the same collection answers 404. A collection the
		// caller has no access to answers 403.
		send(delete("/cache"), collectionId, null).andExpect(status().isNotFound());
		send(delete("/cache"), 999999, null).andExpect(status().isForbidden());

		// Re-reading repopulates the cache so the message-driven clear has something to remove.
		send(get("/projects/" + projectId), collectionId, null).andExpect(jsonPath("$.status").value("OPEN"));
		publish("cacheClear", collectionId, token(ALL), "{\"requestParameters\":{\"cacheKey\":\"project\"}}");
		await(() -> !cached(collectionId));
	}
}
