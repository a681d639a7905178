/*
 * Fetches one project by identifier and returns it as a project response. process converts the
 * internal request itself to a domain object, hands it to the project process's findById and maps
 * the returned project. getValidator offers the single validator for this request.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.ProjectDO;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Project;
import com.renvazo.merchandise.process.ProjectProcess;
import com.renvazo.merchandise.service.FindProjectService;
import com.renvazo.merchandise.validator.service.FindProjectValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindProjectServiceImpl implements FindProjectService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindProjectServiceImpl.class);
	
	@Autowired
	private ProjectProcess projectProcess;

	@Autowired
	private FindProjectValidator findProjectValidator;
	
	@Override
	public Project process(ProjectRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		// The whole request becomes the lookup object; the project that findById returns, not this
		// input, is what the response is built from.
		ProjectDO projectDO = projectProcess.findById(request.toDomainObject());
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Project().fromDomainObject(projectDO);
	}

	/**
	 * A new list is built per call, holding only the find project validator.
	 */
	public List<ValidatorComponent> getValidator() {
		
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(findProjectValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
