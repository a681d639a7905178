/*
 * Raised when a navigation entry cannot be found, carrying the navigation response code, HTTP 404
 * and the given id as the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.NavigationResponseCode;

import org.springframework.http.HttpStatus;

public class NavigationNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public NavigationNotFoundException(String id) {
		super(NavigationResponseCode.NAVIGATION_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(),
				new Object[] { id });
	}
}
