/*
 * Validates a navigation creation request and fills in defaults. preProcess unwraps the
 * NavigationRequest, assigns or checks the identifier, then checks the collection id, the name,
 * the status and default-project access in that order. It throws ValidateException with a
 * navigation or project code at the first failure. A generated identifier and a defaulted ACTIVE
 * status are written back into the request.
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
import com.renvazo.merchandise.util.ProcessUtil;

import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreateNavigationValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateNavigationValidator.class);

	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel inputModel) {

		LOGGER.debug("### {} {} ###", "preProcess", "Entered");

		// Any InputModel other than a NavigationRequestInternal fails this cast with
		// ClassCastException.
		NavigationRequestInternal navigationRequestInternal = (NavigationRequestInternal) inputModel;
		NavigationRequest createNavigationRequest = navigationRequestInternal.getNavigationRequest();

		// The identifier is handled before the collection id check, so a generated id embeds
		// whatever collection id was sent. The format is collectionId_millis_random; collection 9,
		// clock 300 and random 4 give "9_300_4".
		if(createNavigationRequest.getIdentifier() != null) {
			if(!ProcessUtil.isValidId(createNavigationRequest.getIdentifier())) {
				throw new ValidateException(NavigationResponseCode.ERROR_NAVIGATION_ID_INVALID.getCode());
			}
		} else {
			createNavigationRequest.setIdentifier(createNavigationRequest.getCollectionId()+"_"+System.currentTimeMillis()+
					"_"+new SecureRandom().nextInt(Integer.MAX_VALUE));
		}

		MerchandiseUtil.validateCollectionId(navigationRequestInternal.getNavigationRequest().getCollectionId());

		if (createNavigationRequest.getName() == null || createNavigationRequest.getName().trim().isEmpty()) {
			throw new ValidateException(NavigationResponseCode.ERROR_NAVIGATION_NAME_REQUIRED.getCode());
		}

		// The limits 2 to 100 are inclusive and apply to the untrimmed name, so " a" (2
		// characters) passes even though its trimmed form is 1 character.
		if (createNavigationRequest.getName().length() < 2 || createNavigationRequest.getName().length() > 100) {
			throw new ValidateException(NavigationResponseCode.ERROR_NAVIGATION_NAME_LENGTH.getCode());
		}

		// A missing status becomes ACTIVE. An explicit DELETED is rejected, and any other value is
		// kept.
		if (createNavigationRequest.getStatus() == null) {
			createNavigationRequest.setStatus(ItemStatus.ACTIVE);
		} else if(createNavigationRequest.getStatus().equals(ItemStatus.DELETED)) {
			throw new ValidateException(NavigationResponseCode.ERROR_NAVIGATION_STATUS_INVALID.getCode());
		}

		// The access lookup runs only when the project id equals "default", ignoring case.
		if(createNavigationRequest.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(createNavigationRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}

		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}
}
