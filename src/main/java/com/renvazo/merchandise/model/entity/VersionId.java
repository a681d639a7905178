/*
 * Composite key of a version: collectionId is stored as collection_id, and identifier has no
 * @Field, so it is kept under its own name.
 */
package com.renvazo.merchandise.model.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.springframework.data.mongodb.core.mapping.Field;

/**
 * @ Mongo Embedded Entity Class
 */
@Embeddable
public class VersionId implements Serializable {
	
	private static final long serialVersionUID = 1L;

	@Field("collection_id")
	private long collectionId;
	private String identifier;

	/**
	 * The only constructor. collectionId is a primitive long, so a key can never hold a null
	 * collection.
	 */
	public VersionId(long collectionId, String identifier) {
		this.collectionId = collectionId;
		this.identifier = identifier;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getIdentifier() {
		return identifier;
	}

}
