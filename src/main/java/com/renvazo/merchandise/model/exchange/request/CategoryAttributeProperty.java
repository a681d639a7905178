package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.domain.CategoryAttributePropertyDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CategoryAttributeProperty class
 * 
 * <p>
 * This model holds the details about a category attribute property such as
 * name,locale.
 * </p>
 * 
 */
@ApiModel(description = "This Model contains the details about a category attribute property, such as its name and locale")
public class CategoryAttributeProperty extends InputModel {
	/**
	 * logger singleton instance.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryAttributeProperty.class);

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	// name
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = false, readOnly = false)
	private String name;

	// locale
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false, readOnly = false)
	private String locale;

	@JsonIgnore
	public CategoryAttributePropertyDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");

		CategoryAttributePropertyDO toRet = new CategoryAttributePropertyDO();

		// Both values are copied as they are, nulls included; setName returns the domain object,
		// so setLocale can be chained on it.
		toRet.setName(name).setLocale(locale);

		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");

		return toRet;
	}

	public String getName() {
		return name;
	}

	public String getLocale() {
		return locale;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
