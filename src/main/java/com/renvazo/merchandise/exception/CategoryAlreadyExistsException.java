/*
 * Signals that a category already exists, passing the category response code, HTTP 409 Conflict
 * and the given id as the only message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CategoryResponseCode;

import org.springframework.http.HttpStatus;

public class CategoryAlreadyExistsException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CategoryAlreadyExistsException(String id) {
		super(CategoryResponseCode.CATEGORY_ALREADY_EXISTS.getCode(), null, null, HttpStatus.CONFLICT.value(),
				new Object[] { id });
	}
}
