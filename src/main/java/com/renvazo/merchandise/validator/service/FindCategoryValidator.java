/*
 * Validates a single-category find request by passing its collection id and then its locale to
 * MerchandiseUtil helpers. Unlike the category listing validator, it does not check page or size.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindCategoryValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCategoryValidator.class);
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		CategoryRequestInternal categoryFindRequestInternal = (CategoryRequestInternal) inputModel;
		MerchandiseUtil.validateCollectionId(categoryFindRequestInternal.getCollectionId());
		MerchandiseUtil.validateLocale(categoryFindRequestInternal.getLocale());
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
