/*
 * Not-found error for a version, passing the version response code, status 404 written as a
 * literal, and the given id as the only argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.VersionResponseCode;

public class VersionNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public VersionNotFoundException(String id) {
		super(VersionResponseCode.VERSION_NOT_EXISTS.getCode(), null, null, 404,
				new Object[] { id });
	}

}
