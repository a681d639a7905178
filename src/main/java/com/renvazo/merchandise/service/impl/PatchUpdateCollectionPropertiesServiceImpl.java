/*
 * Handles a patch update of collection properties by passing the whole request to the inherited
 * updateProcess, together with the injected property and attribute process beans. The service does
 * no conversion of its own and publishes no event. getValidator supplies the single
 * update-property validator for the request. UpdateCollectionPropertiesServiceImpl makes the same
 * delegating call.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionPropertiesResponse;
import com.renvazo.merchandise.process.CollectionAttributeProcess;
import com.renvazo.merchandise.process.CollectionPropertyProcess;
import com.renvazo.merchandise.process.CollectionPropertyUpdateProcess;
import com.renvazo.merchandise.service.PatchUpdateCollectionPropertyService;
import com.renvazo.merchandise.validator.service.UpdateCollectionPropertyValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateCollectionPropertiesServiceImpl extends CollectionPropertyUpdateProcess implements PatchUpdateCollectionPropertyService {

	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateCollectionPropertiesServiceImpl.class);

	@Autowired
	private CollectionPropertyProcess collectionPropertiesProcess;

	@Autowired
	private UpdateCollectionPropertyValidator updateCollectionPropertyValidator;

	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;

	@Override
	public CollectionPropertiesResponse process(CollectionPropertyRequestInternal request) {
		// The method name is kept in a local so both debug lines carry the same label.
		String method = "process";

		LOGGER.debug("### {} {} ###", method, "Entered");

		// Exit is logged before updateProcess runs, so any failure inside the update shows in the
		// log after the Exit line.
		LOGGER.debug("### {} {} ###", method, "Exit");

		return updateProcess(request, collectionPropertiesProcess, collectionAttributeProcess);
	}

	/**
	 * Builds a fresh one-element list on each call, so a caller that changes it does not affect
	 * later calls.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(updateCollectionPropertyValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorComponentList;
	}
}
