package com.renvazo.merchandise.util;

import com.renvazo.core.event.Message;
import com.renvazo.core.util.AuthTokenUtil;
import com.renvazo.merchandise.message.AsynControllerMessage;

/**
 * EventUtil class provides authentication support for event messages
 * 
 *
 */
public final class EventUtil {

	/**
	 * constructor
	 */
	private EventUtil() {
		// Throwing blocks instantiation even through reflection.
		throw new IllegalStateException("Utility class");
	}

	/**
	 * setAuthentication sets the authentication from the message's auth token
	 * for the given business Id.
	 * 
	 * @param renvazoMessage
	 * @param businessId
	 */
	public static void setAuthentication(Message<AsynControllerMessage> renvazoMessage, Long businessId) {
		// Uses the token carried in the message so asynchronous handling runs under the sender's
		// identity for that business.
		AuthTokenUtil.setAuthentication(renvazoMessage.getAuthToken(), businessId);

	}
}
