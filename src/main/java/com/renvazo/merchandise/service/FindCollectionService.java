package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Collection;

/**
 * Service contract run by FindCollectionServiceImpl: the framework applies its validators, then process.
 */
public interface FindCollectionService extends EcommService<CollectionRequestInternal, Collection> {

}
