/*
 * Validates a milestone delete request by checking only the collection id of the wrapped
 * MilestoneRequest through MerchandiseUtil.validateCollectionId. No other field is checked and the
 * request is left unchanged.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequest;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DeleteMilestoneValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(DeleteMilestoneValidator.class);
	
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		MilestoneRequestInternal milestoneRequestInternal= (MilestoneRequestInternal) inputModel;
		
		MilestoneRequest milestoneRequest = milestoneRequestInternal.getMilestoneRequest();
		// Unlike milestone creation, there is no default-project access check on this path.
		MerchandiseUtil.validateCollectionId(milestoneRequest.getCollectionId());
		
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
