/*
 * Checks and fills defaults on a request to create a category. preProcess runs in a fixed order:
 * collection id; a chain of identifier checks where the first failing rule decides the error code;
 * defaults for page type and status; the default-project access check via the injected
 * CommonProcess; defaults for visibility and the locked flag; then property checks and finally the
 * semantics list. Property validation first caps the list size and rejects repeated
 * attribute/locale pairs, then validates each property through doValidate and
 * MerchandiseUtil.validateLocale. Errors are raised as ValidateException with category, property
 * or project response codes, or as DuplicatePropertyFoundException for repeated pairs.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CategoryPropertyResponseCode;
import com.renvazo.merchandise.constant.CategoryResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.exception.DuplicatePropertyFoundException;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.PageType;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.exchange.request.CategoryRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;
import com.renvazo.merchandise.util.ProcessUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreateCategoryValidator implements ValidatorComponent
{

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCategoryValidator.class);

	/**
	 * Used only to ask whether the collection may modify the default project.
	 */
	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model)
	{
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		CategoryRequest createCategoryRequest = ((CategoryRequestInternal) model).getCategoryRequest();

		//validate collection Id
		MerchandiseUtil.validateCollectionId(createCategoryRequest.getCollectionId());

		//validate category identifier
		if (createCategoryRequest.getIdentifier() == null)
		{
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_IDENTIFIER_REQUIRED.getCode());
		}
		else if (createCategoryRequest.getIdentifier().trim().isEmpty())
		{
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_IDENTIFIER_EMTPY.getCode());
		}
		else if (createCategoryRequest.getIdentifier().trim().length() > MerchandiseConstants.CATEGORY_IDENTIFIER_MAX_LENGTH)
		{
			// Length is measured after trimming, so surrounding spaces do not count toward
			// CATEGORY_IDENTIFIER_MAX_LENGTH.
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_IDENTIFIER_LENGTH.getCode());
		}
		else if (!ProcessUtil.isValidId(createCategoryRequest.getIdentifier()) || createCategoryRequest.getIdentifier().trim().isEmpty())
		{
			// Reached only for non-blank identifiers within the length limit; the character rules
			// themselves live in ProcessUtil.isValidId.
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_IDENTIFIER_SPECIAL_CHARACTER_SPACE.getCode());
		}
		else if (createCategoryRequest.getIdentifier().equals("top"))
		{
			// The match is exact and on the untrimmed value, so only the lowercase string top is
			// reserved by this check.
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_ID_TOP_NOT_ALLOWED.getCode());
		}

		// Defaults below are written into the request itself: PLP page type and ACTIVE status when
		// absent.
		if (createCategoryRequest.getPageType() == null)
			createCategoryRequest.setPageType(PageType.PLP);

		if (createCategoryRequest.getStatus() == null)
			createCategoryRequest.setStatus(ItemStatus.ACTIVE);

		// The comparison ignores case, so DEFAULT or Default also require the override; a project
		// id must be present by this point because it is dereferenced here.
		if (createCategoryRequest.getProjectId().equalsIgnoreCase("default")
				&& !commonProcess.hasDefautProjectCRUDAccess(createCategoryRequest.getCollectionId()))
		{
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}

		// Missing visibility defaults to true and a missing locked flag to LOCKED_FALSE.
		if (createCategoryRequest.getVisible() == null)
			createCategoryRequest.setVisible(true);

		if (createCategoryRequest.getLocked() == null)
			createCategoryRequest.setLocked(MerchandiseConstants.LOCKED_FALSE);

		if (createCategoryRequest.getProperties() != null)
		{
			// The size cap and the duplicate check run on the whole list before any single
			// property is validated, so a duplicate pair is reported even if one of those
			// properties would also fail doValidate.
			MerchandiseUtil.validatePropertiesMaxArraySize(createCategoryRequest.getProperties());
			validateDuplicateLocale(createCategoryRequest.getProperties());
			for (CategoryProperty categoryPropertyCreateRequest : createCategoryRequest.getProperties())
			{
				doValidate(categoryPropertyCreateRequest);
				MerchandiseUtil.validateLocale(categoryPropertyCreateRequest.getLocale());
			}
		}

		validateSemantics(createCategoryRequest);
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

	/**
	 * The value checks form one chain, so only the first failure is reported, and the trimmed
	 * length is compared with CATEGORY_PROPERTY_VALUE_MAX_LENGTH. The attribute id is checked only
	 * once the value has passed, and a missing locked flag is defaulted on the property itself.
	 */
	private static void doValidate(CategoryProperty categoryPropertyCreateRequest)
	{
		LOGGER.debug("### {} {} ###", "doValidate", "Entered");
		if (categoryPropertyCreateRequest.getValue() == null)
		{
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_VALUE_REQUIRED.getCode());
		}
		else if (categoryPropertyCreateRequest.getValue().trim().isEmpty())
		{
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_VALUE_EMPTY.getCode());
		}
		else if (categoryPropertyCreateRequest.getValue().trim().length() > MerchandiseConstants.CATEGORY_PROPERTY_VALUE_MAX_LENGTH)
		{
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_VALUE_LENGTH.getCode());
		}
		else if (categoryPropertyCreateRequest.getAttributeId() == null || categoryPropertyCreateRequest.getAttributeId().trim().isEmpty())
		{
			throw new ValidateException(CategoryPropertyResponseCode.ERROR_CATEGORY_PROPERTY_ATTRIBUTEID_REQUIRED.getCode());
		}

		if (categoryPropertyCreateRequest.getLocked() == null)
			categoryPropertyCreateRequest.setLocked(MerchandiseConstants.LOCKED_FALSE);
		LOGGER.debug("### {} {} ###", "doValidate", "Exit");
	}

	private static void validateDuplicateLocale(List<CategoryProperty> categoryProperties)
	{
		LOGGER.debug("### {} {} ###", "validateDuplicateLocale", "Entered");
		HashSet<String> set = new HashSet<>();
        for (CategoryProperty request : categoryProperties)
        {
        	// String.join writes a null attribute id or locale as the text null, so two properties
        	// missing the same field still collide. Example: attribute size with locale en twice
        	// gives one key size,en for two entries, so the sizes differ and the duplicate
        	// exception is thrown.
        	set.add(String.join(",", request.getAttributeId(), request.getLocale()));
        }

        if (categoryProperties.size() != set.size())
        {
            throw new DuplicatePropertyFoundException();
        }
        LOGGER.debug("### {} {} ###", "validateDuplicateLocale", "Exit");
	}

	private static void validateSemantics(CategoryRequest categoryRequest)
	{
		LOGGER.debug("### {} {} ###", "validateSemantics", "Entered");
	    if (categoryRequest.getSemantics() != null)
	    {
	      Set<String> sematicIdSet = new HashSet<>();
	      semanticDuplicationCheck(categoryRequest, sematicIdSet);

	      // Duplicates are tested before emptiness; an empty list gives two zero sizes and so
	      // falls through to the empty error. Example: [Sale, sale] collapses to one lower-cased
	      // entry against a list of two, giving the duplicate error.
	      if (categoryRequest.getSemantics().size() != sematicIdSet.size())
	        throw new ValidateException(CategoryResponseCode.ERROR_SEMANTICS_DUPLICATE.getCode());
	      else if (categoryRequest.getSemantics().isEmpty())
	        throw new ValidateException(CategoryResponseCode.ERROR_SEMANTICS_EMPTY.getCode());
	    }
	    LOGGER.debug("### {} {} ###", "validateSemantics", "Exit");
	}

	/**
	 * Fills the caller's set in place and stops at the first null or blank id. Lower-casing with
	 * Locale.ENGLISH makes duplicates match regardless of case and independent of the server's
	 * default locale.
	 */
	private static void semanticDuplicationCheck(CategoryRequest categoryRequest, Set<String> sematicIdSet)
	{
		LOGGER.debug("### {} {} ###", "semanticDuplicationCheck", "Entered");
	    for (String semanticId: categoryRequest.getSemantics())
	    {
	      if ((semanticId == null) || (semanticId.trim().equals("")))
	        throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_SEMANTIC_INVALID.getCode());
	      sematicIdSet.add(semanticId.toLowerCase(Locale.ENGLISH));
	    }
	    LOGGER.debug("### {} {} ###", "semanticDuplicationCheck", "Exit");
	}
}
