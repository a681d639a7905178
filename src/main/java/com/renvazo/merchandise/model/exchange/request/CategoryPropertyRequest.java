package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.domain.CategoryPropertyDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * CategoryPropertyRequest class
 *
 * <p>
 * This model holds the details of the category property such as
 * attributeId,value,locale,locked and name
 * </p>
 * 
 */
@ApiModel(description = "This model holds the details of the category property.")
public class CategoryPropertyRequest extends InputModel {
	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	// attributeId
	@ApiModelProperty(value = "${CategoryProperty.attributeId.ApiModelProperty.value}", required = false, readOnly = false)
	private String attributeId;

	// value
	@ApiModelProperty(value = "${MerchandiseSwagger.common.value.ApiParam.value}", required = false, readOnly = false)
	private String value;

	// locale
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false, readOnly = false)
	private String locale;

	// locked
	@ApiModelProperty(value = "${MerchandiseSwagger.common.locked.ApiParam.value}", required = false, readOnly = false)
	private Boolean locked;

	// name
	@ApiModelProperty(value = "${MerchandiseSwagger.common.categoryPropertyname.ApiParam.value}", required = false, readOnly = false)
	private String name;

	@JsonIgnore
	public CategoryPropertyDO toDomainObject() {
		// locked is boxed, so an absent flag reaches the domain object as null rather than false.
		return new CategoryPropertyDO().setAttributeId(attributeId).setValue(value).setLocale(locale).setLocked(locked)
				.setName(name);
	}

	/**
	 * The accessors are plain field reads and writes; attributeId is a string key, and nothing
	 * here checks that it names an existing attribute.
	 */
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

	public void setAttributeId(String attributeId) {
		this.attributeId = attributeId;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setLocked(Boolean locked) {
		this.locked = locked;
	}

	public void setName(String name) {
		this.name = name;
	}
}
