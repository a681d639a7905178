/*
 * Creates a project note. process reads the notes request from the internal wrapper, converts it
 * to a note domain object and has the project notes process create it. It sends a project notes
 * create event with the new identifier and the note's collection id, then maps the created note to
 * the response. getValidator supplies the single validator for this operation.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.NoteDO;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Note;
import com.renvazo.merchandise.process.ProjectNotesProcess;
import com.renvazo.merchandise.service.CreateProjectNotesService;
import com.renvazo.merchandise.validator.service.CreateProjectNotesValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateProjectNotesServiceImpl implements CreateProjectNotesService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateProjectNotesServiceImpl.class);

	@Autowired
	private ProjectNotesProcess projectNotesProcess;

	@Autowired
	private CreateProjectNotesValidator createProjectNotesValidator;

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	/**
	 * Builds a new one-element list on each call, so a caller may change it without affecting this
	 * service.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(createProjectNotesValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public Note process(NoteRequestInternal projectNotesRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		NoteDO projectNotesDO = projectNotesRequestInternal.getProjectNotesRequest().toDomainObject();

		// create's return value replaces the converted request, so the event and response use the
		// created note's identifier.
		projectNotesDO = projectNotesProcess.create(projectNotesDO);

		// The event is published only when a sender exists; the note is returned either way.
		if (merchandiseEventSender != null) {

			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setProjectNotesId(projectNotesDO.getIdentifier());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, projectNotesDO.getCollectionId(),
					"merchandise.projectnotes.create");

		}

		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Note().fromDomainObject(projectNotesDO);
	}

}
