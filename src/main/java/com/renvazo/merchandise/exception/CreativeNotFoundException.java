/*
 * Not-found error for a creative, passing the creative response code, HTTP 404 and the given id as
 * the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CreativeResponseCode;

import org.springframework.http.HttpStatus;

public class CreativeNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CreativeNotFoundException(String id) {
		super(CreativeResponseCode.CREATIVE_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(),
				new Object[] { id });
	}

}
