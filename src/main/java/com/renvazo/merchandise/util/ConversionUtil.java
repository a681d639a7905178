/*
 * Normalises milestone data by locale. The convert* methods wrap a lone name, rule, UX data or
 * search keyword into a one-entry localized list under the default locale. The removeDuplicate*
 * methods walk those lists, keep the first entry per locale and drop later repeats. Each entry's
 * locale must be in the list built by getApplicableLocalesList, otherwise a ValidateException
 * carrying a response code is thrown. Further checks cover child sequence order, deleted status
 * and the fields a navigation or category milestone may carry, and a helper hashes a string to
 * SHA-256 hex.
 */
package com.renvazo.merchandise.util;

import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.MilestoneResponseCode;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.entity.AliasCategoryName;
import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.entity.Children;
import com.renvazo.merchandise.model.entity.LocalizedRule;
import com.renvazo.merchandise.model.entity.LocalizedSearchKeyword;
import com.renvazo.merchandise.model.entity.LocalizedUXData;
import com.renvazo.merchandise.model.entity.Milestone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * provides common validation and conversion methods
 *
 */
public final class ConversionUtil {

	/**
	 * To Covert String to SHA-256
	 * 
	 * @param key
	 * @return SHA-256
	 */
	public static String convert(final String key) {
		// Returns the digest as a 64-character lowercase hex string computed over the key's UTF-8
		// bytes.
		return DigestUtils.sha256Hex(key);
	}

	/**
	 * To remove duplicate on name and locales
	 * 
	 * @param children
	 * @param applicableLocalesList
	 */
	public static void removeDuplicateAliasNames(final Children children, List<String> applicableLocalesList) {
		// The map is used only to detect a new locale: its size grows only for an unseen key. For
		// example, locales en, fr, en give sizes 1, 2, 2, so the third entry is removed and the
		// first en is kept.
		Map<String, String> map = new HashMap<>();
		int newMapSize = 0;
		int oldMapSize = 0;
		if (children.getAliasCategoryName() != null) {
			Iterator<AliasCategoryName> iter = children.getAliasCategoryName().iterator();
			while (iter.hasNext()) {
				AliasCategoryName aliasCategoryName = iter.next();

				// The locale is validated before the put. An invalid locale throws part-way
				// through, leaving the repeats found so far already removed from the list.
				map.put(toCallValidateLocale(aliasCategoryName.getLocale(), applicableLocalesList),
						aliasCategoryName.getName());
				newMapSize = map.size();
				if (oldMapSize == newMapSize) {
					iter.remove();
					continue;

				}
				oldMapSize = newMapSize;

			}
			// Once an alias list exists, even an empty one, the plain name is cleared so only the
			// localized form remains.
			children.setName(null);
		}

	}

	/**
	 * To remove Duplicate Rule for Locale
	 * 
	 * @param rules
	 * @param applicableLocalesList
	 */
	public static void removeDuplicateRule(List<LocalizedRule> rules, List<String> applicableLocalesList) {
		Map<String, String> map = new HashMap<>();
		int newMapSize = 0;
		int oldMapSize = 0;
		if (rules != null) {
			Iterator<LocalizedRule> iter = rules.iterator();
			while (iter.hasNext()) {
				LocalizedRule rule = iter.next();
				// A null rule is rejected before its locale is checked, and the error code is
				// prefixed with "rule.".
				if (rule.getRule() == null) {
					throw new ValidateException(RULE + MilestoneResponseCode.ERROR_MILESTONE_FIELD_INVALID.getCode(),
							null);
				}
				map.put(toCallValidateLocale(rule.getLocale(), applicableLocalesList), rule.getRule());
				newMapSize = map.size();
				if (oldMapSize == newMapSize) {
					iter.remove();
					continue;

				}
				oldMapSize = newMapSize;

			}
		}

	}

	/**
	 * To remove UxData for Locale
	 * 
	 * @param uxDatas
	 * @param applicableLocalesList
	 */
	public static void removeDuplicateUXData(List<LocalizedUXData> uxDatas, List<String> applicableLocalesList) {

		// The whole UX data object is stored as the value, but only the key count matters for
		// spotting repeats.
		Map<String, Object> map = new HashMap<>();
		int newMapSize = 0;
		int oldMapSize = 0;
		if (uxDatas != null) {
			Iterator<LocalizedUXData> iter = uxDatas.iterator();
			while (iter.hasNext()) {
				LocalizedUXData uxData = iter.next();
				map.put(toCallValidateLocale(uxData.getLocale(), applicableLocalesList), uxData);
				newMapSize = map.size();
				if (oldMapSize == newMapSize) {
					iter.remove();
					continue;

				}
				oldMapSize = newMapSize;

			}
		}

	}

	/**
	 * 
	 * To remove searchKeyword duplicate locales
	 * 
	 * @param searchKeywords
	 * @param applicableLocalesList
	 */
	public static void removeDuplicateSearchKeyword(List<LocalizedSearchKeyword> searchKeywords,
			List<String> applicableLocalesList) {
		Map<String, Object> map = new HashMap<>();
		int newMapSize = 0;
		int oldMapSize = 0;
		if (searchKeywords != null) {
			Iterator<LocalizedSearchKeyword> iter = searchKeywords.iterator();
			while (iter.hasNext()) {
				LocalizedSearchKeyword searchKeyword = iter.next();
				// A null keyword is rejected with an error code prefixed by "searchKeyword.",
				// before its locale is validated.
				if (searchKeyword.getSearchKeyword() == null) {
					throw new ValidateException(
							SEARCH_KEYWORD + MilestoneResponseCode.ERROR_MILESTONE_FIELD_INVALID.getCode(), null);
				}
				map.put(toCallValidateLocale(searchKeyword.getLocale(), applicableLocalesList), searchKeyword);
				newMapSize = map.size();
				if (oldMapSize == newMapSize) {
					iter.remove();
					continue;

				}
				oldMapSize = newMapSize;

			}

		}

	}

	/**
	 * Returns the locale if it is one of the applicable locales, otherwise throws
	 * 
	 * @param locale
	 * @param applicableLocalesList
	 * @return String
	 * 
	 */
	private static String toCallValidateLocale(String locale, List<String> applicableLocalesList) {
		boolean isLocaleValid = true;
		// A null list is treated as empty, so every locale then fails validation.
		if (applicableLocalesList == null) {
			applicableLocalesList = new ArrayList<>();
		}
		// The match is exact and case-sensitive through List.contains. Null and empty locales are
		// rejected before the lookup.
		if (locale == null || locale.isEmpty() || !applicableLocalesList.contains(locale)) {
			isLocaleValid = false;
		}
		if (isLocaleValid) {
			return locale;
		} else {
			throw new ValidateException(ResponseCode.ERROR_LOCALE_VALIDATION.getCode(), null);
		}

	}

	/**
	 * To Convert name to AliasCategoryName
	 * 
	 * @param milestoneDO, Children
	 */
	public static void convertNameToLocalizedAliasName(MilestoneDO milestoneDO, final Children children) {

		// The alias list is built only when it is absent. An existing alias list is left as is and
		// the name stays until removeDuplicateAliasNames clears it.
		if (children.getName() != null && children.getAliasCategoryName() == null) {
			children.setAliasCategoryName(new ArrayList<>());
			children.getAliasCategoryName().add(new AliasCategoryName(children.getName(), milestoneDO.getDefaultLocale()));
		}
	}

	/**
	 * To Convert Rule to LocalizedRule
	 * 
	 * @param milestoneDO
	 */
	public static void convertRuleToLocalizedRule(MilestoneDO milestoneDO) {

		if (milestoneDO.getRule() != null) {
			// Any existing rules list is replaced by a new one holding just the single rule under
			// the default locale.
			milestoneDO.setRules(new ArrayList<>());
			milestoneDO.getRules().add(new LocalizedRule(milestoneDO.getRule(), milestoneDO.getDefaultLocale()));
		}
		// The single rule is cleared whether or not it was converted.
		milestoneDO.setRule(null);
	}

	/**
	 * To Convert UxData to LocalizedUxData
	 * 
	 * @param milestoneDO
	 */
	public static void convertUXDataToLocalizedUXData(MilestoneDO milestoneDO) {

		if (milestoneDO.getUxData() != null) {
			milestoneDO.setUxDatas(new ArrayList<>());
			milestoneDO.getUxDatas().add(new LocalizedUXData(milestoneDO.getUxData(), milestoneDO.getDefaultLocale()));
		}
		milestoneDO.setUxData(null);

	}

	/**
	 * 
	 * To Convert searchKeyword to LocalizedSearchKeyword
	 * 
	 * @param milestoneDO
	 */
	public static void convertSearchKeywordToLocalizedSearchKeyword(MilestoneDO milestoneDO) {
		if (milestoneDO.getSearchKeyword() != null) {
			// The 1000-character limit is checked before any list is built, so an over-long
			// keyword leaves the milestone unchanged.
			if (milestoneDO.getSearchKeyword().length() > 1000) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_KEYWORD_LENGTH_EXCEEDED.getCode());
			}
			milestoneDO.setSearchKeywords(new ArrayList<>());
			// The two middle constructor arguments are passed as null. Only the keyword text and
			// the default locale are set.
			milestoneDO.getSearchKeywords().add(new LocalizedSearchKeyword(milestoneDO.getSearchKeyword(), null, null,
					milestoneDO.getDefaultLocale()));
		}
		milestoneDO.setSearchKeyword(null);
	}

	/**
	 * To check if the order is repeated
	 * 
	 * @param sequenceMap
	 * @param parentId
	 * @param sequence
	 * @return the sequences already used under the parent
	 */
	public static List<Double> validateOrder(final Map<String, List<Double>> sequenceMap, final String parentId,
			final double sequence) {
		ArrayList<Double> sequenceList = new ArrayList<>();
		if (sequenceMap != null && !sequenceMap.isEmpty()) {
			// Yields null when the parent has no entry yet, which the later checks treat as no
			// sequences used.
			sequenceList = (ArrayList<Double>) sequenceMap.get(parentId);
		}
		// Only positive sequences are checked for repeats. For example, 2.0 against [1.0, 2.0]
		// throws, while 0.0 against [0.0] passes.
		if (sequence > 0 && sequenceList != null && !sequenceList.isEmpty() && sequenceList.contains(sequence)) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_SEQUENCE_REPEATED.getCode());
		}

		if (sequenceList == null) {
			return new ArrayList<>();
		}
		// Returns the list stored in the map itself, so anything the caller adds to it is visible
		// through the map.
		return sequenceList;
	}

	/**
	 * To reject a Milestone that is already deleted
	 * 
	 * @param milestoneDO
	 */
	public static void checkIfDeletedMileStone(MilestoneDO milestoneDO) {
		LOGGER.debug("### {} {} ###", "checkIfDeletedMileStone", "Entered");
		// Only the DELETED status is rejected; every other status passes.
		if (milestoneDO.getStatus() == ItemStatus.DELETED) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_STATUS_INVALID.getCode());
		}
		LOGGER.debug("### {} {} ###", "checkIfDeletedMileStone", "Exit");
		return;
	}

	public static void validateTypeNav(Milestone milestone) {
		// A navigation milestone may carry none of products, UX data, product sort order, template
		// id or template URL. Both branches raise the same code.
		if (milestone.getProducts() != null || milestone.getUxData() != null
				|| milestone.getProductSortOrder() != null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAV_UNSUPPORT.getCode());
		} else if (milestone.getTemplateId() != null || milestone.getTemplateUrl() != null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAV_UNSUPPORT.getCode());
		}

	}

	public static void validateTypeCategory(Milestone milestone) {
		// A category milestone may not have children. Otherwise null entries are stripped from its
		// products list in place.
		if (milestone.getChildren() != null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CATEGORY_UNSUPPORT.getCode());
		} else if (milestone.getProducts() != null) {
			milestone.getProducts().removeAll(Collections.singleton(null));
		}
	}

	/**
	 * The setCategoryPropertyName(List<CategoryProperty> categoryProperties,
	 * Map<String, CategoryAttribute> map, String defaultLocale)
	 * 
	 * @param categoryProperties
	 * @param map
	 * @param defaultLocale
	 */
	public static void setCategoryPropertyName(List<CategoryProperty> categoryProperties,
			Map<String, CategoryAttribute> map, String defaultLocale) {
		LOGGER.debug("### {} {} ###", SET_CATEGORY_PROPERTY_NAME, "Entered");
		// Nothing is done when the properties are null or empty or the attribute map is null.
		if (categoryProperties != null && !categoryProperties.isEmpty() && map != null) {
			CategoryAttribute categoryAttributeObj;
			for (CategoryProperty dbCategoryProperty : categoryProperties) {
				// Properties whose attribute id has no entry in the map are skipped.
				categoryAttributeObj = map.getOrDefault(dbCategoryProperty.getAttributeId(), null);
				if (categoryAttributeObj != null) {
					MerchandiseUtil.setCategoryPropertyName(dbCategoryProperty, categoryAttributeObj, defaultLocale);
				}
			}
		}
		LOGGER.debug("### {} {} ###", SET_CATEGORY_PROPERTY_NAME, "Exit");
	}

	/**
	 * The method removeDuplicateValuesBasedOnLocale(MilestoneDO milestoneDO)
	 * 
	 * @param milestoneDO
	 */
	public static void removeDuplicateValuesBasedOnLocale(MilestoneDO milestoneDO) {
		// The allowed locales are computed once and shared by all three list checks.
		List<String> applicableLocalesList = getApplicableLocalesList(milestoneDO);
		if (milestoneDO.getRules() != null) {
			ConversionUtil.removeDuplicateRule(milestoneDO.getRules(), applicableLocalesList);
			// The single-value field is cleared only when the matching list exists.
			milestoneDO.setRule(null);
		}
		if (milestoneDO.getUxDatas() != null) {
			ConversionUtil.removeDuplicateUXData(milestoneDO.getUxDatas(), applicableLocalesList);
			milestoneDO.setUxData(null);
		}

		if (milestoneDO.getSearchKeywords() != null) {
			ConversionUtil.removeDuplicateSearchKeyword(milestoneDO.getSearchKeywords(), applicableLocalesList);
			milestoneDO.setSearchKeyword(null);
		}
	}

	/**
	 * The method getApplicableLocalesList(MilestoneDO milestoneDO)
	 * 
	 * @param milestoneDO
	 * @return List<String>
	 */
	public static List<String> getApplicableLocalesList(MilestoneDO milestoneDO) {
		String applicableLocalesStr = null;

		// An empty applicable-locales string is treated like null.
		if (milestoneDO.getApplicableLocales() != null && !milestoneDO.getApplicableLocales().isEmpty()) {
			applicableLocalesStr = milestoneDO.getApplicableLocales();
		}
		if (milestoneDO.getDefaultLocale() != null && !milestoneDO.getDefaultLocale().isEmpty()
				&& applicableLocalesStr != null) {
			// The default locale is appended to the applicable ones. For example, "en,fr" with
			// default "de" becomes [en, fr, de]. With no applicable locales, the default alone is
			// used. With neither, the result is empty and every locale check fails.
			applicableLocalesStr = applicableLocalesStr + "," + milestoneDO.getDefaultLocale();
		} else if (applicableLocalesStr == null) {
			applicableLocalesStr = milestoneDO.getDefaultLocale();
		}
		List<String> applicableLocalesList = new ArrayList<>();
		if (applicableLocalesStr != null && !applicableLocalesStr.isEmpty()) {
			// Splitting does not trim, so "en, fr" yields " fr", which will not match "fr". The
			// list from Arrays.asList is fixed-size.
			applicableLocalesList = Arrays.asList(applicableLocalesStr.split(","));
		}
		return applicableLocalesList;
	}

	/**
	 * 
	 * Private constructor to stop class being instantiated
	 * 
	 */
	private ConversionUtil() {
		// Throwing here makes any attempt to instantiate the class, for example by reflection,
		// fail.
		throw new IllegalStateException("Utility class");
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(ConversionUtil.class);

	private static final String SET_CATEGORY_PROPERTY_NAME = "setCategoryPropertyName";

	/**
	 * Prefix joined to the invalid-field error code when a null rule is found.
	 */
	private static final String RULE = "rule.";

	/**
	 * Prefix joined to the invalid-field error code when a null search keyword is found.
	 */
	private static final String SEARCH_KEYWORD = "searchKeyword.";
}
