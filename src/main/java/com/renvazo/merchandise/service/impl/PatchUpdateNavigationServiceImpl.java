/*
 * Applies a partial update to a navigation entry. The request body is converted to a NavigationDO
 * and handed to NavigationProcess.patchUpdate, and the returned object is converted into the
 * Navigation response. Once the patch succeeds, a navigation update event is published for the
 * entry's collection. getValidator exposes the patch validator used on the request.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.NavigationDO;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Navigation;
import com.renvazo.merchandise.process.NavigationProcess;
import com.renvazo.merchandise.service.PatchUpdateNavigationService;
import com.renvazo.merchandise.validator.service.PatchNavigationValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateNavigationServiceImpl implements PatchUpdateNavigationService {
	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateNavigationServiceImpl.class);

	@Autowired
	private NavigationProcess navigationProcess;

	@Autowired
	private PatchNavigationValidator patchNavigationValidator;
	
	@Autowired
    private MerchandiseMessageSender merchandiseEventSender;

	@Override
	public Navigation process(NavigationRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");

		NavigationDO navigationDO = request.getNavigationRequest().toDomainObject();
		// The patch must succeed before the event is built, because an exception here leaves the
		// method before any publishing.
		NavigationDO toRet = navigationProcess.patchUpdate(navigationDO);
        // The event is sent only when the sender is non-null. It carries the navigation id and is
        // routed by the collection id, both taken from the request-derived object.
        if(merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setNavigationId(navigationDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, navigationDO.getCollectionId(), "merchandise.navigation."+ "update");
        }
		LOGGER.debug("### {} {} ###", "process", "Exit", toRet);
		// The response is built from the object that patchUpdate returned, not from the converted
		// request.
		return new Navigation().fromDomainObject(toRet);
	}

	/**
	 * Each call returns a new one-element list containing the patch navigation validator.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorList = new ArrayList<>();
		validatorList.add(patchNavigationValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorList;
	}
}
