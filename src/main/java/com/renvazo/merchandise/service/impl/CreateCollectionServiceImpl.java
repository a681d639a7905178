/*
 * Creates a collection after merging its requested properties with stored attribute data. process
 * trims the name, sets the business id from the internal request, then calls isValidMergedObject.
 * That method checks the request's property keys for duplicates, loads attribute data through the
 * collection attribute process, replaces the properties with the merged list and records the key
 * set as ignored keys. Only when it reports success is the collection created, a create event sent
 * and a response built; otherwise process returns null. getValidator supplies two validators.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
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
import com.renvazo.merchandise.service.CreateCollectionService;
import com.renvazo.merchandise.validator.service.CreateCollectionPropertyValidator;
import com.renvazo.merchandise.validator.service.CreateCollectionValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateCollectionServiceImpl implements CreateCollectionService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCollectionServiceImpl.class);

	@Autowired
	private CollectionProcess collectionProcess;

	@Autowired
	private CreateCollectionValidator createCollectionValidator;

	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	@Autowired
	private CreateCollectionPropertyValidator propertyValidator;

	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(createCollectionValidator);
               // Both validators go into one list, the collection validator first and the property
               // validator second.
               validatorComponentList.add(propertyValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public Collection process(CollectionRequestInternal collectionRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		Collection collectionResponse = null;
		CollectionDO collectionDO = collectionRequestInternal.getCollectionRequest().toDomainObject();

		// getName must be non-null, as trim is called on it; surrounding whitespace is dropped, so
		// " Spring " is stored as "Spring".
		collectionDO.setName(collectionDO.getName().trim());
		collectionDO.setBusinessId(collectionRequestInternal.getBusinessId());
		// isValidMergedObject changes collectionDO in place, so create receives the merged
		// property list; on a false result collectionResponse stays null.
		if(isValidMergedObject(collectionDO)){
		    collectionDO = collectionProcess.create(collectionDO);
		    if (merchandiseEventSender != null) {
		        MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
		        merchandiseEventPayload.setCollectionId(collectionDO.getId());
		        // The collection's own id fills both the payload and the second argument, because
		        // the created entity is the collection itself.
		        merchandiseEventSender.triggerEvent(merchandiseEventPayload, collectionDO.getId(), 
		                    "merchandise.collection.create");
		    }
		    collectionResponse = new Collection().fromDomainObject(collectionDO);
                 // The ignored keys recorded during the merge are set on the response explicitly.
                 collectionResponse.setIgnoredPropertiesList(collectionDO.getIgnoredPropertyKeys());
		}

		LOGGER.debug("### {} {} ###", "process", "Exit");
		return collectionResponse;
	}    
    
    private boolean isValidMergedObject(CollectionDO request){
        LOGGER.debug("### {} {} ###", "isValidMergedObject", "Entered");
        // The set returned here drives the merge, becomes the ignored key set and decides the
        // method's result.
        Set<String> requestPropKeys = CollectionPropertyUpdateProcess.getAndCheckDuplicatePropKeys(request.getProperties(),false);
        List<CollectionPropertyDO> mergedList;
        Map<String,CollectionPropertyAttribute> dbDataMap = CollectionPropertyUpdateProcess.getAttrData(collectionAttributeProcess);
        mergedList = CollectionPropertyUpdateProcess.getMergedList(dbDataMap,null, request.getProperties(),requestPropKeys,Boolean.FALSE);
        request.setProperties(mergedList);
        request.setIgnoredPropertyKeys(requestPropKeys);
        LOGGER.debug("### {} {} ###", "isValidMergedObject", "Exit");
        // True exactly when the duplicate check returned a non-null set, whatever the merged list
        // contains.
        return (requestPropKeys != null) ? true : false ;
    }
    

}
