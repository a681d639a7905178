/*
 * Creates a note on a project, finds it among the project's notes and reads it by the identifier
 * the create returned. It then checks that an empty note text is refused.
 */
package com.renvazo.merchandise;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class NoteJobTest extends MerchandiseTestBase {

	@Test
	void noteIsCreatedListedAndRead() throws Exception {
		long collectionId = createCollection();
		String notes = "/projects/" + createProject(collectionId, "Spring") + "/notes";
		// The userId 7 is the same user that ProjectJobTest expects as createdBy for requests made
		// through send.
		String id = json(send(post(notes), collectionId, "{\"notes\":\"Please review\"}").andExpect(status().isCreated())
				.andExpect(jsonPath("$.userId").value(7))).get("identifier").asText();
		// Each filter has to match exactly one note, since Spring's jsonPath value check fails on
		// a result list of any other size. The PROJECT note is the one the service wrote when the
		// project was created.
		send(get(notes), collectionId, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.notes[?(@.identifier=='" + id + "')].notes").value("Please review"))
				.andExpect(jsonPath("$.notes[?(@.itemType=='PROJECT')].notes").value("SYSTEM: Project has been created"));
		send(get(notes + "/" + id), collectionId, null).andExpect(status().isOk())
				.andExpect(jsonPath("$.notes").value("Please review"));
		send(post(notes), collectionId, "{\"notes\":\"\"}").andExpect(status().isConflict())
				.andExpect(jsonPath("$.responseCode").value("validation.projectNotes.notes.required"));
	}
}
