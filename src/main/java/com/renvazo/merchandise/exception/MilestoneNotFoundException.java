/*
 * Raised when a milestone cannot be found, carrying the milestone response code, HTTP 404 Not
 * Found and the given id as the single message argument.
 */
package com.renvazo.merchandise.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.merchandise.constant.MilestoneResponseCode;

import org.springframework.http.HttpStatus;

public class MilestoneNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public MilestoneNotFoundException(String id) {
		super(MilestoneResponseCode.MILESTONE_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(),
				new Object[] { id });
	}

}
