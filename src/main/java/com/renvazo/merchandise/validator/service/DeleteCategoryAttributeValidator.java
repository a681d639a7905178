/*
 * Validates a category attribute delete request by checking only the collection id of the wrapped
 * CategoryAttributeRequest through MerchandiseUtil.validateCollectionId. No other field is
 * inspected and nothing is modified.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DeleteCategoryAttributeValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(DeleteCategoryAttributeValidator.class);

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		// Any InputModel other than a CategoryAttributeRequestInternal fails this cast with
		// ClassCastException.
		CategoryAttributeRequestInternal categoryAttributeRequestInternal = (CategoryAttributeRequestInternal) inputModel;
		CategoryAttributeRequest categoryAttributeRequest = categoryAttributeRequestInternal.getCategoryAttributeRequest();
		MerchandiseUtil.validateCollectionId(categoryAttributeRequest.getCollectionId());
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
