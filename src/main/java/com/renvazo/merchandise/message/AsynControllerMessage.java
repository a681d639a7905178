package com.renvazo.merchandise.message;

import java.io.Serializable;
import java.util.Map;

/**
 * Payload of a message that asks this service to run a request: the request body as JSON text and
 * the request parameters by name.
 */
public class AsynControllerMessage implements Serializable {

	/**
	 * Fixed stream version; changing it makes serialized instances written earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String requestBody;
	private Map<String, Object> requestParameters;

	public String getRequestBody() {
		return requestBody;
	}

	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}

	public Map<String, Object> getRequestParameters() {
		return requestParameters;
	}

	/**
	 * Keeps the given map itself, so later changes to it show through.
	 */
	public void setRequestParameters(Map<String, Object> requestParameters) {
		this.requestParameters = requestParameters;
	}
}
