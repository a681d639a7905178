/*
 * Validates a single-project find request with one inline check: the collection id must be
 * positive, or a ValidateException with the project collection-id-required code is thrown.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindProjectValidator implements ValidatorComponent {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindProjectValidator.class);
	
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		ProjectRequestInternal projectRequestInternal = (ProjectRequestInternal) inputModel;
		// Zero counts as missing, so zero or a negative id gets the required code; no paging is
		// checked.
		if(projectRequestInternal.getCollectionId() <= 0){
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_COLLECTIONID_REQUIRED.getCode());
		}
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
