/*
 * Response model for one category, filled from a CategoryDO by fromDomainObject and then
 * serialized with Jackson. fromDomainObject writes into the current instance and returns it, using
 * fluent setters that each assign one field and return this. Swagger annotations describe the
 * fields, and Jackson inclusion rules decide which are omitted from the output. The properties
 * list holds entity CategoryProperty objects as they are, rather than mapping them to a separate
 * response type.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.NavigationType;
import com.renvazo.merchandise.model.PageType;
import com.renvazo.merchandise.model.domain.CategoryDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains the details of a category, such as its type, status, subcategories, semantics, etc.")
public class Category extends OutputModel {

	private static final Logger								LOGGER				= LoggerFactory.getLogger(Category.class);
	private static final long								serialVersionUID	= 1L;
	
	@ApiModelProperty(value = "${Category.identifier.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String											identifier;

	/**
	 * A primitive long is never null, so NON_NULL never drops it, and an unset id is written as 0.
	 * The same holds for createdBy and updatedBy.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private long											collectionId;

	@Enumerated(value = EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private ItemStatus										status;

	@Enumerated(value = EnumType.STRING)
	@ApiModelProperty(value = "${Category.pageType.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private PageType										pageType;

	@Enumerated(value = EnumType.STRING)
	@ApiModelProperty(value = "${Category.navigationType.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private NavigationType									navigationType;

	@Column(name = "project_id")
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String											projectId;

	/**
	 * visible and locked are Boolean wrappers, so they can be null, and NON_NULL then omits them
	 * from the JSON.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.visible.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private Boolean											visible;

	@Enumerated(value = EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locked.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private Boolean											locked;

	/**
	 * Unlike the neighbouring fields, semantics has no field-level inclusion rule.
	 */
	@ApiModelProperty(value = "${Category.semantics.ApiModelProperty.value}", required = false)
	private List<String>									semantics;
	
	/**
	 * createdOn and updatedOn are protected, so subclasses can write them directly. Here they are
	 * filled only from the domain object's timestamps, as text.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	protected String										createdOn;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private long											createdBy;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	protected String										updatedOn;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private long											updatedBy;
	
	/**
	 * NON_EMPTY omits the list when it is null or has no elements.
	 */
	@ApiModelProperty(value = "${Category.properties.ApiModelProperty.value}", required = false, readOnly = false)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private List<com.renvazo.merchandise.model.entity.CategoryProperty>	properties;

	@JsonIgnore
	public Category fromDomainObject(CategoryDO categoryDO) {

		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");

		// Timestamps are copied as their toString() text only when present, so a null leaves
		// whatever this instance already held.
		if (categoryDO.getUpdatedOn() != null) {
			this.updatedOn = categoryDO.getUpdatedOn().toString();
		}
		if (categoryDO.getCreatedOn() != null) {
			this.createdOn = categoryDO.getCreatedOn().toString();
		}
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		
		// The chained setters assign unconditionally, so null values from the domain object
		// overwrite existing ones. navigationType is not among them and keeps its prior value. The
		// semantics and properties lists are stored as the references the domain object's getters
		// return.
		return this.setCollectionId(categoryDO.getCollectionId())
				.setProjectId(categoryDO.getProjectId())
				.setStatus(categoryDO.getStatus())
				.setVisible(categoryDO.getVisible())
				.setLocked(categoryDO.getLocked())
				.setSemantics(categoryDO.getSemantics())
				.setProperties(categoryDO.getProperties())
				.setIdentifier(categoryDO.getIdentifier())
				.setCreatedBy(categoryDO.getCreatedBy())
				.setUpdatedBy(categoryDO.getUpdatedBy())
				.setPageType(categoryDO.getPageType());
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

	public PageType getPageType() {
		return pageType;
	}

	public NavigationType getNavigationType() {
		return navigationType;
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

	public Category setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public Category setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Category setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public Category setPageType(PageType pageType) {
		this.pageType = pageType;
		return this;
	}

	public Category setNavigationType(NavigationType navigationType) {
		this.navigationType = navigationType;
		return this;
	}

	public Category setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	public Category setVisible(Boolean visible) {
		this.visible = visible;
		return this;
	}

	public Category setLocked(Boolean locked) {
		this.locked = locked;
		return this;
	}

	public Category setSemantics(List<String> semantics) {
		this.semantics = semantics;
		return this;
	}

	public Category setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public Category setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public Category setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public Category setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	/**
	 * Stores the list reference passed in, so later changes to that list show through this model.
	 */
	public Category setProperties(List<com.renvazo.merchandise.model.entity.CategoryProperty> properties) {
		this.properties = properties;
		return this;
	}
}
