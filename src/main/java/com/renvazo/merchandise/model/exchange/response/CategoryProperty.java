/*
 * Response model for one category property: attribute id, value, locale, locked flag and name.
 * fromDomainObject copies all five from a CategoryPropertyDO through chained setters, each of
 * which returns this, and hands back the same instance.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.domain.CategoryPropertyDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the implementation of CategoryProperty model class.
 */
@ApiModel(description = "This model contains the information about a category property, such as its attributeId, value, locked, etc.")
public class CategoryProperty extends OutputModel {
	/** Logger **/
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryProperty.class);
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Plain strings are copied as given. No field here is validated or defaulted, so a null in the
	 * domain object stays null in the response.
	 */
	@ApiModelProperty(value = "${CategoryProperty.attributeId.ApiModelProperty.value}", required=false, readOnly =false)
	private String attributeId;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.value.ApiParam.value}", required=false, readOnly =false)
	private String value;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required=false, readOnly =false)
	private String locale;
	
	/**
	 * locked is a Boolean object, so it can be null as well as true or false.
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locked.ApiParam.value}", required=false, readOnly =false)
	private Boolean locked;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.categoryPropertyname.ApiParam.value}", required=false, readOnly =false)
	private String name;

	/**
	 * This method is used to set the properties of the POJO
	 */
	@JsonIgnore
	public CategoryProperty fromDomainObject(CategoryPropertyDO categoryPropertyDO) {
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");

		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		
		// All values come from categoryPropertyDO in one chain, and a null argument fails at the
		// first getter. A new field must be added both to this class and to this chain to reach
		// the output.
		return setAttributeId(categoryPropertyDO.getAttributeId()).setValue(categoryPropertyDO.getValue())
				.setLocale(categoryPropertyDO.getLocale()).setLocked(categoryPropertyDO.getLocked())
				.setName(categoryPropertyDO.getName());
	}

	public String getAttributeId() {
		return attributeId;
	}

	public String getValue() {
		return value;
	}

	public String getLocale() {
		return locale;
	}

	public Boolean getLocked() {
		return locked;
	}

	public String getName() {
		return name;
	}

	/**
	 * Each setter returns this so the chain in fromDomainObject can run. Turning one into void
	 * would break that expression.
	 */
	public CategoryProperty setAttributeId(String attributeId) {
		this.attributeId = attributeId;
		return this;
	}

	public CategoryProperty setValue(String value) {
		this.value = value;
		return this;
	}

	public CategoryProperty setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	public CategoryProperty setLocked(Boolean locked) {
		this.locked = locked;
		return this;
	}

	public CategoryProperty setName(String name) {
		this.name = name;
		return this;
	}
	
}
