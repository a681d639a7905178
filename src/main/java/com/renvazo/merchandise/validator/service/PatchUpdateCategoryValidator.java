/*
 * Checks a partial category update. It validates the collection id, then access to the default
 * project, then the semantics list if one is sent. For semantics, each entry must be non-null and
 * non-blank, there must be no duplicates when case is ignored, and the list must not be empty. The
 * first failure throws a ValidateException.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CategoryResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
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
public class PatchUpdateCategoryValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(PatchUpdateCategoryValidator.class);

	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		CategoryRequest categoryPatchRequest = ((CategoryRequestInternal) model).getCategoryRequest();
		MerchandiseUtil.validateCollectionId(categoryPatchRequest.getCollectionId());
		if (categoryPatchRequest.getProjectId().equalsIgnoreCase("default")
				&& !commonProcess.hasDefautProjectCRUDAccess(categoryPatchRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		validateSemantics(categoryPatchRequest);
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

	/**
	 * Invalid entries are caught first, inside the duplication helper. Next the list size is
	 * compared with the size of the set of lowercased entries: ["Red","red"] gives a set of 1
	 * against a list of 2, so it fails as a duplicate. An empty list gives 0 against 0 and falls
	 * through to the empty error.
	 */
	private static void validateSemantics(CategoryRequest categoryPatchRequest) {
		LOGGER.debug("### {} {} ###", "validateSemantics", "Entered");
		if (categoryPatchRequest.getSemantics() != null) {
			Set<String> sematicIdSet = new HashSet<>();
			semanticIdDuplicationCheck(categoryPatchRequest, sematicIdSet);
			if (categoryPatchRequest.getSemantics().size() != sematicIdSet.size()) {
				throw new ValidateException(CategoryResponseCode.ERROR_SEMANTICS_DUPLICATE.getCode());
			} else if (categoryPatchRequest.getSemantics().isEmpty()) {
				throw new ValidateException(CategoryResponseCode.ERROR_SEMANTICS_EMPTY.getCode());
			} else {
				for (String semantic : categoryPatchRequest.getSemantics()) {
					if (StringUtils.isEmpty(semantic.trim())) {
						throw new ValidateException(CategoryResponseCode.ERROR_SEMANTICS_EMPTY.getCode());
					}
				}
			}
		}
		LOGGER.debug("### {} {} ###", "validateSemantics", "Exit");
	}

	/**
	 * The caller's set is filled in place so that validateSemantics can compare its size with the
	 * list size.
	 */
	private static void semanticIdDuplicationCheck(CategoryRequest categoryPatchRequest, Set<String> sematicIdSet) {
		LOGGER.debug("### {} {} ###", "semanticIdDuplicationCheck", "Entered");
		for (String semanticId : categoryPatchRequest.getSemantics()) {
			// A null or blank entry fails with the invalid-semantic code before the duplicate
			// test.
			if (semanticId == null || semanticId.trim().equals("")) {
				throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_SEMANTIC_INVALID.getCode());
			} else {
				// Lowercasing with Locale.ENGLISH keeps case folding independent of the server's
				// default locale. The entry is not trimmed, so "red" and "red " stay distinct.
				sematicIdSet.add(semanticId.toLowerCase(Locale.ENGLISH));
			}
		}
		LOGGER.debug("### {} {} ###", "semanticIdDuplicationCheck", "Exit");
	}

}
