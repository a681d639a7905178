/*
 * Stores a free-text note written by a user about one item of a project. The note is tied to its
 * project by projectId plus collectionId, and to the item by itemType plus itemId. updatedTime is
 * plain data, set only through its setter or the constructor. Unlike Milestone and Navigation,
 * this class does not extend MerchandiseAuditEntry and uses a single string id. Setters return
 * this for chaining.
 */
package com.renvazo.merchandise.model.entity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;
import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.ItemType;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * Storage uses the name project_notes for both the table and the collection, while the Querydsl
 * variable is projectnotes without the underscore.
 */
@Table(name = "project_notes")
@Document(collection = "project_notes")
@Config(defaultVariableName = "projectnotes")
public class Note implements Serializable {

	private static final long serialVersionUID = -1752231477952092045L;
	/**
	 * The eight-argument constructor takes the id like any other field, so the caller decides
	 * whether to supply one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Field(value = "project_id")
	private String projectId;
	@Field(value = "collection_id")
	private long collectionId;
	@Field(value = "user_id")
	private long userId;
	@Field(value = "notes")
	private String notes;
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@Field(value = "updated_time")
	private LocalDateTime updatedTime;
	/**
	 * For JPA, the item type is stored by its enum constant name.
	 */
	@Field(value = "item_type")
	@Enumerated(EnumType.STRING)
	private ItemType itemType;
	@Field(value = "item_id")
	private String itemId;

	public String getId() {
		return id;
	}

	public String getProjectId() {
		return projectId;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public long getUserId() {
		return userId;
	}

	public String getNotes() {
		return notes;
	}

	public LocalDateTime getUpdatedTime() {
		return updatedTime;
	}

	public ItemType getItemType() {
		return itemType;
	}

	public String getItemId() {
		return itemId;
	}

	public Note setId(String id) {
		this.id = id;
		return this;
	}

	public Note setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	public Note setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Note setUserId(long userId) {
		this.userId = userId;
		return this;
	}

	public Note setNotes(String notes) {
		this.notes = notes;
		return this;
	}

	public Note setUpdatedTime(LocalDateTime updatedTime) {
		this.updatedTime = updatedTime;
		return this;
	}

	public Note setItemType(ItemType itemType) {
		this.itemType = itemType;
		return this;
	}

	public Note setItemId(String itemId) {
		this.itemId = itemId;
		return this;
	}

	public Note(String id, String projectId, long collectionId, long userId, String notes, LocalDateTime updatedTime,
			ItemType itemType, String itemId) {
		this.id = id;
		this.projectId = projectId;
		this.collectionId = collectionId;
		this.userId = userId;
		this.notes = notes;
		this.updatedTime = updatedTime;
		this.itemType = itemType;
		this.itemId = itemId;
	}

	public Note() {

	}

}
