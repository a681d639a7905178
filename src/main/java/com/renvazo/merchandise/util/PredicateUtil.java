package com.renvazo.merchandise.util;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparableExpression;
import com.querydsl.core.types.dsl.PathBuilder;
import com.renvazo.core.qdsl.filter.EComFilterOperation;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSort;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.qdsl.sort.SortDirection;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.ResponseCode;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ClassUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Sort;
import org.springframework.util.StringUtils;

/**
 * Helper to turn the filter text and the sorts of a list request into a query on an entity. The
 * filter text is a list of clauses joined by AND, each clause a field path, an operation and a
 * value, for example: name EQUALS "shoes" AND milestoneId.identifier NOTEQUALS "spring".
 *
 */
public final class PredicateUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(PredicateUtil.class);

    /**
     * \G makes each clause start exactly where the previous one ended. Group 1 is the dotted field
     * path and group 2 the operation. Group 3 is the value: either quoted, with its inside in
     * group 4 and backslash escapes allowed, or a bare run without spaces or quotes. Each clause
     * must end in AND plus whitespace, or at the end of the text.
     */
    private static final Pattern CLAUSE = Pattern.compile(
            "\\G\\s*([\\w.]+)\\s+(\\w+)\\s+(\"((?:[^\"\\\\]|\\\\.)*)\"|[^\\s\"]+)\\s*(AND\\s+|$)");

    private PredicateUtil() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * A predicate for the filters; with none it matches every document
     * 
     * @param entity
     * @param filters
     * @return predicate
     */
    public static Predicate getPredicate(Class<?> entity, EcomFilters filters) {
        return getPredicate(entity, EcomPredicatesBuilder.ecomFiltersToString(filters));
    }

    /**
     * A predicate for the filter text; with none it matches every document
     * 
     * @param entity
     * @param filters
     * @return predicate
     */
    public static Predicate getPredicate(Class<?> entity, String filters) {
        LOGGER.debug("### {} {} ###", "getPredicate", "Entered");
        BooleanBuilder predicate = new BooleanBuilder();
        // Null, empty or whitespace-only text gives an empty builder, which matches everything.
        if (!StringUtils.hasText(filters)) {
            return predicate;
        }
        // The root alias is the uncapitalized simple name, for example "milestone" for Milestone.
        PathBuilder<?> root = new PathBuilder<>(entity, StringUtils.uncapitalize(entity.getSimpleName()));
        String text = filters.trim();
        Matcher matcher = CLAUSE.matcher(text);
        int end = 0;
        // Matching stops at the first clause that fails. Leftover text is then caught below.
        while (end < text.length() && matcher.find()) {
            // In quoted values, escapes are removed: \" becomes " and \\ becomes \. Bare values
            // are used as they are.
            String value = matcher.group(4) != null ? matcher.group(4).replaceAll("\\\\(.)", "$1") : matcher.group(3);
            predicate.and(getClause(root, entity, matcher.group(1), getOperation(matcher.group(2), filters), value));
            end = matcher.end();
        }
        // Any text not used up by clauses, such as "name EQUALS" without a value, is refused, with
        // the whole filter in the message.
        if (end < text.length()) {
            throw invalidFilter(filters);
        }
        LOGGER.debug("### {} {} ###", "getPredicate", "Exit");
        return predicate;
    }

    /**
     * The sort for the sort fields, or null when there are none
     * 
     * @param entity
     * @param sorts
     * @return sort
     */
    public static Sort getSort(Class<?> entity, EcomSorts sorts) {
        if (sorts == null || sorts.getSort().length == 0) {
            return null;
        }
        List<Sort.Order> orders = new ArrayList<>();
        for (EcomSort sort : sorts.getSort()) {
            // Any direction other than DESC sorts ascending.
            orders.add(new Sort.Order(sort.getDirection() == SortDirection.DESC ? Sort.Direction.DESC
                    : Sort.Direction.ASC, sort.getField()));
        }
        return Sort.by(orders);
    }

    private static EComFilterOperation getOperation(String operation, String filters) {
        try {
            // The operation must spell an enum constant exactly, including case.
            return EComFilterOperation.valueOf(operation);
        } catch (IllegalArgumentException e) {
            throw invalidFilter(filters);
        }
    }

    /**
     * Builds one clause on the typed path of the field, so that the stored field names apply; the
     * value is converted to the field's type, and a list field is matched on its elements.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static BooleanExpression getClause(PathBuilder<?> root, Class<?> entity, String fieldPath,
            EComFilterOperation operation, String value) {
        PathBuilder<?> parent = root;
        Class<?> type = entity;
        String[] names = fieldPath.split("\\.");
        // Every segment except the last walks into the field's type, or into the element type for
        // a collection. Example: milestoneId.identifier.
        for (int i = 0; i < names.length - 1; i++) {
            type = getType(findField(type, names[i], fieldPath));
            parent = parent.get(names[i], type);
        }
        String name = names[names.length - 1];
        Field field = findField(type, name, fieldPath);
        // Primitives are boxed, so an int field is handled as a Comparable Integer.
        Class<?> fieldType = ClassUtils.primitiveToWrapper(field.getType());
        // A collection field is tested for membership: NOTEQUALS negates that test, and every
        // other operation is a plain contains.
        if (Collection.class.isAssignableFrom(fieldType)) {
            BooleanExpression contains = parent.getCollection(name, (Class) getType(field))
                    .contains(convert(getType(field), value, fieldPath));
            return operation == EComFilterOperation.NOTEQUALS ? contains.not() : contains;
        }
        Object converted = convert(fieldType, value, fieldPath);
        if (Comparable.class.isAssignableFrom(fieldType)) {
            ComparableExpression path = parent.getComparable(name, (Class) fieldType);
            switch (operation) {
            case NOTEQUALS:
                return path.ne(converted);
            case LESSTHANEQUAL:
                return path.loe((Comparable) converted);
            case GREATHERTHANEQUAL:
                return path.goe((Comparable) converted);
            // Any operation not named above means equality.
            default:
                return path.eq(converted);
            }
        }
        // A field that is neither a collection nor comparable cannot be filtered on.
        throw invalidFilter(fieldPath);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object convert(Class<?> type, String value, String fieldPath) {
        try {
            if (String.class.equals(type)) {
                return value;
            } else if (type.isEnum()) {
                return Enum.valueOf((Class) type, value);
            } else if (Boolean.class.equals(type)) {
                // Any text other than "true", ignoring case, gives false rather than an error.
                return Boolean.valueOf(value);
            } else if (LocalDateTime.class.equals(type)) {
                return LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME);
            } else if (Number.class.isAssignableFrom(type)) {
                // This relies on a static valueOf(String). BigDecimal has none, so such a field is
                // refused. An unparsable number arrives wrapped in a ReflectiveOperationException
                // and is refused as well.
                return type.getMethod("valueOf", String.class).invoke(null, value);
            }
        } catch (IllegalArgumentException | DateTimeParseException | ReflectiveOperationException e) {
            throw invalidFilter(fieldPath + " " + value);
        }
        // Types not handled above are refused.
        throw invalidFilter(fieldPath);
    }

    /**
     * The type of the field, or of its elements for a list or a set
     */
    private static Class<?> getType(Field field) {
        if (Collection.class.isAssignableFrom(field.getType())
                && field.getGenericType() instanceof ParameterizedType) {
            // Only the first type argument is used. A raw collection gives the collection class
            // itself.
            return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }
        return field.getType();
    }

    private static Field findField(Class<?> type, String name, String fieldPath) {
        // Superclasses are searched too, and a field in the nearest class wins.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
        }
        throw invalidFilter(fieldPath);
    }

    private static ValidateException invalidFilter(String filter) {
        // The code is four response codes joined; the message carries the refused text.
        return new ValidateException(ResponseCode.SERVICE_MERCHANDISE.getCode() + ResponseCode.ENTITY_COMMON.getCode()
                + ResponseCode.OPERATION_COMMON.getCode() + ResponseCode.ERROR_VALIDATION.getCode(),
                "Invalid filter: " + filter);
    }
}
