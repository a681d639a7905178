/*
 * Composite key of a milestone, made of collection, project, version and identifier values, each
 * stored under its own field name. There are no setters: values enter through the four-argument
 * constructor or through the empty one used by mapping libraries. The exception is versionId,
 * which is public and can be assigned directly.
 */
package com.renvazo.merchandise.model.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.springframework.data.mongodb.core.mapping.Field;

@Embeddable
public class MilestoneId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Field(value = "collection_id")
	private long collectionId;

	@Field(value = "project_id")
	private String projectId;
	@Field(value = "version_id")
	public String versionId;

	private String identifier;

	public MilestoneId(long collectionId, String projectId, String versionId, String identifier) {

		this.collectionId = collectionId;
		this.projectId = projectId;
		this.versionId = versionId;
		this.identifier = identifier;
	}

	public MilestoneId() {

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
