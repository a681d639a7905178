/*
 * Base class holding who created and last changed a persisted item, and when; Milestone and
 * Navigation inherit it. The fields are protected, so subclasses reach them directly. The setters
 * return void, so unlike the subclass setters they cannot be chained.
 */
package com.renvazo.merchandise.model.entity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;

import java.time.LocalDateTime;

import javax.persistence.EntityListeners;

import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;
import org.springframework.data.mongodb.core.mapping.Field;
import org.springframework.format.annotation.DateTimeFormat;

@EntityListeners(AuditingEntityListener.class)
public class MerchandiseAuditEntry {

	/**
	 * A primitive long, so an unset auditor reads as 0 rather than null.
	 */
	@CreatedBy
	@Field(value = "created_by")
	protected long createdBy;

	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) 
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@Field(value = "created_on")
	protected LocalDateTime createdOn;
	@LastModifiedBy
	@Field(value = "updated_by")
	protected long updatedBy;

	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@Field(value = "updated_on")
	protected LocalDateTime updatedOn;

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

	public void setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
	}

	public void setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
	}

	public void setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
	}

}
