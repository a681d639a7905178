package com.renvazo.merchandise.model.exchange.request;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.InputModel;

/**
 * This is used to hold values which is required for export and import.
 * 
 */
public class ImportExportRequestInternal extends InputModel {

	/**
	 * Plain carrier for import and export; it builds no domain object and checks none of its
	 * values.
	 */
	private static final long serialVersionUID = 1L;
	private long collectionId;
	/**
	 * Held as parsed objects, so no string conversion or composite id check is done here.
	 */
	private EcomFilters filters;
	private EcomSorts sort;
	
	private String authToken;
	/**
	 * id and collectionId are separate fields; filling one does not fill the other.
	 */
	private long id;
	private long businessId;
	/**
	 * page and size default to 0 when unset and have no bounds applied here.
	 */
	private int page;
	private int size;
	private String locale;
	

	/**
	 * @return the collectionId
	 */
	public long getCollectionId() {
		return collectionId;
	}

	/**
	 * @return the filters
	 */
	public EcomFilters getFilters() {
		return filters;
	}


	/**
	 * @return the sort
	 */
	public EcomSorts getSort() {
		return sort;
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

	/**
	 * @return the locale
	 */
	public String getLocale() {
		return locale;
	}


	/**
	 * @param collectionId the collectionId to set
	 */
	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}


	/**
	 * @param filters the filters to set
	 */
	public void setFilters(EcomFilters filters) {
		this.filters = filters;
	}


	/**
	 * @param sort the sort to set
	 */
	public void setSort(EcomSorts sort) {
		this.sort = sort;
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
	 * @param locale the locale to set
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}
	
	/**
	 * Default Constructor.
	 */
	public ImportExportRequestInternal(){
	}


	/**
	 * Stores every argument as given; null filters, sort, token or locale are kept as null.
	 */
	public ImportExportRequestInternal(long collectionId,
			EcomFilters filters, EcomSorts sort, String authToken, long id,
			long businessId, int page, int size, String locale) {
		super();
		this.collectionId = collectionId;
		this.filters = filters;
		this.sort = sort;
		this.authToken = authToken;
		this.id = id;
		this.businessId = businessId;
		this.page = page;
		this.size = size;
		this.locale = locale;
	}
}
