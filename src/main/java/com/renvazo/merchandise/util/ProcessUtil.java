/*
 * Static helpers shared by the merchandise processes. They fill in category data by locale,
 * resolve a category's parent chain from a milestone's children and the category repository, and
 * group a milestone's category children by parent. They also convert between LocalDateTime and ISO
 * strings, and check identifiers, dates, aliases and milestone changes. Several methods change the
 * objects passed in rather than returning new ones, and failed checks surface as a
 * ValidateException that carries a response code. No state is shared between calls apart from the
 * logger.
 */
package com.renvazo.merchandise.util;

import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.MerchandiseApplication;
import com.renvazo.merchandise.constant.MilestoneResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.model.ChildrenType;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.entity.Category;
import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.CategoryAttributeProperty;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.entity.Children;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.Milestone;
import com.renvazo.merchandise.model.exchange.response.CategoryHierarchy;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.process.MerchandiseInternalProcess;
import com.renvazo.merchandise.repository.CategoryRepository;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Helper to handle merchandise reusable tasks
 *
 */
public final class ProcessUtil {

    /** Logger for this class. **/
    private static final Logger LOGGER               = LoggerFactory.getLogger(ProcessUtil.class);
    
    /**
     * Throwing here keeps the class from being instantiated even through reflection, since every
     * member is static.
     */
    private ProcessUtil(){
    	throw new IllegalStateException("Utility class");
    }
    /**
     * Sets category properties
     * 
     * @param properties
     * @param categoryAttribute
     */
    public static void setCategoryPropertyName(CategoryProperty properties, CategoryAttribute categoryAttribute) 
    {
        final String methodName = "setCategoryPropertyName";
        LOGGER.debug("### {} {} ###", methodName, "Entered");
        if (categoryAttribute != null) 
        {
            if (categoryAttribute.getProperties() != null) {
                // Every attribute property whose locale equals the target's overwrites the name,
                // so with repeated locales the last one in the list wins; an absent attribute or
                // one without properties leaves the name untouched, and each attribute property
                // needs a non-null locale because equals is called on it.
                for (CategoryAttributeProperty attrProperty : categoryAttribute.getProperties()) {
                    if (attrProperty.getLocale().equals(properties.getLocale())) {
                        properties.setName(attrProperty.getName());
                    }
                }
            }
        }
        LOGGER.debug("### {} {} ###", methodName, "Exit");
    }

    /**
     * Set default locale
     * 
     * @param categoryDO
     * @param collection
     * @param commonProcess
     */
    public static void setDefaultLocale(CategoryDO categoryDO, Collection collection, CommonProcess commonProcess) {
        final String methodName = "setDefaultLocale";
        LOGGER.debug("### {} {} ###", methodName, "Entered");
        List<CategoryProperty> properties = categoryDO.getProperties();
        if ((properties != null) && (!properties.isEmpty())) {
            for (CategoryProperty property : properties) {
                // Only blank locales (null, empty or whitespace) are replaced, and the default is
                // looked up from the collection once for each such property.
                if (!StringUtils.hasText(property.getLocale())) {
                    property.setLocale(commonProcess.getDefaultLocale(collection));
                }
            }
        }
        LOGGER.debug("### {} {} ###", methodName, "Exit");
    }

    /**
     * Set the parent for category
     * 
     * @param categoryDO
     * @param milestone
     * @param merchandiseInternalProcess
     * @param categoryRepository
     */
    public static void setParent(CategoryDO categoryDO, Milestone milestone, MerchandiseInternalProcess merchandiseInternalProcess,
            CategoryRepository categoryRepository) {
        final String methodName = "setParent";
        LOGGER.debug("### {} {} ###", methodName, "Entered");
        String id = categoryDO.getIdentifier();
        // The version id is resolved once from the collection and reused for this level's lookups;
        // each recursive call resolves it again.
        String versionId = merchandiseInternalProcess.getVersionId(categoryDO.getCollectionId());
        // Every child of the milestone is scanned, and only a CATEGORY entry whose item id equals
        // this category's identifier supplies a parent id.
        for (Children children : milestone.getChildren()) {
            if (children.getType().equals(ChildrenType.CATEGORY)) {
                if (children.getItemId().equals(id)) {
                    if (children.getParentId() != null) {
                        String parentId = children.getParentId();
                        Optional<Category> categoryOpt = categoryRepository.findByCategoryIdCollectionIdAndCategoryIdProjectIdAndCategoryIdIdentifier(
                                categoryDO.getCollectionId(), categoryDO.getProjectId(), versionId, parentId);
                        // A parent that is missing or not ACTIVE is ignored, so the category is
                        // left without a parent.
                        if (categoryOpt.isPresent() && categoryOpt.get().getStatus().equals(ItemStatus.ACTIVE)) {
                            Category category = categoryOpt.get();
                            CategoryDO parent = new CategoryDO().fromEntity(category);
                            // Recursing before wrapping means the parent already carries its own
                            // parent, so the chain is built up to the top; recursion stops at a
                            // category whose milestone entry has no parent id.
                            setParent(parent, milestone, merchandiseInternalProcess, categoryRepository);
                            categoryDO.setParent(new CategoryHierarchy().fromDomainObject(parent));
                        }
                    }
                }
            }
        }
        LOGGER.debug("### {} {} ###", methodName, "Exit");
    }

    /**
     * validate target date
     * 
     * @param targetDate
     */
    public static void validateTargetCompletionDate(LocalDateTime targetDate) {
        final String methodName = "validateTargetCompletionDate";
        LOGGER.debug("### {} {} ###", methodName, "Entered");
        // A null date passes, and any date strictly before the current moment fails.
        if (targetDate != null && targetDate.isBefore(LocalDateTime.now()))
            throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_TARGET_DATE_INVALID.getCode());
        LOGGER.debug("### {} {} ###", methodName, "Exit");
    }

    /**
     * Convert local DateTime to String DateTime.
     * 
     * @param date
     * @param zoneId
     * @return dateTime
     */
    public static String convertLocalDateTimeToString(LocalDateTime date, String zoneId) {
        // A null date yields null; without a zone the result is the plain ISO local date-time with
        // no offset.
        String dateTime = null;
        if (date != null) {
            try {
                if (zoneId != null)
                    dateTime = getZonedDateTimeString(date, zoneId);
                else
                    dateTime = date.format(DateTimeFormatter.ISO_DATE_TIME);
            } catch (DateTimeException ex) {
                // An unknown zone id makes ZoneId.of throw a DateTimeException, which is logged
                // here and gives a null result instead of an error.
                LoggerFactory.getLogger(MerchandiseApplication.class).error("Invalid DateTime", ex);
            }
        }
        return dateTime;
    }

    /**
     * Convert local DateTime to String datetime with timezone.
     * 
     * @param date 
     * @param zoneId
     * @return dateTime string
     */
    private static String getZonedDateTimeString(LocalDateTime date,String zoneId) {
        // Short ids are first mapped through ZoneId.SHORT_IDS, so "EST" becomes "-05:00"; other
        // values go to ZoneId.of unchanged.
        String zoneName = ZoneId.SHORT_IDS.get(zoneId);
        if (zoneName != null) {
            zoneId = zoneName;
        }
        // The input is read as wall time in the JVM's default zone and shifted to the same instant
        // in the target zone: 12:00 on a UTC host with "EST" gives 07:00-05:00.
        ZonedDateTime zdt = date.atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneId.of(zoneId));  
        return zdt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * Parses an ISO date-time string into a LocalDateTime in the system zone.
     * 
     * @param time
     * @param errorCode
     * @return local date-time
     */
    public static LocalDateTime convertStringToLocalDateTime(String time, String errorCode) {
        try {
            // A ZonedDateTime must be built, so the text needs an offset or zone such as a
            // trailing "Z"; a bare local date-time fails and is reported with the caller's error
            // code.
            ZonedDateTime zonedDateTime = ZonedDateTime.parse(StringUtils.trimWhitespace(time),
                    DateTimeFormatter.ISO_DATE_TIME);
            // The instant is kept and re-expressed as wall time in the JVM's default zone, the
            // same convention getZonedDateTimeString reads from.
            return zonedDateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
        } catch (DateTimeParseException e) {
            throw new ValidateException(errorCode);
        }
    }

    /**
     * Keeps only the category properties of the given locale, falling back to the default locale.
     * 
     * @param categoryEntity
     * @param defaultLocale
     * @param locale
     */
    public static void getCategoryPropertiesBasedonLocale(Category categoryEntity, String defaultLocale, String locale) {
        List<CategoryProperty> properties = categoryEntity.getProperties();
        List<CategoryProperty> localeProperties = new ArrayList<>();
        List<String> attributeIdList = new ArrayList<>();
        // Order matters: the requested locale claims attributes first, then the default locale
        // fills only those still missing. With attribute A in fr and en, B only in en, locale fr
        // and default en, the result is A(fr), B(en), and properties in any other locale are
        // dropped.
        propertiesListBasedOnLocale(locale, properties, localeProperties, attributeIdList);
        propertiesListBasedOnLocale(defaultLocale, properties, localeProperties, attributeIdList);
        // The entity's property list is replaced in place, and nothing is returned.
        categoryEntity.setProperties(localeProperties);
    }

    /**
     * Adds the properties of the locale whose attribute is not yet collected.
     * 
     * @param locale
     * @param properties
     * @param localeProperties
     * @param attributeIdList
     */
    private static void propertiesListBasedOnLocale(String locale, List<CategoryProperty> properties,
            List<CategoryProperty> localeProperties, List<String> attributeIdList) {
        for (CategoryProperty property : properties) {
            // Matching ignores case; each property must have a non-null locale, and a null locale
            // argument matches nothing.
            if (property.getLocale().equalsIgnoreCase(locale)) {
                // attributeIdList is shared across both passes, which is what keeps the default
                // locale from adding a second property for an attribute already covered.
                if (!attributeIdList.contains(property.getAttributeId())) {
                    attributeIdList.add(property.getAttributeId());
                    localeProperties.add(property);
                }
            }
        }
    }

    /**
     * Groups the milestone's category children by parent id ("top" for no parent).
     * 
     * @param map
     * @param milestone
     */
    public static void prepareMap(Map<String, Set<String>> map, Milestone milestone) {
        final String methodName = "prepareMap";
        LOGGER.debug("### {} {} ###", methodName, "Entered");
        for (Children children : milestone.getChildren()) {

            if (children.getType().equals(ChildrenType.CATEGORY)) {
                String key;
                if (children.getParentId() == null) {
                    // Root categories are grouped under the literal key "top".
                    key = "top";
                } else {
                    key = children.getParentId();
                }
                // The map belongs to the caller and may already hold entries, so ids are added to
                // any existing set.
                Set<String> set = map.get(key);

                if (set == null) {
                    // LinkedHashSet keeps the milestone's order and drops repeated item ids.
                    set = new LinkedHashSet<>();
                    map.put(key, set);
                }

                set.add(children.getItemId());
            }
        }
        LOGGER.debug("### {} {} ###", methodName, "Exit");
    }

    /**
     * To validate an identifier
     * 
     * @param identifier
     * @return whether the identifier is valid
     */
    public static boolean isValidId(String identifier) {

        final String methodName = "isValidId";
        LOGGER.debug("### {} {} ###", methodName, "Entered");
        // identifier must be non-null; surrounding whitespace is ignored, but inner whitespace
        // still fails the pattern.
        identifier = identifier.trim();
        boolean isValid = false;
        if (identifier.length() > 0) {
            // Allowed characters are ASCII letters, digits, dot, underscore and hyphen, so
            // "a_b-1.x" passes while "a b" and an empty or blank string do not.
            isValid = identifier.matches("[a-z.A-Z0-9_-]+");
        }
        LOGGER.debug("### {} {} ###", methodName, "Exit");

        return isValid;
    }

    /**
     * check whether exist need to be checked
     * 
     * @param milestoneDO
     * @param existingMilestoneEntity
     * @return isCheckNeeded
     */
    public static boolean isExistNeedToBeChecked(MilestoneDO milestoneDO, Milestone existingMilestoneEntity) {
        final String methodName = "isExistNeedToBeChecked";
        LOGGER.debug("### {} {} ###", methodName, "Entered");
        boolean isCheckNeeded = false;
        // A check is needed when the request names a different type or a different item id;
        // otherwise the missing or equal value is copied from the existing entity so the request
        // is complete afterwards.
        if (milestoneDO.getType() != null && milestoneDO.getType() != existingMilestoneEntity.getType()) {
            isCheckNeeded = true;
        } else {
            milestoneDO.setType(existingMilestoneEntity.getType());
        }
        if (milestoneDO.getItemId() == null || milestoneDO.getItemId().equals(existingMilestoneEntity.getItemId())) {
            milestoneDO.setItemId(existingMilestoneEntity.getItemId());
        } else {
            isCheckNeeded = true;
        }
        // A missing name is filled from the existing entity but never makes the check needed.
        if (milestoneDO.getName() == null) {
            milestoneDO.setName(existingMilestoneEntity.getName());
        }
        LOGGER.debug("### {} {} ###", methodName, "Exit");
        return isCheckNeeded;
    }

    /**
     * Validates that every alias is among the item ids.
     * 
     * @param aliasList
     * @param itemIdList
     */
    public static void validateIsAliasHaveOriginal(List<String> aliasList, Set<String> itemIdList) {
        // Fails on the first alias absent from the set, and an empty alias list always passes.
        for (int iter = 0; iter < aliasList.size(); iter++) {
            if (!itemIdList.contains(aliasList.get(iter))) {
                throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ALIAS_NOT_IN_ORIGINAL.getCode());
            }
        }
    }

}
