/*
 * Fetches one navigation entry by identifier and converts it to the response type. process turns
 * the nested navigation request into a domain object, has the navigation process look it up and
 * maps the returned object. getValidator supplies the single find validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.NavigationDO;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Navigation;
import com.renvazo.merchandise.process.NavigationProcess;
import com.renvazo.merchandise.service.FindNavigationService;
import com.renvazo.merchandise.validator.service.FindNavigationValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindNavigationServiceImpl implements FindNavigationService{
	private static final Logger LOGGER = LoggerFactory.getLogger(FindNavigationServiceImpl.class);
	
	@Autowired
	private NavigationProcess navigationProcess;
	
	@Autowired
	private FindNavigationValidator findNavigationValidator;

	@Override
	public Navigation process(NavigationRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		
		// Only the nested navigation request is converted, so the lookup key has to be set on it
		// rather than on the outer request.
		NavigationDO navigationDO = request.getNavigationRequest().toDomainObject();
		
		// The returned object is what gets mapped; the input domain object is not used again after
		// this call.
		NavigationDO toRet = navigationProcess.findById(navigationDO);
		
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return new Navigation().fromDomainObject(toRet);
	}

	/**
	 * Each call returns a new list containing only the find navigation validator.
	 */
	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<>();
		
		validatorComponentList.add(findNavigationValidator);
		
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}
}
