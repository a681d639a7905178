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
import com.renvazo.merchandise.model.domain.NavigationDO;
import com.renvazo.merchandise.model.entity.NavigationId;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationRequestInternal extends InputModel {

	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger(NavigationRequestInternal.class);

	private long collectionId;

	private String projectId;

	private String identifier;

	/**
	 * page and size are copied unchecked, so zero or negative values reach the domain object as
	 * they are.
	 */
	private int page;

	private int size;

	private NavigationRequest navigationRequest;

	/**
	 * This field has no plain setter, so setFilters is the only way to assign it in code. It ends
	 * up holding either the rewritten string or the raw text.
	 */
	private String filters;

	private EcomSorts sort;

	@JsonIgnore
	public NavigationDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		return new NavigationDO().setPage(page).setSize(size).setIdentifier(identifier).setCollectionId(collectionId)
				.setProjectId(projectId).setFilters(filters).setSort(sort);
	}

	/**
	 * A null input leaves the field as it was, and a parse IOException stores the raw text.
	 * Otherwise the filters are validated before the rewritten form is stored, so a rejected
	 * filter never replaces the previous value.
	 */
	public void setFilters(String filters) {
		LOGGER.debug("### {} {} ###", "setFilters", "Entered");
		EcomFilters ecomFilters = null;
		try {
			if (filters != null) {
				ObjectMapper mapper = new ObjectMapper();
				ecomFilters = mapper.readValue(filters, EcomFilters.class);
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
	 * Applies the same rule as for milestones, but against NavigationId. A filter on any listed
	 * field name other than identifier raises ERROR_PROPERTY_DUPLICATE_FOUND. Filters are checked
	 * in list order, and the first match stops the loop.
	 */
	private static void validateCompositeId(EcomFilters ecomFilters) {
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Entered");
		List<String> fieldName = MerchandiseUtil.getFieldsNameFromClass(NavigationId.class);
		for (EcomFilter filter : ecomFilters.getFilters()) {
			if (fieldName.contains(filter.getField()) && !("identifier").equals(filter.getField())) {
				throw new ValidateException(MerchandiseResponseCode.ERROR_PROPERTY_DUPLICATE_FOUND.getCode());
			}
		}
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Exit");
	}

	/**
	 * This no-argument constructor lets a binder create the object and then call setFilters and
	 * the other setters.
	 */
	public NavigationRequestInternal() { // NOSONAR
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getIdentifier() {
		return identifier;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public NavigationRequest getNavigationRequest() {
		return navigationRequest;
	}

	public String getFilters() {
		return filters;
	}

	public EcomSorts getSort() {
		return sort;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setNavigationRequest(NavigationRequest navigationRequest) {
		this.navigationRequest = navigationRequest;
	}

	public void setSort(EcomSorts sort) {
		this.sort = sort;
	}
}
