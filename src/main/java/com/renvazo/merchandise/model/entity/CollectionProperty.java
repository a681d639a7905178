/*
 * One attribute-value pair held in Collection's properties list, with an attribute id string and
 * its string value stored under the keys attribute_id and value. It also carries its own @Document
 * mapping to a separate collection, and setters return this for chaining.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Config(defaultVariableName = "collectionproperty")
@Document(collection="collectionproperties")
public class CollectionProperty implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Field("attribute_id")
	private String attributeId;

	@Field("value")
	private String value;

	public String getAttributeId() {
		return attributeId;
	}

	public CollectionProperty setAttributeId(String attributeId) {
		this.attributeId = attributeId;
		return this;
	}

	public String getValue() {
		return value;
	}

	public CollectionProperty setValue(String value) {
		this.value = value;
		return this;
	}

}
