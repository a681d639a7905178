/*
 * Validates a request to create a collection and fills its default status. The name goes through a
 * chain where the first failing rule picks the error: required, then non-blank, then trimmed
 * length within the min/max constants. The business id is checked from the internal wrapper rather
 * than the request body. A missing status becomes ACTIVE, and an optional description is limited
 * only by a trimmed maximum length.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.CollectionStatus;
import com.renvazo.merchandise.model.exchange.request.CollectionRequest;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CreateCollectionValidator implements ValidatorComponent
{

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCollectionValidator.class);

	@Override
	public void preProcess(InputModel model)
	{
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		// Assumes the model is a CollectionRequestInternal; the cast fails for any other input.
		CollectionRequestInternal collectionCreateRequestInternal = (CollectionRequestInternal) model;
		CollectionRequest createRequest = collectionCreateRequestInternal.getCollectionRequest();

		if (createRequest.getName() == null)
		{
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_NAME_REQUIRED.getCode());
		}
		else if (createRequest.getName().trim().isEmpty())
		{
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_NAME_EMTPY.getCode());
		}
		else if (createRequest.getName().trim().length() < MerchandiseConstants.COLLECTION_NAME_MIN_LENGTH || createRequest.getName().trim().length() > MerchandiseConstants.COLLECTION_NAME_MAX_LENGTH)
		{
			// A name whose trimmed length equals COLLECTION_NAME_MIN_LENGTH or
			// COLLECTION_NAME_MAX_LENGTH is accepted; only lengths strictly outside that range
			// reach this error.
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_NAME_LENGTH.getCode());
		}

		// Runs only after the name passes, so a request with a bad name reports that error even if
		// the business id is also invalid.
		MerchandiseUtil.validateBusinessId(collectionCreateRequestInternal.getBusinessId());

		//Default status ACTIVE
		if(createRequest.getStatus() == null)
			createRequest.setStatus(CollectionStatus.ACTIVE);

		//Check if Description length matches.

		if(createRequest.getDescription() != null)
		{
			// No minimum applies, so an empty or whitespace-only description is accepted.
			if(createRequest.getDescription().trim().length() > MerchandiseConstants.COLLECTION_DESCRIPTION_MAX_LENGTH)
				throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_DESCRIPTION_LENGTH.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}
}
