/*
 * Holds one failure detail as three strings: the affected item, a code and a message.
 */
package com.renvazo.merchandise.model.exchange.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Unlike most response models in this package, it extends no OutputModel base and only implements
 * Serializable.
 */
@ApiModel(description = "This model contains the detail of failure response.")
public class Reason implements Serializable  {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.item.ApiParam.value}", required = false, readOnly = true)
	private String item;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.code.ApiParam.value}", required = false, readOnly = true)
	private String code;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.message.ApiParam.value}", required = false, readOnly = true)
	private String message;
	
	public String getItem() {
		return item;
	}
	public String getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * The only constructor takes all three values, so there is no empty instance. The setters can
	 * still replace any field later, and null is accepted for each.
	 */
	public Reason(String item, String code, String message) {
		super();
		this.item = item;
		this.code = code;
		this.message = message;
	}
}
