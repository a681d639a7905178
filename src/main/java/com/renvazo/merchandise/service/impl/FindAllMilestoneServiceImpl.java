/*
 * Lists milestones for a request: the request becomes a MilestoneDO, and the milestone process
 * returns a page. Every returned milestone is stamped with the request's zone id before being
 * converted to a BaseMilestone. The response gets the converted list and paging details only for a
 * non-null, non-empty page. Otherwise the list is set to null and paging stays unset. getValidator
 * exposes the single validator for this search.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.BaseMilestone;
import com.renvazo.merchandise.model.exchange.response.MilestonesResponse;
import com.renvazo.merchandise.process.MilestoneProcess;
import com.renvazo.merchandise.service.FindAllMilestoneService;
import com.renvazo.merchandise.validator.service.FindAllMilestoneValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllMilestoneServiceImpl 
	implements FindAllMilestoneService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllMilestoneServiceImpl.class);
	
	@Autowired
	private MilestoneProcess milestoneProcess;
	
	@Autowired
	private FindAllMilestoneValidator findAllMilestoneValidator;

	@Override
	public MilestonesResponse process(MilestoneRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		MilestoneDO milestoneDO=request.toDomainObject();
		PageableDO<MilestoneDO> milestoneResponse = milestoneProcess.findAll(milestoneDO);
		MilestonesResponse milestonesResponse = new MilestonesResponse();
		ArrayList<BaseMilestone> milestones = null;
		if (milestoneResponse != null) {
			if (milestoneResponse.isEmpty() == false) {
				milestones = new ArrayList<BaseMilestone>();

				for (MilestoneDO milestoneDOtemp : milestoneResponse.getResponseData()) {
					// The zone id from the request overwrites whatever each result carried, and
					// this changes the objects held in the process's page. It sits before the
					// conversion so the MilestoneDO passed to fromDomainObject already carries the
					// request's zone id.
					milestoneDOtemp.setZoneId(milestoneDO.getZoneId());
					BaseMilestone milestone = new BaseMilestone().fromDomainObject(milestoneDOtemp);
					milestones.add(milestone);
				}

				milestonesResponse.setPageableInfo(milestoneResponse.getPageableInfo());
			}
		}
		// Receives null when the page was null or empty.
		milestonesResponse.setMilestones(milestones);
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return milestonesResponse;
	}

	/**
	 * Each call builds a new one-item list.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findAllMilestoneValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
