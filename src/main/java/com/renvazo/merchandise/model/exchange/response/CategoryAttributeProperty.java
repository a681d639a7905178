/*
 * Response model that carries a category attribute property's name and locale to API clients.
 * fromDomainObject copies both values from a CategoryAttributePropertyDO onto this instance and
 * returns it.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.domain.CategoryAttributePropertyDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the implementation of CategoryAttributeProperty model class.
 */
@ApiModel(description = "This model contains the information about a category attribute property, such as its name and locale.")
public class CategoryAttributeProperty extends OutputModel {
	/** Logger **/
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryAttributeProperty.class);
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * name and locale are copied exactly as given, null included. The ${...} value is a
	 * placeholder key for the documentation text, not the text itself.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = false, readOnly =false)
	private String name;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false, readOnly =false)
	private String locale;
	
	/**
	 * This method is used to set the properties of the POJO
	 */
	@JsonIgnore
	public CategoryAttributeProperty fromDomainObject(CategoryAttributePropertyDO domainObject) {
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");
		
		// domainObject is used directly, so a null argument fails with a NullPointerException
		// here. setName returns this, which is what lets setLocale be chained onto it.
		setName(domainObject.getName()).
		setLocale(domainObject.getLocale());
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		// Returning the same instance lets a caller create and fill the model in one expression,
		// for example new CategoryAttributeProperty().fromDomainObject(d).
		return this;
	}

	public String getName() {
		return name;
	}

	public String getLocale() {
		return locale;
	}

	public CategoryAttributeProperty setName(String name) {
		this.name = name;
		return this;
	}

	public CategoryAttributeProperty setLocale(String locale) {
		this.locale = locale;
		return this;
	}
	
	
}
