/*
 * Composite key for CategoryAttribute made of a numeric collection id, a version string and an
 * identifier, embeddable as a JPA key and stored under snake_case keys in Mongo where @Field is
 * given. It has no setters, so its fields are set through the constructor, by reflection, or, for
 * versionId, by direct public access.
 */
package com.renvazo.merchandise.model.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.springframework.data.mongodb.core.mapping.Field;

@Embeddable
public class CategoryAttributeId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Field("collection_id")
	private long collectionId;

	@Field("version_id")
	public String versionId;

	private String identifier;

	public CategoryAttributeId(long collectionId, String versionId, String identifier) {
		super();
		this.collectionId = collectionId;
		this.versionId = versionId;
		this.identifier = identifier;
	}

	public CategoryAttributeId() {
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getVersionId() {
		return versionId;
	}

	public String getIdentifier() {
		return identifier;
	}

}
