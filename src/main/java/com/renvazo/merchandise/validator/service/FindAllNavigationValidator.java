/*
 * Validates a find-all navigation request. The collection id goes to
 * MerchandiseUtil.validateCollectionId, then page and size must pass
 * MerchandiseUtil.isValidPageAndSize, or a ValidateException with the general invalid-page-size
 * code is thrown.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindAllNavigationValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllNavigationValidator.class);
	
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		NavigationRequestInternal navigationRequestInternal = (NavigationRequestInternal) inputModel;
		// The collection id is read directly from the internal wrapper, unlike the
		// single-navigation validator, which reads it from the nested NavigationRequest.
		MerchandiseUtil.validateCollectionId(navigationRequestInternal.getCollectionId());
		if (!MerchandiseUtil.isValidPageAndSize(navigationRequestInternal.getPage(),
				navigationRequestInternal.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGE_SIZE.getCode());
		}
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
