/*
 * Stand-in for the company framework library com.renvazo.core: stateless web security where each
 * request carries its token in x-auth-token; the API docs stay open. The service's
 * CustomSecurityConfigurer beans add their settings last.
 */
package com.renvazo.core.auth;

import com.renvazo.core.util.AuthTokenUtil;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.HttpStatusEntryPoint;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

@Configuration
@EnableWebSecurity
public class WebSecurityConfig {

	@Bean
	public SecurityFilterChain securityFilterChain(HttpSecurity http,
			@Value("${renvazo.auth.token-secret}") String secret,
			ObjectProvider<CustomSecurityConfigurer> customSecurityConfigurers) throws Exception {
		AuthTokenUtil.setSecret(secret);
		http.csrf().disable()
				.authorizeRequests()
				.antMatchers("/v2/api-docs", "/swagger-resources/**", "/swagger-ui.html", "/webjars/**", "/error")
				.permitAll().anyRequest().authenticated()
				.and().exceptionHandling().authenticationEntryPoint(new HttpStatusEntryPoint(HttpStatus.UNAUTHORIZED))
				.and().addFilterBefore(new AuthTokenFilter(customSecurityConfigurers),
						UsernamePasswordAuthenticationFilter.class);
		customSecurityConfigurers.orderedStream().forEach(configurer -> configurer.customConfigure(http));
		return http.build();
	}
}
