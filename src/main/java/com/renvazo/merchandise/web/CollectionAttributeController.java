package com.renvazo.merchandise.web;

import com.renvazo.merchandise.model.exchange.request.CollectionAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionAttribute;
import com.renvazo.merchandise.model.exchange.response.CollectionAttributesResponse;
import com.renvazo.merchandise.service.FindAllCollectionAttributesService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.util.List;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.IgnoreAudit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * This CollectionAttributeController class exposes mapped methods to findAll collection attributes.
 */
@Audit
@SwaggerDefinition(info = @Info(title = "CollectionProperties Entity", version = "v8.0", description = "CollectionProperties Entity"))
@Api(value = "collectionproperties", tags = { "Collection Properties" })
@RestController
@RequestMapping(value="/collections")
public class CollectionAttributeController {
	// Debug traces for the collection property lookup are written under this class name.
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionAttributeController.class);

	// The class-level RequestMapping prefixes every handler here with /collections, so the GET
	// below is served at /collections/properties. The class-level Audit annotation also covers
	// each handler's arguments, apart from those marked IgnoreAudit.
	@Autowired
	private FindAllCollectionAttributesService findAllCollectionAttributesService;

	/**
	 * This method finds all the available collection properties.
	 * 
	 *
	 * @param authToken              This header parameter holds a valid
	 *                               authorization token generated using the
	 *                               Authorization microservice for a user. The Auth
	 *                               Token (JWT format) represents claims containing
	 *                               the roles and privileges of the user accessing
	 *                               this API. The JSON Web Token (JWT) is an open
	 *                               standard (RFC 7519) that defines a compact and
	 *                               self-contained way for securely transmitting
	 *                               information between parties as a JSON object.
	 *                               Since the token is a required field for this
	 *                               API, it has to be generated beforehand by
	 *                               invoking the /auth/sessions API provided by
	 *                               Authorization microservice. The output is three
	 *                               Base64 strings separated by dots that can be
	 *                               easily passed in the HTML and HTTP environments
	 *                               while being more compact when compared to
	 *                               XML-based standards such as SAML. Thus, the
	 *                               generated token has to be passed to this service
	 *                               and the request will be processed only if the
	 *                               following conditions are met:
	 *                               <ul>
	 *                               <li>Token validation against the secret key</li>
	 *                               <li>Expiry time should be in the future</li>
	 *                               <li>Necessary privileges are available for the
	 *                               user to perform the action on the subjected
	 *                               resource</li>
	 *                               </ul>
	 *
	 * @param versionId              valid verion.
	 * 
	 * @param locale                 Header param which changes the language based
	 *                               on param passed to the service.
	 * @return ResponseEntity Holds Response entity which include
	 *         List<CollectionAttribute>
	 */

	@ApiOperation(value = "${CollectionAttributeController.findAllCollectionProperties.ApiOperation.value}", notes = "${CollectionAttributeController.findAllCollectionProperties.ApiOperation.notes}", nickname = "getCollectionAttributes")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/properties")
	@Audit
	public ResponseEntity<List<CollectionAttribute>> findAllCollectionProperties(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
		@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}") @RequestHeader(value = "locale", required = true, defaultValue = "en_US") @IgnoreAudit String locale) {
		// The locale header is declared required but has a default value. In Spring the default
		// wins, so a request without the header proceeds with en_US instead of failing. The locale
		// is excluded from the audit record through IgnoreAudit. The auth token and version header
		// are not copied into the internal request.
		LOGGER.debug("### {} {} ###", "findAllCollectionProperties", "Entered");
		CollectionAttributeRequestInternal collectionAttributeRequestInternal = new CollectionAttributeRequestInternal();
		// Locale is the only input passed to the service. The attribute list returned therefore
		// varies by language alone, not by caller or collection, and this method has no
		// PreAuthorize check of its own.
		collectionAttributeRequestInternal.setLocale(locale);

		CollectionAttributesResponse collectionAttributesResponse = findAllCollectionAttributesService
				.process(collectionAttributeRequestInternal);
		LOGGER.debug("### {} {} ###", "findAllCollectionProperties", "Exit");
		// Only the attribute list is returned, not the wrapper response, so any other fields on
		// CollectionAttributesResponse never reach the client. The call assumes process returns a
		// non-null response. A null would raise a NullPointerException here instead of an empty
		// list, and whether the list itself can be null depends on the service.
		return new ResponseEntity<>(collectionAttributesResponse.getAttributes(), HttpStatus.OK);

	}
	
}
