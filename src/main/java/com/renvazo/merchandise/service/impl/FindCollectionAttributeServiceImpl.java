/*
 * Looks up a collection property by name for one business and returns it as a response object.
 * process merges the outer request and its nested attribute request into one domain object, stamps
 * the business id on it, hands it to the collection attribute process and converts the result.
 * getValidator exposes the single validator for this lookup.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionProperty;
import com.renvazo.merchandise.process.CollectionAttributeProcess;
import com.renvazo.merchandise.service.FindCollectionAttributeService;
import com.renvazo.merchandise.validator.service.FindAllCollectionPropertyValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCollectionAttributeServiceImpl implements FindCollectionAttributeService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FindCollectionAttributeServiceImpl.class);
	
	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;
	
	@Autowired
	private FindAllCollectionPropertyValidator findAllCollectionPropertyValidator;

	@Override
	public CollectionProperty process(CollectionPropertyRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		// The nested attribute request's conversion receives the outer request's domain object as
		// its argument, so both levels of the request feed one domain object.
		CollectionPropertyDO collectionPropertiesDO = request.getCollectionAttributeRequest().toDomainObject(request.toDomainObject());
		
		// The business id is set before the lookup so findByName receives it along with the name;
		// the variable is then replaced by what the process returns, and only that returned object
		// is converted below.
		collectionPropertiesDO.setBusinessId(request.getBusinessId());
		collectionPropertiesDO = collectionAttributeProcess.findByName(collectionPropertiesDO);
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new CollectionProperty().fromDomainObject(collectionPropertiesDO);
	}

	/**
	 * Returns a new list on each call holding only the find-all collection property validator.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(findAllCollectionPropertyValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
