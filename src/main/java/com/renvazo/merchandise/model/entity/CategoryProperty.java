/*
 * Holds one value that a category sets for an attribute: the attribute id it refers to, the value
 * itself, its locale and a lock flag, plus a display name. It is held in Category's properties
 * list and is also annotated for its own table, Mongo collection and Swagger model. Setters return
 * this, and the five-argument constructor fills every field at once.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Table(name = "category_property")
@Document(collection = "category_property")
@Config(defaultVariableName = "categoryproperty")
@ApiModel(description = "This model contains the information about a category property, such as its attributeId, value, locked, etc.")
public class CategoryProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${CategoryProperty.attributeId.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("attribute_id")
	private String attributeId;

	@Transient
	@ApiModelProperty(value = "${MerchandiseSwagger.common.categoryPropertyname.ApiParam.value}", required = false, readOnly = false)
	private String name;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.value.ApiParam.value}", required = false, readOnly = false)
	@Field("value")
	private String value;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false, readOnly = false)
	@Field("locale")
	private String locale;

	/**
	 * Boxed, so null stands for unset, separate from false.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locked.ApiParam.value}", required = false, readOnly = false)
	@Field("locked")
	@Enumerated(EnumType.STRING)
	private Boolean locked;

	public String getAttributeId() {
		return attributeId;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getLocale() {
		return locale;
	}

	public Boolean getLocked() {
		return locked;
	}

	public CategoryProperty setAttributeId(String attributeId) {
		this.attributeId = attributeId;
		return this;
	}

	public CategoryProperty setName(String name) {
		this.name = name;
		return this;
	}

	public CategoryProperty setValue(String value) {
		this.value = value;
		return this;
	}

	public CategoryProperty setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	public CategoryProperty setLocked(Boolean locked) {
		this.locked = locked;
		return this;
	}

	/**
	 * Argument order is attributeId, name, value, locale, locked; the four leading Strings can be
	 * swapped by mistake without any compile error.
	 */
	public CategoryProperty(String attributeId, String name, String value, String locale, Boolean locked) {
		super();
		this.attributeId = attributeId;
		this.name = name;
		this.value = value;
		this.locale = locale;
		this.locked = locked;
	}

	public CategoryProperty() {
	}

}
