/*
 * Fetches the notes matching a request: the request is turned into a NoteDO, the project notes
 * process returns a page, and each NoteDO on it becomes a Note in the response. When the page is
 * null or empty, the notes list is set to null and no paging details are attached. getValidator
 * provides the validator used for this search as a one-element list.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.NoteDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Note;
import com.renvazo.merchandise.model.exchange.response.NotesResponse;
import com.renvazo.merchandise.process.ProjectNotesProcess;
import com.renvazo.merchandise.service.FindAllProjectNotesService;
import com.renvazo.merchandise.validator.service.FindAllProjectNotesValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllProjectNotesServiceImpl implements FindAllProjectNotesService {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllProjectNotesServiceImpl.class);

	@Autowired
	private ProjectNotesProcess projectNotesProcess;

	@Autowired
	private FindAllProjectNotesValidator findAllProjectNotesValidator;

	@Override
	public NotesResponse process(NoteRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		NoteDO projectNotesDO = request.toDomainObject();
		PageableDO<NoteDO> projectNotessDO = projectNotesProcess.findAll(projectNotesDO);

		NotesResponse projectNotessResponse = new NotesResponse();
		ArrayList<Note> projectNotesResponseList = null;
		// The nested checks keep isEmpty from being called on a null page. Both failing cases end
		// with projectNotesResponseList still null.
		if (projectNotessDO != null) {
			if (projectNotessDO.isEmpty() == false) {
				projectNotesResponseList = new ArrayList<Note>();
				for (NoteDO projectNotesDOtemp : projectNotessDO.getResponseData()) {
					Note projectNotesResponse = new Note().fromDomainObject(projectNotesDOtemp);
					projectNotesResponseList.add(projectNotesResponse);
				}
				// Paging info is copied only after every note is converted, and only on this
				// non-empty branch.
				projectNotessResponse.setPageableInfo(projectNotessDO.getPageableInfo());
			}
		}
		projectNotessResponse.setNotes(projectNotesResponseList);
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return projectNotessResponse;
	}

	/**
	 * A new list is created each time, holding only findAllProjectNotesValidator.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findAllProjectNotesValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}
}
