package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.MilestonesResponse;

/**
 * Service contract run by FindAllMilestoneServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllMilestoneService extends EcommService<MilestoneRequestInternal, MilestonesResponse> {

}
