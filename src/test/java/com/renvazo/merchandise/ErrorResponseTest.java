/*
 * Checks the error body every failure returns, which holds responseCode, responseMessage and a
 * status that matches the HTTP status. Validation failures come back as 409 with the validation
 * key as the code. Service errors keep their own status, such as 409 for a duplicate or 404 for a
 * miss. A body that can't be parsed gives 400 with the same shape.
 */
package com.renvazo.merchandise;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

/**
 * Validators run before each service, and errors reach the client with their code and text.
 */
class ErrorResponseTest extends MerchandiseTestBase {

	@Test
	void validationErrorsAreConflictsWithTheCodesText() throws Exception {
		long collectionId = createCollection();
		// The empty name is caught by validation before the service runs. The body's status field,
		// 409, mirrors the HTTP status.
		send(post("/projects"), collectionId, "{\"name\":\"\",\"status\":\"OPEN\"}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.project.name.empty"))
				.andExpect(jsonPath("$.responseMessage").value("Project name must not be empty"))
				.andExpect(jsonPath("$.status").value(409));
		// A new project must start as OPEN, so SUBMITTED is refused.
		send(post("/projects"), collectionId, "{\"name\":\"Spring\",\"status\":\"SUBMITTED\"}")
				.andExpect(status().isConflict()).andExpect(jsonPath("$.responseCode").value("validation.project.status.open"));
	}

	@Test
	void serviceErrorsCarryTheirStatusAndNameTheItem() throws Exception {
		long collectionId = createCollection();
		createProject(collectionId, "Spring");
		// A second project named Spring in the same collection conflicts, and the message includes
		// the name.
		send(post("/projects"), collectionId, "{\"name\":\"Spring\",\"status\":\"OPEN\"}")
				.andExpect(status().isConflict()).andExpect(jsonPath("$.responseCode").value("MEPJ0000001"))
				.andExpect(jsonPath("$.responseMessage", containsString("Spring")));
		// An unknown project id gives 404, and the message names the id.
		send(get("/projects/nosuchid"), collectionId, null).andExpect(status().isNotFound())
				.andExpect(jsonPath("$.responseCode").value("MEPJ0000002"))
				.andExpect(jsonPath("$.responseMessage", containsString("nosuchid")));
		// Collection id 999999 is answered with 403 here, while the export endpoint answers the
		// same id with 404.
		send(get("/projects"), 999999, null).andExpect(status().isForbidden());
	}

	@Test
	void aMessageSetOnTheErrorWinsOverTheCodesText() throws Exception {
		long collectionId = createCollection();
		// The code is the generic MEEE0000003, but the message is the text set on the error, which
		// names the unknown field.
		send(get("/projects").param("filters", "nosuchfield EQUALS \"x\""), collectionId, null)
				.andExpect(status().isConflict()).andExpect(jsonPath("$.responseCode").value("MEEE0000003"))
				.andExpect(jsonPath("$.responseMessage").value("Invalid filter: nosuchfield"));
	}

	@Test
	void anUnreadableBodyIsABadRequestWithTheErrorResponseAsBody() throws Exception {
		// The body is truncated JSON, so the request fails with 400 while still getting the full
		// error body with code MEEE0000003.
		send(post("/projects"), createCollection(), "{\"name\":").andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.responseCode").value("MEEE0000003")).andExpect(jsonPath("$.status").value(400));
	}
}
