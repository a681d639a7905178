/*
 * Checks an update-milestone request before it is processed, throwing a ValidateException with a
 * milestone or project response code at the first rule it breaks. preProcess runs the field checks
 * in a fixed order, then the default-project access check, then the type rules for CATEGORY and
 * NAV milestones; a request can match at most one of these two. Besides rejecting input, it edits
 * the request in place: a missing status becomes ACTIVE, null product entries are dropped for
 * CATEGORY, and children without a type become CATEGORY for NAV.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.MilestoneResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.ChildrenType;
import com.renvazo.merchandise.model.ItemStatus;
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
public class UpdateMilestoneValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateMilestoneValidator.class);

	/**
	 * Injected by Spring and used only to ask whether the caller may change the "default" project
	 * of a collection.
	 */
	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		// The caller must pass a MilestoneRequestInternal; any other InputModel fails here with a
		// ClassCastException.
		MilestoneRequestInternal milestoneRequestInternal = (MilestoneRequestInternal) model;
		MilestoneRequest updateRequest = milestoneRequestInternal.getMilestoneRequest();
		MerchandiseUtil.validateCollectionId(milestoneRequestInternal.getMilestoneRequest().getCollectionId());
		// Name is optional on update, but when sent it must not be blank; this runs before the
		// length check, so a name of only spaces reports NAME_REQUIRED rather than NAME_LENGTH.
		if (updateRequest.getName() != null && updateRequest.getName().trim().isEmpty())
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAME_REQUIRED.getCode());
		// Length is measured after trimming, so "  x " counts as 1 character; both
		// MILESTONE_NAME_MIN_LENGTH and MILESTONE_NAME_MAX_LENGTH are themselves allowed values.
		if (updateRequest.getName() != null
				&& (updateRequest.getName().trim().length() < MerchandiseConstants.MILESTONE_NAME_MIN_LENGTH || updateRequest.getName().trim().length() > MerchandiseConstants.MILESTONE_NAME_MAX_LENGTH))
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAME_LENGTH.getCode());
		if (updateRequest.getType() == null)
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_TYPE_REQUIRED.getCode());
		// Priority must be at least 1, so 0 and negative values are rejected.
		if (updateRequest.getPriority() <= 0)
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_PRIORITY_REQUIRED.getCode());
		// Unlike the name, itemId is not trimmed, so an itemId of only spaces passes this check.
		if (updateRequest.getItemId() == null || updateRequest.getItemId().isEmpty())
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ITEMID_REQUIRED.getCode());
		// Fills a default instead of rejecting, so every later step sees a request with a status.
		if (updateRequest.getStatus() == null)
			updateRequest.setStatus(ItemStatus.ACTIVE);
		// Start and end times are only checked for presence; their order is not compared.
		if (updateRequest.getStartTime() == null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_STARTTIME_INVALID.getCode());
		}
		if (updateRequest.getEndTime() == null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ENDTIME_INVALID.getCode());
		}
		// Runs after all field checks, so a bad field is reported before any access lookup is
		// made.
		checkDefaultProjectAccess(updateRequest);
		typeCategoryValidation(updateRequest);
		typeNavValidation(updateRequest);
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

	private void checkDefaultProjectAccess(MilestoneRequest updateRequest) {
		// The match is case-insensitive, so "Default" and "DEFAULT" also need CRUD access on the
		// collection.
		if (updateRequest.getProjectId().equalsIgnoreCase("default")
				&& !commonProcess.hasDefautProjectCRUDAccess(updateRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
	}

	private static void typeNavValidation(MilestoneRequest updateRequest) {
		LOGGER.debug("### {} {} ###", "typeNavValidation", "Entered");
		if (updateRequest.getType() == MilestoneType.NAV) {
			// A NAV milestone carries only children; setting any of these four fields, even to an
			// empty value, rejects it.
			if (updateRequest.getProducts() != null || updateRequest.getUxData() != null
					|| updateRequest.getTemplateId() != null || updateRequest.getTemplateUrl() != null)
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAV_UNSUPPORT.getCode());
			childrenValidation(updateRequest);
		}
		LOGGER.debug("### {} {} ###", "typeNavValidation", "Exit");
	}

	private static void typeCategoryValidation(MilestoneRequest updateRequest) {
		LOGGER.debug("### {} {} ###", "typeCategoryValidation", "Entered");
		// CATEGORY milestones take products, not children.
		if (updateRequest.getType() == MilestoneType.CATEGORY) {
			if (updateRequest.getChildren() != null)
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CATEGORY_UNSUPPORT.getCode());
			// drop null entries from the product list
			if (updateRequest.getProducts() != null)
				updateRequest.getProducts().removeAll(Collections.singleton(null));
		}
		LOGGER.debug("### {} {} ###", "typeCategoryValidation", "Exit");
	}

	/**
	 * Runs only for NAV milestones and requires a children list; an empty list passes because the
	 * loop then checks nothing.
	 */
	private static void childrenValidation(MilestoneRequest updateRequest) {
		LOGGER.debug("### {} {} ###", "childrenValidation", "Entered");
		if (updateRequest.getChildren() == null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_REQUIRED.getCode());
		} else {
			for (Children children : updateRequest.getChildren()) {
				if (children.getType() == null)
					children.setType(ChildrenType.CATEGORY);
				// parentId may be left out, but when sent it must not be blank.
				if (children.getParentId() != null && children.getParentId().trim().isEmpty())
					throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENTID_INVALID.getCode());
				// itemId must be non-blank and differ from parentId; the comparison is exact and
				// untrimmed, so parentId "A1" with itemId "A1" fails, while a null parentId never
				// matches.
				if (children.getItemId() == null || children.getItemId().trim().isEmpty())
					throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_ITEMID_REQUIRED.getCode());
				else if (children.getItemId().equals(children.getParentId()))
					throw new ValidateException(
							MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENT_ITEM_SAME.getCode());
			}
		}
		LOGGER.debug("### {} {} ###", "childrenValidation", "Exit");
	}

}
