package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.NavigationsResponse;

/**
 * Service contract run by FindAllNavigationServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllNavigationService extends EcommService<NavigationRequestInternal, NavigationsResponse> {

}
