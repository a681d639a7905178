/*
 * Describes one child entry under a parent item: the parent id, the child type, the child item's
 * id, a link, a display name with localized aliases, and a sequence number. It carries only
 * Swagger metadata and Mongo key mappings, with no table or collection annotation of its own.
 * Setters return this, so an entry is built by chaining them on the implicit no-argument
 * constructor.
 */
package com.renvazo.merchandise.model.entity;

import com.renvazo.merchandise.model.ChildrenType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.mongodb.core.mapping.Field;

@ApiModel(description = "This model contains the details of a milestone\u2019s children, such as its type, parentId, etc.")
public class Children implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${Children.parentId.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("parent_id")
	private String parentId;

	/**
	 * Spring Data MongoDB stores an enum by its constant name by default, so renaming a
	 * ChildrenType constant breaks reading documents already saved.
	 */
	@ApiModelProperty(value = "${Children.type.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("type")
	private ChildrenType type;

	@ApiModelProperty(value = "${Children.itemId.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("item_id")
	private String itemId;

	@ApiModelProperty(value = "${Children.link.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("link")
	private String link;

	@ApiModelProperty(value = "${Children.name.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("name")
	private String name;

	@ApiModelProperty(value = "${Children.name.ApiModelProperty.value}", required = false, readOnly = false)
	private List<AliasCategoryName> aliasCategoryName;

	/**
	 * Primitive double, so an unset sequence reads as 0.0 rather than null, and an entry without
	 * one cannot be told apart from one explicitly at 0.
	 */
	@ApiModelProperty(value = "${Children.sequence.ApiModelProperty.value}", required = false, readOnly = false)
	@Field("sequence")
	private double sequence;

	public String getParentId() {
		return parentId;
	}

	public ChildrenType getType() {
		return type;
	}

	public String getItemId() {
		return itemId;
	}

	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public List<AliasCategoryName> getAliasCategoryName() {
		return aliasCategoryName;
	}

	public double getSequence() {
		return sequence;
	}

	public Children setParentId(String parentId) {
		this.parentId = parentId;
		return this;
	}

	public Children setType(ChildrenType type) {
		this.type = type;
		return this;
	}

	public Children setItemId(String itemId) {
		this.itemId = itemId;
		return this;
	}

	public Children setLink(String link) {
		this.link = link;
		return this;
	}

	public Children setName(String name) {
		this.name = name;
		return this;
	}

	public Children setAliasCategoryName(List<AliasCategoryName> aliasCategoryName) {
		this.aliasCategoryName = aliasCategoryName;
		return this;
	}

	public Children setSequence(double sequence) {
		this.sequence = sequence;
		return this;
	}

}
