package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Creative;

/**
 * Service contract run by PatchUpdateCreativeServiceImpl: the framework applies its validators, then process.
 */
public interface PatchUpdateCreativeService extends EcommService<CreativeRequestInternal, Creative> {

}
