/*
 * Mirrors a CategoryAttributeProperty, which is a name and a locale, for the domain layer.
 * toEntity builds a new entity from the two fields, while fromEntity overwrites both fields of
 * this object and returns it. This lets CategoryAttributeDO map property lists element by element.
 */
package com.renvazo.merchandise.model.domain;

import com.renvazo.merchandise.model.entity.CategoryAttributeProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryAttributePropertyDO {

	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryAttributePropertyDO.class);

	private String name;
	private String locale;

	public CategoryAttributeProperty toEntity() {
		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		// Both log lines run before the entity is built, so "Exit" is logged even if construction
		// then fails.
		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		return new CategoryAttributeProperty().setName(this.getName()).setLocale(this.getLocale());
	}

	public CategoryAttributePropertyDO fromEntity(CategoryAttributeProperty categoryAttributeProperty) {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		// A null argument throws NullPointerException; a null name or locale inside it is copied
		// as null.
		return setName(categoryAttributeProperty.getName()).setLocale(categoryAttributeProperty.getLocale());
	}

	public String getName() {
		return name;
	}

	public String getLocale() {
		return locale;
	}

	public CategoryAttributePropertyDO setName(String name) {
		this.name = name;
		return this;
	}

	public CategoryAttributePropertyDO setLocale(String locale) {
		this.locale = locale;
		return this;
	}
}
