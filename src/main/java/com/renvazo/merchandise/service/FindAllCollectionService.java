package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionsResponse;

/**
 * Service contract run by FindAllCollectionServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllCollectionService extends EcommService<CollectionRequestInternal, CollectionsResponse> {

}
