/*
 * Not-found error for a project, passing the project response code, HTTP 404 and the given id as
 * the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.ProjectResponseCode;

import org.springframework.http.HttpStatus;

public class ProjectNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public ProjectNotFoundException(String id) {
		super(ProjectResponseCode.PROJECT_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(),
				new Object[] { id });

	}

}
