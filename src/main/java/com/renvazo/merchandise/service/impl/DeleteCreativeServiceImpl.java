/*
 * Deletes one creative and then broadcasts the removal. process converts the nested creative
 * request to a domain object and has the process layer delete it. When a message sender is
 * injected, it publishes a delete event carrying the creative's identifier under its collection
 * id. getValidator returns the one validator this delete runs with.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CreativeDO;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Creative;
import com.renvazo.merchandise.process.CreativeProcess;
import com.renvazo.merchandise.service.DeleteCreativeService;
import com.renvazo.merchandise.validator.service.FindCreativeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteCreativeServiceImpl implements DeleteCreativeService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteCreativeServiceImpl.class);

    @Autowired
    private CreativeProcess creativeProcess;

    /**
     * The field is typed FindCreativeValidator, and it is the sole entry getValidator returns for
     * this delete.
     */
    @Autowired
    private FindCreativeValidator deleteCreativeValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    /**
     * A new list is built per call, so callers can change it without affecting later calls.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");

        List<ValidatorComponent> validatorList = new ArrayList<ValidatorComponent>();
        validatorList.add(deleteCreativeValidator);

        LOGGER.debug("### {} {} ###", "getValidator", "Exit");

        return validatorList;
    }

    @Override
    public Creative process(CreativeRequestInternal request) {
        LOGGER.debug("### {} {} ###", "process", "Entered");

        CreativeDO creativeDO = request.getCreativeRequest().toDomainObject();
        // Runs before the event is built, so if the delete throws, no event goes out.
        creativeProcess.delete(creativeDO);

        // A missing sender only skips the event; the delete has already happened.
        if (merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setCreativeId(creativeDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, creativeDO.getCollectionId(),
                    "merchandise.creative.delete");
        }

        LOGGER.debug("### {} {} ###", "process", "Exit");

        // Returns an empty Creative rather than the deleted data.
        return new Creative();
    }

}
