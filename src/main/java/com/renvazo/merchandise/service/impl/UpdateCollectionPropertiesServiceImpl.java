/*
 * Handles a full update of collection properties by delegating the entire request to the inherited
 * updateProcess, supplying the injected property and attribute process beans. No conversion or
 * event publishing happens in this class. getValidator provides the single update-property
 * validator. The body is the same as PatchUpdateCollectionPropertiesServiceImpl, so a change to
 * how updates work belongs in the shared updateProcess.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionPropertiesResponse;
import com.renvazo.merchandise.process.CollectionAttributeProcess;
import com.renvazo.merchandise.process.CollectionPropertyProcess;
import com.renvazo.merchandise.process.CollectionPropertyUpdateProcess;
import com.renvazo.merchandise.service.UpdateCollectionPropertyService;
import com.renvazo.merchandise.validator.service.UpdateCollectionPropertyValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateCollectionPropertiesServiceImpl extends CollectionPropertyUpdateProcess implements UpdateCollectionPropertyService {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCollectionPropertiesServiceImpl.class);

	@Autowired
	private CollectionPropertyProcess collectionPropertiesProcess;

	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;

	@Autowired
	private UpdateCollectionPropertyValidator updateCollectionPropertyValidator;

	@Override
	public CollectionPropertiesResponse process(CollectionPropertyRequestInternal request){
		LOGGER.debug("### {} {} ###", "process", "Entered");

		// Both debug lines are written before updateProcess runs, so the Exit line does not mean
		// the update has finished.
		LOGGER.debug("### {} {} ###", "process", "Exit");

		// The two process beans are passed in per call, so the inherited updateProcess works with
		// this service's injected instances.
		return updateProcess(request, collectionPropertiesProcess, collectionAttributeProcess);
	}

	/**
	 * A new one-element list with the update-property validator is built on every call.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(updateCollectionPropertyValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorComponentList;
	}
}
