/*
 * Describes a search-results override (identifier, visibility, status, lock flag, semantics and
 * properties) and re-expresses it as a CategoryRequest whose page type is fixed to SEARCH.
 * toCategoryRequestObject copies the same eight fields as the conversion in PdpUXRequest and
 * differs from it only in that page type. The deprecated type field is bound and readable but left
 * out of the conversion, and the rest are plain accessors.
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
 * <p>
 * Provide SearchUXRequest class to get Search override details by merchandise
 ******************************************************************************/
@ApiModel(description="This model contains the details of a search override, such as its type, status, semantics, etc.")
public class SearchUXRequest extends InputModel{

	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryRequest.class);
	private static final long serialVersionUID = 1L;

	/**
	 * Documented with the search override id text and passed on as the CategoryRequest identifier.
	 */
	@ApiModelProperty(value="${MerchandiseSwagger.common.searchOverrideId.ApiParam.value}", required=false, readOnly=false)
	private String identifier;
	/**
	 * A primitive long, so an omitted value becomes 0 and is copied as 0.
	 */
	@ApiModelProperty(value="${MerchandiseSwagger.common.collectionId.ApiParam.value}", required=false, readOnly=true)
	private long collectionId;
	/**
	 * A boxed Boolean, like locked, so null means not supplied and reaches CategoryRequest as null
	 * rather than false.
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${SearchOverride.visible.ApiModelProperty.value}",  required=false, readOnly=false)
	private Boolean visible;
	/**
	 * Only binding and its accessors use this field; the conversion below leaves it out.
	 */
	@Deprecated
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${SearchOverride.type.ApiModelProperty.value}", required=false, readOnly=false)
	private CategoryType type;
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${MerchandiseSwagger.common.status.ApiParam.value}", required=false, readOnly=false)
	private ItemStatus status;
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${SearchOverride.locked.ApiModelProperty.value}", required=false, readOnly=false)
	private Boolean locked;
	@ApiModelProperty(value="${MerchandiseSwagger.common.projectId.ApiParam.value}", required=false, readOnly=true)
	private String projectId;
	@ApiModelProperty(value="${SearchOverride.semantics.ApiModelProperty.value}", required=false, readOnly=false)
	private List<String> semantics;
	/**
	 * Handed to CategoryRequest.setProperties as the same list reference, with no filtering.
	 */
	@ApiModelProperty(value="${SearchOverride.properties.ApiModelProperty.value}", required=false, readOnly=false)
	private List<CategoryProperty> properties;
	
	/**
	 * Each call builds a new CategoryRequest with no null checks, so unset fields arrive there as
	 * null or 0.
	 */
	@JsonIgnore
	public CategoryRequest toCategoryRequestObject(){
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		CategoryRequest categoryRequest=new CategoryRequest();
		categoryRequest.setCollectionId(collectionId);
		categoryRequest.setProjectId(projectId);
		categoryRequest.setSemantics(semantics);
		categoryRequest.setStatus(status);
		// Fixed to SEARCH whatever the input; this tag is the only difference from the result that
		// PdpUXRequest builds.
		categoryRequest.setPageType(PageType.SEARCH);
		categoryRequest.setProperties(properties);
		categoryRequest.setVisible(visible);
		categoryRequest.setIdentifier(identifier);
		categoryRequest.setLocked(locked);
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

	/**
	 * Returns a bound value that the conversion does not use.
	 */
	@Deprecated
	public CategoryType getType() {
		return type;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public Boolean getLocked() {
		return locked;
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

	@Deprecated
	public void setType(CategoryType type) {
		this.type = type;
	}

	public void setStatus(ItemStatus status) {
		this.status = status;
	}

	public void setLocked(Boolean locked) {
		this.locked = locked;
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
