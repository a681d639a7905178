/*
 * Lists versions of a collection: the request becomes a VersionDO, and the version process returns
 * a page. Each VersionDO is converted into a Version using one time zone, looked up through
 * CommonProcess from the request's collection id. Paging details are attached whenever the page is
 * non-null, even if it is empty. setVersions is called only when the page holds data. getValidator
 * returns the validator for this search without logging.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.domain.VersionDO;
import com.renvazo.merchandise.model.exchange.request.VersionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Version;
import com.renvazo.merchandise.model.exchange.response.VersionsAPIResponse;
import com.renvazo.merchandise.process.CommonProcess;
import com.renvazo.merchandise.process.VersionProcess;
import com.renvazo.merchandise.service.FindAllVersionService;
import com.renvazo.merchandise.validator.service.FindAllVersionValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllVersionServiceImpl implements FindAllVersionService {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindAllVersionServiceImpl.class);

	@Autowired
	private VersionProcess versionProcess;

	@Autowired
	private FindAllVersionValidator findAllVersionValidator;

	@Autowired
	private CommonProcess commonProcess;

	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(findAllVersionValidator);
		return validatorComponentList;
	}

	@Override
	public VersionsAPIResponse process(VersionRequestInternal request) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		VersionDO versionDO = request.toDomainObject();
		PageableDO<VersionDO> versionsDO = versionProcess.findAll(versionDO);

		ArrayList<Version> versionResponseList = null;
		VersionsAPIResponse versionsAPIResponse = new VersionsAPIResponse();

		if (versionsDO != null) {
			if (versionsDO.isEmpty() == false) {
				versionResponseList = new ArrayList<Version>();
				// The zone lookup runs only for a non-empty page, and once per request rather than
				// once per version. The same zone id is passed to every conversion.
				String zoneId = commonProcess.getTimeZoneWithoutBusinessId(versionDO.getCollectionId());
				for (VersionDO versionDOtemp : versionsDO.getResponseData()) {
					Version versionResponse = new Version().fromDomainObject(versionDOtemp, zoneId);
					versionResponseList.add(versionResponse);
				}
				versionsAPIResponse.setVersions(versionResponseList);
			}
			// This sits outside the isEmpty check, so an empty page still reports its paging
			// details while the versions field is left as VersionsAPIResponse created it.
			versionsAPIResponse.setPageableInfo(versionsDO.getPageableInfo());
		}
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return versionsAPIResponse;
	}

}
