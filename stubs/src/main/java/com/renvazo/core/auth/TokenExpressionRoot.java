/*
 * Stand-in for the company framework library com.renvazo.core: the functions that @PreAuthorize
 * expressions call, answered by AuthTokenHandler for the current token.
 */
package com.renvazo.core.auth;

import org.springframework.security.access.expression.SecurityExpressionRoot;
import org.springframework.security.access.expression.method.MethodSecurityExpressionOperations;
import org.springframework.security.core.Authentication;

public class TokenExpressionRoot extends SecurityExpressionRoot implements MethodSecurityExpressionOperations {

	private final AuthTokenHandler authTokenHandler;
	private Object filterObject;
	private Object returnObject;
	private Object target;

	public TokenExpressionRoot(Authentication authentication, AuthTokenHandler authTokenHandler) {
		super(authentication);
		this.authTokenHandler = authTokenHandler;
	}

	public boolean hasPrivilegeForServiceAndCollection(String privilege, String service, long collectionId) {
		return authTokenHandler.hasPrivilegeForServiceAndCollection(privilege, service, collectionId);
	}

	public boolean hasPrivilegeForBusinessById(String privilege, long businessId) {
		return authTokenHandler.hasPrivilegeForBusinessById(privilege, businessId);
	}

	public boolean hasRoleForBusinessByCollectionId(String role, long collectionId) {
		return authTokenHandler.hasRoleForBusinessByCollectionId(role, collectionId);
	}

	@Override
	public void setFilterObject(Object filterObject) {
		this.filterObject = filterObject;
	}

	@Override
	public Object getFilterObject() {
		return filterObject;
	}

	@Override
	public void setReturnObject(Object returnObject) {
		this.returnObject = returnObject;
	}

	@Override
	public Object getReturnObject() {
		return returnObject;
	}

	public void setThis(Object target) {
		this.target = target;
	}

	@Override
	public Object getThis() {
		return target;
	}
}
