/*
 * Updates a category attribute. The request body is converted to a CategoryAttributeDO and passed
 * to CategoryAttributeProcess.update with false as its second argument. The returned object is
 * then used both to build the update event and to produce the CategoryAttribute response.
 * getValidator supplies the injected attribute validator for the request.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;
import com.renvazo.merchandise.process.CategoryAttributeProcess;
import com.renvazo.merchandise.service.UpdateCategoryAttributeService;
import com.renvazo.merchandise.validator.service.CreateCategoryAttributeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateCategoryAttributeServiceImpl implements UpdateCategoryAttributeService {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCategoryAttributeServiceImpl.class);

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;


	@Autowired
	private CategoryAttributeProcess categoryAttributeProcess;

	/**
	 * The field is typed as CreateCategoryAttributeValidator, and this instance is the one
	 * getValidator returns for update requests.
	 */
	@Autowired
	private CreateCategoryAttributeValidator updateCategoryAttributeValidator;

	@Override
	public CategoryAttribute process(CategoryAttributeRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");

		CategoryAttributeDO categoryAttributeDO = request.getCategoryAttributeRequest().toDomainObject();

        // The local is reassigned to the update result, so every later step, the event included,
        // reads the returned object rather than the request-side one.
        categoryAttributeDO = categoryAttributeProcess.update(categoryAttributeDO,false);
        // The event is sent only when a sender is present. Its attribute id and collection id come
        // from the update result, and it uses the topic string
        // merchandise.creativeattribute.update.
        if(merchandiseEventSender != null)
        {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setCategoryAttributeId(categoryAttributeDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload,categoryAttributeDO.getCollectionId(), "merchandise.creativeattribute."+ "update");
        }

		LOGGER.debug("### {} {} ###", "process", "Exit");

		// The response is mapped from the same returned object the event used.
		return new CategoryAttribute().fromDomainObject(categoryAttributeDO);
	}

	/**
	 * Returns a freshly built one-element list with the attribute validator on every call.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(updateCategoryAttributeValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorComponentList;
	}

}
