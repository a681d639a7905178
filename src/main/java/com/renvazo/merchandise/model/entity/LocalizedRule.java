/*
 * Pairs a rule string with the locale it applies to, with Swagger model metadata and chained
 * setters that return this.
 */
package com.renvazo.merchandise.model.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "This model contains the details of a milestone, such as rule and locale.")
public class LocalizedRule implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * allowEmptyValue=false only shapes the generated API docs; nothing here rejects an empty or
	 * null rule.
	 */
	@ApiModelProperty(value = "${LocalizedRule.rule.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	private String rule;

	@ApiModelProperty(value = "${LocalizedRule.locale.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	private String locale;

	public String getRule() {
		return rule;
	}

	public String getLocale() {
		return locale;
	}

	public LocalizedRule setRule(String rule) {
		this.rule = rule;
		return this;
	}

	public LocalizedRule setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	public LocalizedRule() {
	}

	public LocalizedRule(String rule, String locale) {
		super();
		this.rule = rule;
		this.locale = locale;
	}
}
