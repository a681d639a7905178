package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Milestone;

/**
 * Service contract run by CreateMilestoneServiceImpl: the framework applies its validators, then process.
 */
public interface CreateMilestoneService extends EcommService<MilestoneRequestInternal, Milestone> {

}
