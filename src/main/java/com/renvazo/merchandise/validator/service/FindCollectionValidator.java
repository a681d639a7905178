/*
 * Validates a single-collection find request. The collection's own id must be positive, or a
 * ValidateException with the negative-value code is thrown, and the business id then goes to
 * MerchandiseUtil.validateBusinessId.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindCollectionValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCollectionValidator.class);
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		CollectionRequestInternal collectionRequestInternal = (CollectionRequestInternal) inputModel;
		// Zero is rejected as well as negatives, even though the code's name mentions only
		// negative values. The id is checked before the business id is examined.
		if(collectionRequestInternal.getId() <= 0) {
			throw new ValidateException(ResponseCode.ERROR_NEGATIVE_VALUE.getCode());
		}
		MerchandiseUtil.validateBusinessId(collectionRequestInternal.getBusinessId());
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
