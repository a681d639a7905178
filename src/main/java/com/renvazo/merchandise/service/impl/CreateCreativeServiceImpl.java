/*
 * Creates a creative and announces it. process converts the request into a domain object, has the
 * creative process create it, and sends a creative create event with the new identifier and the
 * creative's collection id. The created object is then mapped to the response. getValidator
 * exposes the single validator for this operation, which process does not call.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CreativeDO;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Creative;
import com.renvazo.merchandise.process.CreativeProcess;
import com.renvazo.merchandise.service.CreateCreativeService;
import com.renvazo.merchandise.validator.service.CreateCreativeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateCreativeServiceImpl implements CreateCreativeService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCreativeServiceImpl.class);

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	@Autowired
	private CreativeProcess creativeProcess;

	@Autowired
	private CreateCreativeValidator createCreativeValidator;

	/**
	 * A new list is built each time, so changes a caller makes to it do not leak into later calls.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		validatorComponentList.add(createCreativeValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}

	@Override
	public Creative process(CreativeRequestInternal creativeRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		CreativeDO creativeDO = creativeRequestInternal.getCreativeRequest().toDomainObject();

		// The create result replaces the request object, so the event and the response both see
		// the stored creative.
		creativeDO = creativeProcess.create(creativeDO);

		// With no sender present the event is skipped, but the created creative is still returned.
		if (merchandiseEventSender != null) {

			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setCreativeId(creativeDO.getIdentifier());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, creativeDO.getCollectionId(),
					"merchandise.creative.create");

		}

		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Creative().fromDomainObject(creativeDO);
	}

}
