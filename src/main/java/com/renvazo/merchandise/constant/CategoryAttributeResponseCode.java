/*
 * Maps each category attribute lookup or validation outcome to one fixed dotted string, which
 * getCode returns unchanged; unlike the other response-code enums here, none of its codes is
 * assembled from ResponseCode parts.
 */
package com.renvazo.merchandise.constant;

public enum CategoryAttributeResponseCode {

	CATEGORY_ATTRIBUTE_NOT_EXISTS("validation.category.attribute.not.exists"),
	CATEGORY_ATTRIBUTE_ALREADY_EXISTS("validation.category.attribute.already.exists"),
	ERROR_CREATIVE_EMPTY_NOT_ACCEPTED("validation.category.attribute.empty.not.accepted"),
	CATEGORY_ATTRIBUTE_ID_REQUIRED("validation.category.attribute.id.required"),
	CATEGORY_ATTRIBUTE_NAME_REQUIRED("validation.category.attribute.name.required"),
	CATEGORY_ATTRIBUTE_LOCALE_REQUIRED("validation.category.attribute.locale.required"),
	CATEGORY_ATTRIBUTE_STATUS_INVALID("validation.category.attribute.status.invalid"),
	CATEGORY_ATTRIBUTE_PROPERTY_DUPLICATE("validation.category.attribute.property.duplicate");

	/**
	 * Set once by the private constructor and never reassigned, since the enum has no setter.
	 */
	private String code;

	private CategoryAttributeResponseCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
