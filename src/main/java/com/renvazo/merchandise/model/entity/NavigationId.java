/*
 * Composite key of a navigation, with the same four parts and stored field names as MilestoneId:
 * collection_id, project_id, version_id and identifier. Only the four-argument constructor sets
 * the fields, apart from the public versionId. The empty constructor leaves collectionId at 0 and
 * the strings null.
 */
package com.renvazo.merchandise.model.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.springframework.data.mongodb.core.mapping.Field;

@Embeddable
public class NavigationId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Field(value = "collection_id")
	private long collectionId;

	@Field(value = "project_id")
	private String projectId;
	@Field(value = "version_id")
	public String versionId;
	
	private String identifier;
	
	public NavigationId() {
		
	}

	public NavigationId(long collectionId, String projectId, String versionId, String identifier) {
		this.collectionId = collectionId;
		this.projectId = projectId;
		this.versionId = versionId;
		this.identifier = identifier;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getVersionId() {
		return versionId;
	}

	public String getIdentifier() {
		return identifier;
	}
}
