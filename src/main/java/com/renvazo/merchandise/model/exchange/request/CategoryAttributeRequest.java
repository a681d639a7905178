package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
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

/**
 * CategoryAttributeRequest Request class
 *
 *
 * <p>
 * This model holds the details about category attribute such as status,
 * mandatory,properties
 * </p>
 * 
 */
@ApiModel(description = "This model contains the details about a category attribute, such as its status, property, etc.")
public class CategoryAttributeRequest extends InputModel {
	/**
	 * logger singleton instance.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryAttributeRequest.class);

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	// identifier
	@ApiModelProperty(value = "${MerchandiseSwagger.common.categoryAttributeId.ApiParam.value}", required = false, readOnly = false)
	private String identifier;

	// collectionId
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;

	// status
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", required = false, readOnly = false)
	private ItemStatus status;

	// mandatory
	@ApiModelProperty(value = "${CategoryAttribute.mandatory.ApiModelProperty.value}", required = false, readOnly = false)
	private Boolean mandatory;

	// properties
	@ApiModelProperty(value = "${Category.properties.ApiModelProperty.value}", required = false, readOnly = false)
	private List<CategoryAttributeProperty> properties;

	@JsonIgnore
	public CategoryAttributeDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");

		// Status is stored as an enum name through @Enumerated(STRING); mandatory stays null when
		// the field is absent from the request, so a patch keeps the stored value.
		CategoryAttributeDO toRet = new CategoryAttributeDO().setCollectionId(collectionId).setMandatory(mandatory)
				.setStatus(status).setIdentifier(identifier);

		// A null or empty list skips the block, so setProperties is never called and the domain
		// object keeps whatever default it starts with; for example, a request with properties []
		// gives the same result as one with no properties at all.
		if ((getProperties() != null) && (getProperties().size() > 0)) {
			// A new list is built instead of reusing the request list because the element types
			// differ: request properties become CategoryAttributePropertyDO values.
			List<CategoryAttributePropertyDO> temp = new ArrayList<>();
			for (CategoryAttributeProperty categoryAttributeProperty : getProperties()) {
				temp.add(categoryAttributeProperty.toDomainObject());
			}
			toRet.setProperties(temp);
		}

		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");

		return toRet;
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * collectionId is marked read-only in the API model and is a primitive, so an unset value is
	 * 0, never null.
	 */
	public long getCollectionId() {
		return collectionId;
	}

	public ItemStatus getStatus() {
		return status;
	}

	/**
	 * Returns the boxed value, so callers can tell an absent flag (null) from an explicit false.
	 */
	public Boolean getMandatory() {
		return mandatory;
	}

	public List<CategoryAttributeProperty> getProperties() {
		return properties;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setStatus(ItemStatus status) {
		this.status = status;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setProperties(List<CategoryAttributeProperty> properties) {
		this.properties = properties;
	}
}
