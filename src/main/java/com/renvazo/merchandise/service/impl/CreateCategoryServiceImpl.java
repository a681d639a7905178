/*
 * Creates a category. process turns the request into a domain object and passes it straight to the
 * category process. It emits a category create event carrying the new identifier and the
 * category's collection id, then converts the result into the response. getValidator returns the
 * one validator for this operation; process runs none itself.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Category;
import com.renvazo.merchandise.process.CategoryProcess;
import com.renvazo.merchandise.service.CreateCategoryService;
import com.renvazo.merchandise.validator.service.CreateCategoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateCategoryServiceImpl implements CreateCategoryService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCategoryServiceImpl.class);

	@Autowired
	private CategoryProcess categoryProcess;

	@Autowired
	private CreateCategoryValidator createCategoryValidator;

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	@Override
	public Category process(CategoryRequestInternal categoryRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		// The object returned by create, not the request, feeds both the event and the response.
		CategoryDO categoryDO = categoryProcess.create(categoryRequestInternal.getCategoryRequest().toDomainObject());

		// Skipped when no sender is present; the category is already created at that point, so
		// only the event is left out.
		if (merchandiseEventSender != null) {

			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setCategoryId(categoryDO.getIdentifier());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, categoryDO.getCollectionId(),
					"merchandise.category.create");

		}

		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Category().fromDomainObject(categoryDO);

	}

	/**
	 * Returns a freshly built one-element list on every call, so callers may modify it safely.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(createCategoryValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
