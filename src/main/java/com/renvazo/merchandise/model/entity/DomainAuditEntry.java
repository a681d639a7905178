/*
 * Keeps who created and last updated a record and when, as numeric ids and LocalDateTime values,
 * in protected fields that subclasses can read and write directly. Setters return
 * DomainAuditEntry, so chaining from a subclass loses the subclass type.
 */
package com.renvazo.merchandise.model.entity;

import java.time.LocalDateTime;

public class DomainAuditEntry {

	/**
	 * Primitive longs, so an unset creator or updater reads 0.
	 */
	protected long createdBy;
	protected long updatedBy;
	protected LocalDateTime createdOn;
	protected LocalDateTime updatedOn;
	
	public long getCreatedBy() {
		return createdBy;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public LocalDateTime getCreatedOn() {
		return createdOn;
	}

	public LocalDateTime getUpdatedOn() {
		return updatedOn;
	}

	public DomainAuditEntry setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public DomainAuditEntry setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public DomainAuditEntry setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public DomainAuditEntry setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

}
