/*
 * Gathers string constants for the merchandise entities: snake_case field names such as
 * "start_time" and "project_id", paired table and config names for each entity, and a few
 * navigation and version keys. The class is final and its constructor throws, so it is only ever
 * read through its static fields.
 */
package com.renvazo.merchandise.constant;

public final class EntityConstants {

	/**
	 * Most values are lowercase with underscores between words, but CREATIVE_IDS below keeps camel
	 * case as "creativeIds".
	 */
	public static final String NAME = "name";
	public static final String IDENTIFIER = "identifier";
	public static final String LOCALE = "locale";
	public static final String COLLECTION_ID = "collection_id";
	public static final String LOCKED = "locked";
	/**
	 * The constant name and its value differ: PROPERTY_VALUE holds only "value".
	 */
	public static final String PROPERTY_VALUE = "value";
	public static final String STATUS = "status";
	public static final String VISIBLE = "visible";
	public static final String STARTTIME = "start_time";
	public static final String ENDTIME = "end_time";
	public static final String SEARCHKEYWORD="search_keyword";
	public static final String PROJECT_STATUS="project_status";
	public static final String NOTES="notes";
	public static final String PROPERTIES="properties";
	public static final String TYPE="type";
	public static final String PROJECT_ID="project_id";
	public static final String MILESTONE_ID="milestone_id";
	public static final String DEFAULT_VALUE="default_value";
	
	
	//category
	public static final String CATEGORY_TABLE_NAME = "category";
	public static final String CATEGORY_ID = "category_id";
	public static final String PRODUCT_ATTRIBUTE_GROUP = "product_attribute_group";
	public static final String SKU_ATTRIBUTE_GROUP = "sku_attribute_group";
	
	
	//category_property
	public static final String CATEGORY_PROPERTY_TABLE_NAME = "category_property";
	/**
	 * Config names drop the underscores of their table names, so "category_property" becomes
	 * "categoryproperty". For single-word entities such as collection, the two strings are
	 * identical.
	 */
	public static final String CATEGORY_PROPERTY_CONFIG_NAME = "categoryproperty";
	
	
	//collection
	public static final String COLLECTION_TABLE_NAME = "collection";
	public static final String COLLECTION_CONFIG_NAME = "collection";
	
	
	//creative
	public static final String CREATIVE_TABLE_NAME = "creative";
	public static final String CREATIVE_CONFIG_NAME = "creative";
	
	
	//milestone
	public static final String MILESTONE_TABLE_NAME = "milestone";
	public static final String MILESTONEE_CONFIG_NAME = "milestone";
	
	
	//navigation
	public static final String NAVIGATION_TABLE_NAME = "navigation";
	public static final String NAVIGATION_CONFIG_NAME = "navigation";
	
	
	//project
	public static final String PROJECT_TABLE_NAME = "project";
	public static final String PROJECT_CONFIG_NAME = "project";
	
	
	//project_notes
	public static final String PROJECT_NOTES_TABLE_NAME = "project_notes";
	/**
	 * Follows the same pattern: "project_notes" is the table name and "projectnotes" the config
	 * name.
	 */
	public static final String PROJECT_NOTES_CONFIG_NAME = "projectnotes";
	
	
	//navigation
	public static final String PARENT_ID = "parent_id";
	public static final String ORDER = "order";
	public static final String SEQUENCE = "sequence";
	public static final String ITEM_ID = "item_id";
	public static final String LINK = "link";
	public static final String DATA = "data";
	public static final String CREATIVE_IDS = "creativeIds";
	
	/**
	 * Same string as ATTRIBUTEID, so the two constants are interchangeable wherever only the value
	 * matters.
	 */
	public static final String COLLECTION_PROPERTY_ID_ATTRIBUTE_ID = "attribute_id";
	
	//product_category
	public static final String MERCHANDISE_TABLE_NAME = "merchandise";
	/**
	 * MERCHANDISE_TABLE_NAME above has no matching config name, unlike this product category pair.
	 */
	public static final String PRODUCT_CATEGORY_TABLE_NAME = "product_category";
	public static final String PRODUCT_CATEGORY_CONFIG_NAME = "productcategory";
	
	public static final String PRODUCT_ID = "product_id";
	
		
	public static final String COLLECTION_ATTRIBUTE_TABLE_NAME = "collection_property_attribute";
	/**
	 * This config name drops the underscores and also adds a trailing s, giving
	 * "collectionpropertyattributes" against the table name "collection_property_attribute".
	 */
	public static final String COLLECTION_ATTRIBUTE_CONFIG_NAME = "collectionpropertyattributes";
	
	public static final String CATEGORY_ATTRIBUTE_TABLE_NAME = "category_attribute";
	public static final String CATEGORY_ATTRIBUTE_CONFIG_NAME = "categoryattribute";
	
	
	
		public static final String MANDATORY = "mandatory";
		
	
		public static final String ATTRIBUTEID = "attribute_id";
		
	public static final String VERSION_ID="version_id";
	public static final String DEFAULT_NAVIGATION="default_navigation";
	
	public static final String VERSION_TABLE_NAME = "version";
	public static final String VERSION_CONFIG_NAME = "version";
	public static final String S3PATH = "s3path";

	/**
	 * Equals both VERSION_TABLE_NAME and VERSION_CONFIG_NAME.
	 */
	public static final String VERSION = "version";
	
	

		/**
		 * Throwing here, instead of leaving the constructor empty, also stops instantiation
		 * through reflection.
		 */
		private EntityConstants(){
		    throw new IllegalStateException("Utility class");
		  }

}
