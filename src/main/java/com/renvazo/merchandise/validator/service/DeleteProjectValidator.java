/*
 * Validates a project delete request by checking only the collection id held on the internal
 * wrapper through MerchandiseUtil.validateCollectionId. Nothing else is checked and nothing is
 * modified.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DeleteProjectValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(DeleteProjectValidator.class);
	
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		ProjectRequestInternal projectRequestInternal = (ProjectRequestInternal) inputModel;
		// No project id or status is examined on this path.
		MerchandiseUtil.validateCollectionId(projectRequestInternal.getCollectionId());
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
