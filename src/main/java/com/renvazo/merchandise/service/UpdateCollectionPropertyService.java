package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionPropertiesResponse;

/**
 * Service contract run by UpdateCollectionPropertiesServiceImpl: the framework applies its validators, then process.
 */
public interface UpdateCollectionPropertyService extends EcommService<CollectionPropertyRequestInternal, CollectionPropertiesResponse> {

}
