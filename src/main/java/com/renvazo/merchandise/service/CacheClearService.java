package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CacheClearRequestInternal;

/**
 * Service contract run by CacheClearServiceImpl: the framework applies its validators, then process.
 */
public interface CacheClearService extends EcommService<CacheClearRequestInternal, Boolean> {

}
