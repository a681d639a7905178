/*
 * Holds the fixed values shared across the merchandise service: length and size limits for
 * validated fields, regex group indices, default values, fixed note texts, privilege strings,
 * cache names and messaging settings. Every member is a public static final primitive, String or
 * Boolean, so callers read them directly and no instance is ever created.
 */
package com.renvazo.merchandise.constant;

public final class MerchandiseConstants {

	/**
	 * Throwing here keeps the class from being instantiated even if the private constructor is
	 * reached through reflection.
	 */
	private MerchandiseConstants() {
		throw new IllegalStateException("Utility class");
	}

	public static final String EMPTY_STRING = "";

	/**
	 * Limits come in minimum and maximum pairs where a minimum exists, e.g. a collection name must
	 * lie between 2 and 255 characters; fields with only a maximum, such as product notes at 1000,
	 * get no lower bound here.
	 */
	public static final int COLLECTION_NAME_MIN_LENGTH = 2;
	public static final int COLLECTION_NAME_MAX_LENGTH = 255;
	public static final int COLLECTION_DESCRIPTION_MIN_LENGTH = 2;
	public static final int COLLECTION_DESCRIPTION_MAX_LENGTH = 1000;
	public static final int PRODUCT_NOTES_MAX_LENGTH = 1000;
	public static final int PRODUCT_IDENTIFIER_MAX_LENGTH = 50;

	public static final int PROJECT_NOTES_MAX_LENGTH = 1000;
	public static final int PROJECT_DESCRIPTION_MAX_LENGTH = 1000;
	public static final int PROJECT_NAME_MAX_LENGTH = 100;
	public static final int PRODUCT_PROPERTY_VALUE_MAX_LENGTH = 5000;
	public static final int SKU_PROPERTY_VALUE_MAX_LENGTH = 5000;

	/**
	 * These two are counts of entries rather than character lengths, both set to 25.
	 */
	public static final int SKU_PRODUCT_MAX_LIMIT = 25;
	public static final int UP_CROSS_SELL_MAX_LIMIT = 25;

	public static final int MILESTONE_NAME_MIN_LENGTH = 2;
	public static final int MILESTONE_NAME_MAX_LENGTH = 100;

	public static final int CATEGORY_KEYWORD_MAX_LENGTH = 1000;
	public static final int CATEGORY_NOTES_MAX_LENGTH = 1000;
	public static final int CATEGORY_PROPERTY_VALUE_MAX_LENGTH = 5000;

	public static final int PROPERTY_NAME_MAX_LENGTH = 50;

	public static final int SKU_NOTES_MAX_LENGTH = 1000;

	public static final int SKU_IDENTIFIER_MAX_LENGTH = 50;

	/**
	 * Indices passed to java.util.regex.Matcher.group: index 0 would be the whole match, so these
	 * select the first three capture groups of a pattern.
	 */
	public static final int MATCHER_GROUP_ONE = 1;

	public static final int MATCHER_GROUP_TWO = 2;

	public static final int MATCHER_GROUP_THREE = 3;

	public static final String PROJECT_DEFAULT = "default";

	public static final String ERRORS = "ERRORS";

	public static final String COUNT = "COUNT";

	public static final String TOP = "top";

	/**
	 * Fixed note texts, each prefixed with "SYSTEM:", for the created, submitted, denied, approved
	 * and reopened project steps.
	 */
	public static final String PROJECT_CREATED = "SYSTEM: Project has been created";

	public static final String PROJECT_SUBMITTED = "SYSTEM: Project has been submitted";

	public static final String PROJECT_DENIED = "SYSTEM: Project has been denied";

	public static final String PROJECT_APPROVED = "SYSTEM: Project has been approved";

	public static final String PROJECT_REOPENED = "SYSTEM: Project has been reopened";

	public static final String MERCHANDISE_SERVICE_RESPONSE_MODEL = "MerchandiseServiceResponse";

	public static final String MERCHANDISE_SERVICE_ERROR_RESPONSE_MODEL = "MerchandiseServiceErrorResponse";

	public static final int CATEGORY_ATTRIBUTEID_VALUE_MAX_LENGTH = 50;
	
	public static final int PROPERTIES_MAX_SIZE = 500;
	
	public static final int PROPERTY_NAME_MIN_LENGTH = 2;

	public static final String DEFAULT_LOCALE_VALUE = "en_US";
	
	public static final int CATEGORY_IDENTIFIER_MAX_LENGTH = 100;

	/**
	 * Boxed Boolean constants, so they can be assigned straight to Boolean fields or compared with
	 * equals without autoboxing.
	 */
	public static final Boolean LOCKED_TRUE = Boolean.TRUE;
	
	public static final Boolean LOCKED_FALSE = Boolean.FALSE;
	
	public static final int CREATIVE_NAME_MIN_LENGTH = 2;	
	
	public static final int CREATIVE_NAME_MAX_LENGTH = 100;
	
	public static final int CREATIVE_DESCRIPTION_MIN_LENGTH = 2;
	public static final int CREATIVE_DESCRIPTION_MAX_LENGTH = 1000;
	public static final String MERCHANDISE_SERVICE = "merchandiseservice";
	public static final String MANDATORY = "";
	public static final String ATTRIBUTEID = "";
	public static final String CATEGORY_MANDATORY_PROERTIES = "category_mandatory_properties";
	public static final String CATEGORY_OPTIONAL_PROERTIES = "category_optional_properties";
	public static final String PRIVILEGE_APPROVE = "merchandise/approve/collection";
	public static final String MERCHANDISE_SERVICE_NAME = "merchandise";
	public static final String CONST_PRIVILEGE_DEFAULTACCESS = "merchandise/defaultproject/category";
	public static final String CONST_COLLECTIONPROP_DEFAULTACCESS = "defaultprojectaccess";
	/**
	 * Carries two {} placeholders, so a logging call that uses it needs two arguments; with "save"
	 * and METHOD_ENTERED, an SLF4J-style logger renders "### save Entered ###".
	 */
	public static final String DEBUG_MESSAGE_FORMAT = "### {} {} ###";
	public static final String METHOD_ENTERED = "Entered";
	public static final String METHOD_EXITED = "Exit";
	public static final String HEADER_VERSION_ID = "x-version";
	public static final String CONST_DEFAULT_VERSION_ID = "default";
	public static final String CONST_DEFAULT_API_VERSION_ID = "8.7.0";
	
	/**
	 * Cache names: code that fills a cache and code that evicts it must use the same constant,
	 * because a different name refers to a different cache.
	 */
	public static final String CACHE_NAME_MERCHANDISE = "merchandiseCache";
	public static final String CACHE_NAME_COLLECTION = "cache_collection";	
	public static final String CACHE_NAME_COLLECTION_ATTRIBUTE = "cache_collection_attribute";
	
	public static final String MERCHANDISE_MESSAGE_TYPE = "ProjecStateUpdatedEvent";
	public static final String MERCHANDISE_MESSAGE_CACHE = "cacheClear";
	public static final String MERCHANDISE_MESSAGE_CALLBACK_QUEUE = "merchandise.project.updated.callback";

	public static final String SITE_NAVIGATION_NAME = "Site-Navigation";
	public static final int CONCURRENTCONSUMERS = 2;
	public static final int PREFETECHCOUNT = 10;

	public static final int MAXRETRY = 5;

}
