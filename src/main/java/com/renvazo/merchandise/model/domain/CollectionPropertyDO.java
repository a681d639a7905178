package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.entity.CollectionProperty;
import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Setter
@Getter
public class CollectionPropertyDO implements Serializable {

	private static final Logger	LOGGER				= LoggerFactory.getLogger(CollectionPropertyDO.class);

	private static final long	serialVersionUID	= 1L;

	private String				id;

	private String				name;

	private String				attributeId;

	private long				collectionId;

	private String				value;

	private boolean				nullable;

	private long 				businessId;
	
	private int					page;

	private int					size;

	private EcomFilters			filters;

	private EcomSorts			sort;

	/**
	 * Copies just attributeId and value from the entity; name, id and the rest of the result are
	 * left at their defaults.
	 */
	public CollectionPropertyDO fromEntity(CollectionProperty collectionProperties) {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		CollectionPropertyDO collectionPropertiesDO = new CollectionPropertyDO();
		collectionPropertiesDO.setAttributeId(collectionProperties.getAttributeId());
		collectionPropertiesDO.setValue(collectionProperties.getValue());
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		return collectionPropertiesDO;
	}

	/**
	 * Starts a property from an attribute definition: the attribute's id becomes attributeId and
	 * its default value becomes the property value. For example, an attribute with id "size" and
	 * default "M" gives attributeId "size" and value "M".
	 */
	public CollectionPropertyDO fromAttributeEntity(CollectionPropertyAttribute collectionAttribute) {
		LOGGER.debug("### {} {} ###", "fromAttributeEntity", "Entered");
		CollectionPropertyDO collectionAttributeDO = new CollectionPropertyDO();
		
		collectionAttributeDO.setAttributeId(collectionAttribute.getId());
		collectionAttributeDO.setName(collectionAttribute.getName());
		collectionAttributeDO.setValue(collectionAttribute.getDefaultValue());
		LOGGER.debug("### {} {} ###", "fromAttributeEntity", "Exit");
		return collectionAttributeDO;
	}

	public CollectionProperty toEntity() {
		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		CollectionProperty properties = new CollectionProperty();
		
		properties.setAttributeId(attributeId);
		properties.setValue(value);
		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		return properties;
	}
	
	/**
	 * Builds a property from the exchange response type, copying only name and value, so the
	 * result's attributeId is null.
	 */
	public CollectionPropertyDO toDomain( com.renvazo.merchandise.model.exchange.response.CollectionProperty requestProp) {
		LOGGER.debug("### {} {} ###", "toDomain", "Entered");
		CollectionPropertyDO collectionPropertiesDO = new CollectionPropertyDO();
		
		collectionPropertiesDO.setName(requestProp.getName());
		collectionPropertiesDO.setValue(requestProp.getValue());
		LOGGER.debug("### {} {} ###", "toDomain", "Exit");
		return collectionPropertiesDO;
	}
}
