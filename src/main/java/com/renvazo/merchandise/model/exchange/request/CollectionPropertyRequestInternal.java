package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;
import com.renvazo.merchandise.model.exchange.response.CollectionProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.List;

import javax.validation.constraints.Min;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CollectionPropertyRequestInternal extends InputModel {
	
	private static final long serialVersionUID = 1L;
	
private static final Logger LOGGER = LoggerFactory.getLogger(CollectionPropertyRequestInternal.class);
	
	
    /**
     * The constraint allows 0, so the validation message's "greater than 0" is looser in practice;
     * only negative ids are rejected.
     */
    @ApiModelProperty(value = "${CollectionPropertyRequestInternal.collectionId.ApiModelProperty.value}", required = true, readOnly = true)
	@Min(value = 0L, message = "Collection Id should be greater than 0")
	private long collectionId;
	
    @ApiModelProperty(value = "${CollectionPropertyRequestInternal.authToken.ApiModelProperty.value}", required = true, readOnly = true)
	private String authToken;
    
	@ApiModelProperty(value = "${CollectionPropertyRequestInternal.locale.ApiModelProperty.value}")
	private String locale;
    
	/**
	 * Held as parsed filter objects and passed through as is, unlike the string form kept by
	 * CollectionRequestInternal.
	 */
	private EcomFilters filters;
	
	private EcomSorts sort;
	

	/**
	 * Defaults to 0 when never set, since it is a primitive.
	 */
	private long businessId;
	

    @ApiModelProperty(value = "${CollectionPropertyRequestInternal.collectionAttributeRequest.ApiModelProperty.value}", readOnly = true)
	private CollectionProperty collectionAttributeRequest;
	
    @ApiModelProperty(value = "${CollectionPropertyRequestInternal.collectionProperties.ApiModelProperty.value}", readOnly = true)
	private List<CollectionProperty> collectionProperties;
	
    
    @ApiModelProperty(value = "${CollectionPropertyRequestInternal.size.ApiModelProperty.value}", readOnly = true)
    private int size;
	
    
    @ApiModelProperty(value = "${CollectionPropertyRequestInternal.page.ApiModelProperty.value}", readOnly = true)
    private int page;
	
    /**
	 * Builds the domain object from this request.
	 * 
	 * @return the domain object
	 */
	@JsonIgnore
	public CollectionPropertyDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject" ,"Entered");
		// This map is filled but never handed to the domain object, so businessId does not reach
		// the result.
		HashMap<String, String> defaultParams = new HashMap<String, String>();
		defaultParams.put("businessId", String.valueOf(businessId));
		CollectionPropertyDO collectionAttributeDO = new CollectionPropertyDO();
		// authToken, locale, businessId and both property fields are not copied; callers needing
		// them must read them from this request.
		collectionAttributeDO.setCollectionId(collectionId);
		// page and size pass through unchecked, so 0 or negative values reach the domain object
		// unchanged.
		collectionAttributeDO.setPage(page);
		collectionAttributeDO.setSize(size);
		collectionAttributeDO.setFilters(filters);
		collectionAttributeDO.setSort(sort);
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		return collectionAttributeDO;
	}

	/**
	 * @return the collectionId
	 */
	public long getCollectionId() {
		return collectionId;
	}

	/**
	 * @param collectionId the collectionId to set
	 */
	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	/**
	 * @param authToken the authToken to set
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	

	/**
	 * @return the locale
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * @param locale the locale to set
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * @return the filters
	 */
	public EcomFilters getFilters() {
		return filters;
	}

	/**
	 * @param filters the filters to set
	 */
	public void setFilters(EcomFilters filters) {
		this.filters = filters;
	}

	/**
	 * @return the sort
	 */
	public EcomSorts getSort() {
		return sort;
	}

	/**
	 * @param sort the sort to set
	 */
	public void setSort(EcomSorts sort) {
		this.sort = sort;
	}

	/**
	 * @return the businessId
	 */
	public long getBusinessId() {
		return businessId;
	}

	/**
	 * @param businessId the businessId to set
	 */
	public void setBusinessId(long businessId) {
		this.businessId = businessId;
	}

	/**
	 * @return the collectionAttributeRequest
	 */
	public CollectionProperty getCollectionAttributeRequest() {
		return collectionAttributeRequest;
	}

	/**
	 * @param collectionAttributeRequest the collectionAttributeRequest to set
	 */
	public void setCollectionAttributeRequest(CollectionProperty collectionAttributeRequest) {
		this.collectionAttributeRequest = collectionAttributeRequest;
	}

	/**
	 * @return the collectionProperties
	 */
	public List<CollectionProperty> getCollectionProperties() {
		return collectionProperties;
	}

	/**
	 * @param collectionProperties the collectionProperties to set
	 */
	public void setCollectionProperties(List<CollectionProperty> collectionProperties) {
		this.collectionProperties = collectionProperties;
	}

	/**
	 * @param size the size to set
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * @param page the page to set
	 */
	public void setPage(int page) {
		this.page = page;
	}

}
