/*
 * Applies a partial update to a creative. The request body is converted to a CreativeDO and passed
 * to CreativeProcess.patchUpdate, and the returned object is mapped back to a Creative response.
 * Between those two steps, an update event naming the creative is published for its collection.
 * getValidator supplies the patch validator that checks the request.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CreativeDO;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Creative;
import com.renvazo.merchandise.process.CreativeProcess;
import com.renvazo.merchandise.service.PatchUpdateCreativeService;
import com.renvazo.merchandise.validator.service.PatchCreativeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateCreativeServiceImpl implements PatchUpdateCreativeService {
	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateCreativeServiceImpl.class);

	@Autowired
	private CreativeProcess creativeProcess;

	@Autowired
	private PatchCreativeValidator patchCreativeValidator;

	@Autowired
    private MerchandiseMessageSender merchandiseEventSender;

	@Override
	public Creative process(CreativeRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");

		// The request body is converted before anything is stored, so patchUpdate receives only a
		// domain object.
		CreativeDO creativeDO = request.getCreativeRequest().toDomainObject();
		CreativeDO toRet = creativeProcess.patchUpdate(creativeDO);
        // The event is sent only when a sender is present. Its creative id and collection id come
        // from the request-side object, not from the patchUpdate result.
        if(merchandiseEventSender != null) {
            MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
            merchandiseEventPayload.setCreativeId(creativeDO.getIdentifier());
            merchandiseEventSender.triggerEvent(merchandiseEventPayload, creativeDO.getCollectionId(), "merchandise.creative."+ "update");
        }
		LOGGER.debug("### {} {} ###", "process", "Exit", toRet);
		// The response is mapped from what patchUpdate returned, not from the request.
		return new Creative().fromDomainObject(toRet);
	}

	/**
	 * Returns a new one-element list holding the patch validator on every call.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");

		List<ValidatorComponent> validatorList = new ArrayList<>();
		validatorList.add(patchCreativeValidator);

		LOGGER.debug("### {} {} ###", "getValidator", "Exit");

		return validatorList;
	}
}
