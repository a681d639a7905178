/*
 * Response envelope holding a list of CategoryProperty items and optional paging data. Both are
 * set exactly as given through plain setters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 
 * CategoryPropertiesResponse model class
 */
@ApiModel(description = "This model contains the details about a list of category properties.")
public class CategoryPropertiesResponse extends OutputModel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The whole pageableInfo object is left out of the output when it is null.
	 */
	@JsonInclude(value=JsonInclude.Include.NON_EMPTY,content=JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "${CategoryPropertiesResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	private PageableInfo pageableInfo;
	
	/**
	 * NON_EMPTY omits the list when it is null or empty. content NON_NULL drops any null elements
	 * inside it, so a list [a, null, b] is written as [a, b].
	 */
	@JsonInclude(value=JsonInclude.Include.NON_EMPTY,content=JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "${Category.properties.ApiModelProperty.value}", required = false, readOnly = true)
	private List<CategoryProperty> properties;

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public List<CategoryProperty> getProperties() {
		return properties;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}

	public void setProperties(List<CategoryProperty> properties) {
		this.properties = properties;
	}
	
}
