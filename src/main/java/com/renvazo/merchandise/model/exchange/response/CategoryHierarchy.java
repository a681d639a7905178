/*
 * Response model for a category as a tree node: identifiers, status, visibility and lock flags,
 * semantics, audit timestamps and users, its properties, its child categories and its parent.
 * fromDomainObject fills an instance from a CategoryDO. It turns the audit timestamps into strings
 * and copies everything else through setters that return this. subCategories and parent are
 * themselves CategoryHierarchy values, so one instance can reach a whole branch through the
 * references it holds.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.CategoryDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the implementation of CategoryHierarchy model class.
 * 
 */
@ApiModel( description = "This model contains the information about a category, such as its type, status, subcategories, semantics, etc.")
public class CategoryHierarchy extends OutputModel {

	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryHierarchy.class);

	private static final long serialVersionUID = -1338824626519200639L;

	@ApiModelProperty(value = "${Category.identifier.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String identifier;

	/**
	 * Being a primitive long, collectionId is never null, so NON_NULL never drops it and an unset
	 * value is written as 0.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long collectionId;

	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private ItemStatus status;

	@Column(name = "project_id")
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String projectId;

	/**
	 * visible and locked are Boolean objects, so null, which is left out of the JSON, is distinct
	 * from false.
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.visible.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Boolean visible;

	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locked.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Boolean locked;

	/**
	 * setSemantics stores the caller's list reference, so later changes to that list show up in
	 * this object.
	 */
	@ApiModelProperty(value = "${Category.semantics.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private List<String> semantics;

	/**
	 * startTime and endTime are strings in the format shown by the example. fromDomainObject does
	 * not fill them, so they hold only what their setters were given.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.startTime.ApiParam.value}", required = false, example = "2016-11-09T11:44:44.797", readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String startTime;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.endTime.ApiParam.value}", required = false, example = "2019-11-09T11:44:44.797", readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String endTime;

	/**
	 * createdOn and updatedOn are protected, and fromDomainObject assigns them directly from the
	 * domain object's timestamps via toString.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	protected String createdOn;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long createdBy;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	protected String updatedOn;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long updatedBy;

	/**
	 * properties uses the entity package's CategoryProperty, not the response class of the same
	 * name in this package. NON_EMPTY drops a null or empty list, and content NON_NULL drops null
	 * elements.
	 */
	@ApiModelProperty(value = "${Category.properties.ApiModelProperty.value}", required = false, readOnly =false)
	@JsonInclude(value=JsonInclude.Include.NON_EMPTY,content=JsonInclude.Include.NON_NULL)
	private List<com.renvazo.merchandise.model.entity.CategoryProperty> properties;
	
	/**
	 * A null or zero-length array of subcategories is left out of the JSON, and null entries
	 * inside it are dropped.
	 */
	@ApiModelProperty(value = "${CategoryHierarchy.subCategories.ApiModelProperty.value}", required = false, readOnly =false)
	@JsonInclude(value=JsonInclude.Include.NON_EMPTY,content=JsonInclude.Include.NON_NULL)
	private CategoryHierarchy [] subCategories;
	
	@ApiModelProperty(value = "${CategoryHierarchy.parent.ApiModelProperty.value}", required = false, readOnly =false)
	@JsonInclude(value=JsonInclude.Include.NON_EMPTY,content=JsonInclude.Include.NON_NULL)
	private CategoryHierarchy parent;

	/**
	 * Marked JsonIgnore so Jackson does not treat this conversion method as part of the serialized
	 * model.
	 */
	@JsonIgnore
	public CategoryHierarchy fromDomainObject(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");

		// Timestamps are converted only when present; otherwise the field keeps its prior value,
		// which is null on a fresh instance, and NON_NULL keeps it out of the JSON. The text is
		// whatever toString of the domain timestamp type yields.
		if (categoryDO.getUpdatedOn() != null) {
			this.updatedOn = categoryDO.getUpdatedOn().toString();
		}
		if (categoryDO.getCreatedOn() != null) {
			this.createdOn = categoryDO.getCreatedOn().toString();
		}

		// subCategories and parent are taken as given from the domain object, whose getters
		// already supply values of this response type. No recursive conversion happens in this
		// method.
		setSubCategories(categoryDO.getSubCategories()).setParent(categoryDO.getParent());
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		
		// The remaining fields are copied in one chain whose final setter returns this, so the
		// method returns the same instance it filled. A null categoryDO has already failed at the
		// first getter call above.
		return setCollectionId(categoryDO.getCollectionId()).setProjectId(categoryDO.getProjectId())
				.setStatus(categoryDO.getStatus()).setVisible(categoryDO.getVisible())
				.setLocked(categoryDO.getLocked()).setSemantics(categoryDO.getSemantics())
				.setProperties(categoryDO.getProperties()).setIdentifier(categoryDO.getIdentifier())
				.setCreatedBy(categoryDO.getCreatedBy()).setUpdatedBy(categoryDO.getUpdatedBy());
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

	public String getProjectId() {
		return projectId;
	}

	public Boolean getVisible() {
		return visible;
	}

	public Boolean getLocked() {
		return locked;
	}

	public List<String> getSemantics() {
		return semantics;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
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
	
	public List<com.renvazo.merchandise.model.entity.CategoryProperty> getProperties() {
		return properties;
	}
	
	public CategoryHierarchy[] getSubCategories() {
		return subCategories;
	}

	public CategoryHierarchy getParent() {
		return parent;
	}
	
	/**
	 * Every setter here returns this, which is what lets fromDomainObject copy fields in a single
	 * chained expression.
	 */
	public CategoryHierarchy setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public CategoryHierarchy setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public CategoryHierarchy setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public CategoryHierarchy setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	public CategoryHierarchy setVisible(Boolean visible) {
		this.visible = visible;
		return this;
	}

	public CategoryHierarchy setLocked(Boolean locked) {
		this.locked = locked;
		return this;
	}

	public CategoryHierarchy setSemantics(List<String> semantics) {
		this.semantics = semantics;
		return this;
	}

	public CategoryHierarchy setStartTime(String startTime) {
		this.startTime = startTime;
		return this;
	}

	public CategoryHierarchy setEndTime(String endTime) {
		this.endTime = endTime;
		return this;
	}

	public CategoryHierarchy setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public CategoryHierarchy setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public CategoryHierarchy setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public CategoryHierarchy setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}
	
	public CategoryHierarchy setProperties(List<com.renvazo.merchandise.model.entity.CategoryProperty> properties) {
		this.properties = properties;
		return this;
	}
	
	/**
	 * The array reference is stored as given, so the caller and this object share it.
	 */
	public CategoryHierarchy setSubCategories(CategoryHierarchy [] subCategories) {
		this.subCategories = subCategories;
		return this;
	}

	public CategoryHierarchy setParent(CategoryHierarchy parent) {
		this.parent = parent;
		return this;
	}
	
}
