package com.renvazo.merchandise.util;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Arrays;
import java.util.List;

import springfox.documentation.RequestHandler;
import springfox.documentation.builders.RequestHandlerSelectors;

/**
 * 
 * DocketUtil is a util class that builds package predicates for request handlers.
 * 
 *
 */
public final class DocketUtil {

	/**
	 * Commas may have spaces around them, so " a , b " splits into a and b.
	 */
	private static final String COMMA_DELIMITER_REGEX = "\\s*,\\s*";

	private DocketUtil() {
	}

	/**
	 * get predicates for additional packages
	 * 
	 * @param packagePredicates
	 * @param additionalPackages
	 * @return packagePredicates
	 */
	public static Predicate<RequestHandler> getAdditionalPackagesPredicates(
			Predicate<RequestHandler> packagePredicates, String additionalPackages) {
		// A null or blank string gives null here, which leaves the predicate unchanged.
		List<String> additionalPackagesList = splitCommaSepratedString(additionalPackages);
		if (additionalPackagesList != null && !additionalPackagesList.isEmpty()) {
			for (String additionalPackage : additionalPackagesList) {
				// Each package is joined with OR, so a handler is selected if it lies in any of
				// the listed packages.
				packagePredicates = Predicates.or(packagePredicates, RequestHandlerSelectors.basePackage(additionalPackage));
			}
		}
		return packagePredicates;
	}

	/**
	 * splits comma separated string
	 * 
	 * @param commaSepratedString
	 * @return toRet
	 */
	public static List<String> splitCommaSepratedString(String commaSepratedString) {
		List<String> toRet = null;
		// Returns null, not an empty list, for null or blank input; callers must check for null.
		if (commaSepratedString != null && !commaSepratedString.trim().isEmpty()) {
			toRet = Arrays.asList(commaSepratedString.trim().split(COMMA_DELIMITER_REGEX));
		}
		return toRet;
	}

	/**
	 * gets predicates for base package and additional packages
	 * 
	 * @param basePackage
	 * @param additionalPackages
	 * @return packagePredicates
	 */
	public static Predicate<RequestHandler> getPredicateForBasePackageAndAdditionalPackages(String basePackage, String additionalPackages) {
		Predicate<RequestHandler> packagePredicates = RequestHandlerSelectors.basePackage(basePackage);
		// An empty string skips the extra packages; a string of only spaces returns null from the
		// split and is also skipped.
		if (additionalPackages != null && !additionalPackages.isEmpty()) {
			packagePredicates = getAdditionalPackagesPredicates(packagePredicates, additionalPackages);
		}
		return packagePredicates;
	}

}
