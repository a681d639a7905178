package com.renvazo.merchandise.model.exchange.request;

import com.renvazo.core.validation.InputModel;

import java.util.List;

public class CategoryPropertyRequestInternal extends InputModel {

	private static final long serialVersionUID = 1L;

	// collectionId
	private long collectionId;

	// projectId
	private String projectId;

	// categoryId
	private String categoryId;

	// categoryPropertiesRequest
	private List<CategoryPropertyRequest> categoryPropertiesRequest;

	/**
	 * collectionId is a primitive and reads 0 until set, while the string ids and the list start
	 * as null.
	 */
	public long getCollectionId() {
		return collectionId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public List<CategoryPropertyRequest> getCategoryPropertiesRequest() {
		return categoryPropertiesRequest;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryPropertiesRequest(List<CategoryPropertyRequest> categoryPropertiesRequest) {
		this.categoryPropertiesRequest = categoryPropertiesRequest;
	}

}
