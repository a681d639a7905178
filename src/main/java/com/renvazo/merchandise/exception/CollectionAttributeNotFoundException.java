/*
 * Not-found error that uses the collection-properties response code, not a collection-attribute
 * one, together with HTTP 404 and the given id as the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CollectionPropertiesResponseCode;

import org.springframework.http.HttpStatus;

public class CollectionAttributeNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CollectionAttributeNotFoundException(String id) {
		super(CollectionPropertiesResponseCode.COLLECTIONPROPERTY_NOT_EXISTS.getCode(), null, null,
				HttpStatus.NOT_FOUND.value(), new Object[] { id });
	}

}
