/*
 * Stand-in for the company framework library com.renvazo.core and the Authorization service's
 * tokens: verifies an HS256 JWT (sub = user id, businessId, roles, privileges, exp) with the secret
 * of the settings and turns it into the current thread's authentication.
 */
package com.renvazo.core.util;

import com.renvazo.core.auth.TokenAuthentication;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;

public final class AuthTokenUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(AuthTokenUtil.class);

	private static Key key;

	private AuthTokenUtil() {
		throw new IllegalStateException("Utility class");
	}

	public static void setSecret(String secret) {
		key = Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Sets the token's authentication, acting for the given business; a missing, badly signed or
	 * expired token leaves the thread unauthenticated.
	 */
	public static void setAuthentication(String authToken, Long businessId) {
		TokenAuthentication authentication = parse(authToken, businessId);
		if (authentication == null) {
			SecurityContextHolder.clearContext();
		} else {
			SecurityContextHolder.getContext().setAuthentication(authentication);
		}
	}

	/**
	 * The authentication of a valid token, or null.
	 */
	private static TokenAuthentication parse(String authToken, Long businessId) {
		if (authToken == null || key == null) {
			return null;
		}
		try {
			Claims claims = Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(authToken).getBody();
			Number business = claims.get("businessId", Number.class);
			return new TokenAuthentication(authToken, Long.parseLong(claims.getSubject()),
					business == null ? 0L : business.longValue(), list(claims, "roles"), list(claims, "privileges"),
					businessId);
		} catch (JwtException | IllegalArgumentException exception) {
			LOGGER.debug("### {} {} ###", "parse", exception.getMessage());
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private static List<String> list(Claims claims, String name) {
		List<String> values = claims.get(name, List.class);
		return values == null ? Collections.emptyList() : values;
	}
}
