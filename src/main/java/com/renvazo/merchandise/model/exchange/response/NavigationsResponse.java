/*
 * Response body that pairs a list of navigation entries with optional paging details. Both fields
 * are plain holders, filled through the setters and read back through the getters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This model contains the information about list of navigations.")
public class NavigationsResponse extends OutputModel {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${NavigationsResponse.navigations.ApiModelProperty.value}", required = false, readOnly = true)
	private List<Navigation> navigations;
	
	/**
	 * A null pageableInfo is left out of the JSON, so unpaged responses show only navigations. The
	 * navigations list carries no inclusion rule of its own.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "${NavigationsResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	private PageableInfo pageableInfo;

	public List<Navigation> getNavigations() {
		return navigations;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public void setNavigations(List<Navigation> navigations) {
		this.navigations = navigations;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
}
