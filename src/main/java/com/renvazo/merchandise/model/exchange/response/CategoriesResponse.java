/*
 * Response wrapper that returns a list of Category models together with the paging details for
 * that list.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This model contains the list of details about a category, such as its type, status, subcategories, semantics, etc.")
public class CategoriesResponse extends OutputModel {
	
	private static final long	serialVersionUID	= 1L;
	
	/**
	 * No inclusion rule is set on this field, so it is not dropped at field level even when null.
	 */
	@ApiModelProperty(value = "${CategoriesResponse.categories.ApiModelProperty.value}", required = false, readOnly = true)
	private List<Category>		categories;
	
	/**
	 * NON_EMPTY leaves pageableInfo out of the JSON when it is null, so an unpaged response
	 * carries only the categories.
	 */
	@ApiModelProperty(value = "${CategoriesResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private PageableInfo		pageableInfo;

	public List<Category> getCategories() {
		return categories;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}

	
}
