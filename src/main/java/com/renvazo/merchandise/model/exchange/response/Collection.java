/*
 * Response model for a collection: ids, name, description, status, audit timestamps and users, its
 * properties, and a set of ignored property names. fromDomainObject fills an instance from a
 * CollectionDO, turning timestamps into strings. It converts the domain property list through the
 * static helper getCollectionAttributes before storing it. Setters return this so the conversion
 * runs as one chained expression, while ignoredPropertiesList is filled only through its own
 * setter.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.CollectionStatus;
import com.renvazo.merchandise.model.domain.CollectionDO;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.validation.Valid;

import org.audit4j.core.annotation.AuditField;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the implementation of Collection model class.
 */
@ApiModel( description = "This model contains the information about a collection, such as its id,name, status, businessId, etc.")
public class Collection extends OutputModel{

	/** Logger **/
	private static final Logger LOGGER = LoggerFactory.getLogger(Collection.class);
	
	/** Serial version unique identifier **/
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long ids and user fields default to 0 when never set.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required=false, readOnly =true)
	private long id;

	@ApiModelProperty(value = "${Collection.businessId.ApiModelProperty.value}", required=false, readOnly =true)
	private long businessId;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required=false, readOnly =true)
	private String name;

	@ApiModelProperty(value = "${Collection.description.ApiModelProperty.value}", required=false, readOnly =true)
	private String description;

	/**
	 * status is the only field whose documentation entry is not marked read-only.
	 */
	@ApiModelProperty(value = "${Collection.status.ApiModelProperty.value}", required=false, readOnly =false)
	private CollectionStatus status;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required=false, readOnly =true)
	private String createdOn;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}", required=false, readOnly =true)
	private long createdBy;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required=false, readOnly =true)
	private String updatedOn;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}", required=false, readOnly =true)
	private long updatedBy;

	@ApiModelProperty(value = "${Collection.properties.ApiModelProperty.value}")
	@Valid
	@AuditField(field = "Collection Properties")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private List<CollectionProperty> properties;

	/**
	 * content NON_NULL drops null entries from the serialized set. The field itself follows the
	 * mapper's default inclusion.
	 */
	@ApiModelProperty(value = "${Collection.ignoredPropertiesList.ApiModelProperty.value}", readOnly =true)
	@JsonInclude(content=JsonInclude.Include.NON_NULL)
	private Set<String> ignoredPropertiesList;

	/**
	 * This method is used to set the properties of the POJO
	 */
	@JsonIgnore
	public Collection fromDomainObject(CollectionDO collectionDO) {
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");

		// Timestamps are turned into strings with toString only when present. A null leaves the
		// field untouched, which means null on a fresh instance.
		if (collectionDO.getUpdatedOn() != null) {
			this.updatedOn = collectionDO.getUpdatedOn().toString();
		}
		if (collectionDO.getCreatedOn() != null) {
			this.createdOn = collectionDO.getCreatedOn().toString();
		}
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		
		// The domain properties pass through getCollectionAttributes, so a null list from the
		// domain object becomes an empty list rather than null. The JSON then shows [] instead of
		// omitting the field.
		return setBusinessId(collectionDO.getBusinessId()).setName(collectionDO.getName()).setId(collectionDO.getId())
				.setProperties(getCollectionAttributes(collectionDO.getProperties()))
				.setDescription(collectionDO.getDescription()).setCreatedBy(collectionDO.getCreatedBy())
				.setUpdatedBy(collectionDO.getUpdatedBy()).setStatus(collectionDO.getStatus())
				.setCreatedBy(collectionDO.getCreatedBy()).setUpdatedBy(collectionDO.getUpdatedBy());
	}

	/**
	 * Converts domain properties into response properties. A null input returns an empty
	 * ArrayList, and the method never returns null. The result is always a new mutable list.
	 */
	public static List<CollectionProperty> getCollectionAttributes(List<CollectionPropertyDO> collectionAttributes) {
		LOGGER.debug("### {} {} ###", "getCollectionAttributes", "Entered");
		
		List<CollectionProperty> toRet = new ArrayList<>();
		CollectionProperty collectionAttribute = new CollectionProperty();
		if(collectionAttributes != null) {
			for (CollectionPropertyDO collectionAttrDO : collectionAttributes) {
				toRet.add(collectionAttribute.fromDomainObject(collectionAttrDO));
			}
		}
		
		LOGGER.debug("### {} {} ###", "getCollectionAttributes", "Exit");
		return toRet;
	}

	public long getId() {
		return id;
	}

	public long getBusinessId() {
		return businessId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public CollectionStatus getStatus() {
		return status;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public long getCreatedBy() {
		return createdBy;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public List<CollectionProperty> getProperties() {
		return properties;
	}

	/**
	 * Setters return this so fromDomainObject can chain them. Each one stores the given value or
	 * reference without copying.
	 */
	public Collection setId(long id) {
		this.id = id;
		return this;
	}

	public Collection setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public Collection setName(String name) {
		this.name = name;
		return this;
	}

	public Collection setDescription(String description) {
		this.description = description;
		return this;
	}

	public Collection setStatus(CollectionStatus status) {
		this.status = status;
		return this;
	}

	public Collection setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public Collection setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public Collection setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public Collection setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public Collection setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
		return this;
	}

	public Set<String> getIgnoredPropertiesList() {
		return ignoredPropertiesList;
	}

	/**
	 * Only this setter writes ignoredPropertiesList, and it keeps the given set reference as is.
	 */
	public Collection setIgnoredPropertiesList(Set<String> ignoredPropertiesList) {
		this.ignoredPropertiesList = ignoredPropertiesList;
		return this;
	}

}
