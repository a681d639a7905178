/*
 * Holds shared lookups over a collection. It reads single property values by attribute name and
 * builds a filter string that excludes deleted items. It also maps the active category attributes
 * for a collection version and gates default project access. The three property getters resolve
 * every property's attribute by id, with one repository query per property, and return the value
 * of the last match, or null when none matches. getCollection loads by id only and turns a missing
 * collection into CollectionNotFoundException; hasDefautProjectCRUDAccess relies on it.
 */
package com.renvazo.merchandise.process;

import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.CollectionProperty;
import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;
import com.renvazo.merchandise.model.entity.QCategoryAttribute;
import com.renvazo.merchandise.repository.CategoryAttributeRepository;
import com.renvazo.merchandise.repository.CollectionAttributeRepository;
import com.renvazo.merchandise.repository.CollectionRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CommonProcess {

	private static final Logger LOGGER = LoggerFactory.getLogger(CommonProcess.class);

	public static final String TIME_ZONE = "timezone";

	public static final String DEFAULT_LOCALE = "defaultlocale";

	@Autowired
	private CollectionRepository collectionRepository;

	private static final String APPLICABLE_LOCALES = "applicablelocales";

	@Autowired
	private CollectionAttributeRepository collectionAttributeRepository;

	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;

	@Autowired
	private CategoryAttributeRepository categoryAttributeRepository;
	
	@Autowired
	private AuthTokenHandler authTokenHandler;

	/**
	 * The loop does not stop at a match, so if several properties point at this attribute, the
	 * last in list order wins.
	 */
	public String getDefaultLocale(Collection collection) {

		LOGGER.debug("### {} {} ###", "getDefaultLocale", "Entered");
		List<CollectionProperty> collectionProperties = collection.getProperties();
		String defaultLocale = null;
		for (CollectionProperty collectionProperty : collectionProperties) {
			Optional<CollectionPropertyAttribute> collectionPropertyAttribute = collectionAttributeRepository
					.findById(collectionProperty.getAttributeId());
			if (collectionPropertyAttribute.isPresent()
					&& CommonProcess.DEFAULT_LOCALE.equals(collectionPropertyAttribute.get().getName())) {
				defaultLocale = collectionProperty.getValue();
			}

		}

		LOGGER.debug("### {} {} ###", "getDefaultLocale", "Exit");
		return defaultLocale;

	}

	/**
	 * Uses the same scan as getDefaultLocale, for the applicablelocales attribute.
	 */
	public String getApplicableLocales(Collection collection) {

		LOGGER.debug("### {} {} ###", "getApplicableLocales", "Entered");
		List<CollectionProperty> collectionProperties = collection.getProperties();
		String defaultLocale = null;
		for (CollectionProperty collectionProperty : collectionProperties) {
			Optional<CollectionPropertyAttribute> collectionPropertyAttribute = collectionAttributeRepository
					.findById(collectionProperty.getAttributeId());
			if (collectionPropertyAttribute.isPresent()
					&& CommonProcess.APPLICABLE_LOCALES.equals(collectionPropertyAttribute.get().getName())) {
				defaultLocale = collectionProperty.getValue();
			}

		}

		LOGGER.debug("### {} {} ###", "getApplicableLocales", "Exit");
		return defaultLocale;

	}

	/**
	 * Uses the same scan, for the timezone attribute.
	 */
	public String getTimeZone(Collection collection) {

		LOGGER.debug("### {} {} ###", "getTimeZone", "Entered");
		List<CollectionProperty> collectionProperties = collection.getProperties();
		String timeZone = null;
		for (CollectionProperty collectionProperty : collectionProperties) {
			Optional<CollectionPropertyAttribute> collectionPropertyAttribute = collectionAttributeRepository
					.findById(collectionProperty.getAttributeId());
			if (collectionPropertyAttribute.isPresent()
					&& CommonProcess.TIME_ZONE.equals(collectionPropertyAttribute.get().getName())) {
				timeZone = collectionProperty.getValue();
			}

		}

		LOGGER.debug("### {} {} ###", "getTimeZone", "Exit");
		return timeZone;

	}

	/**
	 * Appends the status clause to the filter. For example, "name EQUALS x" becomes "name EQUALS x
	 * AND status NOTEQUALS \"DELETED\"". A null or blank filter yields only the status clause.
	 */
	public static String setDeleteStatusFilter(String filters) {
		LOGGER.debug("### {} {} ###", "setDeleteStatusFilter", "Entered");
		if ((filters != null) && !filters.trim().isEmpty()) {
			filters = filters + " AND status NOTEQUALS \"DELETED\"";
		} else {
			filters = "status NOTEQUALS \"DELETED\"";
		}
		LOGGER.debug("### {} {} ###", "setDeleteStatusFilter", "Exit");
		return filters;
	}

	/**
	 * Reads through findByName keyed by collection id and attribute name, without loading the
	 * collection or checking a business. Both log lines run before the lookup.
	 */
	public String getTimeZoneWithoutBusinessId(long collectionId) {
		LOGGER.debug("### {} {} ###", "getTimeZoneWithoutBusinessId", "Entered");
		LOGGER.debug("### {} {} ###", "getTimeZoneWithoutBusinessId", "Exit");
		return collectionAttributeProcess.findByName(collectionId, CommonProcess.TIME_ZONE).getValue();
	}

	/**
	 * The Querydsl predicate keeps attributes matching the collection id and version id with
	 * ACTIVE status. The map is keyed by identifier, and a repeated identifier keeps the last
	 * attribute iterated.
	 */
	public Map<String, CategoryAttribute> getCategoryAttributeMap(long collectionId, String versionId) {
		LOGGER.debug("### {} {} ###", "getAttributeMap", "Entered");

		Map<String, CategoryAttribute> toRet = new HashMap<>();

		QCategoryAttribute root = QCategoryAttribute.categoryattribute;
		Iterable<CategoryAttribute> attributes = categoryAttributeRepository.findAll(root.categoryAttributeId.collectionId.eq(collectionId).and(root.categoryAttributeId.versionId.eq(versionId)).and(root.status.eq(ItemStatus.ACTIVE)));
		for (CategoryAttribute attribute : attributes) {
			toRet.put(attribute.getCategoryAttributeId().getIdentifier(), attribute);
		}

		LOGGER.debug("### {} {} ###", "getAttributeMap", "Exit");
		return toRet;
	}
	
	/**
	 * Throws an exception when the collection's default project access property
	 * is present and not "true"; otherwise returns whether the user has access to
	 * "merchandise/defaultproject/category" for the collection.
	 * 
	 * @param collectionId Collection Id for the B2B Collection
	 * @return true/false.
	 */
	public boolean hasDefautProjectCRUDAccess(long collectionId) {
		// The collection is loaded first, so a missing collection throws before the attribute
		// lookup. The check is case-sensitive: a value of "false" or "TRUE" throws. If there is no
		// such property, the privilege check decides.
		Collection collection = getCollection(collectionId);
		String attributeId = collectionAttributeProcess
				.findByName(collectionId, "defaultprojectaccess").getAttributeId();
		Optional<CollectionProperty> collectionPropertyOpt = collection.getProperties().stream()
				.filter(p -> p.getAttributeId().equals(attributeId)).findFirst();
		if (collectionPropertyOpt.isPresent() && !"true".equals(collectionPropertyOpt.get().getValue())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PRODUCT_DEFAULT_PROJECT_ACCESS.getCode());
		} else {
			return authTokenHandler.hasPrivilegeForServiceAndCollection(
					"merchandise/defaultproject/category",
					"merchandise", collectionId);
		}
	}

	/**
	 * Looks up by id only, with no business scoping.
	 */
	public Collection getCollection(long collectionId) {
		Optional<Collection> collection = collectionRepository.findById(collectionId);
		if (!collection.isPresent()) {
			throw new CollectionNotFoundException(String.valueOf(collectionId));
		}
		return collection.get();
	}
}
