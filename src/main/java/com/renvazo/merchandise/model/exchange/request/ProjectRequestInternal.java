package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.domain.ProjectDO;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjectRequestInternal extends InputModel{
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(ProjectRequestInternal.class);
		
	private long collectionId;
	private String identifier;
	private int page;
	private int size;
    private ProjectRequest projectRequest;
    private String filters;
	private EcomSorts sort;
	private String locale;
	private String authToken;
	
	/**
	 * Copies five fields from the builder, leaving page and size at 0 and filters and sort null,
	 * so any paging or filtering must be set afterwards through the setters.
	 */
	public ProjectRequestInternal(ProjectRequestInternalBuilder projectRequestInternalBuilder) {
		this.authToken = projectRequestInternalBuilder.authToken;
		this.collectionId=projectRequestInternalBuilder.collectionId;
		this.identifier=projectRequestInternalBuilder.identifier;
		this.locale=projectRequestInternalBuilder.locale;
		this.projectRequest=projectRequestInternalBuilder.projectRequest;		
	}

	/**
	 * Leaves every field at its default, for population through the setters.
	 */
	public ProjectRequestInternal() {
	}

	public static class ProjectRequestInternalBuilder extends InputModel {
		private static final long serialVersionUID = 1704936960605331504L;
		private long collectionId;
		private String authToken;
	    private String identifier;
	    private ProjectRequest projectRequest;
	    private String locale;
		
		/**
		 * identifier and authToken are both Strings in adjacent positions, so swapping them at a
		 * call site compiles without complaint.
		 */
		public ProjectRequestInternalBuilder(
				long collectionId, 
				String identifier,
				String authToken, 
				ProjectRequest projectRequest) {
		  this.collectionId=collectionId;
		  this.identifier=identifier;
		  this.projectRequest=projectRequest;
		  this.authToken=authToken;
		}

		public ProjectRequestInternalBuilder() {
		}

		/**
		 * Each call returns a new instance, but all of them hold the same projectRequest reference
		 * taken from this builder.
		 */
		public ProjectRequestInternal build() {
			return new ProjectRequestInternal(this);
		}

		public long getCollectionId() {
			return collectionId;
		}

		public String getAuthToken() {
			return authToken;
		}

		public String getIdentifier() {
			return identifier;
		}

		public ProjectRequest getProjectRequest() {
			return projectRequest;
		}

		public String getLocale() {
			return locale;
		}
	}
	
	
	/**
	 * locale, authToken and projectRequest are left out, so they stay on this object and cannot be
	 * reached through the ProjectDO.
	 */
	@JsonIgnore
	public ProjectDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		return new ProjectDO().setPage(this.page)
				.setSize(this.size).setIdentifier(this.identifier)
				.setCollectionId(this.collectionId)
				.setFilters(this.filters).setSort(this.sort);
	}
	
	/**
	 * Null leaves the current value untouched. Non-null text is parsed as EcomFilters JSON and
	 * stored as the output of ecomFiltersToString. On an IOException the raw text is stored
	 * instead, so the field can hold either form.
	 */
	public void setFilters(String filters) {
		LOGGER.debug("### {} {} ###", "setFilters", "Entered");
		try {
			if (filters != null) {
				EcomFilters ecomFilters = new ObjectMapper().readValue(filters, EcomFilters.class);
				this.filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
			}
		} catch (IOException e) {
			LOGGER.debug("", e);
			this.filters = filters;
		}
		LOGGER.debug("### {} {} ###", "setFilters", "Exit");
	}

	public long getCollectionId() {
		return collectionId;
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

	public ProjectRequest getProjectRequest() {
		return projectRequest;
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

	public String getAuthToken() {
		return authToken;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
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

	public void setProjectRequest(ProjectRequest projectRequest) {
		this.projectRequest = projectRequest;
	}

	public void setSort(EcomSorts sort) {
		this.sort = sort;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	
}
