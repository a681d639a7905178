/*
 * Defines version response codes built from ResponseCode segments with the entity segment "VS",
 * plus dotted keys for version validation.
 */
package com.renvazo.merchandise.constant;

public enum VersionResponseCode {

	/**
	 * ENTITY_VERSION must stay declared before the composites, which read its code during
	 * initialization.
	 */
	ENTITY_VERSION("VS"), ENTITY_NAME("versions"),
	VERSION_FIND_SUCCESS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_VERSION.getCode() + ResponseCode.OPERATION_FIND.getCode() + ResponseCode.SUCCESS_CODE.getCode()),
	VERSION_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_VERSION.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND.getCode()),
	/**
	 * Uses the search-specific outcome "0004", giving "MEVS0000004" against "MEVS0000002" for
	 * VERSION_NOT_EXISTS; VERSION_FIND_SUCCESS comes out as "MEVSR0000".
	 */
	VERSION_NOT_EXISTS_FOR_SEARCH(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_VERSION.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND_FOR_SEARCH.getCode()),
	
	ERROR_VERSION_VALID_ID_REQUIRED("validation.versions.id.invalid"), 
	ERROR_VERSION_STATUS_REQUIRED("validation.versions.status.required"),
	ERROR_VERSION_PUBLISHED_DATE_INVALID("validation.version.published.date.invalid");

	VersionResponseCode(String code) {
		this.code = code;
	}

	private String code;

	public String getCode() {
		return code;
	}
}
