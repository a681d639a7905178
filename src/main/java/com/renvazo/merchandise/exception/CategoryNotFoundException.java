/*
 * Not-found error for a category, passing the category response code, HTTP 404 and the given id as
 * the only message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CategoryResponseCode;

import org.springframework.http.HttpStatus;

public class CategoryNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CategoryNotFoundException(String id) {
		super(CategoryResponseCode.CATEGORY_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(),
				new Object[] { id });
	}

}
