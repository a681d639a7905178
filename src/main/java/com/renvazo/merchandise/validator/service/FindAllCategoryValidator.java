/*
 * Checks a find-all category request before it is processed: the collection id and locale are
 * passed to MerchandiseUtil helpers, then page and size must pass
 * MerchandiseUtil.isValidPageAndSize, or a ValidateException with the category invalid-page-size
 * code is thrown. preProcess casts the model to CategoryRequestInternal without checking, so any
 * other model type fails with ClassCastException.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CategoryResponseCode;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindAllCategoryValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCategoryValidator.class);
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		CategoryRequestInternal categoryRequest = (CategoryRequestInternal) inputModel;
		MerchandiseUtil.validateCollectionId(categoryRequest.getCollectionId());
		MerchandiseUtil.validateLocale(((CategoryRequestInternal) inputModel).getLocale());
		// The paging check runs last, so it only sees requests that got past both helper calls.
		if(!MerchandiseUtil.isValidPageAndSize(categoryRequest.getPage(),categoryRequest.getSize())){
			throw new ValidateException(CategoryResponseCode.ERROR_INVALID_PAGE_SIZE.getCode());
		}
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
