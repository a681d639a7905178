/*
 * Stand-in for the company framework library com.renvazo.core: the code and message of a response.
 */
package com.renvazo.core;

import java.io.Serializable;

public class ResponseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String responseCode;
	protected String responseMessage;

	public ResponseModel() {
		super();
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}
}
