/*
 * Validates a category attribute patch. The nested request's collection id goes to
 * MerchandiseUtil.validateCollectionId, and if properties are present, each one is checked and
 * counted. The per-property checks and the duplicate check reuse the injected
 * CreateCategoryAttributeValidator, so patch and create apply the same property rules, while
 * locales are checked through MerchandiseUtil.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeProperty;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PatchCategoryAttributeValidator implements ValidatorComponent {
	private static final Logger LOGGER = LoggerFactory.getLogger(PatchCategoryAttributeValidator.class);
	@Autowired
	private CreateCategoryAttributeValidator attributeValidator;

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		CategoryAttributeRequestInternal categoryAttributeRequestInternal = (CategoryAttributeRequestInternal) inputModel;
		CategoryAttributeRequest updateRequest = categoryAttributeRequestInternal.getCategoryAttributeRequest();
		MerchandiseUtil.validateCollectionId(updateRequest.getCollectionId());
		// The map is keyed by locale, so repeated locales overwrite each other and its size counts
		// distinct locales, with a null locale counted once.
		Map<String, String> uniqueLocale = new HashMap<>();
		// A TreeSet with natural ordering cannot hold null, which is why the name is null-checked
		// before it is added; for example, names A, B, A give a size of 2.
		Set<String> uniqueLocaleName = new TreeSet<>();
		// With no properties, only the collection id is checked and the duplicate check is
		// skipped.
		if (updateRequest.getProperties() != null) {
			for (CategoryAttributeProperty property : updateRequest.getProperties()) {
				uniqueLocale.put(property.getLocale(), property.getName());
				if (property.getName() != null) {
					uniqueLocaleName.add(property.getName());
				}
				// For each property, the shared property rules run before its locale is checked.
				attributeValidator.validateProperties(property);
				MerchandiseUtil.validateLocale(property.getLocale());
			}
			// Runs only after every property has been counted and receives the distinct counts;
			// for example, locales en, en, fr give a locale count of 2.
			attributeValidator.checkForDuplication(updateRequest, uniqueLocale.size(), uniqueLocaleName.size());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
