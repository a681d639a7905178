/*
 * Signals a duplicate property, using a fixed merchandise response code, HTTP 409 Conflict and no
 * message arguments, so the constructor takes no input.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.MerchandiseResponseCode;

import org.springframework.http.HttpStatus;

public class DuplicatePropertyFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public DuplicatePropertyFoundException() {
		super(MerchandiseResponseCode.ERROR_PROPERTY_DUPLICATE_FOUND.getCode(), null, null,
				HttpStatus.CONFLICT.value(), new Object[0]);
	}

}
