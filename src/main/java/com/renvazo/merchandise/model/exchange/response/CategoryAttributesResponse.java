/*
 * Response envelope for a page of category attributes: a list of CategoryAttribute entries plus
 * optional PageableInfo. Both are filled by plain setters with no conversion.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel( description = "This model contains the details about a category attribute, such as its status, property, etc.")
public class CategoryAttributesResponse extends OutputModel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * content NON_NULL drops null entries from the serialized list. The list field itself keeps
	 * the mapper's default inclusion.
	 */
	@JsonInclude(content=JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "${CategoryAttributesResponse.categoryAttributes.ApiModelProperty.value}", readOnly = true)
	private List <CategoryAttribute> categoryAttributes;
	
	/**
	 * NON_EMPTY leaves pageableInfo out of the JSON entirely when it is null.
	 */
	@JsonInclude(value=JsonInclude.Include.NON_EMPTY,content=JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "${CategoryAttributesResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	private PageableInfo pageableInfo;

	public List<CategoryAttribute> getCategoryAttributes() {
		return categoryAttributes;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public void setCategoryAttributes(List<CategoryAttribute> categoryAttributes) {
		this.categoryAttributes = categoryAttributes;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
	
}
