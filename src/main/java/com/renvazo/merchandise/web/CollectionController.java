/*
 * Exposes REST endpoints under /collections for creating, listing, reading and replacing
 * collections. Each handler copies its header, query, path and body values into a new
 * CollectionRequestInternal. It passes that object to one service's process method, casts the
 * result to the expected response type and wraps it in a ResponseEntity. The four services are
 * injected by Spring and shared by all requests, while everything specific to a request lives in
 * local variables. A Spring Security expression is checked before each handler body runs, and the
 * init binder registers editors that turn string request parameters into filter and sort objects.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.CollectionRequest;
import com.renvazo.merchandise.model.exchange.request.CollectionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Collection;
import com.renvazo.merchandise.model.exchange.response.CollectionsResponse;
import com.renvazo.merchandise.model.exchange.response.MerchandiseServiceErrorResponse;
import com.renvazo.merchandise.service.CreateCollectionService;
import com.renvazo.merchandise.service.FindAllCollectionService;
import com.renvazo.merchandise.service.FindCollectionService;
import com.renvazo.merchandise.service.UpdateCollectionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import org.audit4j.core.annotation.Audit;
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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * Swagger annotations only describe the API for documentation. The class-level mapping puts
 * /collections in front of every handler path below, so an empty handler mapping means
 * /collections itself.
 */
@SwaggerDefinition(info = @Info(title = "Collection Entity", version = "v8.0", description = "Collection Entity"))
@Api(value = "collection", tags = { "Collections" })
@RestController
@RequestMapping("/collections")
public class CollectionController {

	// Shared logger used only for the debug traces on method entry and exit. Because the messages
	// use {} placeholders, the arguments are only formatted when debug logging is enabled.
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryController.class);

	// Spring injects this field after construction. If the controller is created with new outside
	// the container, as in a plain unit test, the field stays null and the handler throws
	// NullPointerException.
	@Autowired
	private CreateCollectionService createCollectionService;

	// Injected the same way as the create service and used only by findAllCollection. It must
	// return a CollectionsResponse from process.
	@Autowired
	private FindAllCollectionService findAllCollectionService;

	// Used only by getCollectionById. Its process result is cast to Collection.
	@Autowired
	private FindCollectionService findCollectionService;

	// Used only by updateCollection. Its process result is cast to Collection.
	@Autowired
	private UpdateCollectionService updateCollectionService;

	// Handles POST /collections. The PreAuthorize expression gets businessId from the query string
	// and is evaluated before the body of the method runs, so a failed check means the service is
	// never called. The audit annotation covers the call, and locale is marked so the audit leaves
	// it out.
	@ApiOperation(value = "${CollectionController.createCollection.ApiOperation.value}", notes = "${CollectionController.createCollection.ApiOperation.notes}", nickname = "createCollection")
	@ResponseStatus(HttpStatus.CREATED)
	@PostMapping("")
	@PreAuthorize("hasPrivilegeForBusinessById('merchandise/create/collection', #businessId)")
	@Audit
	public ResponseEntity<Collection> createCollection(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Nimbex to launch a commerce store or a digital experience. A Nimbex Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId",required = true) long businessId,
    	    @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "${CollectionController.createCollection.request.ApiParam.value}", required = true) @RequestBody(required = true) CollectionRequest request)
	{
		// Logs entry so that the service work can be bracketed between the entry and exit traces
		// in debug output.
		LOGGER.debug("### {} {} ###", "createCollection", "Entered");
		// A new request object is built for each call. Concurrent requests never share this state,
		// because the controller keeps none in fields.
		CollectionRequestInternal collectionRequestInternal = new CollectionRequestInternal();
		// The raw token header is forwarded, so the service can use it on its own calls or checks
		// beyond the PreAuthorize gate.
		collectionRequestInternal.setAuthToken(authToken);
		// The same businessId checked by PreAuthorize is passed on. This keeps the service scoped
		// to the business whose privilege was verified.
		collectionRequestInternal.setBusinessId(businessId);
		// The body is passed through unchanged and the controller does no validation of its own.
		// Any required-field or format rules must therefore be enforced inside the create service.
		collectionRequestInternal.setCollectionRequest(request);
		// process returns a general type. The cast throws ClassCastException if the service
		// returns anything other than a Collection, and that exception reaches the client as a
		// server error.
		Collection collectionAPIResponse = (Collection) createCollectionService.process(collectionRequestInternal);
		LOGGER.debug("### {} {} ###", "createCollection", "Exit");
		// The 201 status is set on the ResponseEntity itself, matching the ResponseStatus
		// annotation.
		return new ResponseEntity<>(collectionAPIResponse, HttpStatus.CREATED);
	}

	// Handles GET /collections. Unlike the other handlers, businessId is optional here and
	// defaults to 0. When it is omitted, the privilege expression and the service both receive 0
	// as the business. The annotations document error responses only for this handler.
	@ApiOperation(value = "${CollectionController.findAllCollection.ApiOperation.value}", notes = "${CollectionController.findAllCollection.ApiOperation.notes}", nickname = "getCollections")
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 401, message = "Unauthorized", response = MerchandiseServiceErrorResponse.class),
			@ApiResponse(code = 403, message = "Forbidden", response = MerchandiseServiceErrorResponse.class),
			@ApiResponse(code = 404, message = "Not found", response = MerchandiseServiceErrorResponse.class),
			@ApiResponse(code = 500, message = "Internal Server error", response = MerchandiseServiceErrorResponse.class)
	})
	@GetMapping("")
	@PreAuthorize("hasPrivilegeForBusinessById('merchandise/viewall/collection', #businessId)")
	@Audit
	public ResponseEntity<CollectionsResponse> findAllCollection(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", required = false, defaultValue = "10") @RequestParam(value = "size", required = false, defaultValue = "10") int size,
			@ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false) EcomSorts sort,
			@ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}", required = false) @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Nimbex to launch a commerce store or a digital experience. A Nimbex Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = false) @RequestParam(value = "businessId", required = false, defaultValue = "0") long businessId,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		// Logs entry before the paging and filter values are packed for the service.
		LOGGER.debug("### {} {} ###", "findAllCollection", "Entered");
		// The list request carries no id and no body, only paging, sorting, filtering and business
		// scope.
		CollectionRequestInternal collectionRequestInternal = new CollectionRequestInternal();
		collectionRequestInternal.setAuthToken(authToken);
		// Per the parameter description, page is 1-based. When the parameter is omitted it arrives
		// as 1. The controller does no range check, so a 0 or negative value is passed to the
		// service as given.
		collectionRequestInternal.setPage(page);
		// size defaults to 10. For example, ?page=3 with no size asks for the third page of 10
		// items, which covers items 21 to 30 if the service counts that way.
		collectionRequestInternal.setSize(size);
		collectionRequestInternal.setBusinessId(businessId);
		// filters stays the raw query string. The controller does no parsing, so the filter syntax
		// and its errors are handled in the service.
		collectionRequestInternal.setFilters(filters);
		// sort was already converted from its query string into an EcomSorts object by the
		// CustomWebEditor registered in initBinder. It is null when the parameter is absent.
		collectionRequestInternal.setSort(sort);
		// The cast to CollectionsResponse requires the find-all service to return that exact type.
		// Any other type throws ClassCastException here.
		CollectionsResponse collectionsResponse = (CollectionsResponse) findAllCollectionService.process(collectionRequestInternal);
		LOGGER.debug("### {} {} ###", "findAllCollection", "Exit");
		// The paged result is returned with 200 OK, whether or not any collections matched.
		return new ResponseEntity<>(collectionsResponse, HttpStatus.OK);
	}

	// Handles GET /collections/{id}. Access is granted if either branch of the or expression
	// passes: a business-wide view privilege for businessId, or a privilege tied to this
	// collection id in the merchandise service. This lets a user without business-wide rights
	// still read a collection granted to them.
	@ApiOperation(value = "${CollectionController.getCollectionById.ApiOperation.value}", notes = "${CollectionController.getCollectionById.ApiOperation.notes}", nickname = "getCollection")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping("/{id}")
	@PreAuthorize("hasPrivilegeForBusinessById('merchandise/view/collection', #businessId) or hasPrivilegeForServiceAndCollection('merchandise/view/collection', 'merchandise', #id)")
	@Audit
	public ResponseEntity<Collection> getCollectionById(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Nimbex to launch a commerce store or a digital experience. A Nimbex Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId",required = true) long businessId,
    	    @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}",required = true) @PathVariable(required = true) long id) {
		
		// Logs entry for the single-collection lookup.
		LOGGER.debug("### {} {} ###", "getCollectionById", "Entered");
		CollectionRequestInternal collectionRequestInternal = new CollectionRequestInternal();
		collectionRequestInternal.setAuthToken(authToken);
		// businessId is required here and is stored next to the path id, so the service can look
		// the collection up inside that business.
		collectionRequestInternal.setBusinessId(businessId);
		// id comes from the path segment. A non-numeric segment fails conversion to long before
		// this method is called.
		collectionRequestInternal.setId(id);
		// A miss or access problem is handled inside the service. The controller only casts the
		// result, and that cast fails if the service returns a type other than Collection.
		Collection collectionAPIResponse = (Collection) findCollectionService.process(collectionRequestInternal);
		LOGGER.debug("### {} {} ###", "getCollectionById", "Exit");
		// A found collection is returned with 200 OK.
		return new ResponseEntity<>(collectionAPIResponse, HttpStatus.OK);
	}

	// Handles PUT /collections/{id}, replacing the collection named by the path. Authorization
	// works like the single get, either business-wide or on this collection id, but uses the
	// update privilege instead of the view privilege.
	@ApiOperation(value = "${CollectionController.updateCollection.ApiOperation.value}", notes = "${CollectionController.updateCollection.ApiOperation.notes}", nickname = "replaceCollection")
	@ResponseStatus(HttpStatus.OK)
	@ApiResponses(value = {
			@ApiResponse(code = 202, message = "success")
	})
	@PutMapping("/{id}")
	@PreAuthorize("hasPrivilegeForBusinessById('merchandise/update/collection', #businessId) or hasPrivilegeForServiceAndCollection('merchandise/update/collection', 'merchandise', #id)")
	@Audit
	public ResponseEntity<Collection> updateCollection(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Nimbex to launch a commerce store or a digital experience. A Nimbex Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId",required = true) long businessId,
    	    @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}",required = true) @PathVariable(required = true) long id,
			@ApiParam(value = "${CollectionController.updateCollection.request.ApiParam.value}", required = true) @RequestBody(required = true) CollectionRequest request) {
		
		// Logs entry for the replace operation.
		LOGGER.debug("### {} {} ###", "updateCollection", "Entered");
		CollectionRequestInternal collectionRequestInternal = new CollectionRequestInternal();
		collectionRequestInternal.setAuthToken(authToken);
		// The businessId checked by PreAuthorize scopes the update in the service, the same way it
		// scopes the lookup.
		collectionRequestInternal.setBusinessId(businessId);
		// The path id selects which collection the body replaces.
		collectionRequestInternal.setId(id);
		// Both the target id and the replacement body are set on the same request object, so the
		// update service receives them together in one call.
		collectionRequestInternal.setCollectionRequest(request);
		// The updated Collection is expected back from process. Any other return type fails the
		// cast here.
		Collection collectionAPIResponse = (Collection) updateCollectionService.process(collectionRequestInternal);
		LOGGER.debug("### {} {} ###", "updateCollection", "Exit");
		// The returned status is 200 OK, set on the ResponseEntity.
		return new ResponseEntity<>(collectionAPIResponse, HttpStatus.OK);
	}

	// Spring runs this for each request to this controller before it binds request parameters. The
	// registered editors let a parameter declared as EcomFilters or EcomSorts, such as sort in
	// findAllCollection, be built from its string value by CustomWebEditor.
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Entry and exit traces surround the editor registration, so in debug output they appear
		// once per bound request.
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");
		// Applies to any EcomFilters parameter of this controller. The filters parameter here is
		// declared as String, so it does not pass through this editor.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		// Without this registration, the sort query parameter would not be converted by
		// CustomWebEditor into an EcomSorts object.
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		// Logs exit once both editors are registered on the binder for this request.
		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}

}
