/*
 * Stand-in for the company framework library com.renvazo.core, which can't be had: the service's
 * base error, carrying an error code, an HTTP status and the parameters of its message.
 */
package com.renvazo.core;

public class ECommerceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String errorCode;
	private final int httpStatusCode;
	private final Object[] parameters;

	public ECommerceException(String errorCode, String message) {
		this(errorCode, message, null, 500, null);
	}

	/**
	 * The message stays null when none is given, so the handler resolves the error code instead.
	 */
	public ECommerceException(String errorCode, String message, Throwable cause, int httpStatusCode,
			Object[] parameters) {
		super(message, cause);
		this.errorCode = errorCode;
		this.httpStatusCode = httpStatusCode;
		this.parameters = parameters;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	public Object[] getParameters() {
		return parameters;
	}
}
