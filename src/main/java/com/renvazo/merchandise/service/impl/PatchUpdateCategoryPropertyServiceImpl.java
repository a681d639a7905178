/*
 * Applies a partial update to a category's list of properties and returns the properties that
 * result. process converts each incoming property request to a domain object with its locale, then
 * to an entity. It wraps those entities in a category object flagged as coming from the property
 * service and passes it to the category process's patchUpdate. The returned category's properties
 * are converted from entity to domain object to response object and wrapped in a properties
 * response. getValidator supplies the property patch validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.domain.CategoryPropertyDO;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryPropertiesResponse;
import com.renvazo.merchandise.process.CategoryProcess;
import com.renvazo.merchandise.service.PatchUpdateCategoryPropertyService;
import com.renvazo.merchandise.validator.service.PatchUpdateCategoryPropertyValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateCategoryPropertyServiceImpl implements PatchUpdateCategoryPropertyService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateCategoryPropertyServiceImpl.class);
	
	@Autowired
	private CategoryProcess categoryProcess;
	
	@Autowired
	private PatchUpdateCategoryPropertyValidator patchUpdateCategoryPropertyValidator;
	
	@Override
	public CategoryPropertiesResponse process(CategoryPropertyRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");

		// The list must be non-null because the loop below iterates it directly; an empty list
		// sends a category with no properties to patchUpdate.
		List<CategoryPropertyRequest> patchRequests = request.getCategoryPropertiesRequest();
		List<CategoryPropertyDO> catPropsDO = new ArrayList<>();
		List<CategoryProperty> properties = new ArrayList<>();
		for (CategoryPropertyRequest req : patchRequests) {
			// The locale is copied from each request onto its domain object before the entity is
			// made, so each entity carries its own locale; for two requests, two entities are
			// added in request order.
			CategoryPropertyDO propertyDO = req.toDomainObject().setLocale(req.getLocale());
			catPropsDO.add(propertyDO);
			properties.add(propertyDO.toEntity());
			
		}
		// Collection, category and project ids come from the outer request, so every property in
		// one call targets the same category.
		long colnId = request.getCollectionId();
		String categoryId = request.getCategoryId();
		String projectId = request.getProjectId();
		
		
		// setFromPropertyService(true) marks the category as built by this property service, and
		// the converted entities travel in it as its property list.
		CategoryDO categoryPropertyDO = categoryProcess.patchUpdate(
				new CategoryDO().setFromPropertyService(true).setCollectionId(colnId).setProjectId(projectId).setIdentifier(categoryId).setProperties(properties));
		
		
		// The response is built from the properties patchUpdate returns, not from the request, so
		// it shows the category's state after the update; a null property list on the result would
		// throw in the loop.
		List<CategoryPropertyDO> categoryPropertyDOs = new ArrayList<>();
		List<CategoryProperty> categoryPropertyEntityArray = categoryPropertyDO.getProperties();
		for(CategoryProperty property : categoryPropertyEntityArray) {
			categoryPropertyDOs.add(new CategoryPropertyDO().fromEntity(property));
		}
		// The fully qualified name is needed because the entity CategoryProperty already holds the
		// short name in this file.
		List<com.renvazo.merchandise.model.exchange.response.CategoryProperty> categoryExProperties = new ArrayList<>();
		for (CategoryPropertyDO domain : categoryPropertyDOs) {
			categoryExProperties.add(new com.renvazo.merchandise.model.exchange.response.CategoryProperty().fromDomainObject(domain));
		}
		
		CategoryPropertiesResponse catgPropertiesResponse = new CategoryPropertiesResponse();
		catgPropertiesResponse.setProperties(categoryExProperties);
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return catgPropertiesResponse;
	}

	/**
	 * Returns a new list on each call with the patch update category property validator as its
	 * only entry.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(patchUpdateCategoryPropertyValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
