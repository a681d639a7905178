/*
 * Signals that a collection already exists, passing the collection response code, HTTP 409
 * Conflict and the given id as the only message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CollectionResponseCode;

import org.springframework.http.HttpStatus;

public class CollectionAlreadyExistsException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CollectionAlreadyExistsException(String id) {
		super(CollectionResponseCode.COLLECTION_ALREADY_EXISTS.getCode(), null, null, HttpStatus.CONFLICT.value(),
				new Object[] { id });
	}

}
