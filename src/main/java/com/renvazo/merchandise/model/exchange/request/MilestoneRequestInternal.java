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
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.entity.MilestoneId;
import com.renvazo.merchandise.util.MerchandiseUtil;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MilestoneRequestInternal extends InputModel {

	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger(MilestoneRequestInternal.class);

	private String authToken;

	private String id;

	private String itemId;

	/**
	 * Jackson skips this property in both directions, so it must be set in code through the setter
	 * or the constructor.
	 */
	@JsonIgnore
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;

	@JsonIgnore
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = false, readOnly = false)
	private String projectId;

	/**
	 * Holds one of two values: the rewritten string built by setFilters, or the raw text as given
	 * when parsing failed.
	 */
	private String filters;

	private EcomSorts sort;

	private int page;

	private int size;

	private MilestoneRequest milestoneRequest;

	private String locale;

	/**
	 * The id field becomes the domain identifier. No validation runs in this conversion.
	 */
	@JsonIgnore
	public MilestoneDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		return new MilestoneDO().setCollectionId(collectionId).setProjectId(projectId).setPage(page).setSize(size)
				.setIdentifier(id).setFilters(filters).setSort(sort).setItemId(itemId);
	}

	/**
	 * A null argument leaves the current value untouched. Valid JSON is checked and then rewritten
	 * by EcomPredicatesBuilder, so the stored form may differ from the input. An IOException, such
	 * as malformed JSON, falls back to storing the raw text. The field is assigned only after
	 * validateCompositeId returns.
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
	 * Rejects with ERROR_PROPERTY_DUPLICATE_FOUND any filter whose field appears among the names
	 * MerchandiseUtil returns for MilestoneId, except identifier. For example, if that list held
	 * identifier and collectionId, a filter on collectionId would throw, while filters on
	 * identifier or name would pass. The name list is rebuilt on every call.
	 */
	private static void validateCompositeId(EcomFilters ecomFilters) {
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Entered");
		List<String> fieldName = MerchandiseUtil.getFieldsNameFromClass(MilestoneId.class);
		for (EcomFilter filter : ecomFilters.getFilters()) {
			if (fieldName.contains(filter.getField()) && !("identifier").equals(filter.getField())) {
				throw new ValidateException(MerchandiseResponseCode.ERROR_PROPERTY_DUPLICATE_FOUND.getCode());
			}
		}
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Exit");
	}

	public MilestoneRequestInternal() { // NOSONAR
	}

	/**
	 * Assigns filters directly, so the parsing and check in setFilters do not run for values
	 * passed here.
	 */
	public MilestoneRequestInternal(String authToken, String id, String itemId, long collectionId, String projectId,
			String filters, EcomSorts sort, int page, int size, MilestoneRequest milestoneRequest, String locale) {
		super();
		this.authToken = authToken;
		this.id = id;
		this.itemId = itemId;
		this.collectionId = collectionId;
		this.projectId = projectId;
		this.filters = filters;
		this.sort = sort;
		this.page = page;
		this.size = size;
		this.milestoneRequest = milestoneRequest;
		this.locale = locale;
	}

	public String getAuthToken() {
		return authToken;
	}

	public String getId() {
		return id;
	}

	public String getItemId() {
		return itemId;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getProjectId() {
		return projectId;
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

	public MilestoneRequest getMilestoneRequest() {
		return milestoneRequest;
	}

	public String getLocale() {
		return locale;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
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

	public void setMilestoneRequest(MilestoneRequest milestoneRequest) {
		this.milestoneRequest = milestoneRequest;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

}
