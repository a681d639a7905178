/*
 * Applies a partial update to a milestone. The request body becomes a MilestoneDO,
 * MilestoneProcess.patchUpdate stores it, and the returned object is mapped to a Milestone
 * response. After the patch and before the response is built, a milestone update event is
 * published for the milestone's collection. getValidator supplies the patch validator that checks
 * the request.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Milestone;
import com.renvazo.merchandise.process.MilestoneProcess;
import com.renvazo.merchandise.service.PatchUpdateMilestoneService;
import com.renvazo.merchandise.validator.service.PatchMilestoneValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateMilestoneServiceImpl implements PatchUpdateMilestoneService {
	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateMilestoneServiceImpl.class);

	@Autowired
	private MilestoneProcess milestoneProcess;

	@Autowired
	private PatchMilestoneValidator patchMilestoneValidator;

	@Autowired
    private MerchandiseMessageSender merchandiseEventSender;

	@Override
	public Milestone process(MilestoneRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");

		MilestoneDO milestoneDO = request.getMilestoneRequest().toDomainObject();

		// The patch runs before the event is built, so an exception from patchUpdate leaves no
		// event sent.
		MilestoneDO toRet = milestoneProcess.patchUpdate(milestoneDO);
        // Publishing is skipped when no sender is present. The milestone id and collection id are
        // read from the request-derived object rather than the result.
        if(merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setMileStoneId(milestoneDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, milestoneDO.getCollectionId(), "merchandise.milestone."+ "update");
        }

		LOGGER.debug("### {} {} ###", "process", "Exit", toRet);
		// The response reflects the object patchUpdate returned.
		return new Milestone().fromDomainObject(toRet);
	}

	/**
	 * A new list holding only the patch milestone validator is created on every call.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorList = new ArrayList<>();
		validatorList.add(patchMilestoneValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorList;
	}
}
