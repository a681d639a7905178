/*
 * Updates a project. The request body becomes a ProjectDO and takes its identifier from the
 * request wrapper. ProjectProcess persists it, and the response is built from the object it
 * returns. No event is published for this update.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.ProjectDO;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Project;
import com.renvazo.merchandise.process.ProjectProcess;
import com.renvazo.merchandise.service.UpdateProjectService;
import com.renvazo.merchandise.validator.service.UpdateProjectValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateProjectServiceImpl implements UpdateProjectService {

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateProjectServiceImpl.class);

    @Autowired
    private ProjectProcess projectProcess;

    @Autowired
    private UpdateProjectValidator updateProjectValidator;

    @Override
    public Project process(ProjectRequestInternal request) {
        LOGGER.debug("### {} {} ###", "process", "Entered");


        ProjectDO projectInternalDO = request.getProjectRequest().toDomainObject();
        // The wrapper's identifier overwrites any identifier the body carried, so the update is
        // keyed by the wrapper's value.
        projectInternalDO.setIdentifier(request.getIdentifier());
        // The response is built from the object update returns rather than from projectInternalDO.
        ProjectDO projectDO = projectProcess.update(projectInternalDO, false);

        LOGGER.debug("### {} {} ###", "process", "Exit");
        return new Project().fromDomainObject(projectDO);
    }

    /**
     * Returns a new list on each call, holding only the project validator.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(updateProjectValidator);
        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }
}
