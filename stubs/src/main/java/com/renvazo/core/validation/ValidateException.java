/*
 * Stand-in for the company framework library com.renvazo.core: a failed validation (HTTP 409).
 */
package com.renvazo.core.validation;

import com.renvazo.core.ECommerceException;

public class ValidateException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public ValidateException(String errorCode) {
		this(errorCode, null, null);
	}

	public ValidateException(String errorCode, String message) {
		this(errorCode, message, null);
	}

	public ValidateException(String errorCode, String message, Throwable cause) {
		super(errorCode, message, cause, 409, null);
	}
}
