/*
 * Fetches a project note by identifier and returns it as a note response. process converts the
 * whole internal request to a domain object, passes it to the project notes process's findById and
 * maps the result. getValidator returns the one validator for this lookup.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.NoteDO;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Note;
import com.renvazo.merchandise.process.ProjectNotesProcess;
import com.renvazo.merchandise.service.FindProjectNotesService;
import com.renvazo.merchandise.validator.service.FindProjectNotesValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindProjectNotesServiceImpl implements FindProjectNotesService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindProjectNotesServiceImpl.class);
	
	@Autowired
	private ProjectNotesProcess projectNotesProcess;
	
	@Autowired
	private FindProjectNotesValidator findProjectNotesValidator;

	@Override
	public Note process(NoteRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		// The outer request is converted directly, so every field it carries can reach findById;
		// the returned object is the one converted below.
		NoteDO projectNotesDO = projectNotesProcess.findById(request.toDomainObject());
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Note().fromDomainObject(projectNotesDO);
	}

	/**
	 * Builds a new list on each call with the find project notes validator as its only entry.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(findProjectNotesValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
