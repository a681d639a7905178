/*
 * Resolves the version id for a collection: "default" outside the live environment, otherwise the
 * live version from VersionProcess.
 */
package com.renvazo.merchandise.process;

import com.renvazo.merchandise.model.MerchandiseProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchandiseInternalProcess {

	

	@Autowired
	private MerchandiseProperties properties;

	@Autowired
	private VersionProcess versionProcess;
	
	public String getVersionId(long collectionId) {
		
		// Outside the live environment, this fallback is returned without calling VersionProcess.
		String toRet="default";
		boolean isLiveEnvironment = properties.isLiveEnvironment();
		
		if(isLiveEnvironment) {
			toRet=versionProcess.getLiveVersion(collectionId);	
		}
		
		return toRet;
	}
	
}
