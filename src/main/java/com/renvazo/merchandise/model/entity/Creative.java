/*
 * Maps one creative to a table and to a Mongo collection, keyed by a composite CreativeId of
 * collection, project, version and identifier. Besides a name, a description and a status, it
 * holds a set of tags, the id of a widget, and a string-to-string map of that widget's properties.
 * Setters return this for chaining and store the given collections without copying them.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.ItemStatus;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import javax.persistence.EmbeddedId;
import javax.persistence.Table;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Table(name = "creative")
@Document(collection = "creative")
@Config(defaultVariableName = "creative")
public class Creative extends MerchandiseAuditEntry implements Serializable {

	private static final long serialVersionUID = -5603721978616364845L;

	@Id
	@EmbeddedId
	private CreativeId creativeId;

	private String name;
	private ItemStatus status;
	private String description;
	/**
	 * A Set, so duplicate tags collapse into one.
	 */
	private Set<String> tags;
	@Field("widget_id")
	private String widgetId;
	/**
	 * Keys and values are plain strings; the whole map is saved as one nested document under
	 * widget_properties.
	 */
	@Field("widget_properties")
	private Map<String, String> widgetProperties;

	public CreativeId getCreativeId() {
		return creativeId;
	}

	public String getName() {
		return name;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public String getDescription() {
		return description;
	}

	public Set<String> getTags() {
		return tags;
	}

	public String getWidgetId() {
		return widgetId;
	}

	public Map<String, String> getWidgetProperties() {
		return widgetProperties;
	}

	public Creative setCreativeId(CreativeId creativeId) {
		this.creativeId = creativeId;
		return this;
	}

	public Creative setName(String name) {
		this.name = name;
		return this;
	}

	public Creative setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public Creative setDescription(String description) {
		this.description = description;
		return this;
	}

	public Creative setTags(Set<String> tags) {
		this.tags = tags;
		return this;
	}

	public Creative setWidgetId(String widgetId) {
		this.widgetId = widgetId;
		return this;
	}

	public Creative setWidgetProperties(Map<String, String> widgetProperties) {
		this.widgetProperties = widgetProperties;
		return this;
	}

}
