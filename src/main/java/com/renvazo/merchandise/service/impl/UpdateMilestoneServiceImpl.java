/*
 * Updates a milestone. The request body becomes a MilestoneDO, and MilestoneProcess persists it.
 * When a sender is present, an update event is published. The response is built from the domain
 * object that update returned. getValidator names the single validator component for this
 * operation.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Milestone;
import com.renvazo.merchandise.process.MilestoneProcess;
import com.renvazo.merchandise.service.UpdateMilestoneService;
import com.renvazo.merchandise.validator.service.UpdateMilestoneValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateMilestoneServiceImpl implements UpdateMilestoneService {


    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateMilestoneServiceImpl.class);

    @Autowired
    private MilestoneProcess milestoneProcess;

    @Autowired
    private UpdateMilestoneValidator updateMilestoneValidator;

    @Autowired
    private MerchandiseMessageSender merchandiseEventSender;

    @Override
    public Milestone  process(MilestoneRequestInternal request){
        LOGGER.debug("### {} {} ###", "process", "Entered");

        MilestoneDO milestoneDO = request.getMilestoneRequest().toDomainObject();
        // The reassigned result of update, not the converted request, drives both the event and
        // the response, so values filled in by update reach the caller.
        milestoneDO = milestoneProcess.update(milestoneDO, false);

        // Publishing is skipped when no sender is present; otherwise it follows a successful
        // update, so a failing update sends no event.
        if(merchandiseEventSender!=null){
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            // The payload holds the milestone identifier, while the collection id is passed
            // separately to triggerEvent.
            merchandiseEventPayload.setMileStoneId(milestoneDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, milestoneDO.getCollectionId(), "merchandise.milestone.update");
        }


        LOGGER.debug("### {} {} ###", "process", "Exit", milestoneDO);
        return new Milestone().fromDomainObject(milestoneDO);
    }

    /**
     * Returns a fresh list on every call, holding only the milestone validator.
     */
    public List<ValidatorComponent> getValidator(){
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(updateMilestoneValidator);
        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }

}
