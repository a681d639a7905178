/*
 * Validates a find-all creative request. The collection id goes to
 * MerchandiseUtil.validateCollectionId, then page and size must pass
 * MerchandiseUtil.isValidPageAndSize, or a ValidateException with the general invalid-page-size
 * code is thrown.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindAllCreativeValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCreativeValidator.class);

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		CreativeRequestInternal creativeRequestInternal = (CreativeRequestInternal) inputModel;
		MerchandiseUtil.validateCollectionId(creativeRequestInternal.getCollectionId());
		// Applies the shared MerchandiseUtil paging rule, not a per-type limit such as the
		// configured maximum used by the milestone validator.
		if (!MerchandiseUtil.isValidPageAndSize(creativeRequestInternal.getPage(),
				creativeRequestInternal.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGE_SIZE.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}
}
