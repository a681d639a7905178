/*
 * Stand-in for the company framework library com.renvazo.core: writes filters in the text form
 * the service parses, field OPERATION "value" joined by AND, for example
 * name EQUALS "Spring" AND status NOTEQUALS "DELETED".
 */
package com.renvazo.core.qdsl.filter;

import java.util.StringJoiner;

public final class EcomPredicatesBuilder {

	private EcomPredicatesBuilder() {
		throw new IllegalStateException("Utility class");
	}

	/**
	 * Null when there is no filter.
	 */
	public static String ecomFiltersToString(EcomFilters filters) {
		if (filters == null || filters.getFilters().length == 0) {
			return null;
		}
		StringJoiner clauses = new StringJoiner(" AND ");
		for (EcomFilter filter : filters.getFilters()) {
			String value = filter.getValue() == null ? "" : filter.getValue();
			clauses.add(filter.getField() + " " + filter.getOperation() + " \""
					+ value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
		}
		return clauses.toString();
	}

	/**
	 * The filters appended to the existing filter text.
	 */
	public static String ecomFiltersToString(EcomFilters filters, String existingFilters) {
		String added = ecomFiltersToString(filters);
		if (existingFilters == null || existingFilters.trim().isEmpty()) {
			return added;
		}
		return added == null ? existingFilters : existingFilters + " AND " + added;
	}
}
