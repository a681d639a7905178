/*
 * Pairs an attribute name with a locale so that one attribute can carry a name per language inside
 * CategoryAttribute's properties list. Both fields are marked optional in the Swagger model, and
 * setters return this for chaining.
 */
package com.renvazo.merchandise.model.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Field;

@ApiModel(description = "This model contains the information about a category attribute property, such as its name and locale")
public class CategoryAttributeProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	@Field("name")
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = false, readOnly = false)
	private String name;

	/**
	 * Uses the same common locale description key as CategoryProperty's locale, so editing that
	 * text changes both models' docs.
	 */
	@Field("locale")
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false, readOnly = false)
	private String locale;

	public String getName() {
		return name;
	}

	public String getLocale() {
		return locale;
	}

	public CategoryAttributeProperty setName(String name) {
		this.name = name;
		return this;
	}

	public CategoryAttributeProperty setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	/**
	 * No null checks; either argument may be null and is stored as given.
	 */
	public CategoryAttributeProperty(String name, String locale) {
		super();
		this.name = name;
		this.locale = locale;
	}

	public CategoryAttributeProperty() {
	}

}
