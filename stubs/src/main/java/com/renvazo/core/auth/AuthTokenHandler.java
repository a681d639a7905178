/*
 * Stand-in for the company framework library com.renvazo.core: answers who the current user is and
 * what the current token allows, from the authentication of the current thread.
 */
package com.renvazo.core.auth;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class AuthTokenHandler {

	/**
	 * Looked up on use: the configurer needs the collection repository, which must not be created
	 * while the security infrastructure is.
	 */
	@Autowired
	private ObjectProvider<CustomSecurityConfigurer> customSecurityConfigurer;

	/**
	 * The token's user, or 0 when there is no authenticated token.
	 */
	public long getUserId() {
		TokenAuthentication authentication = current();
		return authentication == null ? 0L : authentication.getUserId();
	}

	public static Long getBusinessId() {
		TokenAuthentication authentication = current();
		return authentication == null ? null : authentication.getCurrentBusinessId();
	}

	public boolean hasPrivilegeForBusinessById(String privilege, long businessId) {
		TokenAuthentication authentication = current();
		return authentication != null && authentication.getBusinessId() == businessId
				&& authentication.getPrivileges().contains(privilege);
	}

	public boolean hasPrivilegeForBusinessByCollectionId(String privilege, long collectionId) {
		return hasPrivilegeForBusinessById(privilege, businessOf(collectionId));
	}

	/**
	 * Tokens grant privileges per business, so a privilege on a collection is the privilege on the
	 * business that owns it.
	 */
	public boolean hasPrivilegeForServiceAndCollection(String privilege, String service, long collectionId) {
		return hasPrivilegeForBusinessByCollectionId(privilege, collectionId);
	}

	public boolean hasRoleForBusinessByCollectionId(String role, long collectionId) {
		TokenAuthentication authentication = current();
		return authentication != null && authentication.getBusinessId() == businessOf(collectionId)
				&& authentication.getRoles().contains(role);
	}

	private long businessOf(long collectionId) {
		return customSecurityConfigurer.getObject().getBusinessId(collectionId);
	}

	private static TokenAuthentication current() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return authentication instanceof TokenAuthentication ? (TokenAuthentication) authentication : null;
	}
}
