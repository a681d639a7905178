/*
 * Validates a collection property update. The business id and locale are checked once for the
 * whole request, and then each property must have a name. A property's name and value go through
 * the shared property check only when both are present. The first failure throws and stops the
 * loop.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionPropertiesResponseCode;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionProperty;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UpdateCollectionPropertyValidator implements ValidatorComponent {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCollectionPropertyValidator.class);

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess","Entered");
		CollectionPropertyRequestInternal collectionPropertyRequestInternal = (CollectionPropertyRequestInternal) model;
		
		MerchandiseUtil.validateBusinessId(collectionPropertyRequestInternal.getBusinessId());
		MerchandiseUtil.validateLocale(collectionPropertyRequestInternal.getLocale());

		// Names are tested for null or empty without trimming, so a name made only of spaces
		// passes this check.
		for (CollectionProperty collectionPropertyUpdateRequest : collectionPropertyRequestInternal
				.getCollectionProperties()) {
			if (collectionPropertyUpdateRequest.getName() == null
					|| collectionPropertyUpdateRequest.getName().isEmpty()) {
				throw new ValidateException(CollectionPropertiesResponseCode.ERROR_COLLECTION_PROPERTY_NAME_REQUIRED.getCode());
			}
			// A property with a null or empty value is accepted without any value check.
			if (collectionPropertyUpdateRequest.getName() != null
					&& !collectionPropertyUpdateRequest.getName().isEmpty()
					&& collectionPropertyUpdateRequest.getValue() != null
					&& !collectionPropertyUpdateRequest.getValue().isEmpty()) {
				MerchandiseUtil.propertyValidate(collectionPropertyUpdateRequest.getName(),
						collectionPropertyUpdateRequest.getValue());
			}
		}
		LOGGER.debug("### {} {} ###", "preProcess","Exit");
	}

}
