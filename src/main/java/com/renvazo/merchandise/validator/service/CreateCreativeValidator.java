/*
 * Validates a request to create a creative and fills in missing values. preProcess checks the
 * collection id, then either validates a supplied identifier or generates one, and checks name,
 * status and description. It then lets MerchandiseUtil drop widget properties and tags, requires a
 * widget id, and ends with the default-project access check through the injected CommonProcess.
 * Defaults and the generated identifier are written into the request object, so later steps see
 * the changed request, and any rule failure is raised as a ValidateException with a creative or
 * project response code.
 */
package com.renvazo.merchandise.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.constant.CreativeResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.exchange.request.CreativeRequest;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.util.MerchandiseUtil;
import com.renvazo.merchandise.util.ProcessUtil;

import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreateCreativeValidator implements ValidatorComponent
{

	private static final Logger LOGGER = LoggerFactory.getLogger(CreateCreativeValidator.class);

	/**
	 * Used only by checkDefaultProjectAccess.
	 */
	@Autowired
	private CommonProcess commonProcess;

	@Override
	public void preProcess(InputModel model)
	{
		LOGGER.debug("### {} {} ###", "preProcess", "Entered");
		CreativeRequestInternal creativeRequestInternal = (CreativeRequestInternal) model;
		CreativeRequest createCreativeRequest = creativeRequestInternal.getCreativeRequest();

		//validate collectionId
		MerchandiseUtil.validateCollectionId(creativeRequestInternal.getCreativeRequest().getCollectionId());

		//validate Id
		if (createCreativeRequest.getIdentifier() != null)
		{
			// A supplied identifier must pass ProcessUtil.isValidId; no separate blank or length
			// check is made here.
			if (!ProcessUtil.isValidId(createCreativeRequest.getIdentifier()))
			{
				throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_ID_INVALID.getCode());
			}
		}
		else
		{
			// Built as collectionId_millis_random, where the random part comes from SecureRandom
			// in the range 0 to Integer.MAX_VALUE minus 1; collection c1 gives c1_, then the
			// current millis, an underscore and the random int. The generated value is not passed
			// through isValidId.
			String generatedCreativeId =
					createCreativeRequest.getCollectionId()+"_"+System.currentTimeMillis()+"_" +new SecureRandom().nextInt(Integer.MAX_VALUE) ;
			createCreativeRequest.setIdentifier(generatedCreativeId);
		}

		//Validate name
		if(createCreativeRequest.getName() == null)
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_NAME_REQUIRED.getCode());
		else if(createCreativeRequest.getName().trim().length() < MerchandiseConstants.CREATIVE_NAME_MIN_LENGTH || createCreativeRequest.getName().trim().length() > MerchandiseConstants.CREATIVE_NAME_MAX_LENGTH)
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_NAME_LENGTH.getCode());

		//validate status
		if(createCreativeRequest.getStatus() == null)
		{
			// A missing status becomes ACTIVE; an explicit DELETED is refused, and any other
			// status is kept.
			createCreativeRequest.setStatus(ItemStatus.ACTIVE);
		}
		else if(createCreativeRequest.getStatus().equals(ItemStatus.DELETED))
		{
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_STATUS_INVALID.getCode());
		}

		//validate description
		if(createCreativeRequest.getDescription() != null)
		{
			// Checked only when present; the trimmed length must lie between the min and max
			// constants inclusive, so a description that trims below the minimum is rejected
			// rather than treated as absent.
			if(createCreativeRequest.getDescription().trim().length() < MerchandiseConstants.CREATIVE_DESCRIPTION_MIN_LENGTH || createCreativeRequest.getDescription().trim().length() > MerchandiseConstants.CREATIVE_DESCRIPTION_MAX_LENGTH)
				throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_DESCRIPTION_LENGTH.getCode());
		}

		//ignoring populate and select properties
		MerchandiseUtil.ignoreInvalidWidgetProperties(createCreativeRequest);

		// Runs before the widget id check, so these cleanups change the request even if it is then
		// rejected for a missing widget id.
		MerchandiseUtil.ignoreEmptyTags(createCreativeRequest);

		//validateWidgetId
		if(createCreativeRequest.getWidgetId() == null || createCreativeRequest.getWidgetId().trim().isEmpty())
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_WIDGETID_REQUIRED.getCode());

		// Last step, so the access lookup happens only for requests that passed every other rule.
		checkDefaultProjectAccess(createCreativeRequest);
		LOGGER.debug("### {} {} ###", "preProcess", "Exit");
	}

	/**
	 * check if default project modification access option is overridden, based on this proceed further
	 *
	 * @param createCreativeRequest
	 */
	private void checkDefaultProjectAccess(CreativeRequest createCreativeRequest)
	{
		//check for default overridden case, else throw error Default Project getting modified
		if(createCreativeRequest.getProjectId().equalsIgnoreCase("default"))
		{
			// The project id comparison ignores case, so any spelling of default triggers this
			// lookup; the collection id decides whether the override exists.
			if(!commonProcess.hasDefautProjectCRUDAccess(createCreativeRequest.getCollectionId()))
				throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
	}

}
