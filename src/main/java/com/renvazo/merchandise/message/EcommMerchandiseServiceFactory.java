/*
 * Picks which service should handle an incoming asynchronous message, based on its message type
 * and on the caller's privileges for the message's collection. A project state update goes to the
 * patch-update service and a cache clear to the cache-clear service; an unknown type, a null type
 * or a missing privilege yields null, which the caller treats as nothing to do.
 */
package com.renvazo.merchandise.message;

import com.renvazo.core.EcommService;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.event.Message;
import com.renvazo.merchandise.service.CacheClearService;
import com.renvazo.merchandise.service.PatchUpdateProjectService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EcommMerchandiseServiceFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger(EcommMerchandiseServiceFactory.class);
	@Autowired
	private PatchUpdateProjectService patchProjectUpdateService;
	@Autowired
	private CacheClearService cacheClearService;
	@Autowired
	private AuthTokenHandler authTokenHandler;

	public EcommService getEcommMerchandiseService(Message<AsynControllerMessage> renvazoMessage) {
		String operationType = renvazoMessage.getMessageType();
		// The collection id is parsed before the type is checked, so a null or non-numeric id
		// throws NumberFormatException even for a type that would yield null.
		long collectionId = Long.parseLong(renvazoMessage.getCollectionId());
		EcommService toRet = null;
		if (operationType != null) {
			switch (operationType) {
			case "ProjecStateUpdatedEvent":
				toRet = cheackAccess(collectionId);
				break;
			case "cacheClear":
				// Cache clearing needs only the view privilege on the collection; without it the
				// result stays null.
				if (authorize("merchandise/view/collection", collectionId))
					toRet = cacheClearService;
				break;
			default:
				return toRet;
			}
		}
		return toRet;
	}

	private EcommService cheackAccess(long collectionId) {
		EcommService toRet = null;
		// Any one of the three privileges is enough; the checks short-circuit, so later ones are
		// skipped once one passes.
		if (authorize("merchandise/view/collection", collectionId)
				|| authorize("merchandise/update/collection", collectionId)
				|| authorize("merchandise/approve/project", collectionId))
			toRet = patchProjectUpdateService;
		return toRet;
	}

	private boolean authorize(String privilege, long collectionId) {
		return authTokenHandler.hasPrivilegeForBusinessByCollectionId(privilege, collectionId);
	}

}
