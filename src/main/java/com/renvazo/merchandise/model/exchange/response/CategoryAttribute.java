/*
 * Response model for a category attribute, built from a CategoryAttributeDO. fromDomainObject
 * copies the scalar fields through the fluent setters. It then converts each
 * CategoryAttributePropertyDO into a CategoryAttributeProperty, keeping their order. Every setter
 * returns this so the copy can be chained.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.domain.CategoryAttributePropertyDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains the details of a category attribute, such as its status, properties, id, etc.")
public class CategoryAttribute extends OutputModel {

	private static final Logger		LOGGER				= LoggerFactory.getLogger(CategoryAttribute.class);

	private static final long		serialVersionUID	= 1L;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.categoryAttributeId.ApiParam.value}", required = false, readOnly = false)
	private String					identifier;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long					collectionId;

	@Enumerated(value = EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", required = false, readOnly = false)
	private ItemStatus				status;

	/**
	 * A Boolean wrapper, so mandatory may be null when the domain object has no value.
	 */
	@ApiModelProperty(value = "${CategoryAttribute.mandatory.ApiModelProperty.value}", required = false, readOnly = false)
	private Boolean				mandatory;

	/**
	 * Holds response-side property models, each produced by
	 * CategoryAttributeProperty.fromDomainObject.
	 */
	@ApiModelProperty(value = "${Category.properties.ApiModelProperty.value}", required = false, readOnly = false)
	private List<CategoryAttributeProperty>	properties;

	@JsonIgnore
	public CategoryAttribute fromDomainObject(CategoryAttributeDO categoryAttributeDO) {	
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");
		
		this.setCollectionId(categoryAttributeDO.getCollectionId())
			.setStatus(categoryAttributeDO.getStatus())
			.setMandatory(categoryAttributeDO.getMandatory())
			.setIdentifier(categoryAttributeDO.getIdentifier());
		
		// A null or empty property list leaves properties unchanged, which on a fresh instance is
		// null rather than an empty list. For a domain object with two properties, the loop builds
		// a new list of two converted entries in the same order and replaces any earlier list.
		if (categoryAttributeDO.getProperties() != null && !categoryAttributeDO.getProperties().isEmpty()) {
			List<CategoryAttributeProperty> temp = new ArrayList<>();
			for(CategoryAttributePropertyDO categoryAttributeProperty : categoryAttributeDO.getProperties()) {
				temp.add(new CategoryAttributeProperty().fromDomainObject(categoryAttributeProperty));
			}
			this.setProperties(temp);
		}
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		return this;
	}

	public String getIdentifier() {
		return identifier;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public List<CategoryAttributeProperty> getProperties() {
		return properties;
	}

	public CategoryAttribute setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public CategoryAttribute setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public CategoryAttribute setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public CategoryAttribute setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
		return this;
	}

	public CategoryAttribute setProperties(List<CategoryAttributeProperty> properties) {
		this.properties = properties;
		return this;
	} 
	
}
