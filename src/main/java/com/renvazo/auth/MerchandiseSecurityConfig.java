/*
 * Plugs merchandise rules into a shared security setup through the CustomSecurityConfigurer
 * contract. customConfigure makes the HTTP security chain keep no server-side session, and
 * getBusinessId finds the business that owns a collection by loading it through
 * CollectionRepository, with 0 meaning an unknown collection.
 */
package com.renvazo.auth;

import com.renvazo.core.auth.CustomSecurityConfigurer;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.repository.CollectionRepository;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.stereotype.Component;

/**
 * @apiNote The custom security configurer class. It also implements method to
 *          retrieve the business ID associated with the request.
 *          
 * @implNote Handles session creation state and returns businessID associated with a collectionId.
 *          
 */

@Component
public class MerchandiseSecurityConfig implements CustomSecurityConfigurer {

	private static final Logger LOGGER = LoggerFactory.getLogger(MerchandiseSecurityConfig.class);

	@Autowired
	private CollectionRepository collectionRepo;

	@Override
	public void customConfigure(HttpSecurity httpSecurity) {
		LOGGER.debug("### {} {} ###", "customConfigure", "Entered");

		// sessionManagement() is declared to throw a checked Exception, so a failure is logged and
		// the method returns normally, without the stateless policy applied.
		try {
			httpSecurity.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS);
		} catch (Exception exception) {
			LOGGER.error("exception occured while processing on MerchandiseSecurityConfig.customConfigure()", exception);
		}

		LOGGER.debug("### {} {} ###", "customConfigure", "Exit");
	}

	@Override
	public Long getBusinessId(Long collectionId) {
		LOGGER.debug("### {} {} ###", "getBusinessId", "Entered");

		// Unboxing with longValue() means a null collectionId throws a NullPointerException here,
		// before any lookup.
		Optional<Collection> collection = collectionRepo.findById(collectionId.longValue());

		// An unknown id returns 0 instead of null, so callers always receive a number.
		if (!collection.isPresent()) {
			return 0L;
		}

		LOGGER.debug("### {} {} ###", "getBussinessId", "Exit");
		return collection.get().getBusinessId();
	}
}
