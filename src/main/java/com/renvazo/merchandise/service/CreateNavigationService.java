package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Navigation;

/**
 * Service contract run by CreateNavigationServiceImpl: the framework applies its validators, then process.
 */
public interface CreateNavigationService extends EcommService<NavigationRequestInternal, Navigation> {

}
