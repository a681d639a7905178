/*
 * Stand-in for the company framework library com.renvazo.core: reads the x-auth-token header of a
 * request and, when the token is valid, authenticates the request for the business of the
 * x-collection-id header or of the businessId parameter.
 */
package com.renvazo.core.auth;

import com.renvazo.core.util.AuthTokenUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.web.filter.OncePerRequestFilter;

public class AuthTokenFilter extends OncePerRequestFilter {

	private final ObjectProvider<CustomSecurityConfigurer> customSecurityConfigurer;

	public AuthTokenFilter(ObjectProvider<CustomSecurityConfigurer> customSecurityConfigurer) {
		this.customSecurityConfigurer = customSecurityConfigurer;
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws ServletException, IOException {
		String token = request.getHeader("x-auth-token");
		if (token != null) {
			AuthTokenUtil.setAuthentication(token, currentBusinessId(request));
		}
		chain.doFilter(request, response);
	}

	private Long currentBusinessId(HttpServletRequest request) {
		try {
			String collectionId = request.getHeader("x-collection-id");
			if (collectionId != null) {
				return customSecurityConfigurer.getObject().getBusinessId(Long.parseLong(collectionId.trim()));
			}
			String businessId = request.getParameter("businessId");
			return businessId == null ? null : Long.valueOf(businessId.trim());
		} catch (NumberFormatException exception) {
			return null;
		}
	}
}
