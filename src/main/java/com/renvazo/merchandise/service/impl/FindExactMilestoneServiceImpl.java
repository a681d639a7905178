/*
 * Fetches a milestone by its category id and maps it to the response type. process converts the
 * nested milestone request, passes it to the milestone process's findByCategoryId and converts the
 * returned object. getValidator returns a list holding the injected DeleteMilestoneValidator, the
 * same validator type the milestone lookup by identifier uses.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Milestone;
import com.renvazo.merchandise.process.MilestoneProcess;
import com.renvazo.merchandise.service.FindExactMilestoneService;
import com.renvazo.merchandise.validator.service.DeleteMilestoneValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindExactMilestoneServiceImpl implements FindExactMilestoneService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindExactMilestoneServiceImpl.class);
	
	@Autowired
	private MilestoneProcess milestoneProcess;
	
	/**
	 * Declared with the DeleteMilestoneValidator type; getValidator hands out this bean, so
	 * changing the type changes the checks this service offers.
	 */
	@Autowired
	private DeleteMilestoneValidator findExactMilestoneValidator;

	@Override
	public Milestone process(MilestoneRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		MilestoneDO milestoneDO = request.getMilestoneRequest().toDomainObject();
		// The lookup goes by category rather than by milestone identifier, which is what separates
		// this service from FindMilestoneServiceImpl; the returned object is what gets converted.
		MilestoneDO toRet = milestoneProcess.findByCategoryId(milestoneDO);
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Milestone().fromDomainObject(toRet);
	}

	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(findExactMilestoneValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
