package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CollectionAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionAttributesResponse;

/**
 * Service contract run by FindAllCollectionAttributesServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllCollectionAttributesService extends EcommService<CollectionAttributeRequestInternal, CollectionAttributesResponse> {

}
