/*
 * Deletes one project and then broadcasts the removal. process converts the request itself into a
 * domain object for the process layer. When a message sender is injected, it publishes a delete
 * event whose project id and collection id come straight from the request. getValidator returns
 * the single project delete validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Project;
import com.renvazo.merchandise.process.ProjectProcess;
import com.renvazo.merchandise.service.DeleteProjectService;
import com.renvazo.merchandise.validator.service.DeleteProjectValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteProjectServiceImpl implements DeleteProjectService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteProjectServiceImpl.class);

    @Autowired
    private ProjectProcess projectProcess;

    @Autowired
    private DeleteProjectValidator deleteProjectValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    @Override
    public Project process(ProjectRequestInternal requestInternal) {
        LOGGER.debug("### {} {} ###", "process", "Entered");
        // The delete runs before the event, so a thrown exception here means no event is
        // published.
        projectProcess.delete(requestInternal.toDomainObject());
        // If no sender is injected the delete still completes, only without an event.
        if (merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setProjectId(requestInternal.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, requestInternal.getCollectionId(),
                    "merchandise.project.delete");
        }
        LOGGER.debug("### {} {} ###", "process", "Exit");
        // Returns an empty Project rather than the removed record.
        return new Project();
    }

    /**
     * Builds a new one-element list on each call, so changes made by a caller do not carry over to
     * the next.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(deleteProjectValidator);
        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }
}
