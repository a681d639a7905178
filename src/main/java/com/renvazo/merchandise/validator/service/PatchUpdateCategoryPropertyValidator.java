/*
 * Checks a batch of category property updates. The input can be either a category request with
 * embedded properties or a category property request. The first form is copied into a new list of
 * CategoryPropertyRequest objects plus a new holder carrying the collection id, so both forms go
 * through the same path. Checks run in this order: batch size, locale presence and format with
 * duplicate attribute/locale pairs, each value and attribute id, the collection id, and access to
 * the default project.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CategoryPropertyResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.exception.DuplicatePropertyFoundException;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class PatchUpdateCategoryPropertyValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateCategoryPropertyValidator.class);

	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess",
				"Entered");
		List<CategoryPropertyRequest> categoryPropertyUpdateRequests = new ArrayList<>();
		long collectionId;
		String projectId;
		CategoryPropertyRequestInternal catReqInternal;
		// On this path the new holder receives only the collection id; the project id is not set
		// on it.
		if (model instanceof CategoryRequestInternal) {
			CategoryRequestInternal internal = (CategoryRequestInternal) model;
			catReqInternal = new CategoryPropertyRequestInternal();
			catReqInternal.setCollectionId(internal.getCollectionId());
			List<CategoryProperty> properties = internal.getCategoryRequest().getProperties();
			if (properties != null && !properties.isEmpty()) {
				// Only the attribute id, locale, value and locked flag are copied, and the
				// original order is kept.
				for (int i = 0; i < properties.size(); i++) {
					CategoryPropertyRequest categoryPropertyRequest = new CategoryPropertyRequest();
					CategoryProperty property = properties.get(i);
					categoryPropertyRequest.setAttributeId(property.getAttributeId());
					categoryPropertyRequest.setLocale(property.getLocale());
					categoryPropertyRequest.setValue(property.getValue());
					categoryPropertyRequest.setLocked(property.getLocked());
					categoryPropertyUpdateRequests.add(categoryPropertyRequest);
				}
			}
		} else {
			catReqInternal = (CategoryPropertyRequestInternal) model;
			// On this path the request's own list is validated directly, with no copy.
			categoryPropertyUpdateRequests = ((CategoryPropertyRequestInternal) model).getCategoryPropertiesRequest();
		}
		// The size limit is checked before any per-item work.
		MerchandiseUtil.validatePropertiesMaxSize(categoryPropertyUpdateRequests);
		validateDuplicateLocale(categoryPropertyUpdateRequests);

		// Per-item value checks run after the duplicate check, so a batch that has both a
		// duplicate and an empty value reports the duplicate.
		for (CategoryPropertyRequest categoryPropertyPatchUpdateRequest : categoryPropertyUpdateRequests) {

			doValidate(categoryPropertyPatchUpdateRequest);
		}

		// The collection id is checked only after every property has passed.
		MerchandiseUtil.validateCollectionId(catReqInternal.getCollectionId());

		projectId = catReqInternal.getProjectId();
		collectionId = catReqInternal.getCollectionId();

		// Calling equalsIgnoreCase on the literal is null-safe: a null project id just gives false
		// and skips the access check.
		if ("default".equalsIgnoreCase(projectId)
				&& !commonProcess.hasDefautProjectCRUDAccess(collectionId)) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess",
				"Exit");
	}

	/**
	 * Each entry's key is "attributeId,locale". String.join writes a null attribute id as "null".
	 * The locale is kept as given, so "en" and "EN" are different keys. If any pair repeats, the
	 * set ends up smaller than the list. For example, three entries with ("a1","en") twice give a
	 * set of 2 against a list of 3, and a DuplicatePropertyFoundException is thrown.
	 */
	private static void validateDuplicateLocale(
			List<CategoryPropertyRequest> categoryPropertyUpdateRequests) {
		LOGGER.debug("### {} {} ###", "validateDuplicateLocale",
				"Entered");
		HashSet<String> attrIdLocaleSet = new HashSet<>();
		for (CategoryPropertyRequest categoryPropertyPatchUpdateRequest : categoryPropertyUpdateRequests) {
			String locale = categoryPropertyPatchUpdateRequest.getLocale();

			// hasText is false for a null, empty or whitespace-only locale, so all of these get
			// the locale-required code before format validation.
			if (!StringUtils.hasText(locale)) {
				throw new ValidateException(ResponseCode.ERROR_LOCALE_REQUIRED.getCode());
			}

			MerchandiseUtil.validateLocale(locale);
			String key = String.join(",",
					categoryPropertyPatchUpdateRequest.getAttributeId(), locale);
			attrIdLocaleSet.add(key);
		}
		if (categoryPropertyUpdateRequests.size() != attrIdLocaleSet.size()) {
			throw new DuplicatePropertyFoundException();
		}

		LOGGER.debug("### {} {} ###", "validateDuplicateLocale",
				"Exit");
	}

	/**
	 * The value is optional. When it is sent, its trimmed form must be non-empty and at most the
	 * max length constant. The attribute id may be null but not blank.
	 */
	private static void doValidate(CategoryPropertyRequest categoryPropertyPatchUpdateRequest) {
		LOGGER.debug("### {} {} ###", "doValidate", "Entered");

		if (categoryPropertyPatchUpdateRequest.getValue() != null) {
			if (categoryPropertyPatchUpdateRequest.getValue().trim().isEmpty()) {
				throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_VALUE_EMPTY.getCode());
			}

			if (categoryPropertyPatchUpdateRequest.getValue()
					.trim().length() > MerchandiseConstants.CATEGORY_PROPERTY_VALUE_MAX_LENGTH) {
				throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_VALUE_LENGTH.getCode());
			}

		}
		if (categoryPropertyPatchUpdateRequest.getAttributeId() != null
				&& categoryPropertyPatchUpdateRequest.getAttributeId().trim().isEmpty()) {
			throw new ValidateException(
					CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_ATTRIBUTEID_REQUIRED.getCode());
		}
		LOGGER.debug("### {} {} ###", "doValidate", "Exit");
	}

}
