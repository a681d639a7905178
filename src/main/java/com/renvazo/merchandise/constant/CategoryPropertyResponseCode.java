/*
 * Gives each category property outcome a string code. Three constants build a composite code by
 * joining service, entity, operation and error-kind parts; the rest carry fixed dotted validation
 * strings. getCode returns the stored string, so a constant yields the same value for the life of
 * the program.
 */
package com.renvazo.merchandise.constant;

public enum CategoryPropertyResponseCode {
	
	/**
	 * Entity segment read by the composite codes below. It must stay declared before them, because
	 * Java rejects a simple-name use of an enum constant inside an earlier constant's arguments as
	 * an illegal forward reference.
	 */
	ENTITY_CATEGORY_PROPERTY_PROPERTY("CGP"),
	/**
	 * The order of concatenation fixes the layout: the service code, then "CGP", then the
	 * operation code, then the error kind. Reordering the terms changes the emitted code.
	 */
	CATEGORY_PROPERTY_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_CATEGORY_PROPERTY_PROPERTY.getCode()+ ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_ALREADY_EXISTS.getCode()),
	CATEGORY_PROPERTY_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_CATEGORY_PROPERTY_PROPERTY.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND.getCode()),
	ERORR_CODE_VALIDATION(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_CATEGORY_PROPERTY_PROPERTY.getCode()+ ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_VALIDATION.getCode()),
	ERROR_CATEGORY_PROPERTY_PROJECT_STATUS_REQUIRED("validation.category.property.projectstatus.required"),
	ERROR_CATEGORY_PROPERTY_LOCKED_REQUIRED("validation.category.property.locked.required"),
	ERROR_INVALID_PAGE_SIZE("validation.category.property.invalid.pege.size"),
	ERROR_NEGATIVE_VALUE("validation.category.property.value.negative"),
	ERROR_NOTES_LENGTH("validation.category.property.notes.length"),
	ERROR_CATEGORY_PROPERTY_PROJECTID_REQUIRED("validation.category.property.projectId"),
	ERROR_CATEGORY_PROPERTY_VALUE_REQUIRED("validation.category.property.value"),
	ERROR_CATEGORY_PROPERTY_VALUE_EMPTY("validation.category.property.value.empty"),
	ERROR_CATEGORY_PROPERTY_VALUE_LENGTH("validation.category.property.value.length"),
	ERROR_CATEGORY_LOCALE_REQUIRED("validation.category.locale.required"),
	ERROR_CATEGORY_PROPERTY_ATTRIBUTEID_REQUIRED("validation.category.attributeid.required"),
	ERROR_CATEGORY_PROPERTY_ATTRIBUTEID_EMPTY("validation.category.attributeid.empty"),
	ERROR_CATEGORY_PROPERTY_ATTRIBUTEID_LENGTH("validation.category.attributeid.length"),
	ERROR_CATEGORY_PROPERTY_NAME_REQUIRED("validation.category.property.name.required"),
	ERROR_CATEGORY_PROPERTY_NAME_EMPTY("validation.category.property.name.empty"),
	ERROR_CATEGORY_PROPERTY_NAME_LENGTH("validation.category.property.name.length");
	
	
	
	private String code;
	
	private CategoryPropertyResponseCode(String code){
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
