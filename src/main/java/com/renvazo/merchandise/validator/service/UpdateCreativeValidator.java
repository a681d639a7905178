/*
 * Validates a creative update. The collection id is checked, an optional name and description are
 * bounded after trimming, a missing status becomes ACTIVE, a widget id is required, and the
 * default project needs access. Only after every check that can throw has passed do the two
 * MerchandiseUtil calls that take the whole request run, so a rejected request never reaches them.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CreativeResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.exchange.request.CreativeRequest;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpdateCreativeValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCreativeValidator.class);

	/**
	 * Used only for the "default" project, to decide whether the collection may change it.
	 */
	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess","Entered");
		CreativeRequestInternal creativeRequestInternal = (CreativeRequestInternal) model;
		CreativeRequest updateRequest = creativeRequestInternal.getCreativeRequest();		
			
		MerchandiseUtil.validateCollectionId(creativeRequestInternal.getCreativeRequest().getCollectionId());
		// Name is optional on update: null skips both name checks, but a name that is present and
		// blank is rejected with the required code.
		if (updateRequest.getName() != null && updateRequest.getName().trim().isEmpty()) {
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_NAME_REQUIRED.getCode());
		}
		// Bounds use the trimmed length and include the limits at both ends.
		if (updateRequest.getName() != null && 
				(updateRequest.getName().trim().length() < MerchandiseConstants.CREATIVE_NAME_MIN_LENGTH || updateRequest.getName().trim().length() > MerchandiseConstants.CREATIVE_NAME_MAX_LENGTH)) {
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_NAME_LENGTH.getCode());
		}	
		if (updateRequest.getStatus() == null) {
			updateRequest.setStatus(ItemStatus.ACTIVE);
		}
		// Here the description also has a minimum length, applied only when a description is sent,
		// so a null description passes.
		if (updateRequest.getDescription() != null 
				&& (updateRequest.getDescription().trim().length() < MerchandiseConstants.CREATIVE_DESCRIPTION_MIN_LENGTH || updateRequest.getDescription().trim().length() > MerchandiseConstants.CREATIVE_DESCRIPTION_MAX_LENGTH)) {
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_DESCRIPTION_LENGTH.getCode());
		}
		// The widget id is the one field that must be present and must have non-blank text.
		if (updateRequest.getWidgetId() == null || updateRequest.getWidgetId().trim().isEmpty()) {
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_WIDGETID_REQUIRED.getCode());
		}
		// Compared ignoring case, so "Default" is treated the same as "default".
		if (updateRequest.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(updateRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		// These run last, after every check that can throw here, so they only receive requests
		// that passed validation.
		MerchandiseUtil.ignoreInvalidWidgetProperties(updateRequest);
		MerchandiseUtil.ignoreEmptyTags(updateRequest);
		LOGGER.debug("### {} {} ###", "preProcess","Exit");
	}
}
