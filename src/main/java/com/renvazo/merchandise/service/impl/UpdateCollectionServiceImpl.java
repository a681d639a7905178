/*
 * Updates a collection. The request body becomes a domain object and gets the wrapper's id and
 * business id. It must carry at least one property, and its properties are merged with the stored
 * attribute data before CollectionProcess persists it. An update event is then published when a
 * sender is present. The response is built from the updated object plus its ignored property keys.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionPropertiesResponseCode;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CollectionDO;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;
import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Collection;
import com.renvazo.merchandise.process.CollectionAttributeProcess;
import com.renvazo.merchandise.process.CollectionProcess;
import com.renvazo.merchandise.process.CollectionPropertyUpdateProcess;
import com.renvazo.merchandise.service.UpdateCollectionService;
import com.renvazo.merchandise.validator.service.CreateCollectionPropertyValidator;
import com.renvazo.merchandise.validator.service.UpdateCollectionValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateCollectionServiceImpl implements UpdateCollectionService {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCollectionServiceImpl.class);

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	@Autowired
	private CollectionProcess collectionProcess;

	@Autowired
	private UpdateCollectionValidator updateCollectionValidator;
	
	@Autowired
	private CreateCollectionPropertyValidator propertyValidator;

	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;

	@Override
	public Collection process(CollectionRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		CollectionDO collectionInternalDO = request.getCollectionRequest().toDomainObject();
		// The id and business id come from the internal request wrapper, so they overwrite
		// whatever the body supplied; the name is trimmed so surrounding spaces are not stored.
		collectionInternalDO.setId(request.getId());
		collectionInternalDO.setName(collectionInternalDO.getName().trim());
		collectionInternalDO.setBusinessId(request.getBusinessId());
		
		// A null or empty property list is rejected with the update-properties validation code
		// before any merge or database work.
		if (collectionInternalDO.getProperties() == null || collectionInternalDO.getProperties().isEmpty()) {
			throw new ValidateException(CollectionPropertiesResponseCode.UPDATE_COLLECTION_PROPERTIES_VALIDATE.getCode());
		}
		
		// Must run before update, because it replaces the request's property list with the merged
		// one and may set the ignored keys.
		isValidMergedList(collectionInternalDO);
			
		CollectionDO collectionDO = collectionProcess.update(collectionInternalDO);
		
		// The payload uses the id returned by update, so it is only built after persistence
		// returns; if update throws, no event is sent.
		if (merchandiseEventSender != null){
			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setCollectionId(collectionDO.getId());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, collectionDO.getId(),
					"merchandise.collection.update");
		}
		Collection collectionResponse = new Collection().fromDomainObject(collectionDO);
		// Ignored keys are read from the object update returned, not from collectionInternalDO.
		collectionResponse.setIgnoredPropertiesList(collectionDO.getIgnoredPropertyKeys());
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return collectionResponse;
	}
	
	
	/**
	 * Collects the request's property keys, loads the stored attribute map and replaces the
	 * request's properties with the merged list. When the merged list has exactly as many entries
	 * as the map, for example 6 and 6, every request key is recorded as ignored. With 6 stored
	 * attributes and 7 merged entries, nothing is set here.
	 */
	private void isValidMergedList(CollectionDO request) {
		LOGGER.debug("### {} {} ###", "isValidMergedList", "Entered");
		
		Set<String> requestPropKeys = CollectionPropertyUpdateProcess.getAndCheckDuplicatePropKeys(request.getProperties(), false);
		Map<String, CollectionPropertyAttribute> dbAttrMap = CollectionPropertyUpdateProcess.getAttrData(collectionAttributeProcess);
		
		List<CollectionPropertyDO> mergedList = CollectionPropertyUpdateProcess.getMergedList(dbAttrMap, null, request.getProperties(), requestPropKeys, Boolean.FALSE);
		
		request.setProperties(mergedList);
		if (mergedList.size() == dbAttrMap.size()) {
			request.setIgnoredPropertyKeys(requestPropKeys);
		}
				
		LOGGER.debug("### {} {} ###", "isValidMergedList", "Exit");
	}

	/**
	 * Builds a new list on each call, with the collection validator first and the property
	 * validator second.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(updateCollectionValidator);
		validatorComponentList.add(propertyValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

}
