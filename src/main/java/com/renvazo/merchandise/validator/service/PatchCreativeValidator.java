/*
 * Checks a partial creative update before it is processed. It validates the collection id, then
 * the optional name and description lengths, then access to the default project, and finally
 * removes invalid widget properties and empty tags from the request in place. Each check throws a
 * ValidateException carrying a response code, so the first failure stops everything after it,
 * including the cleanup.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CreativeResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.exchange.request.CreativeRequest;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PatchCreativeValidator implements ValidatorComponent {

	
	private static final Logger LOGGER = LoggerFactory.getLogger(PatchCreativeValidator.class);
	
	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		CreativeRequestInternal creativeRequestInternal = (CreativeRequestInternal) model;
		CreativeRequest createRequest = creativeRequestInternal.getCreativeRequest();
		MerchandiseUtil.validateCollectionId(creativeRequestInternal.getCreativeRequest().getCollectionId());
		
		// A null name means the name is not being patched, so it is skipped. Otherwise the trimmed
		// length must fall within the min and max constants, both inclusive.
		if (createRequest.getName() != null
				&& (createRequest.getName().trim().length() < MerchandiseConstants.CREATIVE_NAME_MIN_LENGTH || createRequest.getName().trim().length() > MerchandiseConstants.CREATIVE_NAME_MAX_LENGTH)) {
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_NAME_LENGTH.getCode());
		}
		// The description follows the same rule: null is skipped, and otherwise the trimmed length
		// must be within the inclusive bounds.
		if (createRequest.getDescription() != null
				&& (createRequest.getDescription().trim().length() < MerchandiseConstants.CREATIVE_DESCRIPTION_MIN_LENGTH || createRequest.getDescription().trim().length() > MerchandiseConstants.CREATIVE_DESCRIPTION_MAX_LENGTH)) {
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_DESCRIPTION_LENGTH.getCode());
		}
		// The project id is compared case-insensitively with "default". Because && short-circuits,
		// the access lookup in CommonProcess runs only for that project.
		if (createRequest.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(createRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		// Cleanup mutates the request itself and runs only after every check has passed.
		MerchandiseUtil.ignoreInvalidWidgetProperties(createRequest);
		MerchandiseUtil.ignoreEmptyTags(createRequest);
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
		
	}

}
