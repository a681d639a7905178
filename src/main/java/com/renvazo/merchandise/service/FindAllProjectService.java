package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.ProjectsResponse;

/**
 * Service contract run by FindAllProjectServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllProjectService extends EcommService<ProjectRequestInternal, ProjectsResponse> {

}
