package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.qdsl.filter.EcomFilter;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.MerchandiseResponseCode;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.entity.CategoryId;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CategoryRequestInternal class
 *
 * <p>
 * This model holds the details of the category request parameters such as
 * filters,sort, level and page
 * </p>
 * 
 */
public class CategoryRequestInternal extends InputModel {
	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * logger singleton instance.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryRequestInternal.class);

	// identifier
	private String identifier;

	// collectionId
	private long collectionId;

	// projectId
	private String projectId;

	// level
	private int level;

	// includeParent
	private boolean includeParent;

	// page
	private int page;

	// size
	private int size;

	// categoryRequest
	private CategoryRequest categoryRequest;

	// filters
	private String filters;

	// sort
	private EcomSorts sort;

	// locale
	private String locale;

	@JsonIgnore
	public CategoryDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");

		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		// Copies every query field as is; level and page default to 0 and includeParent to false
		// when never set.
		return new CategoryDO().setCollectionId(collectionId).setProjectId(projectId).setIdentifier(identifier)
				.setPage(page).setSize(size).setFilters(filters).setSort(sort).setLevel(level)
				.setIncludeParent(includeParent).setLocale(locale);
	}

	/**
	 * Unlike the other setters, this one parses its input: a JSON EcomFilters string is validated,
	 * then stored in rewritten text form.
	 */
	public void setFilters(String filters) {
		LOGGER.debug("### {} {} ###", "setFilters", "Entered");
		try {
			// A null argument assigns nothing, so an earlier value stays; for example, after a
			// valid filter has been set, calling setFilters(null) keeps that earlier rewritten
			// string.
			if (null != filters) {
				EcomFilters ecomFilters = new ObjectMapper().readValue(filters, EcomFilters.class);
				// A disallowed filter field raises ValidateException here, before the field is
				// assigned, so the previous filter value is kept.
				validateCompositeId(ecomFilters);
				this.filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
			}
		} catch (IOException e) {
			LOGGER.debug("", e);
			this.filters = filters;
		}

		LOGGER.debug("### {} {} ###", "setFilters", "Exit");
	}

	/**
	 * Rejects any filter on a field named in CategoryId other than identifier; for example, if
	 * CategoryId declares projectId and identifier, a filter on projectId throws
	 * ERROR_PROPERTY_DUPLICATE_FOUND and one on identifier passes.
	 */
	private static void validateCompositeId(EcomFilters ecomFilters) {
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Entered");
		final List<String> fieldName = MerchandiseUtil.getFieldsNameFromClass(CategoryId.class);
		for (EcomFilter filter : ecomFilters.getFilters()) {
			if (fieldName.contains(filter.getField()) && !"identifier".equals(filter.getField())) {
				throw new ValidateException(MerchandiseResponseCode.ERROR_PROPERTY_DUPLICATE_FOUND.getCode());
			}
		}
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Exit");
	}

	public String getIdentifier() {
		return identifier;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getProjectId() {
		return projectId;
	}

	public int getLevel() {
		return level;
	}

	public boolean isIncludeParent() {
		return includeParent;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public CategoryRequest getCategoryRequest() {
		return categoryRequest;
	}

	public String getFilters() {
		return filters;
	}

	public EcomSorts getSort() {
		return sort;
	}

	public String getLocale() {
		return locale;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setIncludeParent(boolean includeParent) {
		this.includeParent = includeParent;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setCategoryRequest(CategoryRequest categoryRequest) {
		this.categoryRequest = categoryRequest;
	}

	public void setSort(EcomSorts sort) {
		this.sort = sort;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
