package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionProperty;

/**
 * Service contract run by FindCollectionAttributeServiceImpl: the framework applies its validators, then process.
 */
public interface FindCollectionAttributeService extends EcommService<CollectionPropertyRequestInternal, CollectionProperty> {

}
