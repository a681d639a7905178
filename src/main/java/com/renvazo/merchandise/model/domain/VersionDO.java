package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.PublishStatus;
import com.renvazo.merchandise.model.PublishType;
import com.renvazo.merchandise.model.entity.DomainAuditEntry;
import com.renvazo.merchandise.model.entity.Version;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Carries a publish version record. The audit fields and their setters come from DomainAuditEntry.
 */
public class VersionDO extends DomainAuditEntry {

	private final static Logger LOGGER = LoggerFactory.getLogger(Version.class);

	private long collectionId;
	private String identifier;
	private String versionIdentifier;

	private String s3path;
	private String notes;
	/**
	 * Stored by constant name, so renaming a PublishType or PublishStatus constant changes
	 * persisted values.
	 */
	@Enumerated(EnumType.STRING)
	private PublishType type;

	/**
	 * Separate from the identifier and collectionId pair, and defaults to zero unless set
	 * explicitly.
	 */
	private long id;
	@Enumerated(EnumType.STRING)
	private PublishStatus status;

	private int page;
	private int size;
	private String filters;
	private EcomSorts sort;

	/**
	 * Fills this instance from the entity and returns it. The identifier and collectionId come
	 * from the entity's composite id, so a null id throws part-way through, after nothing has been
	 * set.
	 */
	public VersionDO fromEntity(Version version) {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");

		// The long id, paging, filter and sort fields are not taken from the entity, so any
		// earlier values stay.
		this.setIdentifier(version.getId().getIdentifier()).setCollectionId(version.getId().getCollectionId())
				.setStatus(version.getStatus()).setType(version.getType())
				.setVersionIdentifier(version.getVersionIdentifier()).setS3path(version.getS3path())
				.setNotes(version.getNotes()).setCreatedBy(version.getCreatedBy())
				.setUpdatedBy(version.getUpdatedBy()).setCreatedOn(version.getCreatedOn())
				.setUpdatedOn(version.getUpdatedOn());

		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		return this;
	}

	/**
	 * @return the collectionId
	 */
	public long getCollectionId() {
		return collectionId;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @return the versionIdentifier
	 */
	public String getVersionIdentifier() {
		return versionIdentifier;
	}

	/**
	 * @return the s3path
	 */
	public String getS3path() {
		return s3path;
	}

	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * @return the type
	 */
	public PublishType getType() {
		return type;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @return the status
	 */
	public PublishStatus getStatus() {
		return status;
	}

	/**
	 * @return the page
	 */
	public int getPage() {
		return page;
	}

	/**
	 * @return the size
	 */
	public int getSize() {
		return size;
	}

	/**
	 * @return the filters
	 */
	public String getFilters() {
		return filters;
	}

	/**
	 * @return the sort
	 */
	public EcomSorts getSort() {
		return sort;
	}

	/**
	 * @param collectionId the collectionId to set
	 */
	public VersionDO setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	/**
	 * @param identifier the identifier to set
	 */
	public VersionDO setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	/**
	 * @param versionIdentifier the versionIdentifier to set
	 */
	public VersionDO setVersionIdentifier(String versionIdentifier) {
		this.versionIdentifier = versionIdentifier;
		return this;
	}

	/**
	 * @param s3path the s3path to set
	 */
	public VersionDO setS3path(String s3path) {
		this.s3path = s3path;
		return this;
	}

	/**
	 * @param notes the notes to set
	 */
	public VersionDO setNotes(String notes) {
		this.notes = notes;
		return this;
	}

	/**
	 * @param type the type to set
	 */
	public VersionDO setType(PublishType type) {
		this.type = type;
		return this;
	}

	/**
	 * @param id the id to set
	 */
	public VersionDO setId(long id) {
		this.id = id;
		return this;
	}

	/**
	 * @param status the status to set
	 */
	public VersionDO setStatus(PublishStatus status) {
		this.status = status;
		return this;
	}

	/**
	 * @param page the page to set
	 */
	public VersionDO setPage(int page) {
		this.page = page;
		return this;
	}

	/**
	 * @param size the size to set
	 */
	public VersionDO setSize(int size) {
		this.size = size;
		return this;
	}

	/**
	 * @param filters the filters to set
	 */
	public VersionDO setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	/**
	 * @param sort the sort to set
	 */
	public VersionDO setSort(EcomSorts sort) {
		this.sort = sort;
		return this;
	}

}
