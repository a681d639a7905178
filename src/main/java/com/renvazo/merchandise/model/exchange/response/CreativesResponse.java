/*
 * Paged response listing Creative objects together with the PageableInfo for that page; Jackson
 * writes both through the getters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This model contains the information about the list of creatives.")
public class CreativesResponse extends OutputModel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unlike collections in CollectionsResponse, creatives has no inclusion rule of its own, so
	 * how a null or empty list is written follows the mapper's defaults.
	 */
	@ApiModelProperty(value = "${CreativesResponse.creatives.ApiModelProperty.value}", required = false, readOnly = true)
	private List<Creative> creatives;
	
	/**
	 * NON_EMPTY leaves pageableInfo out of the JSON when it is null.
	 */
	@ApiModelProperty(value = "${CreativesResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private PageableInfo pageableInfo;
	
	
	public List<Creative> getCreatives() {
		return creatives;
	}
	
	
	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}
	
	public void setCreatives(List<Creative> creatives) {
		this.creatives = creatives;
	}
	
	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
	
}
