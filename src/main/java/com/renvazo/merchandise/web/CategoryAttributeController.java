/*
 * Exposes create, list, read, replace, partial update and delete of category attributes over HTTP
 * under /categoryattributes, each handler checking a per-collection privilege before its body
 * runs. Every handler copies the x-collection-id header, the locale and any path identifier into a
 * CategoryAttributeRequestInternal, sometimes through a nested CategoryAttributeRequest, and hands
 * that one object to the injected service for its operation. The handler then wraps the service
 * result in a ResponseEntity with a fixed status. The controller keeps no per-request state of its
 * own; initBinder registers converters so the sort query string reaches the list handler as an
 * EcomSorts.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;
import com.renvazo.merchandise.model.exchange.response.CategoryAttributesResponse;
import com.renvazo.merchandise.service.CreateCategoryAttributeService;
import com.renvazo.merchandise.service.DeleteCategoryAttributeService;
import com.renvazo.merchandise.service.FindAllCategoryAttributeService;
import com.renvazo.merchandise.service.FindCategoryAttributeService;
import com.renvazo.merchandise.service.PatchUpdateCategoryAttributeService;
import com.renvazo.merchandise.service.UpdateCategoryAttributeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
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
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * Swagger metadata that groups these endpoints under the CategoryAttributes tag; it shapes only
 * the generated API description, not routing, security or request handling.
 */
@SwaggerDefinition(info = @Info(title = "Category Attribute Entity", version = "v8.0", description = "Category Attribute Entity"))
@Api(value = "categoryattribute", tags = "CategoryAttributes")
@RestController
public class CategoryAttributeController {
	/**
	 * Shared by every handler to log an Entered and an Exit line at debug level; an Entered line
	 * with no matching Exit marks a request whose service call threw, because the exit log sits
	 * after the call.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryAttributeController.class);

	/**
	 * Each operation has its own service and each handler calls only its own, always through
	 * process with a CategoryAttributeRequestInternal. These fields are filled by Spring field
	 * injection, so they stay null if the controller is built with new outside the container.
	 */
	@Autowired
	private CreateCategoryAttributeService createCategoryAttributeService;
	/**
	 * Called only by deleteCategoryAttribute, which ignores anything process returns and answers
	 * 204 whenever the call completes without an exception.
	 */
	@Autowired
	private DeleteCategoryAttributeService deleteCategoryAttributeService;
	/**
	 * Called only by the PUT handler, after the path identifier and header collection have been
	 * written into the client body.
	 */
	@Autowired
	private UpdateCategoryAttributeService updateCategoryAttributeService;
	/**
	 * Called only by getCategoryAttributeById, with an internal request that carries the
	 * identifier both as its id and on its nested request.
	 */
	@Autowired
	private FindCategoryAttributeService findCategoryAttributeService;
	/**
	 * Called only by the PATCH handler, which builds its input exactly as the PUT handler does.
	 */
	@Autowired
	private PatchUpdateCategoryAttributeService patchUpdateCategoryAttributeService;
	/**
	 * Called only by findAllCategoryAttribute, which puts paging, sort, filters and collection
	 * directly on the internal request instead of on a nested request.
	 */
	@Autowired
	private FindAllCategoryAttributeService findAllCategoryAttributeService;

	/**
	 * Spring Security evaluates the PreAuthorize expression before the body runs, binding
	 * #collectionId to the x-collection-id header parameter, so a caller without the create
	 * privilege for that collection never reaches the service. The body is required, so a request
	 * without one is rejected during binding. Locale defaults to en_US and x-version to 8.7.0 when
	 * omitted. The returned ResponseEntity sets 201 itself, the same status the ResponseStatus
	 * annotation declares.
	 */
	@ApiOperation(value = "${CategoryAttributeController.createCategoryAttribute.ApiOperation.value}", notes = "${CategoryAttributeController.createCategoryAttribute.ApiOperation.notes}", nickname = "createCategoryAttribute")
	@ResponseStatus(HttpStatus.CREATED)
	@PostMapping(value = "/categoryattributes")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/create/categoryattribute', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CategoryAttribute> createCategoryAttribute(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${CategoryAttributeController.createCategoryAttribute.request.ApiParam.value}", required = false) @RequestBody(required = true) CategoryAttributeRequest request,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		// Logged only after the privilege check and argument binding have succeeded, since both
		// happen before the method is entered.
		LOGGER.debug("### {} {} ###", "createCategoryAttribute", "Entered");
		// A new wrapper per request carries the locale beside the client body; nothing from it is
		// kept on the controller.
		CategoryAttributeRequestInternal categoryAttributeRequestInternal = new CategoryAttributeRequestInternal();
		categoryAttributeRequestInternal.setLocale(locale);
		// Overwrites any collectionId the client put in the body with the header value, so the
		// service works in the collection that passed the privilege check; a body with
		// collectionId 7 sent with header 3 reaches the service as 3.
		request.setCollectionId(collectionId);
		categoryAttributeRequestInternal.setCategoryAttributeRequest(request);
		// Any exception from the service leaves the handler here, so neither the exit log nor the
		// 201 response is produced.
		CategoryAttribute categoryAttributeAPIResponse = createCategoryAttributeService.process(categoryAttributeRequestInternal);
		LOGGER.debug("### {} {} ###", "createCategoryAttribute", "Exit");
		// Returns the service result as the body with 201, whatever the service put in it.
		return new ResponseEntity<CategoryAttribute>(categoryAttributeAPIResponse, HttpStatus.CREATED);
	}

	/**
	 * Every query parameter is optional. page and size are primitive ints defaulting to 1 and 10,
	 * so a request with neither asks for page 1 of 10 items, while a non-numeric value fails
	 * binding and the method is never entered. locale has no default here, so it reaches the
	 * service as null when omitted, unlike create, delete, PUT and PATCH, which fall back to
	 * en_US. sort arrives already converted to EcomSorts by the editor registered in initBinder;
	 * filters arrives as the raw query string.
	 */
	@ApiOperation(value = "${CategoryAttributeController.findAllCategoryAttribute.ApiOperation.value}", notes = "${CategoryAttributeController.findAllCategoryAttribute.ApiOperation.notes}", nickname = "getCategoryAttributes")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/categoryattributes")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/categoryattribute', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CategoryAttributesResponse> findAllCategoryAttribute(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false) EcomSorts sort,
			@ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}", required = false) @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false) @IgnoreAudit String locale
			) {
		// Reached only after the view privilege for the header collection has been granted.
		LOGGER.debug("### {} {} ###", "findAllCategoryAttribute", "Entered");
		CategoryAttributeRequestInternal categoryAttributeRequestInternal = new CategoryAttributeRequestInternal();
		// Page and size pass through unchecked, so values such as page 0 or a negative size reach
		// the service exactly as sent.
		categoryAttributeRequestInternal.setPage(page);
		categoryAttributeRequestInternal.setSize(size);
		// The collection goes on the internal request itself, since this handler builds no nested
		// CategoryAttributeRequest; the other handlers put it on the nested request instead.
		categoryAttributeRequestInternal.setCollectionId(collectionId);
		categoryAttributeRequestInternal.setFilters(filters);
		// Null when the sort parameter is absent; otherwise the EcomSorts produced by the
		// registered editor.
		categoryAttributeRequestInternal.setSort(sort);
		// Null when the caller sent no locale, because this parameter has no default value.
		categoryAttributeRequestInternal.setLocale(locale);
		// The service receives paging, sort, filters, locale and collection in one object and
		// returns the response wrapper sent back as the body.
		CategoryAttributesResponse categoryAttributesResponse = findAllCategoryAttributeService.process(categoryAttributeRequestInternal);
		LOGGER.debug("### {} {} ###", "findAllCategoryAttribute", "Exit");
		// Always 200 when the service returns; an empty result is still a normal 200 response
		// carrying whatever the service built.
		return new ResponseEntity<CategoryAttributesResponse>(categoryAttributesResponse, HttpStatus.OK);
	}

	/**
	 * Requires the same view privilege as the list endpoint, checked against the header collection
	 * before the body runs. The identifier is a string path segment passed on without parsing or
	 * validation. locale has no default, so it may be null when omitted.
	 */
	@ApiOperation(value = "${CategoryAttributeController.getCategoryAttributeById.ApiOperation.value}", notes = "${CategoryAttributeController.getCategoryAttributeById.ApiOperation.notes}", nickname = "getCategoryAttribute")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/categoryattributes/{identifier}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/categoryattribute', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CategoryAttribute> getCategoryAttributeById(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.categoryAttributeId.ApiParam.value}", required = true) @PathVariable(value = "identifier", required = true) String categoryAttributeId,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false) @IgnoreAudit String locale) {
		// Reached only once the view privilege check has passed and the identifier has been bound
		// from the path.
		LOGGER.debug("### {} {} ###", "getCategoryAttributeById", "Entered");
		// No body comes with a GET, so an empty nested request is created to carry the collection
		// and identifier alongside the internal request.
		CategoryAttributeRequest categoryAttributeRequest = new CategoryAttributeRequest();
		CategoryAttributeRequestInternal categoryAttributeRequestInternal= new CategoryAttributeRequestInternal();
		// The identifier is set both as the internal id and, further down, as the nested request's
		// identifier; when changing one, change the other too so both carry the same value.
		categoryAttributeRequestInternal.setId(categoryAttributeId);
		categoryAttributeRequestInternal.setLocale(locale);
		// The collection is attached only to the nested request here, not to the internal request
		// as in the list handler.
		categoryAttributeRequest.setCollectionId(collectionId);
		categoryAttributeRequest.setIdentifier(categoryAttributeId);
		categoryAttributeRequestInternal.setCategoryAttributeRequest(categoryAttributeRequest);
		// Any failure raised while finding the record propagates from this call, so the 200
		// response below is built only when the service returns.
		CategoryAttribute categoryAttributeAPIResponse = findCategoryAttributeService.process(categoryAttributeRequestInternal);
		LOGGER.debug("### {} {} ###", "getCategoryAttributeById", "Exit");
		// Sends the service result as the body with 200.
		return new ResponseEntity<CategoryAttribute>(categoryAttributeAPIResponse, HttpStatus.OK);
	}

	/**
	 * Requires the delete privilege for the header collection. The response is 204 with no body,
	 * built only when the service call returns normally. locale falls back to en_US when omitted,
	 * as for create, PUT and PATCH.
	 */
	@ApiOperation(value = "${CategoryAttributeController.deleteCategoryAttribute.ApiOperation.value}", notes = "${CategoryAttributeController.deleteCategoryAttribute.ApiOperation.notes}", nickname = "deleteCategoryAttribute")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping(value = "/categoryattributes/{identifier}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/delete/categoryattribute', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<HttpStatus> deleteCategoryAttribute(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.categoryAttributeId.ApiParam.value}", required = true) @PathVariable(value = "identifier", required = true) String categoryAttributeId,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		// Reached only after the delete privilege check has passed.
		LOGGER.debug("### {} {} ###", "deleteCategoryAttribute", "Entered");
		// Built the same way as in getCategoryAttributeById: an empty nested request that carries
		// the collection and the identifier.
		CategoryAttributeRequest categoryAttributeRequest = new CategoryAttributeRequest();
		CategoryAttributeRequestInternal categoryAttributeRequestInternal= new CategoryAttributeRequestInternal();
		categoryAttributeRequestInternal.setLocale(locale);
		categoryAttributeRequestInternal.setLocale(locale);
		// Like the GET-by-identifier handler, the identifier goes both on the internal request and
		// on the nested request, so both hold the same path value.
		categoryAttributeRequestInternal.setId(categoryAttributeId);
		categoryAttributeRequest.setIdentifier(categoryAttributeId);
		// The collection goes on the nested request, matching the GET-by-identifier handler rather
		// than the list handler.
		categoryAttributeRequest.setCollectionId(collectionId);
		categoryAttributeRequestInternal.setCategoryAttributeRequest(categoryAttributeRequest);
		// Nothing the service returns is used; a failed delete can surface only as an exception,
		// which skips the 204 below.
		deleteCategoryAttributeService.process(categoryAttributeRequestInternal);
		LOGGER.debug("### {} {} ###", "deleteCategoryAttribute", "Exit");
		// A ResponseEntity with only a status and no body, so the client receives 204 with an
		// empty response.
		return new ResponseEntity<HttpStatus>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Requires the update privilege for the header collection; PATCH checks the very same
	 * privilege, so a caller allowed one method is allowed the other. The body is required and
	 * rejected during binding when absent. locale falls back to en_US when omitted.
	 */
	@ApiOperation(value = "${CategoryAttributeController.updateCategoryAttribute.ApiOperation.value}", notes = "${CategoryAttributeController.updateCategoryAttribute.ApiOperation.notes}", nickname = "replaceCategoryAttribute")
	@ResponseStatus(HttpStatus.OK)
	@PutMapping(value = "/categoryattributes/{identifier}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/categoryattribute', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CategoryAttribute> updateCategoryAttribute(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.categoryAttributeId.ApiParam.value}", required = true) @PathVariable(value = "identifier", required = true) String categoryAttributeId,
			@ApiParam(value = "${CategoryAttributeController.updateCategoryAttribute.request.ApiParam.value}", required = false) @RequestBody(required = true) CategoryAttributeRequest request,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		// Reached only after the update privilege check and body binding have succeeded.
		LOGGER.debug("### {} {} ###", "updateCategoryAttribute", "Entered");
		// Only the locale and the client body are attached; unlike GET and DELETE, the internal
		// request's id is left unset here.
		CategoryAttributeRequestInternal categoryAttributeRequestInternal= new CategoryAttributeRequestInternal();
		categoryAttributeRequestInternal.setLocale(locale);
		// The header collection and the path identifier overwrite whatever the body holds, so the
		// URL decides which record is targeted; PUT /categoryattributes/abc with a body identifier
		// of xyz reaches the service as abc. These two writes must stay before
		// setCategoryAttributeRequest only in the sense that the same object is passed on, so
		// later writes would still be seen.
		request.setCollectionId(collectionId);
		request.setIdentifier(categoryAttributeId);
		categoryAttributeRequestInternal.setCategoryAttributeRequest(request);
		// The service receives the client body with the collection and identifier already
		// replaced; its result becomes the 200 body.
		CategoryAttribute categoryAttributeAPIResponse = updateCategoryAttributeService.process(categoryAttributeRequestInternal);
		LOGGER.debug("### {} {} ###", "updateCategoryAttribute", "Exit");
		// Returns 200 with the service result, the status the ResponseStatus annotation also
		// declares.
		return new ResponseEntity<CategoryAttribute>(categoryAttributeAPIResponse, HttpStatus.OK);
	}

	/**
	 * Built like the PUT handler and guarded by the same update privilege; the difference is the
	 * service it calls and the Swagger nickname, which is updateCategoryAttribute here while PUT's
	 * is replaceCategoryAttribute. The body is required and locale defaults to en_US.
	 */
	@ApiOperation(value = "${CategoryAttributeController.patchUpdateCategoryAttribute.ApiOperation.value}", notes = "${CategoryAttributeController.patchUpdateCategoryAttribute.ApiOperation.notes}", nickname = "updateCategoryAttribute")
	@ResponseStatus(HttpStatus.OK)
	@PatchMapping(value = "/categoryattributes/{identifier}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/categoryattribute', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CategoryAttribute> patchUpdateCategoryAttribute(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.categoryAttributeId.ApiParam.value}", required = true) @PathVariable(value = "identifier", required = true) String categoryAttributeId,
			@ApiParam(value = "${CategoryAttributeController.patchUpdateCategoryAttribute.request.ApiParam.value}", required = false) @RequestBody(required = true) CategoryAttributeRequest request,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		// Reached only after the update privilege check and body binding have succeeded.
		LOGGER.debug("### {} {} ###", "patchUpdateCategoryAttribute", "Entered");
		// As in PUT, only the locale and the client body are attached, and the internal id is left
		// unset.
		CategoryAttributeRequestInternal categoryAttributeRequestInternal = new CategoryAttributeRequestInternal();
		categoryAttributeRequestInternal.setLocale(locale);
		// The header collection and path identifier replace the body's values, so PATCH
		// /categoryattributes/abc with body identifier xyz reaches the service as abc in the
		// header's collection.
		request.setCollectionId(collectionId);
		request.setIdentifier(categoryAttributeId);
		categoryAttributeRequestInternal.setCategoryAttributeRequest(request);
		// Which fields a partial update leaves unchanged is decided by the patch service, since
		// the controller passes the body through as the client sent it apart from the two
		// overwritten values.
		CategoryAttribute categoryAttributeAPIResponse = patchUpdateCategoryAttributeService.process(categoryAttributeRequestInternal);
		LOGGER.debug("### {} {} ###", "patchUpdateCategoryAttribute", "Exit");
		// Returns 200 with the service result as the body.
		return new ResponseEntity<CategoryAttribute>(categoryAttributeAPIResponse, HttpStatus.OK);
	}

	/**
	 * Spring calls this InitBinder method on this controller before binding handler arguments, so
	 * the editors apply only to parameters of this class. Each registration is keyed by its own
	 * target type, so the order of the two calls does not matter.
	 */
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Runs each time a binder is set up for this controller, so these debug lines repeat with
		// request handling.
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");
		// Applies only to parameters declared as EcomFilters; a parameter declared as String is
		// bound as plain text without this editor.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		// Turns the sort query string of findAllCategoryAttribute into an EcomSorts before that
		// handler is entered.
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		// Logged once both editors are in place.
		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}

}
