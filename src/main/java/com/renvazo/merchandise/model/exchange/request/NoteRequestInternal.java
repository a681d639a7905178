package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.domain.NoteDO;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoteRequestInternal extends InputModel
{
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(NoteRequestInternal.class);
	private String identifier;
	private String projectId;
	private long collectionId;
	private int page;
	private int size;
	private String filters;
	private EcomSorts sort;
	private NoteRequest projectNotesRequest;

	@JsonIgnore
	public NoteDO toDomainObject() 
	{
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		// Only lookup fields are copied; notes, itemType and itemId are not set on this NoteDO.
		return new NoteDO().setProjectId(this.projectId)
				.setCollectionId(this.collectionId).setIdentifier(this.identifier).setPage(this.page)
				.setSize(this.size).setFilters(this.filters).setSort(this.sort);

	}

	/**
	 * A null argument leaves the current value in place rather than clearing it. Otherwise the
	 * text is parsed as EcomFilters JSON and replaced by the output of ecomFiltersToString. If
	 * parsing throws an IOException, the raw text is stored instead, so getFilters can return
	 * either form.
	 */
	public void setFilters(String filters) {
		LOGGER.debug("### {} {} ###", "", "Entered");
		try {
			if(filters!=null){
				EcomFilters ecomFilters = new ObjectMapper().readValue(filters, EcomFilters.class);
				this.filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
			}
		} catch (IOException e) {
			LOGGER.debug("",e);
			this.filters=filters;
		}

		LOGGER.debug("### {} {} ###", "", "Exit");
	}

	public String getIdentifier() {
		return identifier;
	}


	public String getProjectId() {
		return projectId;
	}


	public long getCollectionId() {
		return collectionId;
	}


	public int getPage() {
		return page;
	}


	public int getSize() {
		return size;
	}


	public String getFilters() {
		return filters;
	}


	public EcomSorts getSort() {
		return sort;
	}


	public NoteRequest getProjectNotesRequest() {
		return projectNotesRequest;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}


	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}


	public void setPage(int page) {
		this.page = page;
	}


	public void setSize(int size) {
		this.size = size;
	}


	public void setSort(EcomSorts sort) {
		this.sort = sort;
	}

	public void setProjectNotesRequest(NoteRequest projectNotesRequest) {
		this.projectNotesRequest = projectNotesRequest;
	}

}
