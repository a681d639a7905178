/*
 * Validates and normalizes a milestone creation request before it is processed. preProcess unwraps
 * the MilestoneRequest from the internal input, checks its fields in a fixed order, and throws
 * ValidateException with a milestone or project response code at the first failure. It also
 * changes the request in place: it generates an identifier when none is given, defaults status to
 * ACTIVE, removes null products for CATEGORY milestones and defaults child types for NAV
 * milestones. The type-specific helpers run last, after the type is known to be non-null.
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
import com.renvazo.merchandise.util.ProcessUtil;

import java.security.SecureRandom;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring component. commonProcess is field-injected and is used only for the default-project
 * access check.
 */
@Component
public class CreateMilestoneValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateMilestoneValidator.class);
	
	@Autowired
	private CommonProcess commonProcess;
	
	@Override
	public void preProcess(InputModel inputModel) {
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		// The caller must pass a MilestoneRequestInternal; any other InputModel fails this cast
		// with ClassCastException.
		MilestoneRequestInternal milestoneRequestInternal = (MilestoneRequestInternal) inputModel;
		MilestoneRequest createMilestoneRequest = milestoneRequestInternal.getMilestoneRequest();
		MerchandiseUtil.validateCollectionId(milestoneRequestInternal.getMilestoneRequest().getCollectionId());
		
		// This runs before any field check, so a generated identifier is already set on the
		// request even when a later check rejects it.
		identifierValidation(createMilestoneRequest);
		
		// Null is tested before trim, which keeps the trim calls in the next check from failing on
		// a null name.
		if (
				createMilestoneRequest.getName() == null || 
				createMilestoneRequest.getName().trim().isEmpty()
			) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAME_REQUIRED.getCode());
		}
		// Length is measured after trimming and both bounds are inclusive, so a name exactly
		// MILESTONE_NAME_MIN_LENGTH or MILESTONE_NAME_MAX_LENGTH long passes.
		if (
				createMilestoneRequest.getName().trim().length() < MerchandiseConstants.MILESTONE_NAME_MIN_LENGTH || 
				createMilestoneRequest.getName().trim().length() > MerchandiseConstants.MILESTONE_NAME_MAX_LENGTH
			) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAME_LENGTH.getCode());
		}
		if (createMilestoneRequest.getType()==null){
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_TYPE_REQUIRED.getCode());
		}
		
		// Zero is treated the same as a negative value and gets the "required" code, so a priority
		// must be at least 1.
		if(createMilestoneRequest.getPriority()<=0){
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_PRIORITY_REQUIRED.getCode());
		}
		
		// The item id is not trimmed, so a whitespace-only id passes this check.
		if (createMilestoneRequest.getItemId() == null || createMilestoneRequest.getItemId().isEmpty()) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ITEMID_REQUIRED.getCode());
		}
		// A supplied status is kept unchanged; only a missing one becomes ACTIVE.
		if (createMilestoneRequest.getStatus() == null) {
			createMilestoneRequest.setStatus(ItemStatus.ACTIVE);
		}
		// Only the presence of each time is checked. The order of start and end times is not
		// compared here.
		if (createMilestoneRequest.getStartTime() == null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_STARTTIME_INVALID.getCode());
		}
		if (createMilestoneRequest.getEndTime() == null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ENDTIME_INVALID.getCode());
		}
		
		// The project id matches "default" in any letter case, for example "DEFAULT". Because of
		// the short-circuit &&, the access lookup is called only for that project.
		if(createMilestoneRequest.getProjectId().equalsIgnoreCase("default") && !commonProcess.hasDefautProjectCRUDAccess(createMilestoneRequest.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		
		// Both helpers call getType().equals, which relies on the null check above. Each acts only
		// on its own type, so at most one of them changes or rejects the request.
		typeCategoryValidation(createMilestoneRequest);
		typeNavValidation(createMilestoneRequest);
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

	/**
	 * A supplied identifier must pass ProcessUtil.isValidId. A missing one is built as
	 * collectionId_millis_random, with random in [0, Integer.MAX_VALUE); for example, collection
	 * 42, clock 5000 and random 7 give "42_5000_7". The generated value is not passed through
	 * isValidId.
	 */
	private static void identifierValidation(MilestoneRequest createMilestoneRequest) {
		if(createMilestoneRequest.getIdentifier() != null) {
			if(!ProcessUtil.isValidId(createMilestoneRequest.getIdentifier())) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ID_INVALID.getCode());
			}
		} else {
			createMilestoneRequest.setIdentifier(createMilestoneRequest.getCollectionId()+"_"+System.currentTimeMillis()+
					"_"+new SecureRandom().nextInt(Integer.MAX_VALUE));
		}
	}

	private static void typeNavValidation(MilestoneRequest createMilestoneRequest) {
		LOGGER.debug("### {} {} ###", "typeNavValidation", "Entered");
		// NAV milestones may not carry products, uxData or template fields. Any non-null value is
		// rejected, even an empty list. Children are then required and checked.
		if (createMilestoneRequest.getType().equals(MilestoneType.NAV)) {
			if (createMilestoneRequest.getProducts() != null || 
					createMilestoneRequest.getUxData() != null || 
					createMilestoneRequest.getTemplateId() != null ||
					createMilestoneRequest.getTemplateUrl() != null
			) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAV_UNSUPPORT.getCode());
			}

			childrenValidation(createMilestoneRequest);
		}
		LOGGER.debug("### {} {} ###", "typeNavValidation", "Exit");
	}

	private static void typeCategoryValidation(MilestoneRequest createMilestoneRequest) {
		LOGGER.debug("### {} {} ###", "typeCategoryValidation", "Entered");
		// For CATEGORY milestones, any non-null children value is rejected. Null entries are
		// removed from products in place, so [a, null, b, null] becomes [a, b]; an empty or null
		// product list passes.
		if (createMilestoneRequest.getType().equals(MilestoneType.CATEGORY)) {
			if (createMilestoneRequest.getChildren() != null) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CATEGORY_UNSUPPORT.getCode());
			}
			if (createMilestoneRequest.getProducts() != null) {
				createMilestoneRequest.getProducts().removeAll(Collections.singleton(null));
			}
			
		}
		LOGGER.debug("### {} {} ###", "typeCategoryValidation", "Exit");
	}

	/**
	 * A null children list is rejected, but an empty list passes because the loop runs zero times.
	 */
	private static void childrenValidation(MilestoneRequest createMilestoneRequest) {
		LOGGER.debug("### {} {} ###", "childrenValidation", "Entered");
		if (createMilestoneRequest.getChildren() == null) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_REQUIRED.getCode());
		} else {
			for (Children children : createMilestoneRequest.getChildren()) {

				if (children.getType()==null) {		
					// A child without a type is given CATEGORY, which changes the request that
					// later processing sees.
					children.setType(ChildrenType.CATEGORY);
				}
				
				// A null parentId is accepted. Only a parentId that is present but blank is
				// rejected.
				if (children.getParentId() != null && children.getParentId().trim().isEmpty()) {
					throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENTID_INVALID.getCode());
				}
				
				if (children.getItemId() == null || children.getItemId().trim().isEmpty()) {
					throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_ITEMID_REQUIRED.getCode());
				}
				
				// The comparison is exact and case-sensitive, so item "A" with parent "a" passes,
				// while item "A" with parent "A" is rejected.
				if (children.getItemId() != null && children.getItemId().equals(children.getParentId())) {
					throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENT_ITEM_SAME.getCode());
				}
				
			}
		}
		LOGGER.debug("### {} {} ###", "childrenValidation", "Exit");
	}

}
