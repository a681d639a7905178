/*
 * Pairs one UxData value with the locale it applies to, as an element of a milestone's
 * localized_ux_datas list. Setters return this for chaining, and the UxData reference passed in is
 * stored as is, so later changes to that object show through here.
 */
package com.renvazo.merchandise.model.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Field;

@ApiModel(description = "This model contains the details of a milestone's uxdata and it's locale.")
public class LocalizedUXData implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${LocalizedUXData.uxData.ApiModelProperty.value}",required = false,readOnly = false,allowEmptyValue = false)
	@Field(value = "ux_data")
	private UxData uxData;
	@ApiModelProperty(value = "${LocalizedUXData.locale.ApiModelProperty.value}",required = false,readOnly = false,allowEmptyValue = false)
	private String locale;

	public UxData getUxData() {
		return uxData;
	}

	public String getLocale() {
		return locale;
	}

	public LocalizedUXData setUxData(UxData uxData) {
		this.uxData = uxData;
		return this;
	}

	public LocalizedUXData setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	public LocalizedUXData() {

	}

	public LocalizedUXData(UxData uxData, String locale) {
		this.uxData = uxData;
		this.locale = locale;
	}

}
