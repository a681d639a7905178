/*
 * Base for the endpoint tests. It boots the whole application behind MockMvc and sets the Mongo
 * URI and the event topic and queue names to test values. Tokens are JWTs signed with the
 * application's own secret, so they pass the real security filters. send adds such a token and the
 * collection header, while createCollection and createProject make fixtures and return their ids.
 * JUnit builds a new instance for each test method, so the business field initializer draws a new
 * business each time from the shared static counter.
 */
package com.renvazo.merchandise;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The whole service as it runs, with the stand-in MongoDB on a port of its own and the running
 * RabbitMQ; requests go through the security filters and the controllers.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
@ActiveProfiles("standin")
@TestPropertySource(properties = { "spring.data.mongodb.uri=mongodb://localhost:27117/merchandise-test",
		"renvazo.merchandise.event.publish-topic-name=merchandise.events.test",
		"renvazo.merchandise.event.listen-queue-name=merchandise.listener.test" })
public abstract class MerchandiseTestBase {

	/** Every privilege the service checks, for tests of jobs rather than of access. */
	protected static final String[] ALL = { "merchandise/approve/collection", "merchandise/create/category",
			"merchandise/create/categoryattribute", "merchandise/create/collection", "merchandise/create/creative",
			"merchandise/create/milestone", "merchandise/create/navigation", "merchandise/delete/category",
			"merchandise/delete/categoryattribute", "merchandise/delete/collection", "merchandise/delete/creative", "merchandise/delete/milestone",
			"merchandise/delete/navigation", "merchandise/update/category", "merchandise/update/categoryattribute",
			"merchandise/update/collection", "merchandise/update/creative", "merchandise/update/milestone",
			"merchandise/update/navigation", "merchandise/view/category", "merchandise/view/categoryattribute",
			"merchandise/view/collection", "merchandise/view/creative", "merchandise/view/milestone",
			"merchandise/view/navigation", "merchandise/view/version", "merchandise/viewall/collection",
			"merchandise/defaultproject/category", "ROLE_MERCHANDISE_ADMIN" };

	// Shared by every test class in the JVM and starting at 100, so the first business is 101.
	// Because it is atomic, business ids stay distinct even if test classes run in parallel.
	private static final AtomicLong BUSINESS = new AtomicLong(100);

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected ObjectMapper objectMapper;

	// The secret is read from the same property the application uses, so the signatures it makes
	// will verify.
	@Value("${renvazo.auth.token-secret}")
	private String secret;

	/** A business of the test's own, so that no two tests share data. */
	protected long business = BUSINESS.incrementAndGet();

	// Names that start with ROLE_ go into the roles claim and all others go into privileges. For
	// example, ALL yields one role and 28 privileges. The expiry is now plus validSeconds times
	// 1000 ms, so 3600 gives one hour. jjwt's hmacShaKeyFor rejects secrets shorter than 256 bits,
	// so the secret must be at least 32 UTF-8 bytes.
	protected String token(long userId, long businessId, long validSeconds, String... names) {
		List<String> roles = new ArrayList<>();
		List<String> privileges = new ArrayList<>();
		Arrays.stream(names).forEach(name -> (name.startsWith("ROLE_") ? roles : privileges).add(name));
		return Jwts.builder().setSubject(String.valueOf(userId)).claim("businessId", businessId)
				.claim("roles", roles).claim("privileges", privileges)
				.setExpiration(new Date(System.currentTimeMillis() + validSeconds * 1000))
				.signWith(Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8))).compact();
	}

	// Uses user 7, the test's own business and a one-hour lifetime. createdBy checks rely on that
	// user id.
	protected String token(String... names) {
		return token(7, business, 3600, names);
	}

	/** Sends the request with a token holding every privilege for the test's business. */
	protected ResultActions send(MockHttpServletRequestBuilder request, long collectionId, Object body)
			throws Exception {
		// The collection id is sent as a header, since most endpoints scope their data by it.
		request.header("x-auth-token", token(ALL)).header("x-collection-id", collectionId);
		// A String body is sent unchanged and any other object is serialized with the
		// application's ObjectMapper. A null body adds no content type.
		if (body != null) {
			request.contentType(MediaType.APPLICATION_JSON)
					.content(body instanceof String ? (String) body : objectMapper.writeValueAsString(body));
		}
		return mvc.perform(request);
	}

	// The whole response body is parsed, so callers can read fields such as id or identifier.
	protected JsonNode json(ResultActions result) throws Exception {
		return objectMapper.readTree(result.andReturn().getResponse().getContentAsString());
	}

	// An empty properties array leaves every property to its default.
	protected long createCollection() throws Exception {
		return createCollection("[]");
	}

	// A random UUID name keeps collections from clashing, since the collection test shows names
	// conflict regardless of case. It posts directly with the businessId parameter because there
	// is no collection yet for send's header, expects 201 and returns the numeric id.
	protected long createCollection(String properties) throws Exception {
		return json(mvc.perform(post("/collections").param("businessId", String.valueOf(business))
				.header("x-auth-token", token(ALL)).contentType(MediaType.APPLICATION_JSON)
				.content("{\"name\":\"" + UUID.randomUUID() + "\",\"properties\":" + properties + "}"))
				.andExpect(status().isCreated())).get("id").asLong();
	}

	// A new project must be OPEN. The returned identifier is text, and callers build their paths
	// from it.
	protected String createProject(long collectionId, String name) throws Exception {
		return json(send(post("/projects"), collectionId, "{\"name\":\"" + name + "\",\"status\":\"OPEN\"}")
				.andExpect(status().isCreated())).get("identifier").asText();
	}
}
