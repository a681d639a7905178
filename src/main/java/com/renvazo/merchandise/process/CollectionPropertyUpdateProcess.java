/*
 * Runs a patch-style update of a collection's properties. updateProcess checks that the collection
 * belongs to the business and converts the request properties to domain objects.
 * validateAndUpdateRequest then rejects duplicate names and loads the stored properties and all
 * attribute definitions, each keyed by name. It merges them and hands the merged list to
 * CollectionPropertyProcess.updateAll. The set of request names is shared and shrunk during the
 * merge, so what remains are names matching no attribute, which the response reports as ignored.
 * The other public static helpers (mergedList, the non-collection mode of the duplicate check) are
 * not used by this flow.
 */
package com.renvazo.merchandise.process;

import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.CollectionPropertiesResponseCode;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.exception.DuplicateCollectionPropKeyException;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionPropertiesResponse;
import com.renvazo.merchandise.model.exchange.response.CollectionProperty;
import com.renvazo.merchandise.repository.CollectionRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CollectionPropertyUpdateProcess {
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionPropertyUpdateProcess.class);

	@Autowired
	private CollectionRepository collectionRepository;

	/**
	 * The property and attribute processes arrive as arguments rather than injected fields. The
	 * business check here runs again inside updateAll with the same ids.
	 */
	public CollectionPropertiesResponse updateProcess(CollectionPropertyRequestInternal request,
			CollectionPropertyProcess collectionPropertiesProcess,
			CollectionAttributeProcess collectionAttributeProcess) {
		LOGGER.debug("### {} {} ###", "updateProcess", "Entered");

		Optional<Collection> collection = collectionRepository.findByIdAndBusinessId(request.getCollectionId(),
				request.getBusinessId());

		if (!(collection.isPresent())) {
			throw new CollectionNotFoundException(String.valueOf(request.getCollectionId()));
		}

		CollectionPropertiesResponse response = new CollectionPropertiesResponse();

		List<CollectionPropertyDO> collectionRequest = new CollectionProperty()
				.toPropertiesDomainObject(request.getCollectionProperties());

		validateAndUpdateRequest(response, collectionRequest, request.getCollectionId(), collectionPropertiesProcess,
				collectionAttributeProcess, request.getBusinessId());
		LOGGER.debug("### {} {} ###", "updateProcess", "Exit");
		return response;
	}

	/**
	 * requestPropKeys is mutated by getMergedList, which removes each name it uses, so after the
	 * merge it holds only unknown names. If the merged list is empty, nothing is saved and the
	 * response gets neither properties nor an ignored list. That happens when no attribute is
	 * defined, or when no request name matches an attribute and none is stored.
	 */
	private static void validateAndUpdateRequest(CollectionPropertiesResponse response,
			List<CollectionPropertyDO> collectionRequest, long collectionId,
			CollectionPropertyProcess collectionPropertiesProcess, CollectionAttributeProcess collectionAttributeProcess,
			long businessId) {
		LOGGER.debug("### {} {} ###", "validateAndUpdateRequest", "Entered");
		Set<String> requestPropKeys = getAndCheckDuplicatePropKeys(collectionRequest, true);

		Map<String, CollectionPropertyDO> dbDataMap = getDBData(collectionPropertiesProcess, collectionId);
		Map<String, CollectionPropertyAttribute> dbAttrMap = getAttrData(collectionAttributeProcess);
		List<CollectionPropertyDO> mergedList = getMergedList(dbAttrMap, dbDataMap, collectionRequest, requestPropKeys,
				true);
		if (!mergedList.isEmpty()) {
			// The result replaces the request list, so the response shows the values as saved,
			// including the reread defaultprojectaccess value.
			collectionRequest = collectionPropertiesProcess.updateAll(mergedList, collectionId, businessId);
			List<CollectionProperty> collectionPropertyList = new CollectionProperty()
					.fromPropertiesListDomainObject(collectionRequest);
			response.setIgnoredPropertiesList(requestPropKeys);
			response.setProperties(collectionPropertyList);
		}
		LOGGER.debug("### {} {} ###", "validateAndUpdateRequest", "Exit");
	}

	/**
	 * Attributes sharing a name overwrite each other in the map, and the last one iterated is
	 * kept.
	 */
	public static Map<String, CollectionPropertyAttribute> getAttrData(
			CollectionAttributeProcess collectionAttributeProcess) {
		String process = "getDBData";
		LOGGER.debug("### {} {} ###", process, "Entered");
		Map<String, CollectionPropertyAttribute> dbDataMap = new HashMap<>();
		Iterable<CollectionPropertyAttribute> dbAttributes = collectionAttributeProcess.findAllCollectionAttribute();
		for (CollectionPropertyAttribute dbAttribute : dbAttributes) {
			dbDataMap.put(dbAttribute.getName(), dbAttribute);
		}
		LOGGER.debug("### {} {} ###", process, "Exit");
		return dbDataMap;
	}

	/**
	 * Walks every attribute definition, not the request, and picks a value for each one. A name
	 * present in the request takes the request value, validated by setValue. Otherwise, in patch
	 * mode, a stored value is kept, and an attribute with nothing stored is skipped. Outside patch
	 * mode, the attribute's default is used. Example in patch mode: attributes {timezone,
	 * defaultlocale, x}, stored {timezone=UTC}, request {defaultlocale=en, foo=1}. This yields
	 * timezone=UTC and defaultlocale=en, skips x, and leaves requestPropKeys as {foo}. Output
	 * order follows HashMap iteration.
	 */
	public static List<CollectionPropertyDO> getMergedList(Map<String, CollectionPropertyAttribute> dbAttrMap,
			Map<String, CollectionPropertyDO> dbDataMap, List<CollectionPropertyDO> properties,
			Set<String> requestPropKeys, Boolean isPatch) {
		LOGGER.debug("### {} {} ###", "getMergedList", "Entered");
		List<CollectionPropertyDO> toRet = new ArrayList<>();
		CollectionPropertyAttribute collectionAttr;
		CollectionPropertyDO propMergeObj;
		String key;
		for (Map.Entry<String, CollectionPropertyAttribute> entry : dbAttrMap.entrySet()) {
			key = entry.getKey();
			collectionAttr = dbAttrMap.get(key);
			propMergeObj = new CollectionPropertyDO();
			if (requestPropKeys.contains(collectionAttr.getName())) {
				setValue(properties, collectionAttr.isNullable(), propMergeObj, collectionAttr.getName());
			} else if (isPatch && dbDataMap.get(key) != null) {
				propMergeObj.setValue(dbDataMap.get(key).getValue());
			} else if (isPatch && dbDataMap.get(key) == null) {
				continue;
			} else {
				propMergeObj.setValue(collectionAttr.getDefaultValue());
			}
			propMergeObj.setName(collectionAttr.getName());
			// Only the name, value and attribute id are set; the merged object carries no property
			// id or collection id.
			propMergeObj.setAttributeId(collectionAttr.getId());
			toRet.add(propMergeObj);
			// Removing the name from the caller's set is what leaves only unmatched request names
			// for the ignored list.
			requestPropKeys.remove(collectionAttr.getName());
		}
		LOGGER.debug("### {} {} ###", "getMergedList", "Exit");
		return toRet;
	}

	/**
	 * Copies the value of the first request entry with propName into propMergeObj. For a
	 * non-nullable attribute, a null or empty value throws ValidateException with
	 * COLLECTION_PROPERTY_VALUE_NULL. If no entry matches, propMergeObj is left unchanged;
	 * getMergedList only calls this for names taken from the same request list.
	 */
	private static void setValue(List<CollectionPropertyDO> properties, boolean isNullable,
			CollectionPropertyDO propMergeObj, String propName) {
		String functionName = "setValue";
		LOGGER.debug("### {} {} ###", functionName, "Entered");
		for (CollectionPropertyDO collectionProp : properties) {
			if (propName.equals(collectionProp.getName()) && !isNullable
					&& (collectionProp.getValue() == null || collectionProp.getValue().isEmpty())) {
				throw new ValidateException(CollectionPropertiesResponseCode.COLLECTION_PROPERTY_VALUE_NULL.getCode());
			}
			if (propName.equals(collectionProp.getName())) {
				propMergeObj.setValue(collectionProp.getValue());
				LOGGER.debug("### {} {} ###", functionName, "Exit");
				return;
			}
		}
		LOGGER.debug("### {} {} ###", functionName, "Exit");
	}

	/**
	 * Merges against stored data rather than attribute definitions. A request entry whose name is
	 * stored gets the stored collection id, id and attribute id with the new value, and its name
	 * leaves both propKeys and dbDataMap. Request names not stored are skipped and stay in
	 * propKeys. Every untouched stored entry is then appended unchanged. Both the set and the map
	 * passed in are mutated.
	 */
	public static List<CollectionPropertyDO> mergedList(Map<String, CollectionPropertyDO> dbDataMap,
			List<CollectionPropertyDO> collectionRequest, Set<String> propKeys, boolean isCollectionProp) {
		LOGGER.debug("### {} {} ###", "mergedList", "Entered");
		List<CollectionPropertyDO> toRet = new ArrayList<>();
		CollectionPropertyDO collectionPropDBObj;
		CollectionPropertyDO propMergeObj;
		for (CollectionPropertyDO collectionProp : collectionRequest) {
			if (dbDataMap.containsKey(collectionProp.getName())) {
				collectionPropDBObj = dbDataMap.get(collectionProp.getName());
				propMergeObj = new CollectionPropertyDO();
				propMergeObj.setName(collectionProp.getName());
				// The same null-or-empty check runs whichever value isCollectionProp has, so the
				// flag does not change the outcome.
				if (isCollectionProp && !collectionPropDBObj.isNullable()
						&& (collectionProp.getValue() == null || collectionProp.getValue().isEmpty())) {
					throw new ValidateException(
							CollectionPropertiesResponseCode.COLLECTION_PROPERTY_VALUE_NULL.getCode());
				}
				if (!isCollectionProp && !collectionPropDBObj.isNullable()
						&& (collectionProp.getValue() == null || collectionProp.getValue().isEmpty())) {
					throw new ValidateException(
							CollectionPropertiesResponseCode.COLLECTION_PROPERTY_VALUE_NULL.getCode());
				}
				propMergeObj.setCollectionId(collectionPropDBObj.getCollectionId());
				propMergeObj.setId(collectionPropDBObj.getId());
				propMergeObj.setAttributeId(collectionPropDBObj.getAttributeId());
				propMergeObj.setValue(collectionProp.getValue());
				toRet.add(propMergeObj);
				propKeys.remove(collectionProp.getName());
				// Without this removal, the final loop would append the stored copy alongside the
				// merged one.
				dbDataMap.remove(collectionProp.getName());
			}
		}
		for (Map.Entry<String, CollectionPropertyDO> data : dbDataMap.entrySet()) {
			toRet.add(data.getValue());
		}
		LOGGER.debug("### {} {} ###", "mergedList", "Exit");
		return toRet;

	}

	/**
	 * Builds a name-to-property map from findAll. Entries sharing a name overwrite each other, and
	 * the last one is kept.
	 */
	public static Map<String, CollectionPropertyDO> getDBData(CollectionPropertyProcess collectionPropertiesProcess,
			long collectionId) {
		String process = "getDBData";
		LOGGER.debug("### {} {} ###", process, "Entered");
		Map<String, CollectionPropertyDO> dbDataMap = new HashMap<>();
		CollectionPropertyDO collectionPropertiesDO = new CollectionPropertyDO();
		collectionPropertiesDO.setCollectionId(collectionId);
		List<CollectionPropertyDO> dbPropertiesList = collectionPropertiesProcess.findAll(collectionPropertiesDO);
		for (CollectionPropertyDO collectionProp : dbPropertiesList) {
			dbDataMap.put(collectionProp.getName(), collectionProp);
		}
		LOGGER.debug("### {} {} ###", process, "Exit");
		return dbDataMap;
	}

	/**
	 * Returns the distinct request names, and throws DuplicateCollectionPropKeyException on the
	 * first repeat. For example, names [a, b, a] throw at the second a. The flag only chooses
	 * which response code is used.
	 */
	public static Set<String> getAndCheckDuplicatePropKeys(List<CollectionPropertyDO> collectionRequest,
			boolean isCollectionProperty) {
		LOGGER.debug("### {} {} ###", "getAndCheckDuplicatePropKeys", "Entered");
		Set<String> propKeys = new HashSet<>();
		for (CollectionPropertyDO collectionPropertiesDO : collectionRequest) {
			if (!propKeys.add(collectionPropertiesDO.getName())) {
				String responseCode = null;
				if (isCollectionProperty) {
					responseCode = CollectionPropertiesResponseCode.COLLECTION_PROPERTIES_DUPLICATE.getCode();
				} else {
					responseCode = CollectionPropertiesResponseCode.COLLECTION_PROPERTIES_KEY_DUPLICATE.getCode();
				}
				throw new DuplicateCollectionPropKeyException(responseCode);
			}
		}
		LOGGER.debug("### {} {} ###", "getAndCheckDuplicatePropKeys", "Exit");
		return propKeys;
	}
}
