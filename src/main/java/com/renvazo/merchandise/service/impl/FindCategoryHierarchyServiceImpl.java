/*
 * Resolves a category hierarchy: the request is converted to a CategoryDO, and findHierarchyById
 * on the category process returns a CategoryDO. That result is mapped into a CategoryHierarchy
 * response. It uses FindCategoryValidator, the same validator type as the single-category lookup,
 * returned from getValidator as a one-item list.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryHierarchy;
import com.renvazo.merchandise.process.CategoryProcess;
import com.renvazo.merchandise.service.FindCategoryHierarchyService;
import com.renvazo.merchandise.validator.service.FindCategoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCategoryHierarchyServiceImpl 
	implements FindCategoryHierarchyService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCategoryHierarchyServiceImpl.class);

	@Autowired
    private CategoryProcess categoryProcess;
	
	@Autowired
	private FindCategoryValidator findCategoryValidator;
	
	@Override
	public CategoryHierarchy process(CategoryRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		// Converting the request and calling the lookup happen in one expression, and the process
		// result is not inspected before mapping.
		CategoryDO categoryDO = categoryProcess.findHierarchyById(request.toDomainObject());
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new CategoryHierarchy().fromDomainObject(categoryDO);
	}

	/**
	 * Builds a new list on every call.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findCategoryValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
