/*
 * Describes a product-detail-page override (identifier, visibility, status, lock flag, semantics
 * and properties) and re-expresses it as a CategoryRequest whose page type is fixed to PDP, so it
 * can be handled along the category path. toCategoryRequestObject is the only member with logic;
 * it copies eight fields and sets the page type. The deprecated type field can still be bound and
 * read but is not part of that conversion. The remaining members are plain accessors.
 */
package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.CategoryType;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.PageType;
import com.renvazo.merchandise.model.entity.CategoryProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*******************************************************************************
 * 
 * <p> Provide PdpUXRequest class to get PDP override details by merchandise </p>
 ******************************************************************************/
@ApiModel(description="This model contains the details of a product group, such as its type, status,"
	+ " semantics, etc.")
public class PdpUXRequest extends InputModel
{
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryRequest.class);
	private static final long serialVersionUID = 1L;

	/**
	 * Swagger describes this identifier with the product group id text, and it becomes the
	 * CategoryRequest identifier.
	 */
	@ApiModelProperty(value="${MerchandiseSwagger.common.productGroupId.ApiParam.value}", required=false, readOnly=false)
	private String identifier;
	/**
	 * A primitive long, so an omitted value arrives as 0 and is copied as 0.
	 */
	@ApiModelProperty(value="${MerchandiseSwagger.common.collectionId.ApiParam.value}", required=false, readOnly=true)
	private long collectionId;
	/**
	 * A boxed Boolean, like locked, so null (not supplied) stays distinct from false and reaches
	 * CategoryRequest as null.
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${ProductGroup.visible.ApiModelProperty.value}", required=false, readOnly=false)
	private Boolean visible;
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${MerchandiseSwagger.common.status.ApiParam.value}", required=false, readOnly=false)
	private ItemStatus status;
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${ProductGroup.locked.ApiModelProperty.value}", required=false, readOnly=false)
	private Boolean locked;
	/**
	 * Only binding and its getter use this field; toCategoryRequestObject does not copy it.
	 */
	@Deprecated
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${ProductGroup.type.ApiModelProperty.value}", required=false, readOnly=false)
	private CategoryType type;
	@ApiModelProperty(value="${MerchandiseSwagger.common.projectId.ApiParam.value}", required=false, readOnly=true)
	private String projectId;
	@ApiModelProperty(value="${ProductGroup.semantics.ApiModelProperty.value}", required=false, readOnly=false)
	private List<String> semantics;
	@ApiModelProperty(value="${ProductGroup.properties.ApiModelProperty.value}", required=false, readOnly=false)
	private List<CategoryProperty> properties;
	

	/**
	 * Builds a new CategoryRequest on each call and copies collectionId, projectId, properties,
	 * semantics, status, visible, locked and identifier without null checks, so missing input
	 * reaches the CategoryRequest as null or 0. The two lists are handed to its setters as the
	 * references this object holds.
	 */
	@JsonIgnore
	public CategoryRequest toCategoryRequestObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		CategoryRequest categoryRequest = new CategoryRequest();
		categoryRequest.setCollectionId(collectionId);
		categoryRequest.setProjectId(projectId);
		categoryRequest.setProperties(properties);
		categoryRequest.setSemantics(semantics);
		categoryRequest.setStatus(status);
		categoryRequest.setVisible(visible);
		categoryRequest.setLocked(locked);
		categoryRequest.setIdentifier(identifier);
		// Set whatever the input, this marks the result as a PDP override; SearchUXRequest sets
		// SEARCH for the same kind of data.
		categoryRequest.setPageType(PageType.PDP);
		return categoryRequest;
	}


	public String getIdentifier() {
		return identifier;
	}


	public long getCollectionId() {
		return collectionId;
	}


	public Boolean getVisible() {
		return visible;
	}


	public ItemStatus getStatus() {
		return status;
	}


	public Boolean getLocked() {
		return locked;
	}


	/**
	 * Still returns whatever was bound, even though the value has no effect on the converted
	 * request.
	 */
	@Deprecated
	public CategoryType getType() {
		return type;
	}


	public String getProjectId() {
		return projectId;
	}


	public List<String> getSemantics() {
		return semantics;
	}


	public List<CategoryProperty> getProperties() {
		return properties;
	}


	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}


	public void setVisible(Boolean visible) {
		this.visible = visible;
	}


	public void setStatus(ItemStatus status) {
		this.status = status;
	}


	public void setLocked(Boolean locked) {
		this.locked = locked;
	}

	@Deprecated
	public void setType(CategoryType type) {
		this.type = type;
	}


	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}


	public void setSemantics(List<String> semantics) {
		this.semantics = semantics;
	}


	public void setProperties(List<CategoryProperty> properties) {
		this.properties = properties;
	}

}
