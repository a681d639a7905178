/*
 * Validates a find-all collection request. Page and size go through
 * MerchandiseUtil.isValidPageAndSize first, and a ValidateException with the general
 * invalid-page-size code is thrown if they are rejected. Only then is the business id passed to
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
public class FindAllCollectionValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCollectionValidator.class);
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		CollectionRequestInternal collectionRequestInternal = (CollectionRequestInternal) inputModel;
		// Paging comes before the identifier here, unlike the category and project listing
		// validators, so a rejected page or size ends the method before the business id is looked
		// at.
		if(!MerchandiseUtil.isValidPageAndSize(collectionRequestInternal.getPage(), collectionRequestInternal.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGE_SIZE.getCode());
		}
		MerchandiseUtil.validateBusinessId(collectionRequestInternal.getBusinessId());
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
