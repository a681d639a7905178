/*
 * Validates a single-navigation find request. It reads the collection id from the nested
 * NavigationRequest, not from the internal wrapper as the navigation listing validator does, and
 * passes it to MerchandiseUtil.validateCollectionId.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.NavigationRequest;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindNavigationValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(FindNavigationValidator.class);
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		NavigationRequestInternal navigationRequestInternal = (NavigationRequestInternal) inputModel;
		// The wrapper must carry a nested request; if it is null, the next line throws
		// NullPointerException.
		NavigationRequest navigationRequest = navigationRequestInternal.getNavigationRequest();
		MerchandiseUtil.validateCollectionId(navigationRequest.getCollectionId());
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
