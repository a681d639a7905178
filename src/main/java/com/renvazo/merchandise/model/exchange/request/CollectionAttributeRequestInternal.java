package com.renvazo.merchandise.model.exchange.request;

import com.renvazo.core.validation.InputModel;

import io.swagger.annotations.ApiModelProperty;

/**
 * collectionAttributeRequestInternal class
 *
 *
 * <p>
 * This model holds the request details about collection attribute such as
 * locale
 * </p>
 * 
 */
public class CollectionAttributeRequestInternal extends InputModel {
	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only a setter exists; the locale is read elsewhere through InputModel or reflection, not
	 * through a getter here.
	 */
	@ApiModelProperty("${CollectionAttributeRequestInternal.locale.ApiModelProperty.value}")
	private String locale;

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
