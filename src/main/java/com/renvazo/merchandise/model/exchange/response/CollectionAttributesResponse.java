/*
 * Wrapper response carrying a list of CollectionAttribute objects, with no logic beyond the getter
 * and setter Jackson uses to write the attributes array.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This Model contains the list of information about the collection Attribute.")
public class CollectionAttributesResponse extends OutputModel {
	
	private static final long serialVersionUID = 1L;
	
	@JsonInclude(content = JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "${CollectionAttributesResponse.attributes.ApiModelProperty.value}", readOnly = true)
	private List<CollectionAttribute> attributes;
	
	public List<CollectionAttribute> getAttributes() {
		return attributes;
	}
	
	/**
	 * Stores the given list by reference; a null list is stored as is.
	 */
	public void setAttributes(List<CollectionAttribute> attributes) {
		this.attributes = attributes;
	}
	
}
