package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.ItemType;
import com.renvazo.merchandise.model.entity.Note;

import java.time.LocalDateTime;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;

/**
 * Carries a note between the Note entity and callers. The filters, sort, page, size and isDeleted
 * fields have no counterpart in either conversion, so they only travel with query requests.
 */
public class NoteDO {

	private final static Logger LOGGER = LoggerFactory.getLogger(NoteDO.class);

	private String identifier;

	private String projectId;
	private long collectionId;
	private long userId;
	private String notes;

	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime updatedTime;

	/**
	 * The enum is mapped by constant name, so renaming an ItemType constant changes the stored
	 * value.
	 */
	@Enumerated(EnumType.STRING)
	private ItemType itemType;

	private String itemId;
	private String filters;
	private EcomSorts sort;
	private int page;
	private int size;
	private boolean isDeleted;

	/**
	 * Fills this instance from the entity and returns it. It overwrites only the entity-backed
	 * fields, so any paging, filter, sort or deleted values already set stay as they were.
	 */
	public NoteDO fromEntity(Note projectNotes) {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");

		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		// The setters return this, so the whole chain updates one object. A null projectNotes
		// throws before any field changes.
		return setIdentifier(projectNotes.getId()).setProjectId(projectNotes.getProjectId())
				.setCollectionId(projectNotes.getCollectionId()).setUserId(projectNotes.getUserId())
				.setNotes(projectNotes.getNotes()).setUpdatedTime(projectNotes.getUpdatedTime())
				.setItemType(projectNotes.getItemType()).setItemId(projectNotes.getItemId());
	}

	/**
	 * Builds a new entity without the identifier or userId. Callers that need them on the entity
	 * must set them separately.
	 */
	public Note toEntity() {
		LOGGER.debug("### {} {} ###", "toEntity", "Entered");

		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		// The timestamp is always taken from the clock at conversion time. Any updatedTime held
		// here is ignored.
		return new Note().setProjectId(getProjectId()).setCollectionId(getCollectionId()).setNotes(getNotes())
				.setUpdatedTime(LocalDateTime.now()).setItemType(getItemType()).setItemId(getItemId());
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @return the projectId
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * @return the collectionId
	 */
	public long getCollectionId() {
		return collectionId;
	}

	/**
	 * @return the userId
	 */
	public long getUserId() {
		return userId;
	}

	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * @return the updatedTime
	 */
	public LocalDateTime getUpdatedTime() {
		return updatedTime;
	}

	/**
	 * @return the itemType
	 */
	public ItemType getItemType() {
		return itemType;
	}

	/**
	 * @return the itemId
	 */
	public String getItemId() {
		return itemId;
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
	 * @param identifier the identifier to set
	 */
	public NoteDO setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	/**
	 * @param projectId the projectId to set
	 */
	public NoteDO setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	/**
	 * @param collectionId the collectionId to set
	 */
	public NoteDO setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	/**
	 * @param userId the userId to set
	 */
	public NoteDO setUserId(long userId) {
		this.userId = userId;
		return this;
	}

	/**
	 * @param notes the notes to set
	 */
	public NoteDO setNotes(String notes) {
		this.notes = notes;
		return this;
	}

	/**
	 * @param updatedTime the updatedTime to set
	 */
	public NoteDO setUpdatedTime(LocalDateTime updatedTime) {
		this.updatedTime = updatedTime;
		return this;
	}

	/**
	 * @param itemType the itemType to set
	 */
	public NoteDO setItemType(ItemType itemType) {
		this.itemType = itemType;
		return this;
	}

	/**
	 * @param itemId the itemId to set
	 */
	public NoteDO setItemId(String itemId) {
		this.itemId = itemId;
		return this;
	}

	/**
	 * @param filters the filters to set
	 */
	public NoteDO setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	/**
	 * @param sort the sort to set
	 */
	public NoteDO setSort(EcomSorts sort) {
		this.sort = sort;
		return this;
	}

	/**
	 * @param page the page to set
	 */
	public NoteDO setPage(int page) {
		this.page = page;
		return this;
	}

	/**
	 * @param size the size to set
	 */
	public NoteDO setSize(int size) {
		this.size = size;
		return this;
	}

	/**
	 * @param isDeleted the isDeleted to set
	 */
	public NoteDO setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
		return this;
	}

	/**
	 * Assigns every field as given, with no checks. Null strings and zero ids are accepted.
	 */
	public NoteDO(String identifier, String projectId, long collectionId, long userId, String notes,
			LocalDateTime updatedTime, ItemType itemType, String itemId, String filters, EcomSorts sort, int page,
			int size, boolean isDeleted) {
		super();
		this.identifier = identifier;
		this.projectId = projectId;
		this.collectionId = collectionId;
		this.userId = userId;
		this.notes = notes;
		this.updatedTime = updatedTime;
		this.itemType = itemType;
		this.itemId = itemId;
		this.filters = filters;
		this.sort = sort;
		this.page = page;
		this.size = size;
		this.isDeleted = isDeleted;
	}

	public NoteDO() {
		super();
	}

}
