/*
 * Carries a category between its persistence form and the service layer. fromEntity fills this
 * object from a Category and its composite CategoryId, and toEntity builds a new Category from
 * this object. Besides the stored fields, it holds query inputs (keyword, page, size, filters,
 * sort) and hierarchy data (level, includeParent, parent, subCategories). Of these, neither
 * mapping reads or writes any except keyword. Chained setters return this, so each mapping can
 * build its result in one expression.
 */
package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.PageType;
import com.renvazo.merchandise.model.entity.Category;
import com.renvazo.merchandise.model.entity.CategoryId;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.exchange.response.CategoryHierarchy;

import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters and public setters; with chain set to true each setter returns
 * this, which fromEntity relies on to return the filled object directly.
 */
@Getter
@Setter(value = AccessLevel.PUBLIC)
@Accessors(chain = true)
public class CategoryDO  {

	private static final Logger	LOGGER	= LoggerFactory.getLogger(CategoryDO.class);

	private String				identifier;

	private long				collectionId;

	private String				versionId;

	private boolean				isFromPropertyService;

	private String				projectId;

	@Enumerated(EnumType.STRING)
	private ItemStatus			status;

	@Enumerated(EnumType.STRING)
	private PageType			pageType;

	private Boolean				visible;

	@Enumerated(EnumType.STRING)
	private Boolean				locked;

	private String				locale;

	private List<String>		semantics;

	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime		createdOn;

	private long				createdBy;

	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime		updatedOn;

	private long				updatedBy;

	private int					level;

	private boolean				includeParent;

	private CategoryHierarchy[]	subCategories;

	private CategoryHierarchy	parent;

	private String				keyword;

	private int					page;

	private int					size;

	private String				filters;

	private EcomSorts			sort;

	private List<CategoryProperty>	properties;

	/**
	 * Overwrites the mapped fields of this object and returns this rather than a copy, so fields
	 * the entity does not supply, such as level, page or sort, keep their current values. A null
	 * entity or a null CategoryId ends in a NullPointerException.
	 */
	public CategoryDO fromEntity(Category entityObject)  {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");

		CategoryId categoryId = entityObject.getCategoryId();

		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		return setCollectionId(categoryId.getCollectionId())
				.setProjectId(categoryId.getProjectId())
				.setStatus(entityObject.getStatus())
				.setVisible(entityObject.getVisible())
				.setLocked(entityObject.getLocked())
				.setSemantics(entityObject.getSemantics())
				.setIdentifier(categoryId.getIdentifier())
				.setKeyword(entityObject.getKeyword())
				.setVersionId(categoryId.getVersionId())
				.setProperties(entityObject.getProperties())
				.setCreatedOn(entityObject.getCreatedOn())
				.setUpdatedOn(entityObject.getUpdatedOn())
				.setCreatedBy(entityObject.getCreatedBy())
				.setUpdatedBy(entityObject.getUpdatedBy())
				.setPageType(entityObject.getPageType());
	}
	public Category toEntity() {
		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		// The four key parts go to the constructor in the order collection, project, version,
		// identifier.
		CategoryId categoryId = new CategoryId(collectionId, projectId, versionId, identifier);
		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		// Only the key, status, visibility, lock, semantics, properties, keyword and page type are
		// carried over. The audit fields createdOn, createdBy, updatedOn and updatedBy are not set
		// on the new entity.
		return new Category().setCategoryId(categoryId)
				.setStatus(getStatus())
				.setVisible(getVisible())
				.setLocked(getLocked())
				.setSemantics(getSemantics())
				.setProperties(getProperties())
				.setKeyword(getKeyword())
				.setPageType(getPageType());
	}

}
