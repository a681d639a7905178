/*
 * Validates a find-all project request. The collection id goes to
 * MerchandiseUtil.validateCollectionId, then page and size must pass
 * MerchandiseUtil.isValidPageAndSize, or a ValidateException is thrown.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindAllProjectValidator implements ValidatorComponent {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllProjectValidator.class);
	
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","","Entered");
		ProjectRequestInternal projectRequest = (ProjectRequestInternal) inputModel;
		MerchandiseUtil.validateCollectionId(projectRequest.getCollectionId());
		if(!MerchandiseUtil.isValidPageAndSize(projectRequest.getPage(),projectRequest.getSize())){
			// Throws the project-specific page-size code instead of the general one that most
			// other listing validators use.
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_INVALID_PAGE_SIZE.getCode());
		}
		LOGGER.debug("### {} {} ###","","Exit");
	}

}
