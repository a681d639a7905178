/*
 * Stand-in for the company framework library com.renvazo.core and the Authorization service: the
 * identity a verified token gives a request or a message, with the business it acts for.
 */
package com.renvazo.core.auth;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

public class TokenAuthentication extends AbstractAuthenticationToken {

	private static final long serialVersionUID = 1L;

	private final String token;
	private final long userId;
	private final long businessId;
	private final List<String> roles;
	private final List<String> privileges;
	private final Long currentBusinessId;

	public TokenAuthentication(String token, long userId, long businessId, List<String> roles,
			List<String> privileges, Long currentBusinessId) {
		super(roles.stream().map(SimpleGrantedAuthority::new).collect(Collectors.toList()));
		this.token = token;
		this.userId = userId;
		this.businessId = businessId;
		this.roles = roles;
		this.privileges = privileges;
		this.currentBusinessId = currentBusinessId;
		setAuthenticated(true);
	}

	@Override
	public Object getCredentials() {
		return token;
	}

	@Override
	public Object getPrincipal() {
		return userId;
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * The token grants its roles and privileges for this business only.
	 */
	public long getBusinessId() {
		return businessId;
	}

	public List<String> getRoles() {
		return roles;
	}

	public List<String> getPrivileges() {
		return privileges;
	}

	/**
	 * The business of the collection the request or message works on, null when it names none.
	 */
	public Long getCurrentBusinessId() {
		return currentBusinessId;
	}
}
