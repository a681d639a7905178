/*
 * Supplies codes for collection property outcomes. The existence and validation codes are
 * composite strings built from ResponseCode parts around the "CPP" entity segment. The others are
 * fixed dotted strings, and all are read through getCode.
 */
package com.renvazo.merchandise.constant;

public enum CollectionPropertiesResponseCode {

	/**
	 * Kept first because the composite constants below refer to it by simple name, which Java
	 * accepts only after its declaration.
	 */
	ENTITY_COLLECTIONPROPERTY("CPP"),
	COLLECTIONPROPERTY_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_COLLECTIONPROPERTY.getCode()+  ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_ALREADY_EXISTS.getCode()),
	COLLECTIONPROPERTY_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_COLLECTIONPROPERTY.getCode()+ ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND.getCode()),
	ERORR_CODE_VALIDATION(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_COLLECTIONPROPERTY.getCode()+ ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_VALIDATION.getCode()),
	COLLECTIONPROPERTY_NO_CONTENT("validation.collection.property.no.content"),
	COLLECTION_PROPERTY_VALUE_NULL("validation.collection.property.value.null"),
	/**
	 * A duplicate name and a duplicate key carry distinct strings, so the two cases stay
	 * distinguishable by code.
	 */
	COLLECTION_PROPERTIES_DUPLICATE("validation.collection.property.name.duplicate"),
	COLLECTION_PROPERTIES_KEY_DUPLICATE("validation.collection.property.key.duplicate"),
	UPDATE_COLLECTION_PROPERTIES_VALIDATE("validation.collection.property.update"),
	ERROR_COLLECTION_PROPERTY_NAME_REQUIRED("validation.collection.property.name.required");
	
	private String code;
	
	private CollectionPropertiesResponseCode(String code){
		this.code = code;
	}

	public String getCode() {
		return code;
	}
	
}
