/*
 * Defines navigation response codes: composite codes for create, delete, update, patch and find
 * outcomes and for not-found or duplicate errors, plus dotted validation keys. The composites are
 * assembled from ResponseCode segments when the enum initializes.
 */
package com.renvazo.merchandise.constant;

public enum NavigationResponseCode {

	/**
	 * Must stay ahead of the composite constants, which read its code during initialization.
	 */
	ENTITY_NAVIGATION("NV"), 
	/**
	 * Success codes use a one-letter operation: "ME" + "NV" + "C" + "0000" = "MENVC0000". The
	 * error codes use "000" and come out two characters longer, e.g. "MENV0000002".
	 */
	NAVIGATION_CREATE_SUCCESS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_NAVIGATION.getCode() + ResponseCode.OPERATION_CREATE.getCode() + ResponseCode.SUCCESS_CODE.getCode()),
	NAVIGATION_DELETE_SUCCESS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_NAVIGATION.getCode() + ResponseCode.OPERATION_DELETE.getCode() + ResponseCode.SUCCESS_CODE.getCode()),
	NAVIGATION_UPDATE_SUCCESS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_NAVIGATION.getCode() + ResponseCode.OPERATION_UPDATE.getCode() + ResponseCode.SUCCESS_CODE.getCode()),
	NAVIGATION_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_NAVIGATION.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND.getCode()),
	NAVIGATION_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_NAVIGATION.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_ALREADY_EXISTS.getCode()),
	NAVIGATION_FIND_SUCCESS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_NAVIGATION.getCode() + ResponseCode.OPERATION_FIND.getCode() + ResponseCode.SUCCESS_CODE.getCode()),
	NAVIGATION_PATCH_UPDATE_SUCCESS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_NAVIGATION.getCode() + ResponseCode.OPERATION_PATCH.getCode() + ResponseCode.SUCCESS_CODE.getCode()),
	NAVIGATION_FIND_ALL_SUCCESS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_NAVIGATION.getCode() + ResponseCode.OPERATION_FIND.getCode() + ResponseCode.SUCCESS_CODE.getCode()),
	ERROR_NAVIGATION_ID_REQUIRED("validation.navigation.id.required"), 
	ERROR_NAVIGATION_ID_INVALID("validation.navigation.id.invalid"), 
	ERROR_NAVIGATION_NAME_REQUIRED("validation.navigation.name.required"), 
	ERROR_NAVIGATION_NAME_INVALID("validation.navigation.name.invalid"),
	ERROR_NAVIGATION_NAME_LENGTH("validation.navigation.name.length.invalid"), 
	ERROR_NAVIGATION_STATUS_INVALID("validation.navigation.status.invalid"), 
	/**
	 * Unlike the other keys in this enum, this one has no "validation." prefix.
	 */
	ERROR_NAVIGATION_STATUS_NOT_ACTIVE("navigation.status.not.active");

	NavigationResponseCode(String code) {
		this.code = code;
	}

	/**
	 * Set once by the constructor; no setter exists.
	 */
	private String code;

	public String getCode() {
		return code;
	}
}
