/*
 * Applies a partial update to a project. The request body is converted to a ProjectDO, the
 * request's identifier is stamped onto it, and ProjectProcess.patchUpdate stores it. The returned
 * object is mapped to the Project response. A project update event follows the patch, and
 * getValidator supplies the patch validator for the request.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.ProjectDO;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Project;
import com.renvazo.merchandise.process.ProjectProcess;
import com.renvazo.merchandise.service.PatchUpdateProjectService;
import com.renvazo.merchandise.validator.service.PatchUpdateProjectValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateProjectServiceImpl implements PatchUpdateProjectService {

	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateProjectServiceImpl.class);

	@Autowired
	private ProjectProcess projectProcess;

	@Autowired
	private PatchUpdateProjectValidator patchUpdateProjectValidator;
	
	@Autowired
    private MerchandiseMessageSender merchandiseEventSender;

	@Override
	public Project process(ProjectRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");

		ProjectDO projectInternalDO = request.getProjectRequest().toDomainObject();

		// The identifier held on the request wrapper replaces any identifier the body conversion
		// produced, so patchUpdate targets the project the request names.
		projectInternalDO.setIdentifier(request.getIdentifier());

		ProjectDO projectDO = projectProcess.patchUpdate(projectInternalDO);
        // The event is skipped when no sender is present. The project id comes straight from the
        // request, and the collection id comes from the converted object before patching.
        if(merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setProjectId(request.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, projectInternalDO.getCollectionId(), "merchandise.project."+ "update");
        }

		LOGGER.debug("### {} {} ###", "process", "Exit");

		// The response is mapped from the patchUpdate result rather than the request.
		return new Project().fromDomainObject(projectDO);
	}

	/**
	 * A new list with only the patch project validator is built on each call.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(patchUpdateProjectValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorComponentList;

	}
}
