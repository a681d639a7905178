/*
 * Stand-in for the company framework library com.renvazo.core: what a service adds to the web
 * security, and how it maps a collection to the business that owns it.
 */
package com.renvazo.core.auth;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;

public interface CustomSecurityConfigurer {

	void customConfigure(HttpSecurity http);

	Long getBusinessId(Long collectionId);
}
