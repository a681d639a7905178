/*
 * Checks a project note creation request without changing it. It requires a positive collection id
 * and non-empty notes. An item id is required only when the item type is CATEGORY. Each failure
 * throws ValidateException with a collection or project-notes response code.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.constant.ProjectNotesResponseCode;
import com.renvazo.merchandise.model.ItemType;
import com.renvazo.merchandise.model.exchange.request.NoteRequest;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CreateProjectNotesValidator implements ValidatorComponent{
	private static final Logger LOGGER = LoggerFactory.getLogger(CreateProjectNotesValidator.class);

	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		
		NoteRequestInternal projectNotesCreateRequestInternal = (NoteRequestInternal) inputModel;
		NoteRequest projectNotesCreateRequest = projectNotesCreateRequestInternal.getProjectNotesRequest();
		
		// The collection id is checked inline here, with zero and negatives rejected under
		// CollectionResponseCode, instead of going through MerchandiseUtil.validateCollectionId.
		if (projectNotesCreateRequest.getCollectionId() <= 0) {
			throw new ValidateException(CollectionResponseCode.ERROR_COLLECTION_ID_INVALID.getCode());
		}
		
		if (projectNotesCreateRequest.getNotes() == null || projectNotesCreateRequest.getNotes().isEmpty()) {
			throw new ValidateException(ProjectNotesResponseCode.ERROR_PROJECTNOTES_NOTES_REQUIRED.getCode());
		}
		ItemType itemType = projectNotesCreateRequest.getItemType();
		String itemId = projectNotesCreateRequest.getItemId();

		// A null item type, or any type other than CATEGORY, skips the item id checks entirely.
		// For CATEGORY, a null id gets the REQUIRED code and a blank id gets the INVALID code.
		if ((itemType != null) && itemType.equals(ItemType.CATEGORY)) {
			if (itemId == null) {
				throw new ValidateException(ProjectNotesResponseCode.ERROR_PROJECTNOTES_ITEMID_REQUIRED.getCode());
			} else if (itemId.trim().isEmpty()) {
				throw new ValidateException(ProjectNotesResponseCode.ERROR_PROJECTNOTES_ITEMID_INVALID.getCode());
			}
		}
		
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}
}
