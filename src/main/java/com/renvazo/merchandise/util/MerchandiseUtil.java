package com.renvazo.merchandise.util;

import com.renvazo.core.qdsl.sort.EcomSort;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.qdsl.sort.SortDirection;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.constant.MilestoneResponseCode;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.PageType;
import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.CategoryAttributeProperty;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.entity.Milestone;
import com.renvazo.merchandise.model.exchange.request.CreativeRequest;
import com.renvazo.merchandise.process.CommonProcess;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper holding the validation rules and list handling shared by the validators and processes
 *
 */
public final class MerchandiseUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(MerchandiseUtil.class);

    /** The largest page a list request may ask for. **/
    private static final int MAX_PAGE_SIZE = 100;

    /** A locale is written as language, then optionally an underscore and the country: en_US. **/
    private static final Pattern LOCALE = Pattern.compile("^[a-z]{2,3}(_[A-Z]{2})?$");

    private static final String APPLICABLE_LOCALES = "applicablelocales";

    /**
     * The constructor throws so that no instance can be made, not even by reflection.
     */
    private MerchandiseUtil() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * A collection id must be positive
     * 
     * @param collectionId
     */
    public static void validateCollectionId(long collectionId) {
        // Zero is refused here, unlike validateBusinessId, where zero is allowed.
        if (collectionId <= 0)
            throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_ID_INVALID.getCode());
    }

    /**
     * A business id must not be negative; 0 stands for no business
     * 
     * @param businessId
     */
    public static void validateBusinessId(long businessId) {
        if (businessId < 0)
            throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_VALID_BUSINESS_ID_REQUIRED.getCode());
    }

    /**
     * A locale that is given must be well formed; a null or empty one is left to the caller
     * 
     * @param locale
     */
    public static void validateLocale(String locale) {
        // The language is two or three lowercase letters, optionally followed by an underscore and
        // two uppercase letters: "en_US" and "fra" pass, while "en-US" and "EN_us" fail.
        if (locale != null && !locale.isEmpty() && !LOCALE.matcher(locale).matches())
            throw new ValidateException(ResponseCode.ERROR_LOCALE_VALIDATION.getCode());
    }

    /**
     * Pages count from 1, and a page holds 1 to 100 items
     * 
     * @param page
     * @param size
     * @return whether page and size are valid
     */
    public static boolean isValidPageAndSize(int page, int size) {
        // Example: page 1 with size 100 passes, but page 0, size 0 or size 101 fail.
        return page >= 1 && size > 0 && size <= MAX_PAGE_SIZE;
    }

    /**
     * Checks the value of a collection property whose name the service reads: the time zone, the
     * default locale and the applicable locales
     * 
     * @param name
     * @param value
     */
    public static void propertyValidate(String name, String value) {
        LOGGER.debug("### {} {} ###", "propertyValidate", "Entered");
        if (CommonProcess.TIME_ZONE.equals(name)) {
            try {
                // With SHORT_IDS, three-letter aliases such as "EST" resolve as well as region ids
                // such as "Europe/Paris".
                ZoneId.of(value, ZoneId.SHORT_IDS);
            } catch (DateTimeException e) {
                throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_TIMEZONE_INVALID.getCode());
            }
        } else if (CommonProcess.DEFAULT_LOCALE.equals(name)) {
            validateLocale(value);
        } else if (APPLICABLE_LOCALES.equals(name)) {
            // Each comma-separated entry is checked on its own and is not trimmed, so "en_US,
            // fr_FR" fails on " fr_FR". An empty entry, as in "en_US,,fr_FR", passes because
            // validateLocale lets empty values through.
            Arrays.stream(value.split(",")).forEach(MerchandiseUtil::validateLocale);
        }
        // Names other than the three above are not checked.
        LOGGER.debug("### {} {} ###", "propertyValidate", "Exit");
    }

    /**
     * A category holds at most PROPERTIES_MAX_SIZE properties
     * 
     * @param properties
     */
    public static void validatePropertiesMaxSize(Collection<?> properties) {
        // A null collection counts as within the limit.
        if (properties != null && properties.size() > MerchandiseConstants.PROPERTIES_MAX_SIZE)
            throw new ValidateException(ResponseCode.ERROR_PROPERTIES_SIZE_MAX_SIZE_VALIDATION.getCode());
    }

    /**
     * A category holds at most PROPERTIES_MAX_SIZE properties
     * 
     * @param properties
     */
    public static void validatePropertiesMaxArraySize(List<CategoryProperty> properties) {
        validatePropertiesMaxSize(properties);
    }

    /**
     * Drops the populate and select widget properties, which are not stored
     * 
     * @param creativeRequest
     */
    public static void ignoreInvalidWidgetProperties(CreativeRequest creativeRequest) {
        // Keys are matched without regard to case, so "Populate" and "SELECT" are dropped too.
        // Removing through keySet removes the entries from the request's own map.
        if (creativeRequest.getWidgetProperties() != null)
            creativeRequest.getWidgetProperties().keySet()
                    .removeIf(key -> "populate".equalsIgnoreCase(key) || "select".equalsIgnoreCase(key));
    }

    /**
     * Drops the null and blank tags
     * 
     * @param creativeRequest
     */
    public static void ignoreEmptyTags(CreativeRequest creativeRequest) {
        // A tag made only of whitespace counts as blank. The request's list is changed in place.
        if (creativeRequest.getTags() != null)
            creativeRequest.getTags().removeIf(tag -> tag == null || tag.trim().isEmpty());
    }

    /**
     * The names of the fields declared by the class, static ones left out
     * 
     * @param clazz
     * @return field names
     */
    public static List<String> getFieldsNameFromClass(Class<?> clazz) {
        List<String> fieldNames = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            // Only this class's own fields are listed; inherited fields are not.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic())
                fieldNames.add(field.getName());
        }
        return fieldNames;
    }

    /**
     * Maps sorts on "identifier" onto the key field, and adds the key field as the last sort so
     * that equal items keep one order
     * 
     * @param ecomSorts
     * @param keyField
     * @return sorts
     */
    public static EcomSorts sortWithIdentifier(EcomSorts ecomSorts, String keyField) {
        List<EcomSort> sorts = new ArrayList<>();
        boolean hasKeyField = false;
        // The sort objects are changed in place, and the same EcomSorts gets the new array. With
        // key "code", [identifier DESC] becomes [code DESC], and [name ASC] becomes [name ASC,
        // code ASC].
        for (EcomSort sort : ecomSorts.getSort()) {
            if ("identifier".equals(sort.getField()))
                sort.setField(keyField);
            hasKeyField |= keyField.equals(sort.getField());
            sorts.add(sort);
        }
        if (!hasKeyField)
            sorts.add(new EcomSort(keyField, SortDirection.ASC));
        ecomSorts.setSort(sorts.toArray(new EcomSort[0]));
        return ecomSorts;
    }

    /**
     * Chooses among the milestones that are live now: the highest priority (lowest number), then
     * the latest start, then the latest update
     * 
     * @param milestones
     * @return current milestone
     */
    public static Milestone getCurrentMileStone(Milestone[] milestones) {
        // No time window is checked here; only the ordering is applied. Reversed order makes the
        // later time win, and a null time loses to any set time. Example: priorities 1 and 2 give
        // the 1; two at priority 1 starting in January and March give March. An empty array gives
        // null.
        return Arrays.stream(milestones)
                .min(Comparator.comparingInt(Milestone::getPriority)
                        .thenComparing(Milestone::getStartTime, Comparator.nullsLast(Comparator.reverseOrder()))
                        .thenComparing(Milestone::getUpdatedOn, Comparator.nullsLast(Comparator.reverseOrder())))
                .orElse(null);
    }

    /**
     * Names the property after the attribute's name in the property's locale, else in the default
     * locale; with neither the name stays
     * 
     * @param property
     * @param attribute
     * @param defaultLocale
     */
    public static void setCategoryPropertyName(CategoryProperty property, CategoryAttribute attribute,
            String defaultLocale) {
        if (attribute.getProperties() == null)
            return;
        // The property's own locale is tried against every attribute property before the default
        // locale. Matching ignores case, and a null locale is skipped.
        for (String locale : Arrays.asList(property.getLocale(), defaultLocale)) {
            for (CategoryAttributeProperty attributeProperty : attribute.getProperties()) {
                if (locale != null && locale.equalsIgnoreCase(attributeProperty.getLocale())) {
                    property.setName(attributeProperty.getName());
                    return;
                }
            }
        }
    }

    /**
     * Copies the products and the item id of the patch onto the milestone
     * 
     * @param existing
     * @param patch
     * @return whether anything changed
     */
    public static boolean updateProductsAndAttributes(Milestone existing, Milestone patch) {
        boolean isUpdated = false;
        if (patch.getProducts() != null) {
            // Any non-null product list replaces the existing one and counts as a change, even
            // when equal; an empty list clears the products. The item id counts only when it
            // differs.
            existing.setProducts(patch.getProducts());
            isUpdated = true;
        }
        if (patch.getItemId() != null && !Objects.equals(patch.getItemId(), existing.getItemId())) {
            existing.setItemId(patch.getItemId());
            isUpdated = true;
        }
        return isUpdated;
    }

    /**
     * A PDP milestone takes no rules and no UX data, and a SEARCH milestone no products; a
     * milestone without page type, of a navigation, takes all
     * 
     * @param milestone
     * @param pageType
     */
    public static void validateProductsUxdataAndRulesAgainstPageType(Milestone milestone, PageType pageType) {
        // A null page type, or any type other than PDP and SEARCH, passes both checks.
        if (pageType == PageType.PDP && (isNotEmpty(milestone.getRules()) || isNotEmpty(milestone.getUxDatas())))
            throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_RULES_UXDATS_NOTIN_PDP.getCode());
        if (pageType == PageType.SEARCH && isNotEmpty(milestone.getProducts()))
            throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_PRODUCTS_NOTIN_SEARCH.getCode());
    }

    private static boolean isNotEmpty(Collection<?> values) {
        return values != null && !values.isEmpty();
    }
}
