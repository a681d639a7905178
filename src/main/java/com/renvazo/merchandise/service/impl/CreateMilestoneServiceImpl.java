/*
 * Creates a milestone. process builds a domain object from the request, lets the milestone process
 * create it, and publishes a milestone create event with the new identifier and the milestone's
 * collection id. It then maps the created object into the response. getValidator supplies the one
 * validator for this operation, separately from process.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Milestone;
import com.renvazo.merchandise.process.MilestoneProcess;
import com.renvazo.merchandise.service.CreateMilestoneService;
import com.renvazo.merchandise.validator.service.CreateMilestoneValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateMilestoneServiceImpl implements CreateMilestoneService{

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateMilestoneServiceImpl.class);

	@Autowired
	private MilestoneProcess milestoneProcess;

	@Autowired
	private CreateMilestoneValidator createMilestoneValidator;

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	/**
	 * Returns a new single-element list per call, so callers can alter it without side effects
	 * here.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(createMilestoneValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public Milestone process(MilestoneRequestInternal milestoneRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		MilestoneDO mileStoneDO = milestoneRequestInternal.getMilestoneRequest().toDomainObject();

		// Reassigning to create's result means the identifier and collection id used below come
		// from the created milestone.
		mileStoneDO = milestoneProcess.create(mileStoneDO);

		// The event is sent only if a sender is present; the milestone is returned regardless.
		if (merchandiseEventSender != null) {

			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setMileStoneId(mileStoneDO.getIdentifier());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, mileStoneDO.getCollectionId(),
					"merchandise.milestone.create");

		}

		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Milestone().fromDomainObject(mileStoneDO);
	}

}
