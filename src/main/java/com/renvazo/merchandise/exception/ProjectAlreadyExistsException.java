/*
 * Conflict error for a project, passing the project response code, HTTP 409 and the project name,
 * not an id, as the only message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.ProjectResponseCode;

import org.springframework.http.HttpStatus;

public class ProjectAlreadyExistsException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public ProjectAlreadyExistsException(String name) {
		super(ProjectResponseCode.PROJECT_ALREADY_EXISTS.getCode(), null, null, HttpStatus.CONFLICT.value(),
				new Object[] { name });

	}

}
