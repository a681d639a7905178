/*
 * Names the events for merchandise entity changes as dotted strings that start with
 * "merchandise.", then give an entity and an action. It covers project, project notes, milestone,
 * navigation, category, creative, category attribute and collection. The class has only string
 * constants, and its private constructor blocks instances from outside the class.
 */
package com.renvazo.merchandise.constant;

public final class EventConstants {

	public static final String CREATE_PROJECT = "merchandise.project.create";
	public static final String UPDATE_PROJECT = "merchandise.project.update.";
	public static final String APPROVE_PROJECT = "merchandise.project.approve";
	public static final String DELETE_PROJECT = "merchandise.project.delete";
	
	/**
	 * Project notes have only a create event, with no update or delete counterparts.
	 */
	public static final String CREATE_PROJECT_NOTES = "merchandise.projectnotes.create";
	
	public static final String CREATE_MILESTONE = "merchandise.milestone.create";
	public static final String UPDATE_MILESTONE = "merchandise.milestone.update";
	public static final String DELETE_MILESTONE = "merchandise.milestone.delete";
	
	public static final String CREATE_NAVIGATION = "merchandise.navigation.create";
	public static final String UPDATE_NAVIGATION = "merchandise.navigation.update";
	public static final String DELETE_NAVIGATION = "merchandise.navigation.delete";
	
	public static final String CREATE_CATEGORY = "merchandise.category.create";
	public static final String UPDATE_CATEGORY = "merchandise.category.update";
	public static final String DELETE_CATEGORY = "merchandise.category.delete";
	
	public static final String CREATE_CREATIVE = "merchandise.creative.create";
	public static final String UPDATE_CREATIVE = "merchandise.creative.update";
	public static final String DELETE_CREATIVE = "merchandise.creative.delete";
	
	public static final String CREATE_CATEGORY_ATTRIBUTE = "merchandise.creativeattribute.create";
	public static final String UPDATE_CATEGORY_ATTRIBUTE = "merchandise.creativeattribute.update";
	public static final String DELETE_CATEGORY_ATTRIBUTE = "merchandise.creativeattribute.delete";
	
	
	
	/**
	 * Collections get create and update events only, and no delete constant appears.
	 */
	public static final String CREATE_COLLECTION = "merchandise.collection.create";
	public static final String UPDATE_COLLECTION = "merchandise.collection.update";

	
	/**
	 * This constructor is private and empty. Unlike the one in EntityConstants it does not throw,
	 * so code inside this class could still create an instance.
	 */
	private EventConstants() {
		
	}

	
	
	
}
