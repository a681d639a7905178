/*
 * Fetches one milestone by identifier and returns it in response form. process converts the nested
 * milestone request, calls findById on the milestone process and converts the result. getValidator
 * exposes the validator for the request, here a DeleteMilestoneValidator bean.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Milestone;
import com.renvazo.merchandise.process.MilestoneProcess;
import com.renvazo.merchandise.service.FindMilestoneService;
import com.renvazo.merchandise.validator.service.DeleteMilestoneValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindMilestoneServiceImpl implements FindMilestoneService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindMilestoneServiceImpl.class);
	
	@Autowired
	private MilestoneProcess milestoneProcess;
	
	/**
	 * Shares the DeleteMilestoneValidator type with the category-based milestone lookup, so both
	 * services hand out the same kind of checks.
	 */
	@Autowired
	private DeleteMilestoneValidator findMilestoneValidator;

	/**
	 * A new list is created per call, holding just the one validator.
	 */
	public List<ValidatorComponent> getValidator() {
		
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(findMilestoneValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public Milestone process(MilestoneRequestInternal request) {
	LOGGER.debug("### {} {} ###", "process", "Entered");
		
		MilestoneDO milestoneDO = request.getMilestoneRequest().toDomainObject();
		// findById is given the converted request; the object it returns, not the input, is what
		// the response is built from.
		MilestoneDO toRet = milestoneProcess.findById(milestoneDO);
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Milestone().fromDomainObject(toRet);
	}
	
}
