/*
 * Deletes a single category attribute and then broadcasts that it is gone. getValidator supplies
 * the one validator tied to this operation. process turns the nested request into a domain object
 * and passes it to the process layer for deletion. If a message sender is injected, it then
 * publishes a delete event built from that object's identifier and collection id.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;
import com.renvazo.merchandise.process.CategoryAttributeProcess;
import com.renvazo.merchandise.service.DeleteCategoryAttributeService;
import com.renvazo.merchandise.validator.service.DeleteCategoryAttributeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteCategoryAttributeServiceImpl implements DeleteCategoryAttributeService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteCategoryAttributeServiceImpl.class);

    @Autowired
    private CategoryAttributeProcess categoryAttributeProcess;

    @Autowired
    private DeleteCategoryAttributeValidator deleteCategoryAttributeValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    /**
     * Builds a fresh list on every call holding only the delete validator, so a caller that adds
     * to or clears the returned list does not affect later calls.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");
        List<ValidatorComponent> validatorList = new ArrayList<ValidatorComponent>();
        validatorList.add(deleteCategoryAttributeValidator);
        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorList;
    }

    @Override
    public CategoryAttribute process(CategoryAttributeRequestInternal request) {
        LOGGER.debug("### {} {} ###", "process", "Entered");
        CategoryAttributeDO categoryAttributeDO = request.getCategoryAttributeRequest().toDomainObject();
        // Deletion runs before any event is built, so if it throws, the exception propagates and
        // no delete event is published.
        categoryAttributeProcess.delete(categoryAttributeDO);

        // When no sender is present the delete still completes and simply produces no event.
        if (merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setCategoryAttributeId(categoryAttributeDO.getIdentifier());
            // The collection id and the identifier both come from the converted domain object, so
            // the event names the same record that was deleted.
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, categoryAttributeDO.getCollectionId(),
                    "merchandise.creativeattribute.delete");
        }

        LOGGER.debug("### {} {} ###", "process", "Exit");
        // Returns a newly constructed, unpopulated response instead of the deleted attribute's
        // data.
        return new CategoryAttribute();
    }

}
