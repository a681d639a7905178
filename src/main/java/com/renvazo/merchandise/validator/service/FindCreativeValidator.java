/*
 * Validates a single-creative find request. It reads the collection id from the nested
 * CreativeRequest, not from the internal wrapper as the creative listing validator does, and
 * passes it to MerchandiseUtil.validateCollectionId.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.CreativeRequest;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindCreativeValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCreativeValidator.class);
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###","preProcess","Entered");
		CreativeRequestInternal creativeRequestInternal = (CreativeRequestInternal) inputModel;
		// The wrapper must carry a nested request; if it is null, the next line throws
		// NullPointerException.
		CreativeRequest creativeRequest = creativeRequestInternal.getCreativeRequest();
		MerchandiseUtil.validateCollectionId(creativeRequest.getCollectionId());
		LOGGER.debug("### {} {} ###","preProcess","Exit");
	}

}
