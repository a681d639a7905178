/*
 * Applies a partial update to a category attribute, announces the change as an event and returns
 * the updated attribute. process converts the nested request and calls patchUpdate on the category
 * attribute process. When a message sender is present, it then sends an event carrying the
 * attribute id and collection id. The response comes from the object patchUpdate returned, and
 * getValidator supplies the patch validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;
import com.renvazo.merchandise.process.CategoryAttributeProcess;
import com.renvazo.merchandise.service.PatchUpdateCategoryAttributeService;
import com.renvazo.merchandise.validator.service.PatchCategoryAttributeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateCategoryAttributeServiceImpl implements PatchUpdateCategoryAttributeService{
	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateCategoryAttributeServiceImpl.class);
	
	@Autowired
	private CategoryAttributeProcess categoryAttributeProcess;
	
	@Autowired
	private PatchCategoryAttributeValidator patchCategoryAttributeValidator;

	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	@Override
	public CategoryAttribute process(CategoryAttributeRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		CategoryAttributeDO categoryAttributeDO = request.getCategoryAttributeRequest().toDomainObject();
		
		// The update runs before the event is built, so if patchUpdate throws, no event is sent.
		CategoryAttributeDO toRet = categoryAttributeProcess.patchUpdate(categoryAttributeDO);
		
		// The event step is skipped when the sender field is null; the update has already happened
		// and its result is still returned.
		if(merchandiseEventSender!=null) {
			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			// The id and collection id come from the request-derived object, not from toRet, so
			// the event carries the values the caller sent.
			merchandiseEventPayload.setCategoryAttributeId(categoryAttributeDO.getIdentifier());
			
			// Sent with the collection id as the second argument and the
			// merchandise.creativeattribute.update name, even though the payload field filled is
			// the category attribute id.
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, categoryAttributeDO.getCollectionId(),
					"merchandise.creativeattribute.update");
		}
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new CategoryAttribute().fromDomainObject(toRet);
	}

	/**
	 * Returns a new list on each call holding only the patch category attribute validator.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorList = new ArrayList<>();
		
		validatorList.add(patchCategoryAttributeValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorList;
	}
	
}
