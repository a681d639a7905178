/*
 * Checks an update-navigation request: the collection id, an optional name, and access to the
 * "default" project, throwing a ValidateException with the matching response code on the first
 * failure. A request that passes gets status ACTIVE when none was sent, so the request object is
 * edited in place.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.NavigationResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.exchange.request.NavigationRequest;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpdateNavigationValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateNavigationValidator.class);

	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		NavigationRequestInternal navigationRequestInternal = (NavigationRequestInternal) model;
		NavigationRequest updateRequest = navigationRequestInternal.getNavigationRequest();
		MerchandiseUtil.validateCollectionId(navigationRequestInternal.getNavigationRequest().getCollectionId());
		// A sent name must not be blank; a whitespace-only name fails here rather than at the
		// length check.
		if (updateRequest.getName() != null && updateRequest.getName().trim().isEmpty()) {
			throw new ValidateException(NavigationResponseCode.ERROR_NAVIGATION_NAME_REQUIRED.getCode());
		}
		// Length uses the untrimmed name, with 2 to 100 characters allowed inclusive; " a" has
		// length 2 and passes.
		if (updateRequest.getName() != null
				&& (updateRequest.getName().length() < 2 || updateRequest.getName().length() > 100)) {
			throw new ValidateException(NavigationResponseCode.ERROR_NAVIGATION_NAME_LENGTH.getCode());
		}
		// "default" is matched case-insensitively, and such a project needs CRUD access on the
		// collection, looked up through commonProcess.
		if (updateRequest.getProjectId().equalsIgnoreCase("default")
				&& !commonProcess.hasDefautProjectCRUDAccess(updateRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		// Defaulted only after every check has passed, so a rejected request is left unchanged.
		if (updateRequest.getStatus() == null) {
			updateRequest.setStatus(ItemStatus.ACTIVE);
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
