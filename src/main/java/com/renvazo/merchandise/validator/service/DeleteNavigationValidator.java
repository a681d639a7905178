/*
 * Validates a navigation delete request. It checks the collection id of the wrapped
 * NavigationRequest, then rejects a project id of "default" (any case) unless commonProcess grants
 * CRUD access for that collection. A rejection throws ValidateException with
 * ERROR_PROJECT_DEFAULT_UPDATE, and the request is not modified.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.model.exchange.request.NavigationRequest;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeleteNavigationValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(DeleteNavigationValidator.class);

	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		NavigationRequestInternal navigationRequestInternal = (NavigationRequestInternal) inputModel;

		NavigationRequest navigationRequest = navigationRequestInternal.getNavigationRequest();
		MerchandiseUtil.validateCollectionId(navigationRequest.getCollectionId());

		// The access lookup uses the same collection id that was just validated and runs only for
		// the default project.
		if(navigationRequest.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(navigationRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}

		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
