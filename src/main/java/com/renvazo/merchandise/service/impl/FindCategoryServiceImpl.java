/*
 * Fetches a single category: the request is converted to a CategoryDO, and findById on the
 * category process returns the matching CategoryDO. That result is mapped into a Category
 * response. getValidator supplies FindCategoryValidator, the same validator type used by the
 * hierarchy lookup, as a new one-item list.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Category;
import com.renvazo.merchandise.process.CategoryProcess;
import com.renvazo.merchandise.service.FindCategoryService;
import com.renvazo.merchandise.validator.service.FindCategoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCategoryServiceImpl 
	implements FindCategoryService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCategoryServiceImpl.class);
	
	@Autowired
    private CategoryProcess categoryProcess;
	
	@Autowired
	private FindCategoryValidator findCategoryValidator;

	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findCategoryValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public Category process(CategoryRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		// Calls findById rather than findHierarchyById, so the response is built from the plain
		// category lookup.
		CategoryDO categoryDO = categoryProcess.findById(request.toDomainObject());
		LOGGER.debug("### {} {} ###", "process", "Exit");
		// The exit log is written before the conversion on this line runs.
		return new Category().fromDomainObject(categoryDO);
	}
}
