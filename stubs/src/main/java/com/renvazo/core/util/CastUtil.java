/*
 * Stand-in for the company framework library com.renvazo.core: JSON conversion.
 */
package com.renvazo.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

public final class CastUtil {

	private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper().registerModule(new JavaTimeModule());

	private CastUtil() {
		throw new IllegalStateException("Utility class");
	}

	public static String toJSON(Object object) {
		try {
			return OBJECT_MAPPER.writeValueAsString(object);
		} catch (JsonProcessingException exception) {
			throw new IllegalArgumentException(exception);
		}
	}
}
