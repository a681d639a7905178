/*
 * Describes one attribute that categories can use, mapped to the category_attribute table and
 * Mongo collection and keyed by CategoryAttributeId, whose key has no project part, unlike
 * CategoryId. It records a status, whether the attribute is mandatory, and a list of localized
 * names as CategoryAttributeProperty entries. Instances are built either with the full constructor
 * or with the no-argument constructor plus chained setters.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.ItemStatus;

import java.io.Serializable;
import java.util.List;

import javax.persistence.EmbeddedId;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Table(name = "category_attribute")
@Document(collection = "category_attribute")
@Config(defaultVariableName = "categoryattribute")
public class CategoryAttribute extends MerchandiseAuditEntry implements Serializable {

	private static final long serialVersionUID = 2435892822392403060L;

	/**
	 * The composite id serves as both Mongo _id and JPA embedded key, so its collection, version
	 * and identifier together single out one attribute.
	 */
	@Id
	@EmbeddedId
	private CategoryAttributeId categoryAttributeId;

	@Field("status")
	@Enumerated(EnumType.STRING)
	private ItemStatus status;

	/**
	 * Boxed Boolean, so it can be null as well as true or false; callers that unbox it must check
	 * for null first.
	 */
	@Field("mandatory")
	@Enumerated(EnumType.STRING)
	private Boolean mandatory;

	@Field("properties")
	private List<CategoryAttributeProperty> properties;

	public CategoryAttributeId getCategoryAttributeId() {
		return categoryAttributeId;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public List<CategoryAttributeProperty> getProperties() {
		return properties;
	}

	public CategoryAttribute setCategoryAttributeId(CategoryAttributeId categoryAttributeId) {
		this.categoryAttributeId = categoryAttributeId;
		return this;
	}

	public CategoryAttribute setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public CategoryAttribute setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
		return this;
	}

	public CategoryAttribute setProperties(List<CategoryAttributeProperty> properties) {
		this.properties = properties;
		return this;
	}

	public CategoryAttribute() {
	}

	public CategoryAttribute(CategoryAttributeId categoryAttributeId, ItemStatus status, Boolean mandatory,
			List<CategoryAttributeProperty> properties) {
		super();
		this.categoryAttributeId = categoryAttributeId;
		this.status = status;
		this.mandatory = mandatory;
		this.properties = properties;
	}
}
