/*
 * Supplies project response codes: two composite codes for duplicate and missing projects, built
 * from ResponseCode segments, and dotted keys for project validation and authorization checks. All
 * values are read through getCode.
 */
package com.renvazo.merchandise.constant;

public enum ProjectResponseCode {

	/**
	 * Kept before the composites, which concatenate its code while the enum initializes.
	 */
	ENTITY_PROJECT("PJ"),
	/**
	 * Worked value: "ME" + "PJ" + "000" + "0001" = "MEPJ0000001"; PROJECT_NOT_EXISTS gives
	 * "MEPJ0000002".
	 */
	PROJECT_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_PROJECT.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_ALREADY_EXISTS.getCode()),
	PROJECT_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_PROJECT.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND.getCode()),
	/**
	 * Same string as MilestoneResponseCode.ERROR_PROJECT_ID_REQUIRED, so the key alone does not
	 * reveal which enum produced it.
	 */
	ERROR_PROJECT_IDENTIFIER_REQUIRED("validation.project.identifier.required"),
	ERROR_PROJECT_COLLECTIONID_REQUIRED("validation.project.collectionid.required"),
	ERROR_PROJECT_STATUS_REQUIRED("validation.project.status.required"),
	ERROR_PROJECT_TYPE_REQUIRED("validation.project.type.required"),
	ERROR_PROJECT_INVALID_PAGE_SIZE("validation.project.invalid.page.size"),
	ERROR_PROJECT_NAME_REQUIRED("validation.project.name.required"), 
	ERROR_PROJECT_NAME_LENGTH("validation.project.name.length"), 
	ERROR_PROJECT_NAME_EMTPY("validation.project.name.empty"),
	ERROR_PROJECT_NOTES_LENGTH("validation.project.notes.length"),
	ERROR_PROJECT_DESCRIPTION_LENGTH("validation.project.description.length"),
	ERROR_PROJECT_TARGET_DATE_INVALID("validation.project.targetcompletiondate.invalid"),
	ERROR_PROJECT_ACTUAL_DATE_INVALID("validation.project.actualcompletiondate.invalid"),
	ERROR_PROJECT_STATUS_UPDATE_NOT_SUPPORTED("validation.project.status.update.invalid"),
	ERROR_PROJECT_STATUS_NOT_OPEN("validation.project.status.open"),
	ERROR_PROJECT_EMPTY_NOT_ACCEPTED("validation.project.value.empty"),
	ERROR_PROJECT_STATUS_AUTHORIZATION("validation.project.authorization.error"),
	ERROR_PROJECT_DEFAULT_UPDATE("validation.project.default.update"),
	ERROR_PRODUCT_DEFAULT_PROJECT_ACCESS("validation.project.defaultproject.access");

	ProjectResponseCode(String code) {
		this.code = code;
	}
	
	/**
	 * Stored once per constant by the constructor and never reassigned.
	 */
	private String code;

	public String getCode() {
		return code;
	}
}
