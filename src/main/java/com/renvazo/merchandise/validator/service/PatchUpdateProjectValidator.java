/*
 * Checks a partial project update. The collection id must be positive. When a name is sent, it
 * must be non-blank and no longer than the max once trimmed. When a description is sent, its
 * trimmed length must not exceed its max. Nothing is changed, and the first failure throws.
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
public class PatchUpdateProjectValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateProjectValidator.class);

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		ProjectRequest proectPatchRequest = ((ProjectRequestInternal) model).getProjectRequest();
		// Zero and negative ids are both rejected with the collection-id-required code.
		if (proectPatchRequest.getCollectionId() <= 0) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_COLLECTIONID_REQUIRED.getCode());
		}
		// A null name means the name is left as it is.
		if(proectPatchRequest.getName()!=null) {
		if (proectPatchRequest.getName().trim().isEmpty()) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_NAME_EMTPY.getCode());
		}

		if (proectPatchRequest.getName().trim().length() > MerchandiseConstants.PROJECT_NAME_MAX_LENGTH) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_NAME_LENGTH.getCode());
		}
	}
		// A description may be empty or blank; only the upper bound on its trimmed length is
		// enforced.
		if(proectPatchRequest.getDescription()!=null) {
		if (proectPatchRequest.getDescription().trim().length() > MerchandiseConstants.PROJECT_DESCRIPTION_MAX_LENGTH) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DESCRIPTION_LENGTH.getCode());
		}
	}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
}
}
