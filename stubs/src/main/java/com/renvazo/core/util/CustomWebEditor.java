/*
 * Stand-in for the company framework library com.renvazo.core: binds a request parameter holding
 * JSON to the given type.
 */
package com.renvazo.core.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.beans.PropertyEditorSupport;
import java.io.IOException;

public class CustomWebEditor extends PropertyEditorSupport {

	private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

	private final Class<?> type;

	public CustomWebEditor(Class<?> type) {
		this.type = type;
	}

	@Override
	public void setAsText(String text) {
		if (text == null || text.trim().isEmpty()) {
			setValue(null);
			return;
		}
		try {
			setValue(OBJECT_MAPPER.readValue(text, type));
		} catch (IOException exception) {
			throw new IllegalArgumentException(exception.getMessage(), exception);
		}
	}
}
