package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Collection;

/**
 * Service contract run by CreateCollectionServiceImpl: the framework applies its validators, then process.
 */
public interface CreateCollectionService extends EcommService<CollectionRequestInternal, Collection> {

}
