/*
 * Updates a navigation entry. The request body becomes a NavigationDO, and NavigationProcess
 * persists it. When a sender is present, an update event is published. The response is built from
 * the domain object that update returned. getValidator names the single validator component for
 * this operation.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.NavigationDO;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Navigation;
import com.renvazo.merchandise.process.NavigationProcess;
import com.renvazo.merchandise.service.UpdateNavigationService;
import com.renvazo.merchandise.validator.service.UpdateNavigationValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateNavigationServiceImpl implements UpdateNavigationService {


    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateNavigationServiceImpl.class);

    @Autowired
    private NavigationProcess navigationProcess;

    @Autowired
    private UpdateNavigationValidator updateNavigationValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    @Override
    public Navigation  process(NavigationRequestInternal request){
        LOGGER.debug("### {} {} ###","process","Entered");

        NavigationDO navigationDO = request.getNavigationRequest().toDomainObject();
        // The reassigned result of update, not the converted request, drives both the event and
        // the response, so values filled in by update reach the caller.
        navigationDO = navigationProcess.update(navigationDO, false);

        // Publishing is skipped when no sender is present; otherwise it happens only after update
        // returns, so a failed update publishes nothing.
        if(merchandiseEventSender!=null){
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            // The payload holds the navigation identifier, while the collection id is passed
            // separately to triggerEvent.
            merchandiseEventPayload.setNavigationId(navigationDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, navigationDO.getCollectionId(), "merchandise.navigation.update");
        }


        LOGGER.debug("### {} {} ###","process","Exit", navigationDO);
        return new Navigation().fromDomainObject(navigationDO);
    }

    /**
     * Returns a fresh list on every call, holding only the navigation validator.
     */
    public List<ValidatorComponent> getValidator(){
        LOGGER.debug("### {} {} ###","getValidator","Entered");
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(updateNavigationValidator);
        LOGGER.debug("### {} {} ###","getValidator","Exit");
        return validatorComponentList;
    }

}
