/*
 * Represents a collection record: a numeric id, the owning business id, a name, a description, a
 * status and a list of attribute-value properties, mapped both to a table and to a Mongo
 * collection. Build it either with the six-argument constructor or with the no-argument one plus
 * chained setters, each of which returns this.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.CollectionStatus;

import java.io.Serializable;
import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Table(name = "collection")
@Document(collection = "collection")
@Config(defaultVariableName = "collection")
public class Collection extends MerchandiseAuditEntry implements Serializable {

	private static final long serialVersionUID = -7878616276808946125L;

	/**
	 * This is javax.persistence.Id, not Spring Data's; Spring Data MongoDB still maps a property
	 * named id to _id by convention. Primitive long, so a fresh instance has id 0.
	 */
	@Id
	private long id;

	@Field("business_id")
	private long businessId;

	@Field("name")
	private String name;

	@Field("description")
	private String description;

	/**
	 * Stored by enum name under JPA, so renaming a CollectionStatus constant leaves existing rows
	 * unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Field("status")
	private CollectionStatus status;

	/**
	 * Each CollectionProperty pairs an attribute id with a string value; the list is stored as
	 * given, neither copied nor checked.
	 */
	@Field("properties")
	private List<CollectionProperty> properties;

	public long getId() {
		return id;
	}

	public long getBusinessId() {
		return businessId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public CollectionStatus getStatus() {
		return status;
	}

	public List<CollectionProperty> getProperties() {
		return properties;
	}

	public Collection setId(long id) {
		this.id = id;
		return this;
	}

	public Collection setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public Collection setName(String name) {
		this.name = name;
		return this;
	}

	public Collection setDescription(String description) {
		this.description = description;
		return this;
	}

	public Collection setStatus(CollectionStatus status) {
		this.status = status;
		return this;
	}

	public Collection setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
		return this;
	}

	public Collection(long id, long businessId, String name, String description, CollectionStatus status,
			List<CollectionProperty> properties) {
		super();
		this.id = id;
		this.businessId = businessId;
		this.name = name;
		this.description = description;
		this.status = status;
		this.properties = properties;
	}

	public Collection() {
	}

}
