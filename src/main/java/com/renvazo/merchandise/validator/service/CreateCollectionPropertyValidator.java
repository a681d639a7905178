/*
 * Checks the properties of a collection request before creation. When the model is a
 * CollectionRequestInternal with a non-empty property list, each property must have a name. A
 * property with a non-empty value is passed, with its name, to MerchandiseUtil.propertyValidate.
 * Any other model leaves the list empty, so nothing is checked, and the first failing property
 * stops the loop with a ValidateException.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionPropertiesResponseCode;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionProperty;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CreateCollectionPropertyValidator implements ValidatorComponent
{

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCollectionPropertyValidator.class);

	@Override
	public void preProcess(InputModel model)
	{
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		// Starts empty so the loop below does nothing unless the model carries properties.
		List<CollectionProperty> collectionPropCreateRequests = new ArrayList<CollectionProperty>();
		if (model instanceof CollectionRequestInternal)
		{
			CollectionRequestInternal collectionRequestInternal = (CollectionRequestInternal) model;
			List<CollectionProperty> props = collectionRequestInternal.getCollectionRequest().getProperties();
			if ((props != null) && (!props.isEmpty()))
			{
				collectionPropCreateRequests = props;
			}
		}
		// A property with a null or empty value is accepted without further checks; only pairs
		// with both name and value present reach propertyValidate.
		for (CollectionProperty collectionPropertyCreateRequest : collectionPropCreateRequests)
		{
			// Uses isEmpty without trim, so a name made only of spaces passes this check.
			if (collectionPropertyCreateRequest.getName() == null || collectionPropertyCreateRequest.getName().isEmpty())
			{
				throw new ValidateException(CollectionPropertiesResponseCode.ERROR_COLLECTION_PROPERTY_NAME_REQUIRED.getCode());
			}
			else if (collectionPropertyCreateRequest.getName() != null && !collectionPropertyCreateRequest.getName().isEmpty()
					&& collectionPropertyCreateRequest.getValue() != null && !collectionPropertyCreateRequest.getValue().isEmpty())
				MerchandiseUtil.propertyValidate(collectionPropertyCreateRequest.getName(), collectionPropertyCreateRequest.getValue());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}
}
