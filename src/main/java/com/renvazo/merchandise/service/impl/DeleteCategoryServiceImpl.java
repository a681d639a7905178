/*
 * Deletes one category and then broadcasts the removal. process converts the request straight to a
 * domain object for the process layer. If a message sender is injected, it publishes a delete
 * event whose category id and collection id are read from the request itself rather than from the
 * converted object. getValidator supplies the single delete validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Category;
import com.renvazo.merchandise.process.CategoryProcess;
import com.renvazo.merchandise.service.DeleteCategoryService;
import com.renvazo.merchandise.validator.service.DeleteCategoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteCategoryServiceImpl implements DeleteCategoryService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteCategoryServiceImpl.class);

    @Autowired
    private CategoryProcess categoryProcess;

    @Autowired
    private DeleteCategoryValidator deleteCategoryValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    /**
     * Returns a new single-element list on each call, holding only the category delete validator.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(deleteCategoryValidator);
        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }

    @Override
    public Category process(CategoryRequestInternal requestInternal) {
        LOGGER.debug("### {} {} ###", "process", "Entered");
        // The delete happens first, so an exception here stops the method before any event is
        // sent.
        categoryProcess.delete(requestInternal.toDomainObject());
        // Without a sender the delete still completes, just with no event.
        if (merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setCategoryId(requestInternal.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, requestInternal.getCollectionId(),
                    "merchandise.category.delete");
        }
        LOGGER.debug("### {} {} ###", "process", "Exit");
        // The caller gets an empty Category, not the removed record.
        return new Category();
    }

}
