/*
 * Validates a single project-notes find request with one inline check: the collection id must be
 * positive, or a ValidateException with the collection-id-invalid code is thrown. Page, size and
 * locale are not checked.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FindProjectNotesValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindProjectNotesValidator.class);

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		
		NoteRequestInternal projectNotesRequestInternal = (NoteRequestInternal) inputModel;
		
		// Zero and negative ids are both rejected, the same rule the notes listing validator
		// applies after its paging check.
		if(projectNotesRequestInternal.getCollectionId() <= 0) {
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_ID_INVALID.getCode());
		}

		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

}
