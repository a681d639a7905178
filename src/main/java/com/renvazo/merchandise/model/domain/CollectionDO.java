/*
 * Maps a collection between its entity and domain forms, converting each property list item by
 * item through CollectionPropertyDO. fromEntity fills this object from a Collection and returns
 * it, while toEntity builds a new Collection. Neither mapping touches filters, sort, page, size,
 * ignoredPropertyKeys or isDeleted.
 */
package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.CollectionStatus;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.CollectionProperty;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * The all-arguments constructor takes its parameters in field declaration order, so reordering or
 * adding fields changes its signature for every caller.
 */
@Getter
@Setter(value = AccessLevel.PUBLIC)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class CollectionDO {

	private static final Logger				LOGGER	= LoggerFactory.getLogger(CollectionDO.class);

	private long							id;

	private long							businessId;

	private String							name;

	private String							description;

	private CollectionStatus				status;

	private List<CollectionPropertyDO>		properties;

	private String							filters;

	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime					createdOn;

	private long							createdBy;

	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime					updatedOn;

	private long							updatedBy;

	private Set<String>						ignoredPropertyKeys;

	private EcomSorts						sort;

	private int								page;

	private int								size;

	private boolean							isDeleted;

	/**
	 * Returns this after overwriting the mapped fields. properties is always replaced by a new
	 * list, which is empty when the entity has no properties.
	 */
	public CollectionDO fromEntity(Collection collection)  {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		return setBusinessId(collection.getBusinessId())
				.setName(collection.getName())
				.setId(collection.getId())
				.setDescription(collection.getDescription())
				.setStatus(collection.getStatus())
				.setCreatedOn(collection.getCreatedOn())
				.setUpdatedOn(collection.getUpdatedOn())
				.setCreatedBy(collection.getCreatedBy())
				.setUpdatedBy(collection.getUpdatedBy())
				.setProperties(getCollectionPropertyToDomain(collection.getProperties()));
	}

	public Collection toEntity() {

		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		
		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		// id and the audit fields are not copied, so the new entity carries only the business id,
		// name, description, status and properties.
		return new Collection().setBusinessId(businessId)
				.setName(name)
				.setDescription(description)
				.setStatus(status)
				.setProperties(getCollectionPropertyToEntity(properties));
	}

	/**
	 * A null input gives an empty list rather than null, so the entity always receives a list.
	 */
	private static List<CollectionProperty> getCollectionPropertyToEntity(
			List<CollectionPropertyDO> collectionProperties)  {
		LOGGER.debug("### {} {} ###", "getCollectionPropertyToEntity", "Entered");
		List<CollectionProperty> toRet = new ArrayList<>();
		if (collectionProperties != null) {
			// Each element's toEntity creates a new CollectionProperty; a null element in the list
			// throws a NullPointerException here.
			for (CollectionPropertyDO collectionProperty : collectionProperties) {
				toRet.add(collectionProperty.toEntity());
			}
		}
		LOGGER.debug("### {} {} ###", "getCollectionPropertyToEntity", "Exit");
		return toRet;
	}

	private static List<CollectionPropertyDO> getCollectionPropertyToDomain(
			List<CollectionProperty> collectionProperties)  {
		LOGGER.debug("### {} {} ###", "getCollectionPropertyToDomain", "Entered");
		List<CollectionPropertyDO> toRet = new ArrayList<>();
		// This single instance serves only as a factory. Its fromEntity returns a fresh object per
		// call, so the list entries are distinct objects even though the same receiver is used.
		CollectionPropertyDO collectionPropertyDO = new CollectionPropertyDO();
		if (collectionProperties != null) {
			for (CollectionProperty collectionProperty : collectionProperties) {
				// Only attributeId and value survive this conversion; name, id and the other
				// fields of each result stay at their defaults.
				toRet.add(collectionPropertyDO.fromEntity(collectionProperty));
			}
		}
		LOGGER.debug("### {} {} ###", "getCollectionPropertyToDomain", "Exit");
		return toRet;
	}

}
