package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.VersionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.VersionsAPIResponse;

/**
 * Service contract run by FindAllVersionServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllVersionService extends EcommService<VersionRequestInternal, VersionsAPIResponse> {

}
