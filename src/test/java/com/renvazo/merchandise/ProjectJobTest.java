/*
 * Exercises the project endpoints. The first test creates, reads, lists, replaces and deletes a
 * project in a collection set to the Kolkata zone, then brings it back by name. The second walks
 * projects through the status workflow. Changes made with send may approve and reopen, while
 * requests sent straight through mvc with a token made from merchandise/update/collection are
 * refused with the authorization code.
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
import org.springframework.http.MediaType;

/**
 * Projects, their status workflow, and a deleted project's name taken again.
 */
class ProjectJobTest extends MerchandiseTestBase {

	@Test
	void projectIsCreatedReadListedChangedAndDeletedWithDatesInTheCollectionsZone() throws Exception {
		long collectionId = createCollection("[{\"name\":\"timezone\",\"value\":\"Asia/Kolkata\"}]");
		// The target date goes in as UTC and comes back in the collection's zone: 10:00Z on
		// 2040-01-01 reads as 15:30+05:30.
		String id = json(send(post("/projects"), collectionId,
				"{\"name\":\"Spring\",\"status\":\"OPEN\",\"targetCompletionDate\":\"2040-01-01T10:00:00Z\"}")
				.andExpect(status().isCreated())
				.andExpect(jsonPath("$.targetCompletionDate").value("2040-01-01T15:30:00+05:30"))).get("identifier")
				.asText();
		send(get("/projects/" + id), collectionId, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.name").value("Spring")).andExpect(jsonPath("$.createdBy").value(7))
				.andExpect(jsonPath("$.targetCompletionDate").value("2040-01-01T15:30:00+05:30"));
		// The collection holds a single project, so that project is the first of the list.
		send(get("/projects"), collectionId, null).andExpect(jsonPath("$.projects[0].identifier").value(id));
		// The PUT renames the project to Summer, which the revival below relies on.
		send(put("/projects/" + id), collectionId, "{\"name\":\"Summer\",\"status\":\"OPEN\",\"description\":\"Hot\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.name").value("Summer"))
				.andExpect(jsonPath("$.description").value("Hot"));
		send(delete("/projects/" + id), collectionId, null).andExpect(status().isNoContent());
		send(get("/projects/" + id), collectionId, null).andExpect(status().isNotFound());

		// the name of a deleted project brings that project back, open, under its old id
		send(post("/projects"), collectionId, "{\"name\":\"summer\",\"status\":\"OPEN\"}")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.identifier").value(id))
				.andExpect(jsonPath("$.status").value("OPEN"));
		// The project was found by name although the post says summer and the stored name was
		// Summer, so the match ignores case; the old id reads again.
		send(get("/projects/" + id), collectionId, null).andExpect(status().isOk());
	}

	@Test
	void submittedProjectIsApprovedOrReopenedOnlyByAnApprover() throws Exception {
		long collectionId = createCollection();
		String approved = createProject(collectionId, "Approved");
		String reopened = createProject(collectionId, "Reopened");
		// Approved reaches SUBMITTED by PATCH, and Reopened by a PUT that carries the name along
		// with the status.
		send(patch("/projects/" + approved), collectionId, "{\"status\":\"SUBMITTED\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.status").value("SUBMITTED"));
		send(put("/projects/" + reopened), collectionId, "{\"name\":\"Reopened\",\"status\":\"SUBMITTED\"}")
				.andExpect(status().isOk());

		// This request skips send to carry a token made from merchandise/update/collection. It is
		// refused, while the same change through send succeeds next, so approving needs more than
		// this token gives.
		mvc.perform(patch("/projects/" + approved).header("x-collection-id", collectionId)
				.header("x-auth-token", token("merchandise/update/collection")).contentType(MediaType.APPLICATION_JSON)
				.content("{\"status\":\"APPROVED\"}")).andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.project.authorization.error"));
		send(patch("/projects/" + approved), collectionId, "{\"status\":\"APPROVED\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.status").value("APPROVED"));
		// Once a project is APPROVED, going back to OPEN is refused as an invalid status change,
		// not as an authorization error.
		send(patch("/projects/" + approved), collectionId, "{\"status\":\"OPEN\"}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.project.status.update.invalid"));
		// From SUBMITTED, a change to OPEN is allowed, and from OPEN a patch to DELETED is allowed
		// too.
		send(patch("/projects/" + reopened), collectionId, "{\"status\":\"OPEN\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.status").value("OPEN"));
		send(patch("/projects/" + reopened), collectionId, "{\"status\":\"DELETED\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.status").value("DELETED"));

		// a failed approval is decided again by an approver too
		String failed = createProject(collectionId, "Failed");
		// The three changes run in this order, each accepted, to bring the project to
		// APPROVAL_FAILED.
		for (String status : new String[] { "SUBMITTED", "APPROVAL_IN_PROGRESS", "APPROVAL_FAILED" }) {
			send(patch("/projects/" + failed), collectionId, "{\"status\":\"" + status + "\"}").andExpect(status().isOk());
		}
		// From APPROVAL_FAILED, reopening with the same limited token is refused just as the
		// approval above was.
		mvc.perform(patch("/projects/" + failed).header("x-collection-id", collectionId)
				.header("x-auth-token", token("merchandise/update/collection")).contentType(MediaType.APPLICATION_JSON)
				.content("{\"status\":\"OPEN\"}")).andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.project.authorization.error"));
	}
}
