/*
 * Exposes HTTP endpoints under /collections that read one named property of a collection, or
 * replace or partially update a collection's property list. Each handler follows the same path.
 * Spring binds the header, path and query values. The PreAuthorize expression checks the caller's
 * view or update privilege for the business or for the collection. A
 * CollectionPropertyRequestInternal is filled with collection id, business id, locale and property
 * data. One of three injected services processes it, and its untyped result is cast to the
 * response type and returned with status 200. Handlers keep no per-request state in fields, so one
 * controller instance serves concurrent requests.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.CollectionPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CollectionPropertiesResponse;
import com.renvazo.merchandise.model.exchange.response.CollectionProperty;
import com.renvazo.merchandise.service.FindCollectionAttributeService;
import com.renvazo.merchandise.service.PatchUpdateCollectionPropertyService;
import com.renvazo.merchandise.service.UpdateCollectionPropertyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.util.List;

import javax.validation.Valid;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.audit4j.core.annotation.IgnoreAudit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * A controller/endpoint class that receives requests related all the operations
 * performed on {@link CollectionProperty}.
 */
@SwaggerDefinition(info = @Info(title = "CollectionProperties Entity", version = "v8.0", description = "CollectionProperties Entity"))
@Api(value = "collectionproperties", tags = {"Collection Properties"})
@RestController
@RequestMapping("/collections")
public class CollectionPropertyController {

	// Handlers log only entry and exit markers at debug level. The placeholder form defers string
	// building, so these calls cost little when debug is off.
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionPropertyController.class);
		
	// Field injection by type means exactly one matching bean must exist at startup. A controller
	// built with new outside Spring leaves these fields null, and every handler would then fail
	// with a NullPointerException on its service call.
	@Autowired
	private FindCollectionAttributeService findCollectionAttributeService;
	
	// Backs the PUT handler; its result is cast to CollectionPropertiesResponse, so process must
	// return that type or the cast throws ClassCastException.
	@Autowired
	private UpdateCollectionPropertyService updateCollectionPropertiesService;
	// Backs the PATCH handler. It receives a request shaped exactly like the PUT one, so any
	// difference between replacing and patching lives entirely in this service.
	@Autowired
	private PatchUpdateCollectionPropertyService patchUpdateCollectionPropertiesService;


	/**
	 * Finds the {@link CollectionProperty} of a collection based on the given property name and returns the
	 * found {@link CollectionProperty}.
	 * 
	 * @param collectionId
	 * @param locale
	 * @param authToken
	 * @return ResponseEntity<CollectionProperty>
	 */
	@ApiOperation(
			value = "${CollectionPropertyController.getCollectionPropertiesByName.ApiOperation.value}",
			notes = "${CollectionPropertyController.getCollectionPropertiesByName.ApiOperation.notes}",
			nickname = "getCollectionProperty"
			)
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/{id}/properties/{name}")
	@PreAuthorize("hasPrivilegeForBusinessById('merchandise/view/collection', #businessId) or hasPrivilegeForServiceAndCollection('merchandise/view/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CollectionProperty> getCollectionPropertiesByName(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false)
			@RequestHeader(value = "x-version", required=false,defaultValue="8.7.0") String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Contoso to launch a commerce store or a digital experience. A Contoso Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true)
			@RequestParam(value="businessId",required=true) long businessId,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
			@RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@PathVariable(value = "id", required = true) @AuditField(field = "Collection Id") long collectionId,
			@ApiParam(value = "${CollectionPropertyController.getCollectionPropertiesByName.name.ApiParam.value}", required = true)
			@PathVariable(value = "name", required = true) @AuditField(field = "Collection property name") String name) {

		// The Exit line below is skipped when the service throws, so an Entered line with no
		// matching Exit in the logs marks a failed request.
		LOGGER.debug("### {} {} ###", "getCollectionPropertiesByName", "Entered");
		// The internal request carries the collection scope, while the nested CollectionProperty
		// carries only the lookup key. For GET /collections/42/properties/color?businessId=7 with
		// no locale, this yields collectionId 42, businessId 7, locale "en_US" from the default,
		// and a nested property whose only set field is name "color".
		CollectionPropertyRequestInternal collectionAttributeRequestInternal = new CollectionPropertyRequestInternal();
		// Only the name is set on this object; every other field keeps whatever the no-argument
		// constructor leaves.
		CollectionProperty collectionAttributeRequest = new CollectionProperty();
		collectionAttributeRequestInternal.setCollectionId(collectionId);
		collectionAttributeRequestInternal.setLocale(locale);
		collectionAttributeRequest.setName(name);
		collectionAttributeRequestInternal.setBusinessId(businessId);
		// The nested property must be attached before process is called, since the service
		// receives only this one object. The order of the setters above does not matter.
		collectionAttributeRequestInternal.setCollectionAttributeRequest(collectionAttributeRequest);

		// The cast is unchecked against the service's declared return. A null result passes the
		// cast and becomes a 200 response with no body, while a result of another type throws
		// ClassCastException, which Spring turns into an error response.
		CollectionProperty collectionPropertiesResponse = (CollectionProperty) findCollectionAttributeService
				.process(collectionAttributeRequestInternal);
		LOGGER.debug("### {} {} ###", "getCollectionPropertiesByName", "Exit");
		// The explicit HttpStatus.OK matches the ResponseStatus annotation. The entity's status is
		// what is actually sent, so changing only the annotation would not change the response
		// code.
		return new ResponseEntity<CollectionProperty>(collectionPropertiesResponse, HttpStatus.OK);

	}

	/**
	 * This method handles requests related to replacing the
	 * {@link CollectionProperty} list of a collection.
	 * 
	 * @param collectionId
	 * @param authToken
	 * @param locale
	 * @return ResponseEntity<CollectionPropertiesResponse>
	 */
	@ApiOperation(
			value = "${CollectionPropertyController.updateCollectionProperties.ApiOperation.value}",
			notes = "${CollectionPropertyController.updateCollectionProperties.ApiOperation.notes}",
			nickname = "replaceCollectionProperties"
			)
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = { @ApiResponse(code = 202, message = "success")})
	@PutMapping(value = "/{id}/properties")
	@PreAuthorize("hasPrivilegeForBusinessById('merchandise/update/collection', #businessId) or hasPrivilegeForServiceAndCollection('merchandise/update/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CollectionPropertiesResponse> updateCollectionProperties(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false)
			@RequestHeader(value = "x-version", required=false,defaultValue="8.7.0") String versionId,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@PathVariable(value = "id", required = true) @AuditField(field = "Collection Id") long collectionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Contoso to launch a commerce store or a digital experience. A Contoso Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true)
			@RequestParam(value="businessId",required=true) long businessId,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
			@RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "${CollectionPropertyController.updateCollectionProperties.request.ApiParam.value}", required = true)
			@RequestBody(required = true) @AuditField(field = "Collection property list request") @Valid List<CollectionProperty> request) {

		// The PreAuthorize expression on this handler names #businessId and #collectionId. These
		// are resolved from the parameter names, so renaming either parameter breaks the check
		// unless the expression is updated too. Either privilege alone is enough because of the
		// "or".
		LOGGER.debug("### {} {} ###", "updateCollectionProperties", "Entered");
		// Unlike the GET handler, no nested lookup property is built here. The whole body list
		// goes into the request through setCollectionProperties.
		CollectionPropertyRequestInternal collectionPropertiesRequestInternal = new CollectionPropertyRequestInternal();
		collectionPropertiesRequestInternal.setCollectionId(collectionId);
		collectionPropertiesRequestInternal.setLocale(locale);
		collectionPropertiesRequestInternal.setBusinessId(businessId);
		// The bound list is passed as is; any per-element validation depends on how @Valid is
		// applied to list bodies in this application. An empty JSON array binds to an empty list
		// and is still forwarded to the service.
		collectionPropertiesRequestInternal.setCollectionProperties(request);

		// The result must be a CollectionPropertiesResponse or this cast throws. A null result
		// gives a 200 with an empty body.
		CollectionPropertiesResponse collectionPropertiesResponse = (CollectionPropertiesResponse) updateCollectionPropertiesService
				.process(collectionPropertiesRequestInternal);
		LOGGER.debug("### {} {} ###", "updateCollectionProperties", "Exit");
		// The response code is 200 here even though the Swagger annotation above documents 202,
		// because the entity's status is what Spring sends.
		return new ResponseEntity<CollectionPropertiesResponse>(collectionPropertiesResponse, HttpStatus.OK);

	}
	
	// The Swagger nickname "updateCollectionProperties" is the Java name of the PUT handler. A
	// generated client method with that name therefore issues PATCH, while the PUT endpoint
	// appears as "replaceCollectionProperties".
	@ApiOperation(
			value = "${CollectionPropertyController.patchUpdateCollectionProperties.ApiOperation.value}",
			notes = "${CollectionPropertyController.patchUpdateCollectionProperties.ApiOperation.notes}",
			nickname = "updateCollectionProperties"
			)
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = { @ApiResponse(code = 202, message = "success")})
	@PatchMapping(value = "/{id}/properties")
	@PreAuthorize("hasPrivilegeForBusinessById('merchandise/update/collection', #businessId) or hasPrivilegeForServiceAndCollection('merchandise/update/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CollectionPropertiesResponse> patchUpdateCollectionProperties(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false)
			@RequestHeader(value = "x-version", required=false,defaultValue="8.7.0") String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Contoso to launch a commerce store or a digital experience. A Contoso Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = false)
			@RequestParam(value="businessId",required=true) long businessId,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
			@RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@PathVariable(value = "id", required = true) @AuditField(field = "Collection Id") long collectionId,
			
			@ApiParam(value = "${CollectionPropertyController.updateCollectionProperties.request.ApiParam.value}", required = true)
			@RequestBody(required = true) @AuditField(field = "Collection property list request") @Valid List<CollectionProperty> request) {

		// The parameters bound here are the same as in the PUT handler. A missing businessId is
		// still rejected before this line, because the RequestParam marks it required even though
		// its ApiParam says optional.
		LOGGER.debug("### {} {} ###", "patchUpdateCollectionProperties", "Entered");
		CollectionPropertyRequestInternal collectionPropertiesRequestInternal = new CollectionPropertyRequestInternal();
		collectionPropertiesRequestInternal.setCollectionId(collectionId);
		collectionPropertiesRequestInternal.setLocale(locale);
		// The body list is set before businessId here and after it in the PUT handler. The setters
		// are independent, so the order has no effect on what the service receives.
		collectionPropertiesRequestInternal.setCollectionProperties(request);
		collectionPropertiesRequestInternal.setBusinessId(businessId);

		// The request object is built the same way as for PUT, so the only thing that selects
		// patch behaviour is this choice of service.
		CollectionPropertiesResponse collectionPropertiesResponse = (CollectionPropertiesResponse) patchUpdateCollectionPropertiesService
				.process(collectionPropertiesRequestInternal);
		LOGGER.debug("### {} {} ###", "patchUpdateCollectionProperties", "Exit");
		// As with PUT, the entity status of 200 is what the client receives.
		return new ResponseEntity<CollectionPropertiesResponse>(collectionPropertiesResponse, HttpStatus.OK);

	}

	// With no value given, this binder setup applies to every parameter bound by handlers of this
	// controller. Spring calls it once per binding, not once at startup.
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// These debug lines can appear several times per request, because the method runs for each
		// binder Spring creates.
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");
		// Registers a CustomWebEditor keyed to EcomFilters. Any request value bound to that type
		// in this controller is converted from text by that editor rather than by Spring's default
		// conversion.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		// Registers a separate editor instance for EcomSorts, so the two types are converted
		// independently. Each editor is constructed with the class it produces.
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		// Editors are registered on the binder passed in for this binding only, so no state
		// carries over between requests.
		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}


}
