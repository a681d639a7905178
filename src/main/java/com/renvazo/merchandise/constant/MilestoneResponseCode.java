/*
 * Lists milestone response codes in two forms. Constants built from ResponseCode pieces form
 * compact codes made of service, entity, operation and outcome. The rest carry literal dotted
 * validation keys. getCode returns whichever string the constructor stored.
 */
package com.renvazo.merchandise.constant;

public enum MilestoneResponseCode {
	/**
	 * Entity segment for milestones; it must stay declared before the composite constants, because
	 * they read its code while the enum initializes and a constant cannot be referenced before it
	 * is defined.
	 */
	ENTITY_MILESTONE("MS"), 
	/**
	 * Concatenation yields "ME" + "MS" + "000" + "0002" = "MEMS0000002"; MILESTONE_ALREADY_EXISTS
	 * differs only in the last segment, giving "MEMS0000001".
	 */
	MILESTONE_NOT_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_MILESTONE.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_NOT_FOUND.getCode()),
	MILESTONE_ALREADY_EXISTS(ResponseCode.SERVICE_MERCHANDISE.getCode() + ENTITY_MILESTONE.getCode() + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_ALREADY_EXISTS.getCode()),

	/**
	 * From here on each constant holds a literal dotted key instead of a composite code, so its
	 * value does not depend on ResponseCode.
	 */
	ERROR_MILESTONE_NAME_REQUIRED("validation.milestone.name.required"),
	ERROR_MILESTONE_NAME_LENGTH("validation.milestone.name.length"), 
	ERROR_MILESTONE_TYPE_REQUIRED("validation.milestone.type.required"), 
	ERROR_MILESTONE_TYPE_INVALID("validation.milestone.type.invalid"),
	ERROR_MILESTONE_ID_REQUIRED("validation.milestone.id.required"), 
	ERROR_MILESTONE_ID_INVALID("validation.milestone.id.invalid"),
	ERROR_MILESTONE_PRIORITY_REQUIRED("validation.milestone.priority.required"),
	ERROR_MILESTONE_ITEMID_REQUIRED("validation.milestone.itemid.required"), 
	ERROR_MILESTONE_STARTTIME_INVALID("validation.milestone.starttime.invalid"), 
	ERROR_MILESTONE_ENDTIME_INVALID("validation.milestone.endtime.invalid"),
	ERROR_MILESTONE_STATUS_INVALID("validation.milestone.status.invalid"), 
	/**
	 * This key is the same string as ProjectResponseCode.ERROR_PROJECT_IDENTIFIER_REQUIRED, so
	 * both enums yield equal codes for it.
	 */
	ERROR_PROJECT_ID_REQUIRED("validation.project.identifier.required"), 
	ERROR_MILESTONE_STARTTIME_ENDTIME_VALIDATION("validation.milestone.starttime.endtime.invalid"),
	ERROR_PROJECT_EMPTY_NOT_ACCEPTED("validation.milestone.value.empty"), 
	ERROR_MILESTONE_CHILD_REQUIRED("validation.milestone.children.required"),
	ERROR_MILESTONE_CHILD_NAME_REQUIRED("validation.milestone.child.name.required"), 
	ERROR_MILESTONE_CHILD_NAME_INVALID("validation.milestone.child.name.invalid"),
	ERROR_MILESTONE_CHILD_NAME_LENGTH("validation.milestone.child.name.length.invalid"),
	ERROR_MILESTONE_CHILD_TYPE_REQUIRED("validation.milestone.child.type.required"), 
	ERROR_MILESTONE_CHILD_PARENTID_REQUIRED("validation.milestone.child.parentId.required"),
	ERROR_MILESTONE_CHILD_PARENTID_INVALID("validation.milestone.child.parentId.invalid"), 
	ERROR_MILESTONE_CHILD_ITEMID_REQUIRED("validation.milestone.child.itemId.required"),
	ERROR_MILESTONE_CHILD_ITEMID_INVALID("validation.milestone.child.itemId.invalid"), 
	ERROR_MILESTONE_NAV_UNSUPPORT("validation.milestone.navigation.unsupport"), 
	ERROR_MILESTONE_CATEGORY_UNSUPPORT("validation.milestone.category.unsupport"),
	ERROR_MILESTONE_EXPIRED("validation.milestone.startDate.expired"),
	ERROR_MILESTONE_CHILD_PARENT_ITEM_SAME("validation.milestone.children.parent.item.same"),
	ERROR_MILESTONE_ITEM_NOT_IN_CATEGORY("validation.milestone.item.not.in.category"), 
	ERROR_MILESTONE_ALIAS_NOT_IN_ORIGINAL("validation.milestone.alias.not.in.original"), 
	ERROR_MILESTONE_ITEM_NOT_IN_NAVIGATION("validation.milestone.item.not.in.navigation"),
	ERROR_MILESTONE_CHILD_ITEM_NOT_IN_CATEGORY("validation.milestone.child.item.not.in.category"), 
	ERROR_MILESTONE_CHILD_ITEM_NOT_IN_NAVIGATION("validation.milestone.child.item.not.in.navigation"),
	ERROR_MILESTONE_CHILD_ITEMID_REPEATED("validation.milestone.child.item.id.duplicate"),
	ERROR_MILESTONE_CHILD_SEQUENCE_REPEATED("validation.milestone.child.sequence.duplicate"),
	ERROR_MILESTONE_KEYWORD_LENGTH_EXCEEDED("validation.milestone.keyword.length.exceeded"),
	ERROR_MILESTONE_FIELD_INVALID("validation.milestone.field.invalid"),
	ERROR_MILESTONE_RULES_UXDATS_NOTIN_PDP("validation.milestone.rules.uxdatas.notin.php"),
	ERROR_MILESTONE_PRODUCTS_NOTIN_SEARCH("validation.milestone.products.notin.search");

	/**
	 * The constructor runs once per constant during class initialization, so the composite strings
	 * above are concatenated only once.
	 */
	MilestoneResponseCode(String code) {
		this.code = code;
	}

	/**
	 * Assigned once per constant by the constructor and never changed afterwards, since no setter
	 * exists.
	 */
	private String code;

	public String getCode() {
		return code;
	}
}
