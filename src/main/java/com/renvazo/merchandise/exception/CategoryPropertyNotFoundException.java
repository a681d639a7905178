/*
 * Raised when a category property cannot be found, passing the category property response code,
 * HTTP 404 and the given id as the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CategoryPropertyResponseCode;

import org.springframework.http.HttpStatus;

public class CategoryPropertyNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CategoryPropertyNotFoundException(String id) {
		super(CategoryPropertyResponseCode.CATEGORY_PROPERTY_NOT_EXISTS.getCode(), null, null,
				HttpStatus.NOT_FOUND.value(), new Object[] { id });
	}
}
