/*
 * Validates a batch of category property updates. It accepts either a category request, whose
 * property list is copied into fresh property requests, or a property request, whose list is used
 * as it is. preProcess turns both into one list, then runs the size check, the default-project
 * access check, the locale and duplicate check and the per-property field checks, in that order.
 * The first failure throws ValidateException or DuplicatePropertyFoundException. The static
 * helpers hold no state, and the injected CommonProcess is consulted only for the default project.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CategoryPropertyResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.exception.DuplicatePropertyFoundException;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class UpdateCategoryPropertyValidator implements ValidatorComponent {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCategoryPropertyValidator.class);
	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel reqModel) {
		LOGGER.debug("### {} {} ###", "preProcess","Entered");
		// Starts empty, so a category request with a null or empty property list reaches the
		// checks below as an empty batch rather than as null.
		List<CategoryPropertyRequest> categoryPropUpdateReqs = new ArrayList<>();
		CategoryPropertyRequestInternal catPropReqInternal;
		// A category request carries full CategoryProperty entries, and only attribute id, locale,
		// value and locked are copied into each update request, so every later check sees the same
		// shape from both branches.
		if(reqModel instanceof CategoryRequestInternal) {
			CategoryRequestInternal categoryRequestInternal = (CategoryRequestInternal) reqModel;
			catPropReqInternal = new CategoryPropertyRequestInternal();
			catPropReqInternal.setCollectionId(categoryRequestInternal.getCollectionId());
			List<CategoryProperty> props = categoryRequestInternal.getCategoryRequest().getProperties();
			if(props!=null && !props.isEmpty()) {
				for(int i=0; i<props.size(); i++) {
					CategoryPropertyRequest updatePropReq = new CategoryPropertyRequest();
					CategoryProperty property = props.get(i);
					updatePropReq.setAttributeId(property.getAttributeId());
					updatePropReq.setLocale(property.getLocale());
					updatePropReq.setValue(property.getValue());
					updatePropReq.setLocked(property.getLocked());
					categoryPropUpdateReqs.add(updatePropReq);
				}
			}
		}else {
			// Any model that is not a category request is cast to a property request, and its list
			// is used without copying.
			catPropReqInternal = ((CategoryPropertyRequestInternal) reqModel);
			categoryPropUpdateReqs = ((CategoryPropertyRequestInternal) reqModel).getCategoryPropertiesRequest();
		}
		
		MerchandiseUtil.validatePropertiesMaxSize(categoryPropUpdateReqs);
		// The comparison ignores case, so "DEFAULT" also needs access, while any other project id
		// skips the access lookup.
		if ("default".equalsIgnoreCase(catPropReqInternal.getProjectId()) && !commonProcess.hasDefautProjectCRUDAccess(catPropReqInternal.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		// Runs before doValidate, so a request missing its locale is reported with the locale code
		// even when its value is also missing.
		validateDuplicateLocale(categoryPropUpdateReqs);		
		for (CategoryPropertyRequest categoryPropertyUpdateRequest : categoryPropUpdateReqs) {
			doValidate(categoryPropertyUpdateRequest);			
		}
		MerchandiseUtil.validateCollectionId(catPropReqInternal.getCollectionId());
		LOGGER.debug("### {} {} ###", "preProcess","Exit");
	}

	/**
	 * Checks one property in a fixed order: value present, value not blank, trimmed value within
	 * the maximum, attribute id not blank, then locked flag set. Length is measured after
	 * trimming, so "  red  " counts as 3 characters.
	 */
	private static void doValidate(CategoryPropertyRequest categoryPropertyUpdateRequest) {
		LOGGER.debug("### {} {} ###", "doValidate","Entered");
		if (categoryPropertyUpdateRequest.getValue() == null) {
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_VALUE_REQUIRED.getCode());
		}		
		if (categoryPropertyUpdateRequest.getValue().trim().isEmpty()) {
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_VALUE_EMPTY.getCode());
		}
		if (categoryPropertyUpdateRequest.getValue().trim().length() > MerchandiseConstants.CATEGORY_PROPERTY_VALUE_MAX_LENGTH) {
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_VALUE_LENGTH.getCode());
		}		
		if (categoryPropertyUpdateRequest.getAttributeId() == null || categoryPropertyUpdateRequest.getAttributeId().trim().isEmpty()) {
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_ATTRIBUTEID_REQUIRED.getCode());
		}		
		
		if (categoryPropertyUpdateRequest.getLocked() == null) {
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_LOCKED_REQUIRED.getCode());
		}
		LOGGER.debug("### {} {} ###", "doValidate","Exit");
		
	}
	
	/**
	 * Each locale must have text and pass the shared locale check, and each pair is then stored in
	 * a set as the key "attributeId,locale". Two requests for ("color", "en") produce one key, so
	 * the set ends one short of the list and DuplicatePropertyFoundException is thrown. Matching
	 * is exact and case-sensitive, and attribute ids have not yet been checked at this point.
	 */
	private static void validateDuplicateLocale(List<CategoryPropertyRequest> requests) {
		LOGGER.debug("### {} {} ###", "validateDuplicateLocale","Entered");
		HashSet<String> set = new HashSet<>();
		for(CategoryPropertyRequest request : requests) {
			String locale = request.getLocale();
			if(!StringUtils.hasText(locale)) {
				throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_LOCALE_REQUIRED.getCode());
			}
			MerchandiseUtil.validateLocale(locale);
			set.add(String.join(",", request.getAttributeId(),locale));
		}
		if(requests.size()!=set.size()) {
			throw new DuplicatePropertyFoundException();
		}
		LOGGER.debug("### {} {} ###", "validateDuplicateLocale","Exit");
	}
		
}
