/*
 * Handles a project search: the request becomes a ProjectDO, and the project process returns a
 * page of ProjectDO results. Each result is given the request's zone id and then converted into a
 * Project. The response holds the converted list and paging details only when the page exists and
 * has data. Otherwise the projects field is null. getValidator returns the single validator for
 * this search.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.domain.ProjectDO;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Project;
import com.renvazo.merchandise.model.exchange.response.ProjectsResponse;
import com.renvazo.merchandise.process.ProjectProcess;
import com.renvazo.merchandise.service.FindAllProjectService;
import com.renvazo.merchandise.validator.service.FindAllProjectValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllProjectServiceImpl implements FindAllProjectService {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllProjectServiceImpl.class);

	@Autowired
	private ProjectProcess projectProcess;

	@Autowired
	private FindAllProjectValidator findAllProjectValidator;

	@Override
	public ProjectsResponse process(ProjectRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		ProjectDO projectDO = request.toDomainObject();
		PageableDO<ProjectDO> projectsDO = projectProcess.findAll(projectDO);

		ArrayList<Project> projectResponseList = null;
		ProjectsResponse projectsResponse = new ProjectsResponse();

		if (projectsDO != null) {
			if (projectsDO.isEmpty() == false) {
				projectResponseList = new ArrayList<Project>();

				for (ProjectDO projectDOtemp : projectsDO.getResponseData()) {
					// Copying the request's zone id onto each result changes the objects held in
					// the process's page. It happens before conversion, so the ProjectDO passed to
					// fromDomainObject carries the request's zone id rather than the one it came
					// back with.
					projectDOtemp.setZoneId(projectDO.getZoneId());
					Project projectResponse = new Project().fromDomainObject(projectDOtemp);
					projectResponseList.add(projectResponse);
				}

				projectsResponse.setPageableInfo(projectsDO.getPageableInfo());
			}
		}
		// Null when no page or an empty page came back.
		projectsResponse.setProjects(projectResponseList);
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return projectsResponse;
	}

	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findAllProjectValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}
}
