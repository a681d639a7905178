/*
 * Creates a category attribute and announces it. process converts the incoming request to a domain
 * object and hands it to the category attribute process for creation. It then publishes a create
 * event carrying the new identifier and the attribute's collection id, and maps the stored object
 * back to a response. getValidator exposes the single validator tied to this operation; process
 * itself runs no validation.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;
import com.renvazo.merchandise.process.CategoryAttributeProcess;
import com.renvazo.merchandise.service.CreateCategoryAttributeService;
import com.renvazo.merchandise.validator.service.CreateCategoryAttributeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateCategoryAttributeServiceImpl implements CreateCategoryAttributeService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCategoryAttributeServiceImpl.class);

	@Autowired
	private CategoryAttributeProcess categoryAttributeProcess;

	@Autowired
	private CreateCategoryAttributeValidator createCategoryAttributeValidator;

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	@Override
	public CategoryAttribute process(CategoryAttributeRequestInternal categoryAttributeRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		CategoryAttributeDO categoryAttributeDO = categoryAttributeRequestInternal.getCategoryAttributeRequest()
				.toDomainObject();
		// The domain object is replaced by whatever create returns, so the event payload and the
		// response below read the created attribute rather than the raw request values.
		categoryAttributeDO = categoryAttributeProcess.create(categoryAttributeDO);

		// The event is published only when a sender is present; the created attribute is returned
		// either way, since creation has already happened.
		if (merchandiseEventSender != null) {

			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setCategoryAttributeId(categoryAttributeDO.getIdentifier());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, categoryAttributeDO.getCollectionId(),
					"merchandise.creativeattribute.create");

		}

		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new CategoryAttribute().fromDomainObject(categoryAttributeDO);
	}

	/**
	 * Builds a new one-element list on every call, so a caller can change it without affecting
	 * this service or other callers.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(createCategoryAttributeValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
