package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.entity.Project;

import java.time.LocalDateTime;

import javax.persistence.Version;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;

/**
 * Carries a project between the Project entity and callers. The paging, filter and sort fields
 * play no part in either conversion.
 */
public class ProjectDO {

	private final static Logger LOGGER = LoggerFactory.getLogger(ProjectDO.class);

	private String identifier;
	private long collectionId;

	/**
	 * A Long, so it can be null when the version is unknown. Neither conversion method reads or
	 * writes it.
	 */
	@Version
	protected Long version;

	private String name;
	private String description;

	private ProjectStatus status;

	private LocalDateTime targetCompletionDate;
	private LocalDateTime actualCompletionDate;

	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime createdOn;

	private long createdBy;

	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime updatedOn;

	private long updatedBy;

	/**
	 * Held as a plain string, with no parsing or validation here.
	 */
	private String zoneId;

	private int page;
	private int size;
	private boolean isDeleted;
	private String filters;
	private EcomSorts sort;

	/**
	 * Fills this instance from the entity and returns it. The version, zoneId, paging, filter,
	 * sort and deleted values are not taken from the entity, so earlier values remain.
	 */
	public ProjectDO fromEntity(Project project) {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");

		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		// The setters return this, so the chain mutates one object. A null project throws before
		// any field is set.
		return setIdentifier(project.getId()).setCollectionId(project.getCollectionId()).setName(project.getName())
				.setStatus(project.getStatus()).setDescription(project.getDescription())
				.setTargetCompletionDate(project.getTargetCompletionDate())
				.setActualCompletionDate(project.getActualCompletionDate()).setCreatedOn(project.getCreatedOn())
				.setUpdatedOn(project.getUpdatedOn()).setCreatedBy(project.getCreatedBy())
				.setUpdatedBy(project.getUpdatedBy());
	}

	/**
	 * Builds a new entity from the editable fields only. The identifier, version and
	 * created/updated audit values are not passed, so those come from elsewhere.
	 */
	public Project toEntity() {
		LOGGER.debug("### {} {} ###", "toEntity", "Entered");

		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		// Uses the getter and the field for collectionId. Both read the same value, so the entity
		// gets one collectionId.
		return new Project().setName(name).setStatus(status).setCollectionId(getCollectionId())
				.setDescription(description).setCollectionId(collectionId).setTargetCompletionDate(targetCompletionDate)
				.setActualCompletionDate(actualCompletionDate);
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @return the collectionId
	 */
	public long getCollectionId() {
		return collectionId;
	}

	/**
	 * @return the version
	 */
	public Long getVersion() {
		return version;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the status
	 */
	public ProjectStatus getStatus() {
		return status;
	}

	/**
	 * @return the targetCompletionDate
	 */
	public LocalDateTime getTargetCompletionDate() {
		return targetCompletionDate;
	}

	/**
	 * @return the actualCompletionDate
	 */
	public LocalDateTime getActualCompletionDate() {
		return actualCompletionDate;
	}

	/**
	 * @return the createdOn
	 */
	public LocalDateTime getCreatedOn() {
		return createdOn;
	}

	/**
	 * @return the createdBy
	 */
	public long getCreatedBy() {
		return createdBy;
	}

	/**
	 * @return the updatedOn
	 */
	public LocalDateTime getUpdatedOn() {
		return updatedOn;
	}

	/**
	 * @return the updatedBy
	 */
	public long getUpdatedBy() {
		return updatedBy;
	}

	/**
	 * @return the zoneId
	 */
	public String getZoneId() {
		return zoneId;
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
	 * @return the isDeleted
	 */
	public boolean isDeleted() {
		return isDeleted;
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
	 * @param identifier the identifier to set
	 */
	public ProjectDO setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	/**
	 * @param collectionId the collectionId to set
	 */
	public ProjectDO setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	/**
	 * @param version the version to set
	 */
	public ProjectDO setVersion(Long version) {
		this.version = version;
		return this;
	}

	/**
	 * @param name the name to set
	 */
	public ProjectDO setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * @param description the description to set
	 */
	public ProjectDO setDescription(String description) {
		this.description = description;
		return this;
	}

	/**
	 * @param status the status to set
	 */
	public ProjectDO setStatus(ProjectStatus status) {
		this.status = status;
		return this;
	}

	/**
	 * @param targetCompletionDate the targetCompletionDate to set
	 */
	public ProjectDO setTargetCompletionDate(LocalDateTime targetCompletionDate) {
		this.targetCompletionDate = targetCompletionDate;
		return this;
	}

	/**
	 * @param actualCompletionDate the actualCompletionDate to set
	 */
	public ProjectDO setActualCompletionDate(LocalDateTime actualCompletionDate) {
		this.actualCompletionDate = actualCompletionDate;
		return this;
	}

	/**
	 * @param createdOn the createdOn to set
	 */
	public ProjectDO setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	/**
	 * @param createdBy the createdBy to set
	 */
	public ProjectDO setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	/**
	 * @param updatedOn the updatedOn to set
	 */
	public ProjectDO setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	/**
	 * @param updatedBy the updatedBy to set
	 */
	public ProjectDO setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	/**
	 * @param zoneId the zoneId to set
	 */
	public ProjectDO setZoneId(String zoneId) {
		this.zoneId = zoneId;
		return this;
	}

	/**
	 * @param page the page to set
	 */
	public ProjectDO setPage(int page) {
		this.page = page;
		return this;
	}

	/**
	 * @param size the size to set
	 */
	public ProjectDO setSize(int size) {
		this.size = size;
		return this;
	}

	/**
	 * @param isDeleted the isDeleted to set
	 */
	public ProjectDO setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
		return this;
	}

	/**
	 * @param filters the filters to set
	 */
	public ProjectDO setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	/**
	 * @param sort the sort to set
	 */
	public ProjectDO setSort(EcomSorts sort) {
		this.sort = sort;
		return this;
	}

	/**
	 * Assigns every field as given, with no checks. A null version is accepted.
	 */
	public ProjectDO(String identifier, long collectionId, Long version, String name, String description,
			ProjectStatus status, LocalDateTime targetCompletionDate, LocalDateTime actualCompletionDate,
			LocalDateTime createdOn, long createdBy, LocalDateTime updatedOn, long updatedBy, String zoneId, int page,
			int size, boolean isDeleted, String filters, EcomSorts sort) {
		super();
		this.identifier = identifier;
		this.collectionId = collectionId;
		this.version = version;
		this.name = name;
		this.description = description;
		this.status = status;
		this.targetCompletionDate = targetCompletionDate;
		this.actualCompletionDate = actualCompletionDate;
		this.createdOn = createdOn;
		this.createdBy = createdBy;
		this.updatedOn = updatedOn;
		this.updatedBy = updatedBy;
		this.zoneId = zoneId;
		this.page = page;
		this.size = size;
		this.isDeleted = isDeleted;
		this.filters = filters;
		this.sort = sort;
	}

	public ProjectDO() {
		super();
	}

}
