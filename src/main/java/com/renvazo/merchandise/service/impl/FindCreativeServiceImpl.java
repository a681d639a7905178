/*
 * Fetches one creative by identifier and returns it in response form. process takes the nested
 * creative request, converts it to a domain object, asks the creative process for the matching
 * record and converts that record. getValidator lists the single validator for this request.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CreativeDO;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Creative;
import com.renvazo.merchandise.process.CreativeProcess;
import com.renvazo.merchandise.service.FindCreativeService;
import com.renvazo.merchandise.validator.service.FindCreativeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCreativeServiceImpl implements FindCreativeService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCreativeServiceImpl.class);
	
	@Autowired
	private CreativeProcess creativeProcess;
	
	@Autowired
	private FindCreativeValidator findCreativeValidator;

	@Override
	public Creative process(CreativeRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		// Only the nested creative request is converted, so fields held solely on the outer
		// internal request do not reach the lookup.
		CreativeDO creativeDO = request.getCreativeRequest().toDomainObject();
		// The looked-up object is kept apart from the input, so the response shows what findById
		// returned rather than the request values.
		CreativeDO toRet = creativeProcess.findById(creativeDO);
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Creative().fromDomainObject(toRet);
	}

	/**
	 * Returns a new one-element list on each call.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(findCreativeValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
