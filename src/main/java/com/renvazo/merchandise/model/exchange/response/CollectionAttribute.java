/*
 * Read-only API view of one collection attribute: its name, description, default value,
 * nullability, type and allowed values. fromDomainObject copies a CollectionAttributeDO into the
 * receiving instance through the chainable setters, each of which returns this, so the whole
 * mapping is one expression. Jackson then writes the result through the getters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.CollectionAttributeType;
import com.renvazo.merchandise.model.domain.CollectionAttributeDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains the information about a collection attribute, such as its name, type, status, etc.")
public class CollectionAttribute extends OutputModel {
	
	/**
	 * Logger used only for the debug entry and exit markers in fromDomainObject.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionAttribute.class);
	
	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty("${CollectionAttribute.defaultValue.ApiModelProperty.value}")
	private String defaultValue;
	
	@ApiModelProperty("${CollectionAttribute.description.ApiModelProperty.value}")
	private String description;
	
	@ApiModelProperty("${CollectionAttribute.name.ApiModelProperty.value}")
	private String name;
	
	@ApiModelProperty("${CollectionAttribute.nullable.ApiModelProperty.value}")
	private boolean nullable;
	
	/**
	 * Protected rather than private, so subclasses and classes in this package can set type
	 * directly; the API docs mark it read-only.
	 */
	@ApiModelProperty(value = "${CollectionAttribute.type.ApiModelProperty.value}", readOnly = true)
	protected CollectionAttributeType type;
	
	/**
	 * NON_DEFAULT on this property leaves possibleValues out of the JSON when it is null or empty,
	 * so an attribute without a fixed value set carries no such key.
	 */
	@ApiModelProperty(value = "${CollectionAttribute.possibleValues.ApiModelProperty.value}", readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
	private List<String> possibleValues;
	
	/**
	 * Overwrites every field of this instance from the domain object and returns this same
	 * instance, so call it on a fresh CollectionAttribute. A null domain object throws
	 * NullPointerException at the first getter.
	 */
	@JsonIgnore
	public CollectionAttribute fromDomainObject(CollectionAttributeDO collectionAttributeDO) {
		LOGGER.debug("### {} {} ###","fromDomainObject","Entered");
		LOGGER.debug("### {} {} ###","fromDomainObject","Exit");
		return setName(collectionAttributeDO.getName()).setDescription(collectionAttributeDO.getDescription())
				.setDefaultValue(collectionAttributeDO.getDefaultValue()).setNullable(collectionAttributeDO.isNullable())
				.setType(collectionAttributeDO.getType()).setPossibleValues(collectionAttributeDO.getPossibleValues());
	}
	
	public CollectionAttribute setType(CollectionAttributeType type) {
		this.type = type;
		return this;
	}
	
	/**
	 * Keeps the caller's list by reference, so later changes to that list show up in this
	 * response.
	 */
	public CollectionAttribute setPossibleValues(List<String> possibleValues) {
		this.possibleValues = possibleValues;
		return this;
	}
	
	
	public String getDefaultValue() {
		return defaultValue;
	}
	
	public CollectionAttribute setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}
	
	public String getDescription() {
		return description;
	}
	
	public CollectionAttribute setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public String getName() {
		return name;
	}
	
	public CollectionAttribute setName(String name) {
		this.name = name;
		return this;
	}
	
	public boolean isNullable() {
		return nullable;
	}
	
	public CollectionAttribute setNullable(boolean nullable) {
		this.nullable = nullable;
		return this;
	}
	
	public CollectionAttributeType getType() {
		return type;
	}
	
	public List<String> getPossibleValues() {
		return possibleValues;
	}
	
}
