/*
 * Serves a search for creatives: the request becomes a CreativeDO, the creative process returns a
 * page of matches, and each match is converted into a Creative for the response. Paging details
 * and the creative list are filled in only when the page is non-null and holds data. Otherwise
 * setCreatives receives null. getValidator supplies the one validator tied to this search.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CreativeDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Creative;
import com.renvazo.merchandise.model.exchange.response.CreativesResponse;
import com.renvazo.merchandise.process.CreativeProcess;
import com.renvazo.merchandise.service.FindAllCreativeService;
import com.renvazo.merchandise.validator.service.FindAllCreativeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllCreativeServiceImpl implements FindAllCreativeService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCreativeServiceImpl.class);

	@Autowired
	private CreativeProcess creativeProcess;
	
	@Autowired
	private FindAllCreativeValidator findAllCreativeValidator;

	@Override
	public CreativesResponse process(CreativeRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		CreativeDO creativeDO=request.toDomainObject();
		PageableDO<CreativeDO> creativeResponse = creativeProcess.findAll(creativeDO);
		
		CreativesResponse creativesResponse = new CreativesResponse();
		// Left null unless the page has data, so an empty search yields a null creatives field
		// rather than an empty list.
		ArrayList<Creative> creatives = null;
		if (creativeResponse != null) {
			if (creativeResponse.isEmpty() == false) {
				 creatives = new ArrayList<Creative>();

				// Each CreativeDO on the page maps to one Creative, kept in page order.
				for (CreativeDO collectionDOtemp : creativeResponse.getResponseData()) {
					Creative creative = new Creative().fromDomainObject(collectionDOtemp);
					creatives.add(creative);
				}

				creativesResponse.setPageableInfo(creativeResponse.getPageableInfo());
			}
		}
		creativesResponse.setCreatives(creatives);
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return creativesResponse;
	}

	/**
	 * Returns a newly built list holding only findAllCreativeValidator.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findAllCreativeValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}
}
