/*
 * Signals that a creative already exists, passing the creative response code, HTTP 208 Already
 * Reported and the given id as the only message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CreativeResponseCode;

import org.springframework.http.HttpStatus;

public class CreativeAlreadyExistsException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CreativeAlreadyExistsException(String id) {
		super(CreativeResponseCode.CREATIVE_ALREADY_EXISTS.getCode(), null, null,
				HttpStatus.ALREADY_REPORTED.value(), new Object[] { id });
	}
}
