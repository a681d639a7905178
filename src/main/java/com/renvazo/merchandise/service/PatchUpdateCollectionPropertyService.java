package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionPropertiesResponse;

/**
 * Service contract run by PatchUpdateCollectionPropertiesServiceImpl: the framework applies its validators, then process.
 */
public interface PatchUpdateCollectionPropertyService extends EcommService<CollectionPropertyRequestInternal, CollectionPropertiesResponse> {

}
