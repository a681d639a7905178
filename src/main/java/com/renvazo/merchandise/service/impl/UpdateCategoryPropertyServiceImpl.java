/*
 * Updates a batch of category properties through the category itself. Each property request is
 * turned into a CategoryPropertyDO with its locale copied over, then into a property entity. The
 * entities are attached to a CategoryDO that carries the request's collection, project and
 * category ids, and that object is passed to CategoryProcess.update. The returned category's
 * properties are converted entity to domain to exchange form to build the response.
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
import com.renvazo.merchandise.service.UpdateCategoryPropertyService;
import com.renvazo.merchandise.validator.service.UpdateCategoryPropertyValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateCategoryPropertyServiceImpl implements UpdateCategoryPropertyService {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCategoryPropertyServiceImpl.class);

	@Autowired
	private CategoryProcess categoryProcess;

	@Autowired
	private UpdateCategoryPropertyValidator updateCategoryPropertyValidator;

	@Override
	public CategoryPropertiesResponse process(CategoryPropertyRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");

		List<CategoryPropertyRequest> updateRequests = request.getCategoryPropertiesRequest();
		List<CategoryPropertyDO> catPropsDO = new ArrayList<CategoryPropertyDO>();
		List<CategoryProperty> props = new ArrayList<CategoryProperty>();

		// Iterating the request list throws a NullPointerException if it is null. An empty list
		// still reaches update, with an empty property list.
		for (CategoryPropertyRequest req : updateRequests) {
			// The locale is set explicitly from the request after conversion, so each domain
			// object and the entity made from it carry the request's locale.
			CategoryPropertyDO prptyDO = req.toDomainObject().setLocale(req.getLocale());
			catPropsDO.add(prptyDO);
			props.add(prptyDO.toEntity());
		}
		long colId = request.getCollectionId();
		String ctgId = request.getCategoryId();
		String prjtId = request.getProjectId();
		// The category is marked as coming from the property service, and the property entities
		// ride on it, so the update is routed through CategoryProcess rather than a property-level
		// process. The second argument is passed as false.
		CategoryDO catgDO = categoryProcess.update(
				new CategoryDO().setFromPropertyService(true).setCollectionId(colId).setProjectId(prjtId)
						.setIdentifier(ctgId).setProperties(props),
				false);

		// The response is built from the properties on the returned category, not from the
		// request. So it lists what update handed back, in that order.
		List<CategoryPropertyDO> catPropDOs = new ArrayList<CategoryPropertyDO>();
		List<CategoryProperty> catProps = catgDO.getProperties();
		for (CategoryProperty property : catProps) {
			catPropDOs.add(new CategoryPropertyDO().fromEntity(property));
		}

		// The response type shares the simple name CategoryProperty with the imported entity, so
		// it is written fully qualified here.
		List<com.renvazo.merchandise.model.exchange.response.CategoryProperty> categoryExProperties = new ArrayList<>();
		for (CategoryPropertyDO domain : catPropDOs) {
			categoryExProperties
					.add(new com.renvazo.merchandise.model.exchange.response.CategoryProperty().fromDomainObject(domain));
		}
		CategoryPropertiesResponse catgPropertiesResponse = new CategoryPropertiesResponse();
		catgPropertiesResponse.setProperties(categoryExProperties);

		LOGGER.debug("### {} {} ###", "process", "Exit");

		return catgPropertiesResponse;
	}

	/**
	 * A new list holding the single update-property validator is created per call.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(updateCategoryPropertyValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorComponentList;
	}
}
