/*
 * Deletes one navigation entry and then broadcasts the removal. process turns the nested
 * navigation request into a domain object and deletes it through the process layer. If a message
 * sender is injected, it publishes a delete event with the navigation identifier and the
 * collection id, both read from that domain object. getValidator returns the one validator this
 * delete relies on.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.NavigationDO;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Navigation;
import com.renvazo.merchandise.process.NavigationProcess;
import com.renvazo.merchandise.service.DeleteNavigationService;
import com.renvazo.merchandise.validator.service.DeleteNavigationValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteNavigationServiceImpl implements DeleteNavigationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteNavigationServiceImpl.class);

    @Autowired
    private NavigationProcess navigationProcess;

    @Autowired
    private DeleteNavigationValidator deleteNavigationValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    /**
     * Returns a freshly built list per call, holding only the navigation delete validator.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");

        List<ValidatorComponent> validatorList = new ArrayList<ValidatorComponent>();
        validatorList.add(deleteNavigationValidator);

        LOGGER.debug("### {} {} ###", "getValidator", "Exit");

        return validatorList;
    }

    @Override
    public Navigation process(NavigationRequestInternal request) {
        LOGGER.debug("### {} {} ###", "process", "Entered");

        NavigationDO navigationDO = request.getNavigationRequest().toDomainObject();
        // Deletion comes first; if it throws, the exception propagates and no event is sent.
        navigationProcess.delete(navigationDO);

        // Absent a sender, the delete still stands and the event is just skipped.
        if (merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setNavigationId(navigationDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, navigationDO.getCollectionId(),
                    "merchandise.navigation.delete");
        }

        LOGGER.debug("### {} {} ###", "process", "Exit");

        // The response is an empty Navigation, not the deleted entry.
        return new Navigation();
    }

}
