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
import com.renvazo.merchandise.model.domain.CreativeDO;
import com.renvazo.merchandise.model.entity.CreativeId;
import com.renvazo.merchandise.util.MerchandiseUtil;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Model holding the POJO Internal attributes of Creative.
 *
 */
public class CreativeRequestInternal extends InputModel {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(CreativeRequestInternal.class);

	@JsonIgnore
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;

	@JsonIgnore
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = false, readOnly = false)
	private String projectId;
	
	private String filters;
	private EcomSorts sort;
	private int page;
	private int size;
	private CreativeRequest creativeRequest;

	/**
	 * @return the collectionId
	 */
	public long getCollectionId() {
		return collectionId;
	}

	@JsonIgnore
	public CreativeDO toDomainObject() {
		// filters here is the rewritten form from setFilters, the raw string when parsing failed,
		// or null when never set.
		return new CreativeDO().setCollectionId(collectionId)
				.setProjectId(projectId)
				.setPage(page)
				.setSize(size)
				.setFilters(filters)
				.setSort(sort);
	}

	/**
	 * A null argument assigns nothing, so the previous value stays. Unparsable JSON is kept
	 * verbatim after a debug log, while a ValidateException propagates and also leaves the old
	 * value in place.
	 */
	public void setFilters(String filters) {
		try {
			if (filters != null) {
				ObjectMapper objectMapper = new ObjectMapper();
				EcomFilters ecomFilters = objectMapper.readValue(filters, EcomFilters.class);
				// Validation runs before the rewrite, so a rejected filter is never stored.
				validateCompositeId(ecomFilters);
				this.filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
			}
		} catch (IOException e) {
			LOGGER.debug("", e);
			this.filters = filters;
		}
	}

	/**
	 * Rejects filters on composite id fields other than the identifier.
	 */
	private static void validateCompositeId(EcomFilters ecomFilters) {
		// A filter on identifier passes even though identifier may be a CreativeId field, a filter
		// on any other CreativeId field throws, and fields outside CreativeId pass. An empty
		// filter list passes.
		List<String> fieldName = MerchandiseUtil.getFieldsNameFromClass(CreativeId.class);
		for (EcomFilter filter : ecomFilters.getFilters()) {
			if (fieldName.contains(filter.getField()) && !"identifier".equals(filter.getField())) {
				throw new ValidateException(MerchandiseResponseCode.ERROR_PROPERTY_DUPLICATE_FOUND.getCode());
			}
		}
	}

	/**
	 * @return the projectId
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * @return the filters
	 */
	public String getFilters() {
		return filters;
	}

	/**
	 * @return the sort
	 */
	public EcomSorts getSort() {
		return sort;
	}

	/**
	 * @return the page
	 */
	public int getPage() {
		return page;
	}

	/**
	 * @return the size
	 */
	public int getSize() {
		return size;
	}

	public CreativeRequest getCreativeRequest() {
		return creativeRequest;
	}

	/**
	 * @param collectionId the collectionId to set
	 */
	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	/**
	 * @param projectId the projectId to set
	 */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * @param sort the sort to set
	 */
	public void setSort(EcomSorts sort) {
		this.sort = sort;
	}

	/**
	 * @param page the page to set
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * @param size the size to set
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * @param creativeRequest the creativeRequest to set
	 */
	public void setCreativeRequest(CreativeRequest creativeRequest) {
		this.creativeRequest = creativeRequest;
	}

}
