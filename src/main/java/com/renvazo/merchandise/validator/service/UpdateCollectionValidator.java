/*
 * Validates an update to a collection. The id must be positive, the business id must pass the
 * shared check, a missing status is filled with ACTIVE, the name is required and bounded, and an
 * optional description has an upper bound. Checks run top to bottom, and the first failure throws
 * ValidateException.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.CollectionStatus;
import com.renvazo.merchandise.model.exchange.request.CollectionRequest;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UpdateCollectionValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCollectionValidator.class);

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess","Entered");
		CollectionRequestInternal collectionRequestInternal = (CollectionRequestInternal) model;
		// Zero is rejected as well as negative values, so a valid id starts at 1.
		if (collectionRequestInternal.getId() <= 0) {
			throw new ValidateException(ResponseCode.ERROR_NEGATIVE_VALUE.getCode());
		}			
		MerchandiseUtil.validateBusinessId(collectionRequestInternal.getBusinessId());
		CollectionRequest collectionRequest = collectionRequestInternal.getCollectionRequest();
		// Setting the default changes the request itself, so a null status reaches later
		// processing as ACTIVE.
		if (collectionRequest.getStatus() == null) {
			collectionRequest.setStatus(CollectionStatus.ACTIVE);
		}
		// Null and blank names get different codes: null gives the required code, and a name of
		// only whitespace gives the empty code.
		if (collectionRequest.getName() == null) {
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_NAME_REQUIRED.getCode());
		} 
		if (collectionRequest.getName().trim().isEmpty()) {
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_NAME_EMTPY.getCode());
		}
		// Both bounds apply to the trimmed name and include their limits, so a name exactly the
		// maximum length passes.
		if (collectionRequest.getName().trim().length() < MerchandiseConstants.COLLECTION_NAME_MIN_LENGTH || collectionRequest.getName().trim().length() > MerchandiseConstants.COLLECTION_NAME_MAX_LENGTH) {
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_NAME_LENGTH.getCode());
		}
		// A null description is allowed and no minimum applies; only the trimmed length is capped.
		if (collectionRequest.getDescription() != null && collectionRequest.getDescription().trim().length() > MerchandiseConstants.COLLECTION_DESCRIPTION_MAX_LENGTH) {
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_DESCRIPTION_LENGTH.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess","Exit");
	}
}
