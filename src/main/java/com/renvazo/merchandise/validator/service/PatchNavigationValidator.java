/*
 * Checks a partial navigation update without changing it. It checks the collection id, then the
 * optional name (first for blankness, then for length), then access to the default project. The
 * first failure throws a ValidateException with the matching response code.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.NavigationResponseCode;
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
public class PatchNavigationValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(PatchNavigationValidator.class);

	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		NavigationRequestInternal navigationRequestInternal = (NavigationRequestInternal) model;
		NavigationRequest updateRequest = navigationRequestInternal.getNavigationRequest();
		MerchandiseUtil.validateCollectionId(navigationRequestInternal.getNavigationRequest().getCollectionId());

		// A blank name gets the "invalid" code before any length test.
		if (updateRequest.getName() != null && updateRequest.getName().trim().isEmpty()) {
			throw new ValidateException(NavigationResponseCode.ERROR_NAVIGATION_NAME_INVALID.getCode());
		}

		// Unlike the blank check, the length test uses the untrimmed name, inclusive from 2 to
		// 100. So " a " (length 3) passes here even though its trimmed form has only one
		// character.
		if ((updateRequest.getName() != null && updateRequest.getName().length() < 2)
				|| (updateRequest.getName() != null && updateRequest.getName().length() > 100)) {
			throw new ValidateException(NavigationResponseCode.ERROR_NAVIGATION_NAME_LENGTH.getCode());
		}
		// The access lookup runs only for the project id "default", compared ignoring case.
		if (updateRequest.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(updateRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
