/*
 * Holds one locale's search keyword together with a redirection URL and a synonyms string, stored
 * as an element of a milestone's localized_search_keywords list. The setters return the same
 * instance, so a value can be built by chaining, and the four-argument constructor fills every
 * field at once. Nothing checks or normalizes the strings, so any of them may stay null.
 */
package com.renvazo.merchandise.model.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Field;

@ApiModel(description = "This model contains the details of a milestone, such as searchKeyword and locale.")
public class LocalizedSearchKeyword implements Serializable {

	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "${LocalizedSearchKeyword.searchKeyword.ApiModelProperty.value}",required = false,readOnly = false,allowEmptyValue = false)
	@Field(value = "search_keyword")
	private String searchKeyword;
	@ApiModelProperty(value = "${LocalizedSearchKeyword.redirectionURL.ApiModelProperty.value}",required = false,readOnly = false,allowEmptyValue = false)
	private String redirectionURL;
	@ApiModelProperty(value = "${LocalizedSearchKeyword.synonyms.ApiModelProperty.value}",required = false,readOnly = false,allowEmptyValue = false)
	private String synonyms;
	@ApiModelProperty(value = "${LocalizedSearchKeyword.locale.ApiModelProperty.value}",required = false,readOnly = false,allowEmptyValue = false)
	private String locale;

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public String getRedirectionURL() {
		return redirectionURL;
	}

	public String getSynonyms() {
		return synonyms;
	}

	public String getLocale() {
		return locale;
	}

	/**
	 * Returns this so calls chain, as in new
	 * LocalizedSearchKeyword().setLocale(l).setSearchKeyword(k).
	 */
	public LocalizedSearchKeyword setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
		return this;
	}

	public LocalizedSearchKeyword setRedirectionURL(String redirectionURL) {
		this.redirectionURL = redirectionURL;
		return this;
	}

	public LocalizedSearchKeyword setSynonyms(String synonyms) {
		this.synonyms = synonyms;
		return this;
	}

	public LocalizedSearchKeyword setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	public LocalizedSearchKeyword() {

	}

	public LocalizedSearchKeyword(String searchKeyword, String redirectionURL, String synonyms, String locale) {
		this.searchKeyword = searchKeyword;
		this.redirectionURL = redirectionURL;
		this.synonyms = synonyms;
		this.locale = locale;
	}

}
