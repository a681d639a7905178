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
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.entity.CategoryAttributeId;
import com.renvazo.merchandise.util.MerchandiseUtil;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CategoryAttributeRequestInternal class
 *
 *
 * <p>
 * This model holds the request details about category attribute such as filters
 * and sort
 * </p>
 * 
 */
public class CategoryAttributeRequestInternal extends InputModel {
	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * logger singleton instance.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryAttributeRequestInternal.class);

	// id
	private String id;

	// collectionId
	@JsonIgnore
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;

	// filters
	private String filters;

	// sort
	private EcomSorts sort;

	// page
	private int page;

	// size
	private int size;

	// categoryAttributeRequest
	private CategoryAttributeRequest categoryAttributeRequest;

	// locale
	private String locale;

	@JsonIgnore
	public CategoryAttributeDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");

		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");

		try {
			// With no filters the field stays null and is passed on as null.
			if (null != filters) {
				EcomFilters ecomFilters = new ObjectMapper().readValue(filters, EcomFilters.class);
				// Validation runs before the string is rewritten, so a rejected filter leaves the
				// field unchanged.
				validateCompositeId(ecomFilters);
				// Overwrites the field, so a second call parses the rewritten string rather than
				// the client's original text.
				filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
			}
		} catch (IOException e) {
			// An IOException is logged only at debug level, and filters keeps the raw text it had,
			// which is then passed to the domain object as is.
			LOGGER.debug("", e);
		}

		// page and size are copied unchecked, so 0 or negative values reach the domain object as
		// given.
		return new CategoryAttributeDO().setCollectionId(collectionId).setPage(page).setSize(size).setIdentifier(id)
				.setFilters(filters).setSort(sort).setLocale(locale);
	}

	/**
	 * Rejects any filter on a field named in CategoryAttributeId other than identifier; for
	 * example, if that class declares collectionId and identifier, a filter on collectionId throws
	 * ERROR_PROPERTY_DUPLICATE_FOUND while one on identifier passes.
	 */
	private static void validateCompositeId(EcomFilters ecomFilters) {
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Entered");
		final List<String> fieldName = MerchandiseUtil.getFieldsNameFromClass(CategoryAttributeId.class);
		for (EcomFilter filter : ecomFilters.getFilters()) {
			if (fieldName.contains(filter.getField()) && !"identifier".equals(filter.getField())) {
				throw new ValidateException(MerchandiseResponseCode.ERROR_PROPERTY_DUPLICATE_FOUND.getCode());
			}
		}
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Exit");
	}

	public String getId() {
		return id;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getFilters() {
		return filters;
	}

	public EcomSorts getSort() {
		return sort;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public CategoryAttributeRequest getCategoryAttributeRequest() {
		return categoryAttributeRequest;
	}

	public String getLocale() {
		return locale;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setFilters(String filters) {
		this.filters = filters;
	}

	public void setSort(EcomSorts sort) {
		this.sort = sort;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setCategoryAttributeRequest(CategoryAttributeRequest categoryAttributeRequest) {
		this.categoryAttributeRequest = categoryAttributeRequest;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
