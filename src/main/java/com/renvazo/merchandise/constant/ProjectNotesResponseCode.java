/*
 * Holds project-notes response codes: three composites built from ResponseCode with the entity
 * segment "PJN", and dotted validation keys for the remaining checks.
 */
package com.renvazo.merchandise.constant;

public enum ProjectNotesResponseCode {

	/**
	 * Declared first because the next three constants read its code during enum initialization.
	 */
	ENTITY_PROJECTNOTES("PJN"), 
	PROJECTNOTES_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_PROJECTNOTES.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_ALREADY_EXISTS.getCode()),
	PROJECTNOTES_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_PROJECTNOTES.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND.getCode()),
	/**
	 * Resolves to "ME" + "PJN" + "000" + "0003" = "MEPJN0000003", the validation outcome; the two
	 * lines above end in 0001 and 0002 instead.
	 */
	ERORR_CODE_VALIDATION(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_PROJECTNOTES.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_VALIDATION.getCode()),
	ERROR_PROJECTNOTES_NAME_REQUIRED("validation.projectNotes.name.required"),
	ERROR_PROJECTNOTES_ID_REQUIRED("validation.projectNotes.id.required"),
	ERROR_PROJECTNOTES_ID_INVALID("validation.projectNotes.id.invalid"),
	ERROR_PROJECTNOTES_NAME_EMTPY("validation.projectNotes.name.empty"),
	ERROR_PROJECTNOTES_NAME_LENGTH("validation.projectNotes.name.lenth"),
	ERROR_PROJECTNOTES_DESCRIPTION_LENGTH("validation.projectNotes.description.length"),
	ERROR_PROJECTNOTES_NOTES_REQUIRED("validation.projectNotes.notes.required"),
	ERROR_PROJECTNOTES_ITEMID_REQUIRED("validation.projectNotes.itemid.required"),
	ERROR_PROJECTNOTES_ITEMID_INVALID("validation.projectNotes.itemid.invalid"),
	/**
	 * The only key here under validation.project rather than validation.projectNotes.
	 */
	ERROR_PROJECT_STATUS_INVALID("validation.project.status.invalid");

	ProjectNotesResponseCode(String code) {
		this.code = code;
	}

	private String code;

	public String getCode() {
		return code;
	}
}
