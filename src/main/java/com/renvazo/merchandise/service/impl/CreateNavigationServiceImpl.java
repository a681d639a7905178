/*
 * Creates a navigation entry. process converts the request, marks the navigation as not default,
 * and passes it to the navigation process for creation. It then publishes a navigation create
 * event with the new identifier and the navigation's collection id, and maps the created object to
 * the response. getValidator returns this operation's one validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.NavigationDO;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Navigation;
import com.renvazo.merchandise.process.NavigationProcess;
import com.renvazo.merchandise.service.CreateNavigationService;
import com.renvazo.merchandise.validator.service.CreateNavigationValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateNavigationServiceImpl implements CreateNavigationService{

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateNavigationServiceImpl.class);

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	@Autowired
	private NavigationProcess navigationProcess;
	
	@Autowired
	private CreateNavigationValidator createNavigationValidator;

	/**
	 * A fresh list is built on each call, so caller changes stay local.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(createNavigationValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public Navigation process(NavigationRequestInternal navigationRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		NavigationDO navigationDO = navigationRequestInternal.getNavigationRequest().toDomainObject();
		
		// setDefaultNavigation returns the domain object, which is what lets it be passed straight
		// to create; a navigation made here is never default, whatever the request carried.
		navigationDO= navigationProcess.create(navigationDO.setDefaultNavigation(false));
		
		// Without a sender the event is skipped, yet the created navigation is still returned.
		if (merchandiseEventSender != null) {

			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setNavigationId(navigationDO.getIdentifier());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, navigationDO.getCollectionId(),
					"merchandise.navigation.create");

		}

		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Navigation().fromDomainObject(navigationDO);
	}

}
