package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Project;

/**
 * Service contract run by CreateProjectServiceImpl: the framework applies its validators, then process.
 */
public interface CreateProjectService extends EcommService<ProjectRequestInternal, Project> {

}
