/*
 * Checks a project creation request without modifying it. In order, it checks that the collection
 * id is positive, that the name is present, non-blank and within the maximum length, that the
 * status is exactly OPEN, and that any description is within its maximum length. The first failure
 * throws ValidateException with a project response code.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.exchange.request.ProjectRequest;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CreateProjectValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateProjectValidator.class);
	
	@Override
	public void preProcess(InputModel inputModel) {
		
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		ProjectRequestInternal projectRequestInternal = (ProjectRequestInternal) inputModel;
		ProjectRequest projectCreateRequest = projectRequestInternal.getProjectRequest();
		
		// Zero and negative collection ids are both rejected with the "required" code.
		if (projectCreateRequest.getCollectionId()<=0) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_COLLECTIONID_REQUIRED.getCode());
		}
		
		// The three name failures have separate codes: null, blank after trim, and trimmed length
		// over PROJECT_NAME_MAX_LENGTH. No minimum length beyond non-blank is enforced.
		if (projectCreateRequest.getName() == null) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_NAME_REQUIRED.getCode());
		} else if (projectCreateRequest.getName().trim().isEmpty()) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_NAME_EMTPY.getCode());
		} else if(projectCreateRequest.getName().trim().length() > MerchandiseConstants.PROJECT_NAME_MAX_LENGTH) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_NAME_LENGTH.getCode());
		}
		
		// A missing status is rejected rather than defaulted, and any status other than OPEN fails
		// the next check.
		if (projectCreateRequest.getStatus()==null) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_STATUS_REQUIRED.getCode());
		}
		
		if (!projectCreateRequest.getStatus().equals(ProjectStatus.OPEN)) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_STATUS_NOT_OPEN.getCode());
		}
		
		// The description is optional. A null value skips the check, and a present one is measured
		// after trimming.
		if (projectCreateRequest.getDescription() != null && projectCreateRequest.getDescription().trim().length() > MerchandiseConstants.PROJECT_DESCRIPTION_MAX_LENGTH) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DESCRIPTION_LENGTH.getCode());
		}
		
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
