/*
 * Validates a category delete request. It checks the collection id held on the internal wrapper,
 * then blocks changes to the "default" project unless commonProcess grants CRUD access for that
 * collection. A blocked request throws ValidateException with ERROR_PROJECT_DEFAULT_UPDATE.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeleteCategoryValidator implements ValidatorComponent {

private static final Logger LOGGER = LoggerFactory.getLogger(DeleteCategoryValidator.class);
	
	@Autowired
	private CommonProcess commonProcess;
	
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		CategoryRequestInternal categoryDeleteRequestInternal = (CategoryRequestInternal) inputModel;
		
		// The collection id comes from the internal wrapper itself, not from a nested request
		// object.
		MerchandiseUtil.validateCollectionId(categoryDeleteRequestInternal.getCollectionId());
		
		// The project id matches "default" in any letter case. The access lookup is called only in
		// that case, because of the short-circuit &&.
		if(categoryDeleteRequestInternal.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(categoryDeleteRequestInternal.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
