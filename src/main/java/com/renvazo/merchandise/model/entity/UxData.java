/*
 * Holds the template data embedded in a milestone as two strings, each mapped by @Field to a
 * stored key with the same name. The setters return this, so values can be chained, for example
 * new UxData().setData(d).setCreativeIds(c).
 */
package com.renvazo.merchandise.model.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Field;

/**
 * @ Mongo Embedded Entity Class
 */
@ApiModel(description = "This model contains the data about the template used for building a category’s PLP page.")
public class UxData implements Serializable {

	/**
	 * Required because the class is Serializable and can travel inside serialized milestones;
	 * keeping the value fixed lets compatible field changes still deserialize.
	 */
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "${UxData.data.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	@Field("data")
	private String data;
	@ApiModelProperty(value = "${UxData.creativeId.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	@Field("creativeIds")
	private String creativeIds;

	public String getData() {
		return data;
	}
	
	public String getCreativeIds() {
		return creativeIds;
	}

	public UxData setData(String data) {
		this.data = data;
		return this;
	}
	
	public UxData setCreativeIds(String creativeIds) {
		this.creativeIds = creativeIds;
		return this;
	}
}
