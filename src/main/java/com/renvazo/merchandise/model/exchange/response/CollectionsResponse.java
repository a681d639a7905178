/*
 * Paged response carrying a list of Collection objects and the PageableInfo describing the page
 * they belong to; Jackson writes both through the getters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This model contains the list of information about the collection.")
public class CollectionsResponse extends OutputModel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * NON_EMPTY omits the collections key when the list is null or has no elements, so an empty
	 * result carries no collections key at all.
	 */
	@ApiModelProperty(value = "${CollectionsResponse.collections.ApiModelProperty.value}", required = false, readOnly = false)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private List<Collection> collections;
	
	/**
	 * NON_EMPTY here leaves pageableInfo out of the JSON when it is null.
	 */
	@ApiModelProperty(value = "${CollectionsResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private PageableInfo pageableInfo;
	
	
	public List<Collection> getCollections() {
		return collections;
	}
	
	
	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}
	
	public void setCollections(List<Collection> collections) {
		this.collections = collections;
	}
	
	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}

}
