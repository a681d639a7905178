/*
 * Response holding a collection's properties as a list of CollectionProperty name and value pairs,
 * together with a set of property names reported as ignored. Both fields are plain references set
 * by the caller and written by Jackson through the getters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Set;

@ApiModel(description = "This model contains the list of information about the collection property.")
public class CollectionPropertiesResponse extends OutputModel {
	
	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "${CollectionPropertiesResponse.properties.ApiModelProperty.value}", required = false, readOnly = true)
	private List<CollectionProperty> properties;
	
	/**
	 * A Set, so each ignored property name appears at most once, however many times the caller
	 * added it.
	 */
	@ApiModelProperty(value = "${CollectionPropertiesResponse.ignoredPropertiesList.ApiModelProperty.value}", readOnly = true)
	@JsonInclude(content = JsonInclude.Include.NON_NULL)
	private Set<String> ignoredPropertiesList;
	
	public List<CollectionProperty> getProperties() {
		return properties;
	}
	
	public void setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
	}
	
	public Set<String> getIgnoredPropertiesList() {
		return ignoredPropertiesList;
	}
	
	public void setIgnoredPropertiesList(Set<String> ignoredPropertiesList) {
		this.ignoredPropertiesList = ignoredPropertiesList;
	}
	
}
