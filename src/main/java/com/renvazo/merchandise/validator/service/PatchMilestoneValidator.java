/*
 * Checks a partial milestone update and adjusts parts of it in place. It checks the collection id,
 * the optional name and item id, and access to the default project, then applies type-specific
 * rules, and last the search keyword length. For CATEGORY milestones the helpers strip null
 * product entries; for NAV milestones they validate each child and may change it. Any failed rule
 * throws a ValidateException and the steps after it are skipped.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.MilestoneResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.ChildrenType;
import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.entity.Children;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequest;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PatchMilestoneValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(PatchMilestoneValidator.class);

	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(final InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		final MilestoneRequestInternal milestoneRequestInternal = (MilestoneRequestInternal) model;
		final MilestoneRequest patchUpdateRequest = milestoneRequestInternal.getMilestoneRequest();

		MerchandiseUtil.validateCollectionId(milestoneRequestInternal.getMilestoneRequest().getCollectionId());
		// A blank name such as "   " is reported as required, not as a length error, because this
		// test runs first.
		if (patchUpdateRequest.getName() != null && patchUpdateRequest.getName().trim().isEmpty()) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAME_REQUIRED.getCode());
		}

		// && binds tighter than ||, so each side is its own null-guarded test on the trimmed
		// length. Below the minimum or above the maximum fails.
		if (patchUpdateRequest.getName() != null && patchUpdateRequest.getName().trim().length() < MerchandiseConstants.MILESTONE_NAME_MIN_LENGTH
				|| (patchUpdateRequest.getName() != null && patchUpdateRequest.getName().trim().length() > MerchandiseConstants.MILESTONE_NAME_MAX_LENGTH)) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAME_LENGTH.getCode());
		}

		// The item id may be omitted (null) but must not be blank when it is sent.
		if (patchUpdateRequest.getItemId() != null && patchUpdateRequest.getItemId().trim().isEmpty()) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ITEMID_REQUIRED.getCode());
		}
		// The access lookup runs only when the project id equals "default", ignoring case.
		if (patchUpdateRequest.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(patchUpdateRequest.getCollectionId())){
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		// Each helper acts only when getType() equals its own enum value, so at most one of the
		// two does anything for a given request.
		validateTypeCategory(patchUpdateRequest);
		validateTypeNav(patchUpdateRequest);
		// The limit applies to the untrimmed keyword: 1000 characters pass and 1001 fail.
		if (patchUpdateRequest.getSearchKeyword() != null && (!patchUpdateRequest.getSearchKeyword().isEmpty()) && patchUpdateRequest.getSearchKeyword().length() > 1000) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_KEYWORD_LENGTH_EXCEEDED.getCode());
		}
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

	/**
	 * NAV milestones may not carry products, UX data, product sort order, template id or template
	 * URL. Any non-null value fails, even an empty list. Each child is then checked and may be
	 * changed.
	 */
	private static void validateTypeNav(final MilestoneRequest patchUpdateRequest) {
		LOGGER.debug("### {} {} ###", "validateTypeNav", "Entered");
		if (patchUpdateRequest.getType() == MilestoneType.NAV) {
			if (patchUpdateRequest.getProducts() != null || patchUpdateRequest.getUxData() != null
					|| patchUpdateRequest.getProductSortOrder() != null) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAV_UNSUPPORT.getCode());
			}
			if (patchUpdateRequest.getTemplateId() != null || patchUpdateRequest.getTemplateUrl() != null) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAV_UNSUPPORT.getCode());
			}
			if (patchUpdateRequest.getChildren() != null && !patchUpdateRequest.getChildren().isEmpty()) {
				for (final Children child : patchUpdateRequest.getChildren()) {
					validateChildrenFields(child);
				}
			}
		}
		LOGGER.debug("### {} {} ###", "validateTypeNav", "Exit");
	}

	/**
	 * CATEGORY milestones may not carry children; any non-null list is rejected, even an empty
	 * one. removeAll(singleton(null)) drops every null product, so [a, null, b, null] becomes [a,
	 * b]. This changes the request's own list.
	 */
	private static void validateTypeCategory(final MilestoneRequest patchUpdateRequest) {
		LOGGER.debug("### {} {} ###", "validateTypeCategory", "Entered");
		if (patchUpdateRequest.getType() == MilestoneType.CATEGORY) {
			if (patchUpdateRequest.getChildren() != null) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CATEGORY_UNSUPPORT.getCode());
			}
			if (patchUpdateRequest.getProducts() != null) {
				patchUpdateRequest.getProducts().removeAll(Collections.singleton(null));
			}
		}
		LOGGER.debug("### {} {} ###", "validateTypeCategory", "Exit");
	}

	/**
	 * Gives a child a CATEGORY type when none was set. The item id is null-checked before the
	 * equality test, so a child may omit it.
	 */
	private static void validateChildrenFields(final Children child) {
		LOGGER.debug("### {} {} ###", "validateChildrenFields", "Entered");
		// A parent id may be absent but not blank.
		if (child.getParentId() != null && child.getParentId().trim().isEmpty()) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENTID_INVALID.getCode());
		}
		if (child.getType() == null) {
			child.setType(ChildrenType.CATEGORY);
		}
		if (child.getItemId() != null && child.getItemId().trim().isEmpty()) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_ITEMID_INVALID.getCode());
		}
		// The comparison is exact and untrimmed, so "A1" and "a1" count as different ids.
		if (child.getItemId() != null && child.getItemId().equals(child.getParentId())) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENT_ITEM_SAME.getCode());
		}
		// When an alias category name is set, the child's own name is cleared, so only the alias
		// remains.
		if (child.getAliasCategoryName() != null) {
			child.setName(null);
		}
		LOGGER.debug("### {} {} ###", "validateChildrenFields", "Exit");
	}

}
