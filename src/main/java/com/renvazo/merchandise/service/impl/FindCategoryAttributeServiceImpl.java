/*
 * Looks up one category attribute. The nested category attribute request is turned into a
 * CategoryAttributeDO and given the locale from the outer request. That object is passed to
 * findById on the category attribute process, and the result is converted into a
 * CategoryAttribute. getValidator registers a DeleteCategoryAttributeValidator instance as the
 * validator for this lookup.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;
import com.renvazo.merchandise.process.CategoryAttributeProcess;
import com.renvazo.merchandise.service.FindCategoryAttributeService;
import com.renvazo.merchandise.validator.service.DeleteCategoryAttributeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCategoryAttributeServiceImpl 
	implements FindCategoryAttributeService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCategoryAttributeServiceImpl.class);
	
	@Autowired
    private CategoryAttributeProcess categoryAttributeProcess;
	
	@Autowired
	private DeleteCategoryAttributeValidator findCategoryAttributeValidator;
	
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findCategoryAttributeValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public CategoryAttribute process(
			CategoryAttributeRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		CategoryAttributeDO categoryAttributeDO = 
			request.getCategoryAttributeRequest().toDomainObject();
		// The locale comes from the wrapping request, not the nested one, and is set before
		// findById so the lookup receives it.
		categoryAttributeDO.setLocale(request.getLocale());
		CategoryAttributeDO toRet = categoryAttributeProcess.findById(categoryAttributeDO);
		LOGGER.debug("### {} {} ###", "process", "Exit");
		// The process result is passed to fromDomainObject as returned, without being inspected
		// first.
		return new CategoryAttribute().fromDomainObject(toRet);
	}
}
