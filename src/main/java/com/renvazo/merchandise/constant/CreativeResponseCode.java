/*
 * Lists creative response codes. The not-exists and already-exists codes join the ResponseCode
 * service, operation and error-kind parts around the "CR" entity segment. Each other constant
 * keeps one fixed dotted string, which getCode returns unchanged.
 */
package com.renvazo.merchandise.constant;

public enum CreativeResponseCode {

	/**
	 * Must stay ahead of the two composite constants, because they read it by simple name and Java
	 * forbids that before its declaration.
	 */
	ENTITY_CREATIVE("CR"),
	CREATIVE_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_CREATIVE.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND.getCode()),
	CREATIVE_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_CREATIVE.getCode()+ ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_ALREADY_EXISTS.getCode()),
	ERROR_CREATIVE_ID_INVALID("validation.creative.id.invalid"),
	ERROR_CREATIVE_ID_REQUIRED("validation.creative.id.required"),
	ERROR_CREATIVE_NAME_REQUIRED("validation.creative.name.required"),
	ERROR_CREATIVE_NAME_LENGTH("validation.creative.name.length"),
	ERROR_CREATIVE_STARTTIME_INVALID("validation.creative.starttime.invalid"),
	ERROR_CREATIVE_ENDTIME_INVALID("validation.creative.endtime.invalid"),
	/**
	 * This key sits under "validation.project" rather than "validation.creative", unlike its
	 * neighbours.
	 */
	ERROR_PROJECT_ID_REQUIRED("validation.project.identifier.required"),
	ERROR_CREATIVE_EMPTY_NOT_ACCEPTED("validation.creative.value.empty"),
	ERROR_CREATIVE_WIDGETID_REQUIRED("validation.creative.widgetid.required"),
	ERROR_CREATIVE_DESCRIPTION_LENGTH("validation.creative.description.length"),
	ERROR_CREATIVE_WIDGETID_UPDATE_NOTACCEPTABLE("validation.creative.widgetid.update.notacceptable"),
	ERROR_CREATIVE_STATUS_INVALID("validation.creative.status.invalid");
	
	private String code;
	
	private CreativeResponseCode(String code){
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
