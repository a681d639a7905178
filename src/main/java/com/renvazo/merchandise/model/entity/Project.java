/*
 * Describes one project document: its name, status and description, its target and actual
 * completion dates, and its own created and updated audit fields. It does not extend
 * MerchandiseAuditEntry, so the auditing listener declared there does not fill these audit values.
 * They are written only through these setters, although they use the same created_by, created_on,
 * updated_by and updated_on field names. Every setter returns this, so a project is built by
 * chaining from the implicit no-argument constructor, the only one the class has.
 */
package com.renvazo.merchandise.model.entity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;
import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.ProjectStatus;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;
import org.springframework.format.annotation.DateTimeFormat;

@Table(name = "project")
@Document(collection = "project")
@Config(defaultVariableName = "project")
public class Project implements Serializable {

	private static final long serialVersionUID = -8836729303120080649L;
	@Id
	private String id;
	@Field(value = "name")
	private String name;
	@Field(value = "collection_id")
	private long collectionId;
	@Field(value = "status")
	private ProjectStatus status;

	private String description;

	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@Field(value = "target_completion_date")
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime targetCompletionDate;

	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@Field(value = "actual_completion_date")
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime actualCompletionDate;

	/**
	 * A primitive long, so an unset creator reads as 0 rather than null; updatedBy below behaves
	 * the same way.
	 */
	@Field(value = "created_by")
	private long createdBy;
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) 
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@Field(value = "created_on")
	private LocalDateTime createdOn;
	@Field(value = "updated_by")
	private long updatedBy;
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@Field(value = "updated_on")
	private LocalDateTime updatedOn;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public ProjectStatus getStatus() {
		return status;
	}

	public String getDescription() {
		return description;
	}

	public LocalDateTime getTargetCompletionDate() {
		return targetCompletionDate;
	}

	public LocalDateTime getActualCompletionDate() {
		return actualCompletionDate;
	}

	public long getCreatedBy() {
		return createdBy;
	}

	public LocalDateTime getCreatedOn() {
		return createdOn;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public LocalDateTime getUpdatedOn() {
		return updatedOn;
	}

	public Project setId(String id) {
		this.id = id;
		return this;
	}

	public Project setName(String name) {
		this.name = name;
		return this;
	}

	public Project setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Project setStatus(ProjectStatus status) {
		this.status = status;
		return this;
	}

	public Project setDescription(String description) {
		this.description = description;
		return this;
	}

	public Project setTargetCompletionDate(LocalDateTime targetCompletionDate) {
		this.targetCompletionDate = targetCompletionDate;
		return this;
	}

	public Project setActualCompletionDate(LocalDateTime actualCompletionDate) {
		this.actualCompletionDate = actualCompletionDate;
		return this;
	}

	public Project setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public Project setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public Project setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public Project setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

}
