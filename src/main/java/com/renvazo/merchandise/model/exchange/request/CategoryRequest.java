package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.CategoryType;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.PageType;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.entity.CategoryProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CategoryRequest class
 *
 * <p>
 * This model holds the details of the category such as type,status,
 * pageType,visible,locked,semantics,properties
 * </p>
 * 
 */
@ApiModel(description = "This model contains the details of a category, such as its type, status, subcategories, semantics, etc.")
public class CategoryRequest extends InputModel {
	/**
	 * logger singleton instance.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryRequest.class);

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	// identifier
	@ApiModelProperty(value = "${Category.identifier.ApiModelProperty.value}", required = false, readOnly = false)
	private String identifier;

	// collectionId
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;

	// status
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", required = false, readOnly = false)

	private ItemStatus status;

	// Type
	@Deprecated
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${Category.type.ApiModelProperty.value}", required = false, readOnly = false)
	private CategoryType type;

	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${Category.pageType.ApiModelProperty.value}", required = false, readOnly = false)
	private PageType pageType;

	// projectId
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = false, readOnly = true)
	private String projectId;

	// visible
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.visible.ApiParam.value}", required = false, readOnly = false)
	private Boolean visible;

	// locked
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locked.ApiParam.value}", required = false, readOnly = false)
	private Boolean locked;

	// semantics
	@ApiModelProperty(value = "${Category.semantics.ApiModelProperty.value}", required = false, readOnly = false)
	private List<String> semantics;

	// properties
	@ApiModelProperty(value = "${Category.properties.ApiModelProperty.value}", required = false, readOnly = false)
	private List<CategoryProperty> properties;

	@JsonIgnore
	public CategoryDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");

		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");

		// The properties and semantics lists go to the domain setters without conversion, the
		// boxed visible and locked stay null when absent, and collectionId is 0 when unset.
		return new CategoryDO().setProjectId(projectId).setCollectionId(collectionId).setProperties(properties)
				.setSemantics(semantics).setStatus(status).setVisible(visible).setLocked(locked)
				.setIdentifier(identifier).setPageType(pageType);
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

	@Deprecated
	public CategoryType getType() {
		return type;
	}

	public PageType getPageType() {
		return pageType;
	}

	public String getProjectId() {
		return projectId;
	}

	/**
	 * Boxed flags let callers tell an omitted value (null) from an explicit false.
	 */
	public Boolean getVisible() {
		return visible;
	}

	public Boolean getLocked() {
		return locked;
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

	public void setStatus(ItemStatus status) {
		this.status = status;
	}

	/**
	 * Stores the deprecated category type; it stays on this request only and never reaches the
	 * domain object.
	 */
	@Deprecated
	public void setType(CategoryType type) {
		this.type = type;
	}

	public void setPageType(PageType pageType) {
		this.pageType = pageType;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	public void setLocked(Boolean locked) {
		this.locked = locked;
	}

	/**
	 * Null or empty semantics lists are passed through to the domain object unchanged.
	 */
	public void setSemantics(List<String> semantics) {
		this.semantics = semantics;
	}

	/**
	 * The elements are entity objects, so whatever the client sends for them is carried into the
	 * domain object without any mapping step.
	 */
	public void setProperties(List<CategoryProperty> properties) {
		this.properties = properties;
	}
}
