/*
 * Provides the segments that the other response-code enums concatenate: service "ME", operation
 * letters or "000", and four-digit outcomes. It also holds shared dotted validation keys. It
 * references no other enum, so it initializes without depending on them.
 */
package com.renvazo.merchandise.constant;

public enum ResponseCode {
	REASON_SUFFIX("-REASON"),
	SERVICE_MERCHANDISE("ME"), 
	ENTITY_COMMON("EE"),
	OPERATION_COMMON("000"), 
	SUCCESS_CODE("0000"), 
	ERROR_ALREADY_EXISTS("0001"),
	ERROR_NOT_FOUND("0002"), 
	ERROR_VALIDATION("0003"), 
	ERROR_NOT_FOUND_FOR_SEARCH("0004"), 
	ERROR_UNKNOWN("9999"),
	ERROR_INVALID_PAGE_SIZE("invalid.pagesize"), 
	ERROR_NEGATIVE_VALUE("negative.value"),
	ERROR_ENDTIME_PASTDATE("endtime.pastdate"), 
	ERROR_PROPERTY_VALUE("validation.property.value"),
	ERROR_LOCALE_REQUIRED("validation.locale.required"),
	ERROR_LOCALE_VALIDATION("validation.locale.validation"), 
	ERROR_PROPERTIES_SIZE_MAX_SIZE_VALIDATION("validation.properties.max.size.validation"),
	/**
	 * One-letter operation segments; the shared "000" operation is three characters, so codes
	 * built with it are two characters longer.
	 */
	OPERATION_CREATE("C"), 
	OPERATION_FIND("R"), 
	OPERATION_UPDATE("U"), 
	OPERATION_DELETE("D"), 
	OPERATION_PATCH("P");

	ResponseCode(String code) {
		this.code = code;
	}

	private String code;

	public String getCode() {
		return code;
	}
}
