/*
 * Checks an update-project request, throwing a ValidateException at the first failed rule: a
 * positive collection id, a status, a non-blank name within PROJECT_NAME_MAX_LENGTH, and an
 * optional description within PROJECT_DESCRIPTION_MAX_LENGTH. Unlike the milestone and navigation
 * validators, it changes nothing on the request and makes no access check.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.exchange.request.ProjectRequest;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UpdateProjectValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateProjectValidator.class);

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		ProjectRequestInternal projectRequestInternal = (ProjectRequestInternal) model;
		ProjectRequest projectRequest = projectRequestInternal.getProjectRequest();
		// Zero and negative ids are both rejected.
		if (projectRequest.getCollectionId() <= 0L)
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_COLLECTIONID_REQUIRED.getCode());
		if (projectRequest.getStatus() == null)
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_STATUS_REQUIRED.getCode());
		// Status and name are required here, not defaulted; a missing name and a blank name report
		// different codes.
		if (projectRequest.getName() == null) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_NAME_REQUIRED.getCode());
		}
		if (projectRequest.getName().trim().isEmpty()) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_NAME_EMTPY.getCode());
		}
		// Only an upper bound applies, on the trimmed name, so a one-character name passes.
		if (projectRequest.getName().trim().length() > MerchandiseConstants.PROJECT_NAME_MAX_LENGTH) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_NAME_LENGTH.getCode());
		}
		// Description may be left out; when sent, it is trimmed before its length is compared.
		if (projectRequest.getDescription() != null && projectRequest.getDescription().trim().length() > MerchandiseConstants.PROJECT_DESCRIPTION_MAX_LENGTH) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DESCRIPTION_LENGTH.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
