/*
 * Response body carrying a list of projects with optional paging details, filled through plain
 * setters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This model contains a list of project details.")
public class ProjectsResponse extends OutputModel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The list is kept as the reference passed in, not copied, so later changes the caller makes
	 * to it show up in the response.
	 */
	@ApiModelProperty(value = "${ProjectsResponse.projects.ApiModelProperty.value}", required = false, readOnly = true)
	private List<Project> projects;
	
	/**
	 * Only pageableInfo has an inclusion rule: when null it is left out of the JSON. projects has
	 * no rule of its own.
	 */
	@ApiModelProperty(value = "${ProjectsResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private PageableInfo pageableInfo;

	public List<Project> getProjects() {
		return projects;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public void setProjects(List<Project> projects) {
		this.projects = projects;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
}
