/*
 * Validates a find-all project notes request. Page and size must pass
 * MerchandiseUtil.isValidPageAndSize, then the collection id must be positive, and each failure
 * throws a ValidateException with its own code. The collection id is checked inline here, not
 * through MerchandiseUtil.validateCollectionId.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;
import com.renvazo.merchandise.util.MerchandiseUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindAllProjectNotesValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllProjectNotesValidator.class);

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		
		NoteRequestInternal projectNotesRequestInternal = (NoteRequestInternal) inputModel;
		if(!MerchandiseUtil.isValidPageAndSize(projectNotesRequestInternal.getPage(),projectNotesRequestInternal.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGE_SIZE.getCode());
		}
		
		// Zero is rejected along with negative ids, using the collection-id-invalid code; paging
		// has already passed by this point.
		if(projectNotesRequestInternal.getCollectionId() <= 0) {
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_ID_INVALID.getCode());
		}

		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
