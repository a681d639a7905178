/*
 * Creates a project. process converts the request into a domain object, passes it to the project
 * process, and publishes a project create event with the created project's identifier and
 * collection id. The created object, not the request, is mapped into the response. getValidator
 * returns this operation's one validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.ProjectDO;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Project;
import com.renvazo.merchandise.process.ProjectProcess;
import com.renvazo.merchandise.service.CreateProjectService;
import com.renvazo.merchandise.validator.service.CreateProjectValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateProjectServiceImpl implements CreateProjectService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateProjectServiceImpl.class);

	@Autowired
	private ProjectProcess projectProcess;

	@Autowired
	private CreateProjectValidator createProjectValidator;

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	/**
	 * A new list is built on every call, so callers can modify it freely.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(createProjectValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public Project process(ProjectRequestInternal projectRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		ProjectDO requestDO = projectRequestInternal.getProjectRequest().toDomainObject();

		// The request object and the created object are held separately; only projectDO, the value
		// create returns, is used from here on.
		ProjectDO projectDO = projectProcess.create(requestDO);

		// The event is sent only when a sender is present; the created project is returned in both
		// cases.
		if (merchandiseEventSender != null) {

			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setProjectId(projectDO.getIdentifier());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, projectDO.getCollectionId(),
					"merchandise.project.create");

		}

		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Project().fromDomainObject(projectDO);
	}

}
