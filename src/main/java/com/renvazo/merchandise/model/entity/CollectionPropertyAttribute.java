/*
 * Defines an attribute that collection properties can refer to: an id, a default value, a
 * description, a name, whether it may be null, a rule string and a type. It has only getters and
 * the implicit no-argument constructor, so its fields keep their defaults (null, false) until
 * reflective code, such as a mapping framework reading a document, writes them.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.CollectionAttributeType;

import java.io.Serializable;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Table(name = "collection_property_attribute")
@Config(defaultVariableName = "collectionpropertyattributes")
@Document(collection="collection_property_attribute")
public class CollectionPropertyAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private String id;

	@Field("default_value")
	private String defaultValue;

	private String description;

	private String name;

	/**
	 * Primitive boolean, so a stored record without this value reads as false.
	 */
	private boolean nullable;

	private String rule;
	
	@Enumerated(EnumType.STRING)
	protected CollectionAttributeType type;

	public String getId() {
		return id;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public boolean isNullable() {
		return nullable;
	}

	public String getRule() {
		return rule;
	}

	public CollectionAttributeType getType() {
		return type;
	}

}
