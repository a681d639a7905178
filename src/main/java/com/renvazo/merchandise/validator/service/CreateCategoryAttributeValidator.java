/*
 * Validates and normalises a request to create a category attribute before it is processed.
 * preProcess casts the incoming model to the internal wrapper, checks the collection id and
 * identifier, and fills in defaults through validateStatus. It then walks the properties,
 * recording each locale in a map keyed by locale and each non-null name in a sorted set, and
 * validates each property. Finally, checkForDuplication compares those counts with the list size.
 * Failures surface as a ValidateException carrying a CategoryAttributeResponseCode, and defaults
 * are written straight into the request object.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CategoryAttributeResponseCode;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeProperty;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CreateCategoryAttributeValidator implements ValidatorComponent
{

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCategoryAttributeValidator.class);

	@Override
	public void preProcess(InputModel model)
	{
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		// The cast assumes the caller passes a CategoryAttributeRequestInternal; any other
		// InputModel fails here with a ClassCastException before any validation runs.
		CategoryAttributeRequestInternal categoryAttributeRequestInternal = (CategoryAttributeRequestInternal) model;
		CategoryAttributeRequest createRequest = categoryAttributeRequestInternal.getCategoryAttributeRequest();

		//Validate Collection Id
		MerchandiseUtil.validateCollectionId(createRequest.getCollectionId());

		//validate identifier
		if(createRequest.getIdentifier() == null || createRequest.getIdentifier().trim().isEmpty())
			throw new ValidateException(CategoryAttributeResponseCode.CATEGORY_ATTRIBUTE_ID_REQUIRED.getCode());

		//Default status active
		validateStatus(createRequest);

		// Keyed by locale, so a repeated locale overwrites the earlier entry and the map ends up
		// smaller than the property list; the stored name values are not read afterwards.
		HashMap<String, String> nonDuplicateLocale = new HashMap<>();
		// Names are compared case-sensitively by their natural String ordering, so Color and color
		// count as two distinct names.
		Set<String> uniqueName = new TreeSet<>();
		if (createRequest.getProperties() != null)
		{
			for(CategoryAttributeProperty property : createRequest.getProperties())
			{
				// Recorded before validateProperties runs, so a null locale is stored too; the
				// validation below then rejects that property anyway.
				nonDuplicateLocale.put(property.getLocale(), property.getName());

				if(property.getName() != null)
					uniqueName.add(property.getName());

				this.validateProperties(property);
				MerchandiseUtil.validateLocale(property.getLocale());
			}
			// Reached only after every property passed validation. Example: properties (en, Color)
			// and (fr, Color) give 2 locales but 1 name against a list of 2, so the duplicate
			// error is thrown; (en, Color) and (en, Size) fail on the locale count instead.
			checkForDuplication(createRequest, nonDuplicateLocale.size(), uniqueName.size());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

	/**
	 * Only fills defaults and never rejects: a missing status becomes ACTIVE and a missing
	 * mandatory flag becomes false, both written into the request.
	 */
	public void validateStatus(CategoryAttributeRequest createRequest)
	{
		LOGGER.debug("### {} {} ###", "validateStatus", "Entered");
		//Default status active
		if(createRequest.getStatus() == null)
			createRequest.setStatus(ItemStatus.ACTIVE);
		//Default mandatory false
		if(createRequest.getMandatory() == null)
			createRequest.setMandatory(false);
		LOGGER.debug("### {} {} ###", "validateStatus", "Exit");
	}

	/**
	 * Name is checked first, so a property missing both fields reports the name error;
	 * whitespace-only values count as missing.
	 */
	public void validateProperties(CategoryAttributeProperty property)
	{
		if(property.getName() == null || property.getName().trim().isEmpty())
			throw new ValidateException(CategoryAttributeResponseCode.CATEGORY_ATTRIBUTE_NAME_REQUIRED.getCode());

		if(property.getLocale() == null || property.getLocale().trim().isEmpty())
			throw new ValidateException(CategoryAttributeResponseCode.CATEGORY_ATTRIBUTE_LOCALE_REQUIRED.getCode());
	}

	/**
	 * Takes the sizes computed by preProcess rather than the collections, so the request's
	 * property list must be non-null; equal sizes mean no locale and no name appeared twice.
	 */
	public void checkForDuplication(CategoryAttributeRequest request, int nonDuplicateLocale, int uniqueName)
	{
		if (request.getProperties().size() != nonDuplicateLocale || request.getProperties().size() != uniqueName)
			throw new ValidateException(CategoryAttributeResponseCode.CATEGORY_ATTRIBUTE_PROPERTY_DUPLICATE.getCode());
	}
}
