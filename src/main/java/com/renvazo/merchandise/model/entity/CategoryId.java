/*
 * Composite key for Category with the same shape as CreativeId: a numeric collection id, a project
 * id, a version and an identifier, embedded as a JPA key and stored under snake_case Mongo keys
 * where @Field is given. Only the constructor or reflection set it, except the public versionId
 * field, which any code can write.
 */
package com.renvazo.merchandise.model.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.springframework.data.mongodb.core.mapping.Field;

@Embeddable
public class CategoryId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Field("collection_id")
	private long collectionId;

	@Field("project_id")
	private String projectId;

	@Field("version_id")
	public String versionId;

	private String identifier;

	public CategoryId(long collectionId, String projectId, String versionId, String identifier) {
		super();
		this.collectionId = collectionId;
		this.projectId = projectId;
		this.versionId = versionId;
		this.identifier = identifier;
	}

	public CategoryId() {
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
