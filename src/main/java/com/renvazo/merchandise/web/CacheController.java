/*
 * Exposes a DELETE endpoint that clears cached data for one collection. The handler copies the
 * auth token, collection id and optional cache key from the request into a
 * CacheClearRequestInternal, hands it to CacheClearService, and maps the service's boolean result
 * to an HTTP status. Spring Security decides access before the method body runs, and the call is
 * marked for auditing.
 */
package com.renvazo.merchandise.web;

import com.renvazo.merchandise.model.exchange.request.CacheClearRequestInternal;
import com.renvazo.merchandise.service.CacheClearService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import org.audit4j.core.annotation.Audit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * These Swagger annotations only describe the API in generated docs; they do not change how
 * requests are handled.
 */
@SwaggerDefinition(info = @Info(title = "Merchandise Microservice", version = "v8.0", description = "Using Merchandise"))
@Api(value = "Merchandise", tags = { "Cache Clear" })
@RestController
public class CacheController {

	private static final Logger LOGGER = LoggerFactory.getLogger(CacheController.class);

	// Does the actual clearing; the controller itself holds no cache state.
	@Autowired
	private CacheClearService cacheClearService;

	// The caller passes if they hold the merchandise admin role for the collection named in the
	// x-collection-id header, or the merchandise view privilege for that collection; #collectionId
	// binds to the method parameter of that name.
	@ApiOperation(value = "${CacheController.clearCache.ApiOperation.value}", notes = "${CacheController.clearCache.ApiOperation.notes}", nickname = "cacheClear")
	@DeleteMapping("/cache")
	@PreAuthorize("hasRoleForBusinessByCollectionId('ROLE_MERCHANDISE_ADMIN', #collectionId) "
			+ "or hasPrivilegeForServiceAndCollection('merchandise/view/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Void> clearCache(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${CacheController.clearCache.cacheKey.ApiParam.value}", required = false) @RequestParam(value = "cacheKey", required = false) String cacheKey) {
		LOGGER.debug("### {} {} ###", "clearCache", "Entered");
		// cacheKey stays null when the query parameter is left out; how a null key is handled is
		// up to the service.
		CacheClearRequestInternal cacheClearRequestInternal = new CacheClearRequestInternal();
		cacheClearRequestInternal.setCollectionId(collectionId);
		cacheClearRequestInternal.setAuthToken(authToken);
		cacheClearRequestInternal.setCacheKey(cacheKey);
		boolean isCleared = cacheClearService.process(cacheClearRequestInternal);
		// A false result becomes 404 Not Found with no body, and this early return skips the exit
		// log line.
		if (!isCleared) {
			return ResponseEntity.notFound().build();
		}
		LOGGER.debug("### {} {} ###", "clearCache", "Exit");
		// Success returns 204 No Content, since the delete has nothing to send back.
		return ResponseEntity.noContent().build();
	}
}
