/*
 * Validates a find-all version request in three steps: the locale goes to
 * MerchandiseUtil.validateLocale, page and size must pass MerchandiseUtil.isValidPageAndSize, and
 * the collection id must be positive. Each inline failure throws a ValidateException with a
 * different code, and the first failing step ends the method.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.constant.MerchandiseResponseCode;
import com.renvazo.merchandise.model.exchange.request.VersionRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindAllVersionValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllVersionValidator.class);

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		VersionRequestInternal request = (VersionRequestInternal) inputModel;
		MerchandiseUtil.validateLocale(request.getLocale());
		if(!MerchandiseUtil.isValidPageAndSize(request.getPage(),request.getSize())){
			// A bad page or size is reported with the attribute page-size code, not the general
			// one.
			throw new ValidateException(MerchandiseResponseCode.ERROR_ATTRIBUTE_INVALID_PAGE_SIZE.getCode());
		}
		// Zero counts as missing, so zero or a negative id gets the collection-id-required code
		// rather than the invalid code.
		if(request.getCollectionId() <= 0){
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");

	}

}
