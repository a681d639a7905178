/*
 * Turns a collection search request into a domain object, asks the collection process for one page
 * of matches, and maps each match into a Collection response item. The response gets the mapped
 * list and paging details only when the page is non-null and holds data. A null or empty page
 * leaves paging unset and passes null to setCollections, so callers see a null list rather than an
 * empty one. getValidator hands back the single validator tied to this search.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CollectionDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Collection;
import com.renvazo.merchandise.model.exchange.response.CollectionsResponse;
import com.renvazo.merchandise.process.CollectionProcess;
import com.renvazo.merchandise.service.FindAllCollectionService;
import com.renvazo.merchandise.validator.service.FindAllCollectionValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllCollectionServiceImpl implements FindAllCollectionService {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCollectionServiceImpl.class);

	@Autowired
	private CollectionProcess collectionProcess;

	@Autowired
	private FindAllCollectionValidator findAllCollectionValidator;

	@Override
	public CollectionsResponse process(CollectionRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		CollectionDO collectionDO = request.toDomainObject();
		PageableDO<CollectionDO> collectionsDO = collectionProcess.findAll(collectionDO);

		ArrayList<Collection> collectionResponseList = null;
		CollectionsResponse collectionsResponse = new CollectionsResponse();
		// Both a null result and an empty page skip this block with collectionResponseList still
		// null, and pageable info is never set for them.
		if (collectionsDO != null) {
			if (collectionsDO.isEmpty() == false) {
				collectionResponseList = new ArrayList<Collection>();

				// Each domain object on the page becomes one response item, in the order
				// getResponseData returns them.
				for (CollectionDO collectionDOtemp : collectionsDO.getResponseData()) {
					Collection collectionResponse = new Collection().fromDomainObject(collectionDOtemp);
					collectionResponseList.add(collectionResponse);
				}

				collectionsResponse.setPageableInfo(collectionsDO.getPageableInfo());
			}
		}
		collectionsResponse.setCollections(collectionResponseList);
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return collectionsResponse;
	}

	/**
	 * Builds a fresh single-element list on every call, so a caller that adds to it does not
	 * affect later calls.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findAllCollectionValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}
}
