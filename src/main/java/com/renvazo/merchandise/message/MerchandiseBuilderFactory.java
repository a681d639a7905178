/*
 * Turns an incoming asynchronous message into the request model that the chosen service will
 * process, using the same message-type strings as the service factory. For a project state update
 * the JSON request body is read into a ProjectRequest and wrapped with the collection id, the
 * identifier parameter and the auth token; for a cache clear the optional cacheKey parameter is
 * wrapped with the collection id and token. Any other type, or a null one, yields null.
 */
package com.renvazo.merchandise.message;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.event.Message;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.exchange.request.CacheClearRequestInternal;
import com.renvazo.merchandise.model.exchange.request.ProjectRequest;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;

import java.io.IOException;
import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("merchandiseBuilderFactory")
public class MerchandiseBuilderFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger(MerchandiseMessageListener.class);
	@Autowired
	private ObjectMapper objectMapper;

	public InputModel getBuilder(Message<AsynControllerMessage> renvazoMessage) {
		InputModel toRet = null;
		if (renvazoMessage.getMessageType() != null) {
			AsynControllerMessage asynControllerMessage = renvazoMessage.getPayload();
			switch (renvazoMessage.getMessageType()) {
			case "ProjecStateUpdatedEvent":
				// Both the body and the parameter map must be present; otherwise no model is built
				// and the listener skips the message.
				if (asynControllerMessage.getRequestBody() != null
						&& asynControllerMessage.getRequestParameters() != null)
					toRet = getProjectRequestBuilder(renvazoMessage, asynControllerMessage);
				break;
			case "cacheClear":
				toRet = getCacheRequestBuilder(renvazoMessage, asynControllerMessage);
				break;
			default:
				return toRet;
			}
		}
		return toRet;
	}

	private InputModel getProjectRequestBuilder(Message<AsynControllerMessage> renvazoMessage,
			AsynControllerMessage asynControllerMessage) {
		InputModel toRet;
		String collectionId = renvazoMessage.getCollectionId();
		try {
			ProjectRequest request = objectMapper.readValue(asynControllerMessage.getRequestBody(),
					ProjectRequest.class);
			// The identifier entry is optional and may be null, but when present it must be a
			// String or the cast fails.
			String identifier = (String) asynControllerMessage.getRequestParameters()
					.getOrDefault("identifier", null);
			// The collection id from the message envelope is written into the request, replacing
			// any value read from the body.
			request.setCollectionId(Long.parseLong(collectionId));
			toRet = new ProjectRequestInternal.ProjectRequestInternalBuilder(Long.parseLong(collectionId), identifier,
					renvazoMessage.getAuthToken(), request).build();
			return toRet;
		} catch (IOException e) {
			// A body that cannot be read is logged and turned into null rather than an exception,
			// so the message is dropped without further error.
			LOGGER.error(MessageFormat.format("Invalid ProjectRequest Model :{0} ", e));
			return null;
		}

	}

	private static InputModel getCacheRequestBuilder(Message<AsynControllerMessage> renvazoMessage,
			AsynControllerMessage asynControllerMessage) {
		InputModel toRet = null;
		String cacheKey = null;
		// Without a parameter map, or without a cacheKey entry, the key stays null and the request
		// is still built.
		if (asynControllerMessage.getRequestParameters() != null)
			cacheKey = (String) asynControllerMessage.getRequestParameters().getOrDefault("cacheKey", null);
		toRet = new CacheClearRequestInternal.CacheClearRequestInternalBuilder(
				Long.parseLong(renvazoMessage.getCollectionId()), renvazoMessage.getAuthToken(), cacheKey).build();
		return toRet;
	}
}
