/*
 * Conflict error for a category attribute that already exists, built from the attribute response
 * code, HTTP 409 and the given id as the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CategoryAttributeResponseCode;

import org.springframework.http.HttpStatus;

public class CategoryAttributeAlreadyExistsException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CategoryAttributeAlreadyExistsException(String id) {
		super(CategoryAttributeResponseCode.CATEGORY_ATTRIBUTE_ALREADY_EXISTS.getCode(), null, null,
				HttpStatus.CONFLICT.value(), new Object[] { id });
	}
}
