/*
 * Raised when a collection cannot be found, carrying the collection response code, HTTP 404 Not
 * Found and the given id as the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CollectionResponseCode;

import org.springframework.http.HttpStatus;

public class CollectionNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CollectionNotFoundException(String id) {
		super(CollectionResponseCode.COLLECTION_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(),
				new Object[] { id });
	}

}
