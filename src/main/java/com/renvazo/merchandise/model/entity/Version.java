package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.PublishStatus;
import com.renvazo.merchandise.model.PublishType;

import javax.persistence.Embedded;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * @ Mongo collection
 */
@Document(collection = "version")
@Config(defaultVariableName = "version")
public class Version extends MerchandiseAuditEntry {

	/**
	 * The whole VersionId object is the document id, so two versions are the same document only
	 * when both collectionId and identifier match.
	 */
	@Embedded
	@Id
	private VersionId id;
	
	/**
	 * Stored under version_id, so raw queries must use that key, not versionIdentifier.
	 */
	@Field(value = "version_id")
	private String versionIdentifier;
	
	@Field(value = "s3path")
	private String s3path;
	
	@Field("notes")
	private String notes;
	
	/**
	 * Stored by constant name, so renaming a PublishType constant stops documents saved under the
	 * old name from reading back.
	 */
	@Enumerated(EnumType.STRING)
	@Field("type")
	private PublishType type;
	
	@Enumerated(EnumType.STRING)
	@Field("status")
	private PublishStatus status;
	
	public VersionId getId() {
		return id;
	}

	public String getVersionIdentifier() {
		return versionIdentifier;
	}

	public String getS3path() {
		return s3path;
	}
	
	public String getNotes() {
		return notes;
	}

	public PublishType getType() {
		return type;
	}

	public PublishStatus getStatus() {
		return status;
	}

	public Version setId(VersionId id) {
		this.id = id;
		return this;
	}

	public Version setVersionIdentifier(String versionIdentifier) {
		this.versionIdentifier = versionIdentifier;
		return this;
	}

	public Version setS3path(String s3path) {
		this.s3path = s3path;
		return this;
	}
	
	public Version setNotes(String notes) {
		this.notes = notes;
		return this;
	}

	public Version setType(PublishType type) {
		this.type = type;
		return this;
	}

	public Version setStatus(PublishStatus status) {
		this.status = status;
		return this;
	}

}
