/*
 * Signals that a navigation entry already exists, passing the navigation response code, HTTP 208
 * Already Reported and the given id as the only argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.NavigationResponseCode;

import org.springframework.http.HttpStatus;

public class NavigationAlreadyExistsException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public NavigationAlreadyExistsException(String id) {
		super(NavigationResponseCode.NAVIGATION_ALREADY_EXISTS.getCode(), null, null,
				HttpStatus.ALREADY_REPORTED.value(), new Object[] { id });
	}

}
