/*
 * Holds the response codes for category operations. Three composite codes, for an existing
 * category, a missing one and a generic validation failure, are formed by joining the ResponseCode
 * service and operation parts around the "CG" entity segment and an error-kind part. Every other
 * constant stores a fixed dotted string that getCode hands back as is.
 */
package com.renvazo.merchandise.constant;

public enum CategoryResponseCode {

	/**
	 * Must precede the composite constants that read it, because a simple-name forward reference
	 * to a later enum constant does not compile.
	 */
	ENTITY_CATEGORY("CG"),
	/**
	 * Differs from the two constants after it only in the last concatenated part, so all three
	 * share a prefix made of the service code, "CG" and the operation code.
	 */
	CATEGORY_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_CATEGORY.getCode() + ResponseCode.OPERATION_COMMON.getCode()+ ResponseCode.ERROR_ALREADY_EXISTS.getCode()),
	CATEGORY_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_CATEGORY.getCode() + ResponseCode.OPERATION_COMMON.getCode()+ ResponseCode.ERROR_NOT_FOUND.getCode()),
	ERORR_CODE_VALIDATION(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_CATEGORY.getCode() + ResponseCode.OPERATION_COMMON.getCode()+ ResponseCode.ERROR_VALIDATION.getCode()),
	ERROR_CATEGORY_COLLECTIONID_REQUIRED("validation.collection.id.required"),
	ERROR_CATEGORY_PROJECTID_REQUIRED("validation.category.project.id.required"),
	ERROR_CATEGORY_TYPE_REQUIRED("validation.category.type.required"),
	ERROR_CATEGORY_STATUS_REQUIRED("validation.category.status.required"),
	ERROR_CATEGORY_PROJECT_STATUS_REQUIRED("validation.category.project.status.required"),
	ERROR_CATEGORY_VISIBLE_REQUIRED("validation.category.visible.required"),
	ERROR_CATEGORY_LOCKED_REQUIRED("validation.category.locked.required"),
	ERROR_CATEGORY_STARTTIME_REQUIRED("validation.category.start.time.required"),
	ERROR_CATEGORY_ENDTIME_REQUIRED("validation.category.end.time.required"),
	/**
	 * Required, empty and length codes come as a trio for the product attribute group and again
	 * for the SKU attribute group, and each has its own dotted string.
	 */
	ERROR_CATEGORY_PRODUCT_ATTRIBUTE_GROUP_REQUIRED("validation.category.product.attribute.group.required"),
	ERROR_PRODUCT_ATTRIBUTE_GROUP_EMTPY("validation.category.product.attribute.group.empty"),
	ERROR_PRODUCT_ATTRIBUTE_GROUP_LENGTH("validation.category.product.attribute.group.length"),
	ERROR_CATEGORY_SKU_ATTRIBUTE_GROUP_REQUIRED("validation.category.sku.attribute.group.required"),
	ERROR_SKU_ATTRIBUTE_GROUP_EMTPY("validation.category.sku.attribute.group.empty"),
	ERROR_SKU_ATTRIBUTE_GROUP_LENGTH("validation.category.sku.attribute.group.length"),
	ERROR_CATEGORY_NOTE_REQUIRED("validation.category.notes.required"),
	ERROR_CATEGORY_IDENTIFIER_REQUIRED("validation.category.identifier.required"),
	ERROR_INVALID_PAGE_SIZE("validation.category.page.size.required"),
	ERROR_CATEGORY_STARTTIME_ENDTIME_VALIDATION("validation.category.starttime.endtime.invalid"),
	ERROR_CATEGORY_STARTTIME_INVALID("validation.category.starttime.invalid"),
	ERROR_CATEGORY_ENDTIME_INVALID("validation.category.endtime.invalid"),
	ERROR_CATEGORY_ID_TOP_NOT_ALLOWED("validation.categoryid.top.not.allowed"),
	
	/**
	 * These three identifier checks store keys under "validation.category.id", not the
	 * "validation.category.identifier" form used by ERROR_CATEGORY_IDENTIFIER_REQUIRED.
	 */
	ERROR_CATEGORY_IDENTIFIER_EMTPY("validation.category.id.null.empty"),
	ERROR_CATEGORY_IDENTIFIER_SPECIAL_CHARACTER_SPACE("validation.category.id.specical.character.space"),
	ERROR_CATEGORY_IDENTIFIER_LENGTH("validation.category.id.length"),
	ERROR_SEMANTICS_DUPLICATE("validation.category.semantics.duplicate"),
	ERROR_PROJECT_EMPTY_NOT_ACCEPTED("validation.category.value.empty"),
	ERROR_SEMANTICS_EMPTY("validation.category.semantics.null.empty"),
	ERROR_PROPERTY_ATTRIBUTE_INVALID("validation.property.attribute.invalid"),
	ERROR_CATEGORY_SEMANTIC_INVALID("validation.category.semantic.invalid"),
	ERROR_CATEGORY_ATTRIBUTE_STATIC_INVALID("validation.category.attribute.static.invalid"),
	ERROR_CATEGORY_ATTRIBUTE_DYNAMIC_INVALID("validation.category.attribute.dynamic.invalid"),
	ERROR_CATEGORY_STATUS_INVALID("validation.category.status.invalid"),
	/**
	 * This constant and the last one are the only fixed strings in this enum without the
	 * "validation." prefix.
	 */
	ERROR_CATEGORY_STATUS_NOT_ACTIVE("category.status.not.active"),
	ERROR_CATEGORY_AVAILABLE_IN_SITENAV("category.available.in.sitenav");
	
	
	/**
	 * Assigned only in the private constructor, so each constant keeps its string unchanged.
	 */
	private String code;
	
	private CategoryResponseCode(String code){
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
