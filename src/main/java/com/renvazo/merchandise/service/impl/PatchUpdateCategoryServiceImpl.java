/*
 * Applies a partial update to a category, sends an update event and returns the updated category.
 * process converts the nested category request, sets the identifier from the outer request and
 * calls patchUpdate on the category process. When a message sender is present, it then sends an
 * event with the category id and collection id. getValidator returns two validators, one for the
 * category and one for its properties.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Category;
import com.renvazo.merchandise.process.CategoryProcess;
import com.renvazo.merchandise.service.PatchUpdateCategoryService;
import com.renvazo.merchandise.validator.service.PatchUpdateCategoryPropertyValidator;
import com.renvazo.merchandise.validator.service.PatchUpdateCategoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateCategoryServiceImpl implements PatchUpdateCategoryService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateCategoryServiceImpl.class);
	
	@Autowired
	private CategoryProcess categoryProcess;
	
	@Autowired
	private PatchUpdateCategoryValidator patchUpdateCategoryValidator;

	@Autowired
	private PatchUpdateCategoryPropertyValidator propertyValidator;
	
	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	@Override
	public Category process(CategoryRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		CategoryDO categoryInternalDO = request.getCategoryRequest().toDomainObject();
		// The identifier comes from the outer request and overwrites any value the nested
		// conversion set, so the outer identifier decides which category is patched.
		categoryInternalDO.setIdentifier(request.getIdentifier());
		
		// The event is built only after patchUpdate returns, so a failing update sends nothing.
		CategoryDO categoryDO = categoryProcess.patchUpdate(categoryInternalDO);
		
		// Without a sender the event is skipped, but the patched category is still returned.
		if(merchandiseEventSender!=null) {
			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			// The payload uses the input object's identifier and collection id, not those on the
			// returned categoryDO.
			merchandiseEventPayload.setCategoryId(categoryInternalDO.getIdentifier());
			
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, categoryInternalDO.getCollectionId(),
					"merchandise.category.update");
		}
		
		LOGGER.debug("### {} {} ###", "process", "Exit", categoryDO);
		return new Category().fromDomainObject(categoryDO);
	}

	/**
	 * Builds a new list on each call with the category validator first and the property validator
	 * second.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorList = new ArrayList<>();
		
		validatorList.add(patchUpdateCategoryValidator);
		validatorList.add(propertyValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorList;
	}

}
