/*
 * Maps a few merchandise errors to dotted string keys, exposed through getCode; the constructor
 * sets each constant's key once.
 */
package com.renvazo.merchandise.constant;

public enum MerchandiseResponseCode {

	ERROR_LOCKED_UPDATE_NOT_ALLOWED("validation.locked.update.not.allowed"),
	ERROR_ATTRIBUTE_INVALID_PAGE_SIZE("validation.page.size.invalid"), 
	ERROR_PROPERTY_DUPLICATE_FOUND("validation.property.duplicate.found"), 
	ERROR_EXPORT_NOT_GENERATED("export.sheet.not.generated"),
	ERROR_EXPORT_SHEET_NOT_FOUND("export.sheet.not.found");

	private String code;

	MerchandiseResponseCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
