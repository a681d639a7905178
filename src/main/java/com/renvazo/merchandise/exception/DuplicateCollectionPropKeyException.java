/*
 * Conflict error (HTTP 409) whose response code is chosen by the caller rather than fixed, with an
 * empty message-argument array.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;

import org.springframework.http.HttpStatus;

public class DuplicateCollectionPropKeyException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public DuplicateCollectionPropKeyException(String responseCode) {
		super(responseCode, null, null, HttpStatus.CONFLICT.value(), new Object[0]);
	}

}
