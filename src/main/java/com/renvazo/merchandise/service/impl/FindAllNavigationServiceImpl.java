/*
 * Answers a navigation search by converting the request into a NavigationDO, fetching a page of
 * matches from the navigation process, and turning each match into a Navigation. Only a non-null
 * page with data produces a list and paging details on the response. In every other case the
 * navigations field is set to null. getValidator returns the validator that belongs to this
 * search, wrapped in a new list.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.NavigationDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Navigation;
import com.renvazo.merchandise.model.exchange.response.NavigationsResponse;
import com.renvazo.merchandise.process.NavigationProcess;
import com.renvazo.merchandise.service.FindAllNavigationService;
import com.renvazo.merchandise.validator.service.FindAllNavigationValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllNavigationServiceImpl implements FindAllNavigationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllNavigationServiceImpl.class);

	@Autowired
	private NavigationProcess navigationProcess;

	@Autowired
	private FindAllNavigationValidator findAllNavigationValidator;

	@Override
	public NavigationsResponse process(NavigationRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		NavigationDO navigationDO = request.toDomainObject();
		PageableDO<NavigationDO> navigationResponse = navigationProcess.findAll(navigationDO);

		NavigationsResponse navigationsResponse = new NavigationsResponse();
		// Stays null for a null or empty page, so callers must handle a null list as well as a
		// populated one.
		ArrayList<Navigation> navigations = null;

		if (navigationResponse != null) {
			if (navigationResponse.isEmpty() == false) {
				navigations = new ArrayList<Navigation>();

				// One Navigation per NavigationDO, added in the order the page returns them.
				for (NavigationDO collectionDOtemp : navigationResponse.getResponseData()) {

					Navigation navigation = new Navigation().fromDomainObject(collectionDOtemp);
					navigations.add(navigation);
				}

				// Paging details come straight from the process result, so they describe the same
				// page that was converted above.
				navigationsResponse.setPageableInfo(navigationResponse.getPageableInfo());
			}
		}

		navigationsResponse.setNavigations(navigations);
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return navigationsResponse;
	}

	public List<ValidatorComponent> getValidator() {
		LOGGER.debug("### {} {} ###", "getValidator", "Entered");
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findAllNavigationValidator);
		LOGGER.debug("### {} {} ###", "getValidator", "Exit");
		return validatorComponentList;
	}
}
