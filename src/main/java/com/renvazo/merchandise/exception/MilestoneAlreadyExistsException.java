/*
 * Signals that a milestone already exists, passing the milestone response code, HTTP 208 Already
 * Reported and the given id as the only message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.MilestoneResponseCode;

import org.springframework.http.HttpStatus;

public class MilestoneAlreadyExistsException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public MilestoneAlreadyExistsException(String id) {
		super(MilestoneResponseCode.MILESTONE_ALREADY_EXISTS.getCode(), null, null,
				HttpStatus.ALREADY_REPORTED.value(), new Object[] { id });
	}

}
