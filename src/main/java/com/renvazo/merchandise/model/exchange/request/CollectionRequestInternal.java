package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.domain.CollectionDO;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Model holding the POJO Internal attributes of Collection.
 *
 */
public class CollectionRequestInternal extends InputModel {
	/**
	 * Internal carrier for collection queries; filters are held as a predicate string rather than
	 * as filter objects.
	 */
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionRequestInternal.class);
	private String authToken;
	private long id;
	private long businessId;
	private String filters;
	private EcomSorts sort;
	private int page;
	private int size;
	private CollectionRequest collectionRequest;

	/**
	 * Builds the domain object from this request.
	 *
	 * @return the domain object
	 */
	@JsonIgnore
	public CollectionDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		// authToken and collectionRequest are not copied into the domain object; only query fields
		// and ids are.
		return new CollectionDO().setPage(page)
				.setSize(size)
				.setBusinessId(businessId).setId(id).setFilters(filters).setSort(sort);
	}


	/**
	 * Parses the filters as JSON and stores them in predicate form; unparsable input is kept as given.
	 */
	public void setFilters(String filters) {
		// A null argument leaves the current value untouched instead of clearing it.
		LOGGER.debug("### {} {} ###", "setFilters", "Entered");
		try {
			if (filters != null) {
				ObjectMapper objectMapper = new ObjectMapper();
				// Jackson's ObjectMapper is built on each call; the input must be a JSON form of
				// EcomFilters.
				EcomFilters ecomFilters = objectMapper.readValue(filters, EcomFilters.class);
				// Stores the string produced from the parsed filters, so getFilters may not return
				// the text that was passed in.
				this.filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
			}
		} catch (IOException e) {
			LOGGER.debug("", e);
			// On a parse failure the raw text is kept, so later code can receive either the
			// converted string or the original.
			this.filters = filters;
		}
		LOGGER.debug("### {} {} ###", "setFilters", "Exit");
	}


	/**
	 * @return the authToken
	 */
	public String getAuthToken() {
		return authToken;
	}


	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}




	/**
	 * @return the businessId
	 */
	public long getBusinessId() {
		return businessId;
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

	public CollectionRequest getCollectionRequest() {
		return collectionRequest;
	}

	/**
	 * @param authToken the authToken to set
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}


	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}


	/**
	 * @param businessId the businessId to set
	 */
	public void setBusinessId(long businessId) {
		this.businessId = businessId;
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
	 * @param collectionRequest the collectionRequest to set
	 */
	public void setCollectionRequest(CollectionRequest collectionRequest) {
		this.collectionRequest = collectionRequest;
	}
	
	/**
	 * Default Constructor.
	 */
	public CollectionRequestInternal() {
	}

	/**
	 * This constructor stores filters without the parsing done by setFilters.
	 */
	public CollectionRequestInternal(String authToken, long id,
									 long businessId,  String filters, EcomSorts sort, int page, int size, CollectionRequest collectionRequest) {
		this.authToken = authToken;
		this.id = id;
		this.businessId = businessId;
		this.filters = filters;
		this.sort = sort;
		this.page = page;
		this.size = size;
		this.collectionRequest = collectionRequest;
	}

}
