package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.CollectionStatus;
import com.renvazo.merchandise.model.domain.CollectionDO;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;
import com.renvazo.merchandise.model.exchange.response.CollectionProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.audit4j.core.annotation.AuditField;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Model holding information specific to a collection.
 * 
 */
@ApiModel(description = "This model contains the details of a collection, such as its id, businessId, status, etc.")
public class CollectionRequest extends InputModel {

	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionRequest.class);
	private static final long serialVersionUID = 1L;


	@ApiModelProperty(value = "Holds a valid business identifier. A business is typically a "
			+ "customer who has signed up with Examplesoft to launch a commerce store or a digital experience. A Examplesoft Commerce "
			+ "instance can have multiple businesses "
			+ "under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a "
			+ "storefront experience.", required = false, readOnly = true)
	private long businessId;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = true, readOnly = false)
	private String name;

	@ApiModelProperty(value = "${Collection.description.ApiModelProperty.value}",  required = false, readOnly = false)
	private String description;

	@ApiModelProperty(value = "${Collection.status.ApiModelProperty.value}",  required = false, readOnly = false)
	private CollectionStatus status;

	/**
	 * createdBy and updatedBy default to 0 when absent, and that 0 reaches the domain object
	 * unchanged.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}",  required = false, readOnly = true)
	private long createdBy;


	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}",  required = false, readOnly = true)
	private long updatedBy;


	/**
	 * properties field of a collection.
	 */
	@ApiModelProperty("${CollectionRequest.properties.ApiModelProperty.value}")
	@AuditField(field = "Collection Properties")
	private List<CollectionProperty> properties;


	/**
	 * Leaves every field at its default, null or 0, so converting a freshly built instance gives a
	 * CollectionDO with an empty properties list.
	 */
	public CollectionRequest() {
	}

	/**
	 * This is used to get database representation of this model.
	 *
	 * @return CollectionDO
	 */
	@JsonIgnore
	public CollectionDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		// Status and the other scalars pass through as they are, null included, while properties
		// always arrive as a list, never null.
		return new CollectionDO().setBusinessId(businessId).setName(name)
				.setDescription(description).setCreatedBy(createdBy).setStatus(status).setUpdatedBy(updatedBy)
				.setProperties(getCollectionAttributesToDO(properties));
	}

	/**
	 * Converts in input order, so two properties in give a two-element list in the same order; a
	 * null or empty input gives an empty ArrayList rather than null.
	 */
	private static List<CollectionPropertyDO> getCollectionAttributesToDO(List<CollectionProperty> collectionProperties) {
		LOGGER.debug("### {} {} ###", "getCollectionAttributesToDO", "Entered");
		List<CollectionPropertyDO> toRet = new ArrayList<CollectionPropertyDO>();
		CollectionPropertyDO collectionPropertiesDO = new CollectionPropertyDO();
		if (collectionProperties != null) {
			for (CollectionProperty collectionProperty : collectionProperties) {
				toRet.add(collectionPropertiesDO.toDomain(collectionProperty));
			}
		}
		LOGGER.debug("### {} {} ###", "getCollectionAttributesToDO", "Exit");
		return toRet;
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

	public long getCreatedBy() {
		return createdBy;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	
	public void setBusinessId(long businessId) {
		this.businessId = businessId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setStatus(CollectionStatus status) {
		this.status = status;
	}

	public void setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
	}

	public void setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
	}

	public List<CollectionProperty> getProperties() {
		return properties;
	}

	public void setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
	}


}
