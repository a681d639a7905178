/*
 * Holds one localized name, a name string paired with a locale string, for use as an embedded
 * value with Swagger model metadata; Children keeps a list of these. Setters return this, so a
 * value can be built in one chained expression, or both fields can be passed to the two-argument
 * constructor.
 */
package com.renvazo.merchandise.model.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Field;

@ApiModel(description = "This model contains the details of a child, such as name and locale.")
public class AliasCategoryName implements Serializable {

	/**
	 * Fixed at 1L; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${AliasCategoryName.name.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("name")
	private String name;

	@ApiModelProperty(value = "${AliasCategoryName.locale.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("locale")
	private String locale;

	public String getName() {
		return name;
	}

	public String getLocale() {
		return locale;
	}

	public AliasCategoryName setName(String name) {
		this.name = name;
		return this;
	}

	public AliasCategoryName setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	public AliasCategoryName() {
	}

	public AliasCategoryName(String name, String locale) {
		super();
		this.name = name;
		this.locale = locale;
	}

}
