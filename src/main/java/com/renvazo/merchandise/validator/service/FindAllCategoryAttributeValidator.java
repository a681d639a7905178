/*
 * Validates a request to list category attributes. It checks the collection id and the locale
 * through MerchandiseUtil, then requires MerchandiseUtil.isValidPageAndSize to accept the paging
 * values. A failed paging check throws ValidateException with ERROR_INVALID_PAGE_SIZE, and the
 * request is not modified.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindAllCategoryAttributeValidator implements ValidatorComponent  {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCategoryAttributeValidator.class);

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		CategoryAttributeRequestInternal categoryAttributeRequestInternal = (CategoryAttributeRequestInternal) inputModel;
		MerchandiseUtil.validateCollectionId(categoryAttributeRequestInternal.getCollectionId());
		// Collection id and locale are checked before paging, so their checks run first.
		MerchandiseUtil.validateLocale(categoryAttributeRequestInternal.getLocale());
		// Page and size are judged together by one call, so this single code covers a bad page, a
		// bad size or a bad combination.
		if(!MerchandiseUtil.isValidPageAndSize(categoryAttributeRequestInternal.getPage(), categoryAttributeRequestInternal.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGE_SIZE.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
