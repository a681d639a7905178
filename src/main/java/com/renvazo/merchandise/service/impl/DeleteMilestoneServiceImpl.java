/*
 * Deletes one milestone and then broadcasts the removal. process converts the nested milestone
 * request into a domain object and hands it to the process layer for deletion. When a message
 * sender is injected, it sends a delete event holding the milestone's identifier, keyed by the
 * collection id taken from the same domain object. getValidator supplies the single delete
 * validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Milestone;
import com.renvazo.merchandise.process.MilestoneProcess;
import com.renvazo.merchandise.service.DeleteMilestoneService;
import com.renvazo.merchandise.validator.service.DeleteMilestoneValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteMilestoneServiceImpl implements DeleteMilestoneService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteMilestoneServiceImpl.class);

    @Autowired
    private MilestoneProcess milestoneProcess;

    @Autowired
    private DeleteMilestoneValidator deleteMilestoneValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    /**
     * Each call builds a new list containing only the milestone delete validator, so callers
     * cannot disturb later calls by changing it.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");

        List<ValidatorComponent> validatorList = new ArrayList<ValidatorComponent>();
        validatorList.add(deleteMilestoneValidator);

        LOGGER.debug("### {} {} ###", "getValidator", "Exit");

        return validatorList;
    }

    @Override
    public Milestone process(MilestoneRequestInternal requestInternal) {
        LOGGER.debug("### {} {} ###", "process", "Entered");

        MilestoneDO milestoneDO = requestInternal.getMilestoneRequest().toDomainObject();
        // The delete precedes the event, so a failure here leaves no event published.
        milestoneProcess.delete(milestoneDO);

        // With no sender injected, the method still returns normally after the delete.
        if (merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setMileStoneId(milestoneDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, milestoneDO.getCollectionId(),
                    "merchandise.milestone.delete");
        }

        LOGGER.debug("### {} {} ###", "process", "Exit");

        // Returns an unpopulated Milestone, not the record that was deleted.
        return new Milestone();
    }

}
