/*
 * Reads and rewrites a collection's properties as domain objects. findAll loads the collection by
 * id only and converts each stored property. It also fills in each property's name and nullable
 * flag from the attribute repository. updateAll loads the collection scoped to a business and
 * replaces its whole property list with the given objects. It stamps the current user as updater
 * and saves through the repository's update call. The "defaultprojectaccess" value is never taken
 * from the caller; it is reread from the collection as loaded before the replacement.
 */
package com.renvazo.merchandise.process;

import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.CollectionProperty;
import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;
import com.renvazo.merchandise.repository.CollectionAttributeRepository;
import com.renvazo.merchandise.repository.CollectionRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CollectionPropertyProcess {

	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionPropertyProcess.class);

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private CollectionAttributeRepository collectionAttributeRepository;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	/**
	 * Only the collection id of propertiesDO is read, and a missing collection raises
	 * CollectionNotFoundException. If a property's attribute id matches no attribute, it is still
	 * returned, but this method does not set its name or nullable flag.
	 */
	public List<CollectionPropertyDO> findAll(CollectionPropertyDO propertiesDO) {
		String process = "findAll";
		LOGGER.debug("### {} {} ###", process, "Entered");
		List<CollectionPropertyDO> collectionPropertiesDO;
		List<CollectionProperty> collectionPropertiesEntity = null;
		long collectionId = propertiesDO.getCollectionId();
		Optional<Collection> collectionOpp = collectionRepository.findById(collectionId);
		if (!collectionOpp.isPresent()) {
			throw new CollectionNotFoundException(String.valueOf(collectionId));
		}

		Collection collection = collectionOpp.get();

		collectionPropertiesEntity = collection.getProperties();

		collectionPropertiesDO = new ArrayList<>();

		// This instance is used only to call fromEntity. The object each call returns is what goes
		// into the result list.
		CollectionPropertyDO collectionPropertiesDOTemp = new CollectionPropertyDO();
		CollectionPropertyDO collectionProp;
		for (CollectionProperty collectionProperty : collectionPropertiesEntity) {

			collectionProp = collectionPropertiesDOTemp.fromEntity(collectionProperty);
			Optional<CollectionPropertyAttribute> collectionPropAttr = collectionAttributeRepository
					.findById(collectionProperty.getAttributeId());
			if (collectionPropAttr.isPresent()) {
				collectionProp.setName(collectionPropAttr.get().getName());
				collectionProp.setNullable(collectionPropAttr.get().isNullable());
			}
			collectionPropertiesDO.add(collectionProp);
		}
		LOGGER.debug("### {} {} ###", process, "Exit");
		return collectionPropertiesDO;
	}

	/**
	 * The collection must belong to businessId, otherwise CollectionNotFoundException is thrown.
	 * The given list replaces every stored property, so any property left out of properties is
	 * dropped from the collection on save.
	 */
	public List<CollectionPropertyDO> updateAll(List<CollectionPropertyDO> properties, long collectionId,
			long businessId) {
		String process = "updateAll";
		LOGGER.debug("### {} {} ###", process, "Entered");
		Optional<Collection> collectionOpp = collectionRepository.findByIdAndBusinessId(collectionId, businessId);
		if (!collectionOpp.isPresent()) {
			LOGGER.debug("### {} {} ###", "updateAll", "Entered");
			throw new CollectionNotFoundException(String.valueOf(collectionId));
		}

		Collection collection = collectionOpp.get();

		List<CollectionProperty> collectionProeperties = new ArrayList<>();
		List<CollectionPropertyDO> toRet = new ArrayList<>();
		CollectionPropertyDO toAdd;
		for (CollectionPropertyDO temp : properties) {
			CollectionProperty collectionProperty = temp.toEntity();
			toAdd = temp.fromEntity(collectionProperty);
			// The name is copied back from the input after the toEntity/fromEntity round trip,
			// because the check below and the returned list both rely on it. A null name fails on
			// the equals call with a NullPointerException.
			toAdd.setName(temp.getName());
			// the default project access value is always kept as stored
			if (temp.getName().equals("defaultprojectaccess")) {
				// If no such attribute or stored property exists, the value becomes an empty
				// string rather than the value the caller sent.
				toAdd.setValue(getDefaultProjectValueFromDB(collection));
			}
			toRet.add(toAdd);
			collectionProeperties.add(toAdd.toEntity());
		}
		// This must come after the loop, because getDefaultProjectValueFromDB reads
		// collection.getProperties() and needs the list as stored, not the replacement.
		collection.setProperties(collectionProeperties);
		collection.setUpdatedBy(authTokenHandler.getUserId());
		collectionRepository.updateCollection(collection);

		LOGGER.debug("### {} {} ###", process, "Exit");
		return toRet;
	}

	/**
	 * Finds the attribute by name, then the first property of the collection whose attribute id
	 * equals that attribute's id. Returns "" when either lookup finds nothing.
	 */
	private String getDefaultProjectValueFromDB(Collection collection) {
		String value = "";
		Optional<CollectionPropertyAttribute> attributeOpt = collectionAttributeRepository
				.findByName("defaultprojectaccess");
		if (attributeOpt.isPresent()) {
			String attributeId = attributeOpt.get().getId();
			Optional<CollectionProperty> collectionPropertyOpt = collection.getProperties().stream()
					.filter(p -> p.getAttributeId().equals(attributeId)).findFirst();
			if (collectionPropertyOpt.isPresent()) {
				value = collectionPropertyOpt.get().getValue();
			}
		}
		return value;
	}
}
