/*
 * Defines response codes for collection operations. Four are composite, joining the ResponseCode
 * service and operation parts around the "CO" entity segment and an error-kind part. The rest are
 * fixed dotted validation strings, and getCode returns whichever string the constant was built
 * with.
 */
package com.renvazo.merchandise.constant;

public enum CollectionResponseCode {

	/**
	 * Declared before every constant that reads it, because a simple-name forward reference
	 * between enum constants does not compile.
	 */
	ENTITY_COLLECTION("CO"),
	COLLECTION_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_COLLECTION.getCode()+ ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_ALREADY_EXISTS.getCode()),
	COLLECTION_ID_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_COLLECTION.getCode()+ ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_VALIDATION.getCode()),
	COLLECTION_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_COLLECTION.getCode()+ ResponseCode.OPERATION_COMMON.getCode()+ ResponseCode.ERROR_NOT_FOUND.getCode()),
	ERORR_CODE_VALIDATION(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_COLLECTION.getCode() + ResponseCode.OPERATION_COMMON.getCode()+ ResponseCode.ERROR_VALIDATION.getCode()),
	ERROR_COLLECTION_NAME_REQUIRED("validation.collection.name.required"),
	ERROR_COLLECTION_ID_REQUIRED("validation.collection.id.required"),
	ERROR_COLLECTION_ID_INVALID("validation.collection.id.invalid"),
	ERROR_COLLECTION_NAME_EMTPY("validation.collection.name.empty"),
	ERROR_COLLECTION_NAME_LENGTH("validation.collection.name.length"),
	ERROR_COLLECTION_DESCRIPTION_LENGTH("validation.collection.description.length"),
	ERROR_COLLECTION_CURRENCY_REQUIRED("validation.collection.currency.required"),
	ERROR_COLLECTION_LOCALE_REQUIRED("validation.collection.locale.required"),
	ERROR_COLLECTION_TIMEZONE_REQUIRED("validation.collection.timezone.required"),
	ERROR_COLLECTION_TIMEZONE_INVALID("validation.collection.timezone.invalid"),
	/**
	 * This key and the next use the plural "validation.collections" prefix, while the others use
	 * "validation.collection". Code that compares codes must use the exact string.
	 */
	ERROR_COLLECTION_VALID_BUSINESS_ID_REQUIRED("validation.collections.businessid.invalid"),
	ERROR_COLLECTION_INVALID_STATUS("validation.collections.status.invalid");
	
	/**
	 * Written only by the constructor.
	 */
	private String code;
	
	private CollectionResponseCode(String code){
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
