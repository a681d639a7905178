/*
 * Stand-in for the company framework library com.renvazo.core: enables @PreAuthorize with the
 * privilege functions the controllers use (see TokenExpressionRoot).
 */
package com.renvazo.core.auth;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.access.expression.method.DefaultMethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionOperations;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.method.configuration.GlobalMethodSecurityConfiguration;
import org.springframework.security.core.Authentication;

@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class MethodSecurityConfig extends GlobalMethodSecurityConfiguration {

	@Autowired
	private ObjectProvider<AuthTokenHandler> authTokenHandler;

	@Override
	protected MethodSecurityExpressionHandler createExpressionHandler() {
		return new DefaultMethodSecurityExpressionHandler() {
			@Override
			protected MethodSecurityExpressionOperations createSecurityExpressionRoot(Authentication authentication,
					MethodInvocation invocation) {
				// Spring's own createSecurityExpressionRoot also gives the root a permission
				// evaluator, a trust resolver, a role hierarchy and a role prefix; this override
				// sets only the target.
				TokenExpressionRoot root = new TokenExpressionRoot(authentication, authTokenHandler.getObject());
				root.setThis(invocation.getThis());
				return root;
			}
		};
	}
}
