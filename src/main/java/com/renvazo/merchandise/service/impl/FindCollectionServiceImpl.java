/*
 * Fetches one collection by identifier and maps it to the response type. process converts the
 * whole request straight to a domain object, passes it to the collection process's findById and
 * converts what comes back. getValidator supplies the one validator for this lookup, and the two
 * methods share nothing beyond the injected beans.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CollectionDO;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Collection;
import com.renvazo.merchandise.process.CollectionProcess;
import com.renvazo.merchandise.service.FindCollectionService;
import com.renvazo.merchandise.validator.service.FindCollectionValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCollectionServiceImpl implements FindCollectionService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCollectionServiceImpl.class);
	
	@Autowired
	private CollectionProcess collectionProcess;
	
	@Autowired
	private FindCollectionValidator findCollectionValidator;

	@Override
	public Collection process(CollectionRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		// The outer request itself is converted here rather than a nested request; the object
		// findById returns, not the input, becomes the response.
		CollectionDO collectionDO = collectionProcess.findById(request.toDomainObject());
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Collection().fromDomainObject(collectionDO);
	}

	/**
	 * Builds a fresh list on each call, so a caller changing it does not affect later calls.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(findCollectionValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
