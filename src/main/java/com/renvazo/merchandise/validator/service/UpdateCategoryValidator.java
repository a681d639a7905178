/*
 * Validates a category update request in place. It enforces the required flags, fills a missing
 * page type with PLP, guards the default project with an access check, and checks the optional
 * semantics list for blanks and for duplicates that differ only in case. preProcess runs these
 * checks in sequence, and the first failure throws ValidateException. The static helpers share
 * only the set that semanticIdDuplicationCheck fills and validateSemantics then compares.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CategoryResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.model.PageType;
import com.renvazo.merchandise.model.exchange.request.CategoryRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpdateCategoryValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCategoryValidator.class);

	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess","Entered");
		// The model must be a CategoryRequestInternal, and only its inner CategoryRequest is
		// checked.
		CategoryRequest updateCategoryRequest = ((CategoryRequestInternal)model).getCategoryRequest();
		if (updateCategoryRequest.getStatus() == null) {
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_STATUS_REQUIRED.getCode());
		}
		
		if (updateCategoryRequest.getVisible() == null) {
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_VISIBLE_REQUIRED.getCode());
		}
		// Unlike status, visible and locked, a null page type is not an error: it is set to PLP on
		// the request itself, so later code sees the filled value.
		if (updateCategoryRequest.getPageType() == null) {
			updateCategoryRequest.setPageType(PageType.PLP);
		}
		if (updateCategoryRequest.getLocked() == null) {
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_LOCKED_REQUIRED.getCode());
		}
		// Only the project id "default", compared ignoring case, needs CommonProcess to grant
		// access for the collection.
		if (updateCategoryRequest.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(updateCategoryRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		MerchandiseUtil.validateCollectionId(updateCategoryRequest.getCollectionId());
		validateSemantics(updateCategoryRequest);
		LOGGER.debug("### {} {} ###", "preProcess","Exit");
	}

	/**
	 * A null semantics list skips every check, while an empty list is rejected. Duplicates are
	 * found by size: ["Sale", "sale"] lowercases to one set entry, so 2 != 1 and
	 * ERROR_SEMANTICS_DUPLICATE is thrown. An empty list gives sizes 0 and 0 and falls through to
	 * ERROR_SEMANTICS_EMPTY.
	 */
	private static void validateSemantics(CategoryRequest updateCategoryRequest) {
		LOGGER.debug("### {} {} ###", "validateSemantics","Entered");
		if (updateCategoryRequest.getSemantics() != null) {
			Set<String> sematicIdSet = new HashSet<>();
			semanticIdDuplicationCheck(updateCategoryRequest, sematicIdSet);

			if (updateCategoryRequest.getSemantics().size() != sematicIdSet.size()) {
				throw new ValidateException(CategoryResponseCode.ERROR_SEMANTICS_DUPLICATE.getCode());
			}
			if (updateCategoryRequest.getSemantics().isEmpty()) {
				throw new ValidateException(CategoryResponseCode.ERROR_SEMANTICS_EMPTY.getCode());
			} else {
				for (String semantic : updateCategoryRequest.getSemantics()) {
					if (StringUtils.isEmpty(semantic.trim())) {
						throw new ValidateException(CategoryResponseCode.ERROR_SEMANTICS_EMPTY
								.getCode());
					}
				}
			}
		}
		LOGGER.debug("### {} {} ###", "validateSemantics","Exit");
	}

	/**
	 * Fills the caller's set with each semantic id lowercased under Locale.ENGLISH, so the
	 * comparison does not depend on the server's default locale. A null or blank id stops the scan
	 * with ERROR_CATEGORY_SEMANTIC_INVALID before any size comparison happens.
	 */
	private static void semanticIdDuplicationCheck(CategoryRequest updateCategoryRequest,
			Set<String> sematicIdSet) {
		LOGGER.debug("### {} {} ###", "semanticIdDuplicationCheck","Entered");
		for (String semanticId : updateCategoryRequest.getSemantics()) {
			if (semanticId == null || semanticId.trim().equals("")) {
				throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_SEMANTIC_INVALID.getCode());
			}
			sematicIdSet.add(semanticId.toLowerCase(Locale.ENGLISH));
		}
		LOGGER.debug("### {} {} ###", "semanticIdDuplicationCheck","Exit");
	}
}
