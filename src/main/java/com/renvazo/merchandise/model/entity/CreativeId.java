/*
 * Composite key for Creative with the same four parts as CategoryId: a collection id, a project
 * id, a version and an identifier. JPA embeds it as the key, and Mongo stores the first three
 * under snake_case names. It has no setters, so fields come from the constructor or reflection,
 * except versionId, which is public.
 */
package com.renvazo.merchandise.model.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.springframework.data.mongodb.core.mapping.Field;

@Embeddable
public class CreativeId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Field("collection_id")
	private long collectionId;

	@Field("project_id")
	private String projectId;

	@Field("version_id")
	public String versionId;

	private String identifier;

	public CreativeId(long collectionId, String projectId, String versionId, String identifier) {
		super();
		this.collectionId = collectionId;
		this.projectId = projectId;
		this.versionId = versionId;
		this.identifier = identifier;
	}

	public CreativeId() {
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
