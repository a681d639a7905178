/*
 * Validates a find-all collection property request by passing its business id and then its locale
 * to MerchandiseUtil helpers; no paging is checked. The model must be a
 * CollectionPropertyRequestInternal, because preProcess casts it without checking.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindAllCollectionPropertyValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCollectionPropertyValidator.class);
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		CollectionPropertyRequestInternal collectionPropertyRequestInternal = (CollectionPropertyRequestInternal) inputModel;
		// The business id goes first, so this order decides which problem is reported when both
		// values are bad.
		MerchandiseUtil.validateBusinessId(collectionPropertyRequestInternal.getBusinessId());
		MerchandiseUtil.validateLocale(collectionPropertyRequestInternal.getLocale());
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
