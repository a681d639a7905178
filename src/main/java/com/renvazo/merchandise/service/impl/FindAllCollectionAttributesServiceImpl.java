/*
 * Returns every collection attribute in one unpaged response. process ignores the fields of its
 * request and asks the process layer for the full attribute list. It converts each domain object
 * into its response form and sets the resulting list on the response. getValidator registers no
 * validators.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CollectionAttributeDO;
import com.renvazo.merchandise.model.exchange.request.CollectionAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionAttribute;
import com.renvazo.merchandise.model.exchange.response.CollectionAttributesResponse;
import com.renvazo.merchandise.process.CollectionAttributeProcess;
import com.renvazo.merchandise.service.FindAllCollectionAttributesService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllCollectionAttributesServiceImpl implements FindAllCollectionAttributesService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCollectionAttributesServiceImpl.class);

    @Autowired
    private CollectionAttributeProcess collectionAttributeProcess;

    @Override
    public CollectionAttributesResponse process(CollectionAttributeRequestInternal request) {
        LOGGER.debug("### {} {} ###", "process", "Entered");

        CollectionAttributesResponse response = new CollectionAttributesResponse();

        // findAll takes no arguments, so nothing from the request narrows or pages the result.
        List<CollectionAttributeDO> collectionAttrDOList = collectionAttributeProcess.findAll();

        // Created unconditionally, so when findAll yields no attributes the response holds an
        // empty list, not null, unlike the paged category lookups.
        List<CollectionAttribute> collectionAttributesList = new ArrayList<CollectionAttribute>();
        for (CollectionAttributeDO collectionAttributeDO : collectionAttrDOList) {
            CollectionAttribute collectionAttribute = new CollectionAttribute();
            // The value returned by fromDomainObject replaces the freshly constructed instance, so
            // the list holds whatever that method returns.
            collectionAttribute = collectionAttribute.fromDomainObject(collectionAttributeDO);
            collectionAttributesList.add(collectionAttribute);
        }
        response.setAttributes(collectionAttributesList);

        LOGGER.debug("### {} {} ###", "process", "Exit");
        return response;
    }

    /**
     * Returns a new empty list on each call, so this lookup runs no validation from here.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");

        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();

        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }

}
