/*
 * Updates a creative. The request body becomes a CreativeDO, and CreativeProcess persists it. When
 * a sender is present, an update event is published. The response is built from the domain object
 * that update returned. getValidator names the single validator component for this operation.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CreativeDO;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Creative;
import com.renvazo.merchandise.process.CreativeProcess;
import com.renvazo.merchandise.service.UpdateCreativeService;
import com.renvazo.merchandise.validator.service.UpdateCreativeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateCreativeServiceImpl implements UpdateCreativeService {


    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCreativeServiceImpl.class);


    @Autowired
    private CreativeProcess creativeProcess;

    @Autowired
    private UpdateCreativeValidator updateCreativeValidator;


    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    @Override
    public Creative process(CreativeRequestInternal request){
        LOGGER.debug("### {} {} ###", "process", "Entered");

        CreativeDO creativeDO = request.getCreativeRequest().toDomainObject();
        // The reassigned result of update, not the converted request, drives both the event and
        // the response, so any values update fills in reach the caller.
        creativeDO = creativeProcess.update(creativeDO, false);

        // Publishing is skipped when no sender is present; otherwise it happens only after update
        // returns, so a failed update sends nothing.
        if(merchandiseEventSender!=null){
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            // The payload holds the creative identifier, while the collection id is passed
            // separately to triggerEvent.
            merchandiseEventPayload.setCreativeId(creativeDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, creativeDO.getCollectionId(), "merchandise.creative.update");
        }


        LOGGER.debug("### {} {} ###", "process", "Exit", creativeDO);
        return new Creative().fromDomainObject(creativeDO);
    }

    /**
     * Returns a fresh list on every call, holding only the creative validator.
     */
    public List<ValidatorComponent> getValidator(){
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(updateCreativeValidator);
        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }

}
