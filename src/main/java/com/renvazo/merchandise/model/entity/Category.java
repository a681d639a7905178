/*
 * Maps one category record to both a relational table and a MongoDB collection, keyed by a
 * composite CategoryId. It carries a status, a page type, visibility and lock flags, a list of
 * semantics strings, a keyword and a list of CategoryProperty values. Each setter assigns the
 * given value directly and returns this for chaining; nothing here validates or copies the lists
 * passed in.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.PageType;

import java.io.Serializable;
import java.util.List;

import javax.persistence.EmbeddedId;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Table(name="category")
@Document(collection="category")
@Config(defaultVariableName = "category")
public class Category extends MerchandiseAuditEntry implements Serializable {

	private static final long serialVersionUID = -2084510972914035666L;

	@Id
	@EmbeddedId
	private CategoryId categoryId;

	@Enumerated(EnumType.STRING)
	@Field("status")
	private ItemStatus status;

	@Enumerated(EnumType.STRING)
	private PageType pageType;

	@Field("visible")
	private Boolean visible;

	@Field("locked")
	@Enumerated(EnumType.STRING)
	private Boolean locked;

	private List<String> semantics;

	private String keyword;

	@Field("properties")
	private List<CategoryProperty> properties;

	public CategoryId getCategoryId() {
		return categoryId;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public PageType getPageType() {
		return pageType;
	}

	public Boolean getVisible() {
		return visible;
	}

	public Boolean getLocked() {
		return locked;
	}

	public List<String> getSemantics() {
		return semantics;
	}

	public String getKeyword() {
		return keyword;
	}

	public List<CategoryProperty> getProperties() {
		return properties;
	}

	public Category setCategoryId(CategoryId categoryId) {
		this.categoryId = categoryId;
		return this;
	}

	public Category setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public Category setPageType(PageType pageType) {
		this.pageType = pageType;
		return this;
	}

	public Category setVisible(Boolean visible) {
		this.visible = visible;
		return this;
	}

	public Category setLocked(Boolean locked) {
		this.locked = locked;
		return this;
	}

	public Category setSemantics(List<String> semantics) {
		this.semantics = semantics;
		return this;
	}

	public Category setKeyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	public Category setProperties(List<CategoryProperty> properties) {
		this.properties = properties;
		return this;
	}

}
