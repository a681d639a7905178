/*
 * Updates a category. The request body is converted to a CategoryDO, the request's identifier is
 * set on it, and the result is passed to CategoryProcess.update with false as its second argument.
 * The returned object is mapped to the Category response. A category update event is published
 * after the update. getValidator returns both a category validator and a property validator, so
 * category-level and property-level checks cover the same request.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Category;
import com.renvazo.merchandise.process.CategoryProcess;
import com.renvazo.merchandise.service.UpdateCategoryService;
import com.renvazo.merchandise.validator.service.UpdateCategoryPropertyValidator;
import com.renvazo.merchandise.validator.service.UpdateCategoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateCategoryServiceImpl implements UpdateCategoryService {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCategoryServiceImpl.class);

	@Autowired
	private CategoryProcess categoryProcess;

	@Autowired
	private UpdateCategoryValidator updateCategoryValidator;

	@Autowired
	private UpdateCategoryPropertyValidator propertyValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

	/**
	 * Builds a new two-element list on each call, with the category validator first and the
	 * property validator second.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(updateCategoryValidator);
		validatorComponentList.add(propertyValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorComponentList;
	}

	@Override
	public Category process(CategoryRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");

		CategoryDO categoryInternalDO = request.getCategoryRequest().toDomainObject();

		// The identifier carried on the request wrapper replaces any identifier from the body
		// conversion, so update addresses the category the request names.
		categoryInternalDO.setIdentifier(request.getIdentifier());

		CategoryDO categoryDO = categoryProcess.update(categoryInternalDO, false);
        // The event is skipped when no sender is present. The category id and collection id are
        // read from the request-side object, so they are the values sent, not those returned by
        // update.
        if(merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setCategoryId(categoryInternalDO.getIdentifier());

            merchandiseEventSender.triggerEvent(merchandiseEventPayload, categoryInternalDO.getCollectionId(), "merchandise.category."+ "update");
        }

		LOGGER.debug("### {} {} ###", "process", "Exit", categoryDO);

		// The response is mapped from the object update returned.
		return new Category().fromDomainObject(categoryDO);
	}

}
