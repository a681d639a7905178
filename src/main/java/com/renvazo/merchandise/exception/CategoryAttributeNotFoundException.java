/*
 * Raised when a category attribute cannot be found, carrying the attribute response code, HTTP 404
 * Not Found and the given id as the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.CategoryAttributeResponseCode;

import org.springframework.http.HttpStatus;

public class CategoryAttributeNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public CategoryAttributeNotFoundException(String id) {
		super(CategoryAttributeResponseCode.CATEGORY_ATTRIBUTE_NOT_EXISTS.getCode(), null, null,
				HttpStatus.NOT_FOUND.value(), new Object[] { id });
	}

}
