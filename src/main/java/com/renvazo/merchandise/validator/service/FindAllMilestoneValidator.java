/*
 * Validates a find-all milestone request. The collection id goes to
 * MerchandiseUtil.validateCollectionId, then page and size are checked against a
 * milestone-specific limit rather than the shared MerchandiseUtil rule. The limit is read from the
 * injected MerchandiseProperties on every call. DEFAULT_MILESTONE_PAGE_SIZE is used when the
 * configured value is zero or negative, and a rejected page or size throws a ValidateException
 * with the general invalid-page-size code.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.MerchandiseProperties;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FindAllMilestoneValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllMilestoneValidator.class);

	/**
	 * Fallback maximum page size, used whenever the configured milestone page size is not
	 * positive.
	 */
	public static final int DEFAULT_MILESTONE_PAGE_SIZE = 100;
	
	@Autowired
	private MerchandiseProperties properties;

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		MilestoneRequestInternal milestoneRequestInternal = (MilestoneRequestInternal) inputModel;
		MerchandiseUtil.validateCollectionId(milestoneRequestInternal.getCollectionId());
		// Calls the private check below, not MerchandiseUtil.isValidPageAndSize, so milestone
		// paging follows the configured limit.
		if (!isValidPageAndSize(milestoneRequestInternal.getPage(), milestoneRequestInternal.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGE_SIZE.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

	/**
	 * Validate page and size against the configured milestone page size
	 * (falls back to the default when none is configured).
	 */
	private boolean isValidPageAndSize(int page, int size) {
		LOGGER.debug("### {} {} ###", "isValidPageAndSize", "Entered");

		LOGGER.debug("### {} {} ###", "isValidPageAndSize", "Exit");
		// Example: a configured size of 0 becomes 100, so page 1 with size 100 passes and size 101
		// fails; a configured 250 allows sizes 1 to 250.
		int maxPageSize = properties.getMilestonePageSize();
		if(maxPageSize <= 0) {
			maxPageSize = DEFAULT_MILESTONE_PAGE_SIZE;
		}
		// Pages are 1-based, so page 0 is rejected, and size must be at least 1 and no more than
		// the limit.
		return ((page >= 1 ) && (size > 0 && size <= maxPageSize));
	}

}
