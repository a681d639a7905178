package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CreativesResponse;

/**
 * Service contract run by FindAllCreativeServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllCreativeService extends EcommService<CreativeRequestInternal, CreativesResponse> {

}
