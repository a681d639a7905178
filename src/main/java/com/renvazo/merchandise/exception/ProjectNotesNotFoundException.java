/*
 * Raised when project notes cannot be found, carrying the project-notes response code, HTTP 404
 * Not Found and the given id as the only message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.ProjectNotesResponseCode;

import org.springframework.http.HttpStatus;

public class ProjectNotesNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public ProjectNotesNotFoundException(String id) {
		super(ProjectNotesResponseCode.PROJECTNOTES_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(),
				new Object[] { id });

	}

}
