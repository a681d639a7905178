/*
 * Exposes creatives nested under a project as a REST API with create, list, fetch, delete, replace
 * and partial-update endpoints. Each handler copies the x-collection-id header and the projectId
 * path value into a request object. Where the route has a creativeId, that is copied too. The
 * handler then passes the request to the one injected service for its operation through process
 * and wraps the result in a ResponseEntity whose status matches the method's @ResponseStatus.
 * Spring Security evaluates each @PreAuthorize expression against the collectionId argument before
 * the body runs, so a denied call never reaches a service. The @InitBinder method registers
 * converters for EcomSorts and EcomFilters that apply when handler arguments are bound.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.CreativeRequest;
import com.renvazo.merchandise.model.exchange.request.CreativeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Creative;
import com.renvazo.merchandise.model.exchange.response.CreativesResponse;
import com.renvazo.merchandise.service.CreateCreativeService;
import com.renvazo.merchandise.service.DeleteCreativeService;
import com.renvazo.merchandise.service.FindAllCreativeService;
import com.renvazo.merchandise.service.FindCreativeService;
import com.renvazo.merchandise.service.PatchUpdateCreativeService;
import com.renvazo.merchandise.service.UpdateCreativeService;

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
 * Swagger metadata only; it shapes the generated API documentation and the tag under which these
 * endpoints are grouped, and has no effect on how requests are routed or handled.
 */
@SwaggerDefinition(
	info = @Info(
		title = "Creative Entity",
		version = "v8.0",
		description = "Creative Entity"
	)
)

@Api(value="creative", tags = "Creatives (Assets)")
@RestController
public class CreativeController {

	/**
	 * Shared by every handler for paired Entered/Exit debug lines; the {} placeholders mean the
	 * message is only formatted when debug logging is enabled for this class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CreativeController.class);

	@Autowired
	private CreateCreativeService createCreativeService;

	/**
	 * Used only by deleteCreative; the value its process call returns is discarded and the handler
	 * answers 204 with no body.
	 */
	@Autowired
	private DeleteCreativeService deleteCreativeService;

	/**
	 * Serves the PUT route; it receives the body with collection, project and identifier already
	 * overwritten from the header and path.
	 */
	@Autowired
	private UpdateCreativeService updateCreativeService;

	/**
	 * Serves the single-item GET; it receives a freshly built CreativeRequest holding only the
	 * collection, project and creative identifiers.
	 */
	@Autowired
	private FindCreativeService findCreativeService;

	/**
	 * Serves the PATCH route; the controller prepares its input exactly as for PUT, so any
	 * difference between replace and partial update lies in this service.
	 */
	@Autowired
	private PatchUpdateCreativeService patchUpdateCreativeService;
	
	/**
	 * Serves the list route; unlike the other services, its input carries paging, sort and filter
	 * values set directly on the internal request rather than inside a nested CreativeRequest.
	 */
	@Autowired
	private FindAllCreativeService findAllCreativeService;
	
	/**
	 * Creates a creative
	 * 
	 * @param collectionId
	 * @param versionId
	 * @param projectId
	 * @param request
	 * @return ResponseEntity<Creative>: Returns the created entity
	 */
	@ApiOperation(value = "${CreativeController.createCreative.ApiOperation.value}", notes = "${CreativeController.createCreative.ApiOperation.notes}", nickname = "createCreative")
	@ResponseStatus(HttpStatus.CREATED)
	@PostMapping("/projects/{projectId}/creatives")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/create/creative', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Creative> createCreative(
			
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)  
			@RequestHeader(value = "x-collection-id", required = true) long collectionId,
			
								@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) 
								@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
								
								@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) 
								@RequestHeader(value = "x-auth-token", required = true) String authToken,
								
								@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) 
								@PathVariable(value = "projectId", required = true) 
								String projectId,
								
								@ApiParam(value = "${CreativeController.createCreative.request.ApiParam.value}", required = false) 
								@RequestBody(required = true) CreativeRequest request, 
								
								@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
								@RequestParam(value = "locale", required = false, defaultValue = "en_US") 
								@IgnoreAudit
								String locale) {
		
		// Create route: the URL has no creativeId, so unlike PUT and PATCH no identifier is set
		// here. Whatever identifier the body carries reaches the service unchanged.
		LOGGER.debug("### {} {} ###", "createCreative", "Entered");
		// Every service takes this wrapper type; the create, fetch, delete, replace and patch
		// handlers nest a CreativeRequest inside it.
		CreativeRequestInternal creativeRequestInternal = new CreativeRequestInternal();
		// The header value replaces any collectionId sent in the body, so the service acts on the
		// same collection that the @PreAuthorize privilege check was evaluated against.
		request.setCollectionId(collectionId);
		// The path value wins over the body. For example, a body naming project "p1" posted to
		// /projects/p2/creatives reaches the service with project "p2".
		request.setProjectId(projectId);
		request.setProjectId(projectId);
		// The request must be nested before process is called, because the service reads the
		// creative data from the wrapper rather than from the body object directly.
		creativeRequestInternal.setCreativeRequest(request);
		// The cast ties the handler to the service returning a Creative; any other type throws
		// ClassCastException. That exception, like any exception from the service, propagates to
		// Spring's error handling, skipping the Exit log and the 201 response.
		Creative creativeAPIResponse = (Creative) createCreativeService.process(creativeRequestInternal);
		LOGGER.debug("### {} {} ###", "createCreative", "Exit");
		// The explicit 201 here agrees with the method's @ResponseStatus(HttpStatus.CREATED), so
		// both paths report the same code to the client.
		return new ResponseEntity<Creative>(creativeAPIResponse, HttpStatus.CREATED);
	}
	
	/**
	 * List route: a GET on the project's creatives collection with optional sort, filters and
	 * paging query parameters and no request body. It requires the view privilege rather than
	 * create.
	 */
	@ApiOperation(value = "${CreativeController.findAllCreative.ApiOperation.value}", notes = "${CreativeController.findAllCreative.ApiOperation.notes}", nickname = "getCreativies")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping("/projects/{projectId}/creatives")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/creative', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CreativesResponse> findAllCreative(
			
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)  
			@RequestHeader(value = "x-collection-id", required = true) long collectionId,
			
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) 
			@RequestHeader(value = "x-auth-token", required = true) String authToken,
			
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) 
			@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) 
			@PathVariable(value = "projectId", required = true) 
			String projectId,
			
			@ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}", required = false)
			@RequestParam(value = "sort", required = false)
			EcomSorts sort, 
			
			@ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}", required = false)
			@RequestParam(value = "filters", required = false) 
			String filters, 
			
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false)
			@RequestParam(value = "page", required = false, defaultValue = "1") 
			int page,
			
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false)
			@RequestParam(value = "size", required = false, defaultValue = "10") 
			int size,
			
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
			@RequestParam(value = "locale", required = false, defaultValue = "en_US") 
			@IgnoreAudit
			String locale) {
		
		// Entry is logged before any request fields are set, so the line appears even if a later
		// step throws.
		LOGGER.debug("### {} {} ###", "findAllCreative", "Entered");
		// No CreativeRequest is nested in this wrapper; all list inputs are placed on the wrapper
		// itself.
		CreativeRequestInternal creativeRequestInternal = new CreativeRequestInternal();
		
		// Page is forwarded as given and is documented as 1-based, defaulting to 1 when absent.
		// There is no range check here, so 0 or a negative page reaches the service as is. A
		// non-numeric value fails argument binding before this method runs.
		creativeRequestInternal.setPage(page);
		// Size defaults to 10. For example, ?page=3&size=25 forwards page 3 and size 25, while a
		// request with neither parameter forwards page 1 and size 10.
		creativeRequestInternal.setSize(size);
		// Collection and project sit directly on the wrapper here, whereas the other handlers put
		// them on the nested CreativeRequest; the list service reads them from this location.
		creativeRequestInternal.setCollectionId(collectionId);
		creativeRequestInternal.setProjectId(projectId);
		// Filters are forwarded as raw query text, or null when the parameter is absent, leaving
		// any parsing to the service.
		creativeRequestInternal.setFilters(filters);
		// Sort arrives already converted by the EcomSorts editor registered in initBinder, and is
		// null when the parameter is absent.
		creativeRequestInternal.setSort(sort);
		// The cast assumes the list service returns a CreativesResponse; any other type throws
		// ClassCastException before the Exit log is written.
		CreativesResponse creativesResponse = (CreativesResponse) findAllCreativeService.process(creativeRequestInternal);
		
		LOGGER.debug("### {} {} ###", "findAllCreative", "Exit"); 
		// Returns 200 with the page of results; the controller adds no headers or paging metadata
		// of its own.
		return new ResponseEntity<CreativesResponse>(creativesResponse, HttpStatus.OK);
	}
	
	/**
	 * Fetches a creative
	 * 
	 * @param collectionId
	 * @param versionId
	 * @param creativeId
	 * @return ResponseEntity<Creative>: Returns the entity if the provided identifier exists in the system
	 */
	@ApiOperation(value = "${CreativeController.getCreativeById.ApiOperation.value}", notes = "${CreativeController.getCreativeById.ApiOperation.notes}", nickname = "getCreative")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping("/projects/{projectId}/creatives/{creativeId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/creative', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Creative> getCreativeById(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)  
	@RequestHeader(value = "x-collection-id", required = true) long collectionId,
	
						@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) 
						@RequestHeader(value = "x-auth-token", required = true) String authToken,
						
						@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) 
						@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
						
						@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) 
						@PathVariable(value = "projectId", required = true) 
						String projectId,
					
						@ApiParam(value = "${MerchandiseSwagger.common.creativeId.ApiParam.value}", required = true) 
						@PathVariable(value = "creativeId", required = true) 
						String creativeId, 
						
						@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
						@RequestParam(value = "locale", required = false, defaultValue = "en_US") 
						@IgnoreAudit
						String locale) {
		
		// Fetch route: reads one creative by the creativeId path segment within the given project.
		// It needs the same view privilege as the list route.
		LOGGER.debug("### {} {} ###", "getCreativeById", "Entered");
		// A new, empty CreativeRequest is built because GET has no body; only the three fields set
		// below are populated for the service.
		CreativeRequest creativeRequest = new CreativeRequest();
		// The wrapper nests the request just built, matching the input shape the create, replace
		// and patch services receive.
		CreativeRequestInternal creativeRequestInternal = new CreativeRequestInternal();
		// The collection comes from the header that @PreAuthorize checked, keeping the lookup
		// inside the authorized collection.
		creativeRequest.setCollectionId(collectionId);
		creativeRequest.setProjectId(projectId);

		// The path segment becomes the identifier the service looks up. For example, GET
		// /projects/p2/creatives/c7 sends project "p2" and identifier "c7".
		creativeRequest.setIdentifier(creativeId);
		creativeRequestInternal.setCreativeRequest(creativeRequest);
		// The cast assumes a Creative comes back; what the service does when no creative matches
		// is decided inside the service, not here.
		Creative creativeAPIResponse = (Creative) findCreativeService.process(creativeRequestInternal);
		LOGGER.debug("### {} {} ###", "getCreativeById", "Exit");
		// Returns 200 with the fetched creative as the body.
		return new ResponseEntity<Creative>(creativeAPIResponse, HttpStatus.OK);
	}
	
	/**
	 * Removes a creative
	 * 
	 * @param collectionId
	 * @param versionId
	 * @param creativeId
	 * @return ResponseEntity<HttpStatus>: Body has no contents
	 */
	@ApiOperation(value = "${CreativeController.deleteCreative.ApiOperation.value}", notes = "${CreativeController.deleteCreative.ApiOperation.notes}", nickname = "deleteCreative")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping("/projects/{projectId}/creatives/{creativeId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/delete/creative', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<HttpStatus> deleteCreative(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)  
	@RequestHeader(value = "x-collection-id", required = true) long collectionId,
	
						@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) 
						@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
						
						@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) 
						@RequestHeader(value = "x-auth-token", required = true) String authToken,
						
						@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) 
						@PathVariable(value = "projectId", required = true) 
						String projectId,
						
						@ApiParam(value = "${MerchandiseSwagger.common.creativeId.ApiParam.value}", required = true) 
						@PathVariable(value = "creativeId", required = true) 
						String creativeId, 
						
						@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
						@RequestParam(value = "locale", required = false, defaultValue = "en_US") 
						@IgnoreAudit
						String locale) {
		
		// Delete route: removes the creative named by the path within the project. It requires the
		// delete privilege for the header's collection.
		LOGGER.debug("### {} {} ###", "deleteCreative", "Entered");
		// Like the fetch route, a fresh request is built because DELETE carries no body; only
		// identifier, collection and project are set.
		CreativeRequest creativeRequest = new CreativeRequest();
		CreativeRequestInternal creativeRequestInternal = new CreativeRequestInternal();
		// Identifier is set first here, unlike in the fetch handler, but all three setters run
		// before the service is called, so the order has no effect on what the service receives.
		creativeRequest.setIdentifier(creativeId);
		creativeRequest.setCollectionId(collectionId);
		creativeRequest.setProjectId(projectId);
		// Nesting must happen before process, since the service receives only the wrapper.
		creativeRequestInternal.setCreativeRequest(creativeRequest);
		// Whatever process returns is ignored. If it throws, the exception propagates and the 204
		// below is never sent.
		deleteCreativeService.process(creativeRequestInternal);
		LOGGER.debug("### {} {} ###", "deleteCreative", "Exit");
		// No body is attached; the ResponseEntity carries only the 204 status, matching
		// @ResponseStatus(HttpStatus.NO_CONTENT).
		return new ResponseEntity<HttpStatus>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Replaces a creative
	 * 
	 * @param collectionId
	 * @param versionId
	 * @param request
	 * @return ResponseEntity<Creative>: Returns the replaced entity
	 */
	@ApiOperation(value = "${CreativeController.updateCreative.ApiOperation.value}", notes = "${CreativeController.updateCreative.ApiOperation.notes}", nickname = "replaceCreative")
	@ResponseStatus(HttpStatus.OK)
	@PutMapping("/projects/{projectId}/creatives/{creativeId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/creative', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Creative> updateCreative(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)  
	@RequestHeader(value = "x-collection-id", required = true) long collectionId,
	
						@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) 
						@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
						
						@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) 
						@RequestHeader(value = "x-auth-token", required = true) String authToken,
						
						@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) 
						@PathVariable(value = "projectId", required = true) 
						String projectId,
						
						@ApiParam(value = "${MerchandiseSwagger.common.creativeId.ApiParam.value}", required = true) 
						@PathVariable(value = "creativeId", required = true) 
						String creativeId, 
						
						@ApiParam(value = "${CreativeController.createCreative.request.ApiParam.value}", required = false) 
						@RequestBody(required = true) CreativeRequest request, 
						
						@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
						@RequestParam(value = "locale", required = false, defaultValue = "en_US") 
						@IgnoreAudit
						String locale) {
		
		// Replace route (PUT): the client body is reused as the service input after its routing
		// fields are overwritten from the header and path.
		CreativeRequestInternal creativeRequestInternal = new CreativeRequestInternal();
		// Header value replaces the body's collectionId so the update stays inside the collection
		// whose update privilege was checked.
		request.setCollectionId(collectionId);
		// Project comes from the path, not the body, matching the create handler.
		request.setProjectId(projectId);
		// The path creativeId overrides the body's identifier. For example, a body naming "c9"
		// sent to /projects/p2/creatives/c7 updates "c7", so the body cannot redirect the update
		// to a different creative.
		request.setIdentifier(creativeId);
		// The mutated body object itself is nested, so the service sees the overwritten
		// collection, project and identifier values.
		creativeRequestInternal.setCreativeRequest(request);
		// Entry is logged only after the request is assembled, immediately before the service
		// call.
		LOGGER.debug("### {} {} ###", "updateCreative", "Entered");
		// The cast assumes a Creative comes back; a service exception skips the Exit log and
		// propagates to Spring's error handling.
		Creative creativeAPIResponse = (Creative) updateCreativeService.process(creativeRequestInternal);
		LOGGER.debug("### {} {} ###", "updateCreative", "Exit", creativeAPIResponse);
		// Returns 200 with the replaced creative as the body.
		return new ResponseEntity<Creative>(creativeAPIResponse, HttpStatus.OK);
	}

	/**
	 * Updates a creative partially
	 * 
	 * @param collectionId
	 * @param versionId
	 * @param request
	 * @return ResponseEntity<Creative>: Returns the updated entity
	 */
	@ApiOperation(value = "${CreativeController.patchUpdateCreative.ApiOperation.value}", notes = "${CreativeController.patchUpdateCreative.ApiOperation.notes}", nickname = "updateCreative")
	@ResponseStatus(HttpStatus.OK)
	@PatchMapping("/projects/{projectId}/creatives/{creativeId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/creative', 'merchandise', #collectionId) ")
	@Audit
	public ResponseEntity<Creative> patchUpdateCreative(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)  
	@RequestHeader(value = "x-collection-id", required = true) long collectionId,
	
						@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) 
						@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
						
						@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) 
						@RequestHeader(value = "x-auth-token", required = true) String authToken,
						
						@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) 
						@PathVariable(value = "projectId", required = true) 
						String projectId, 
						
						@ApiParam(value = "${MerchandiseSwagger.common.creativeId.ApiParam.value}", required = true) 
						@PathVariable(value = "creativeId", required = true) 
						String creativeId, 
						
						@ApiParam(value = "${CreativeController.createCreative.request.ApiParam.value}", required = false) 
						@RequestBody(required = true) CreativeRequest request, 
						
						@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false)
						@RequestParam(value = "locale", required = false, defaultValue = "en_US") 
						@IgnoreAudit
						String locale) {
		
		// Partial-update route (PATCH): the controller prepares the body exactly as the PUT
		// handler does. Which fields the service changes is decided by the patch service.
		CreativeRequestInternal creativeRequestInternal = new CreativeRequestInternal();
		// The collection is forced from the authorized header, as in the other write routes.
		request.setCollectionId(collectionId);
		// The project is taken from the path, overriding any value in the body.
		request.setProjectId(projectId);
		// The identifier is taken from the path, so the creative addressed by the URL is the one
		// the service receives.
		request.setIdentifier(creativeId);
		// The body with its overwritten routing fields is the only input the patch service gets.
		creativeRequestInternal.setCreativeRequest(request);
		// As in the PUT handler, entry is logged after assembly, just before delegation.
		LOGGER.debug("### {} {} ###", "patchUpdateCreative", "Entered");
		// The cast assumes a Creative is returned; any other type throws ClassCastException before
		// the response is built.
		Creative creativeAPIResponse = (Creative) patchUpdateCreativeService.process(creativeRequestInternal);
		LOGGER.debug("### {} {} ###", "patchUpdateCreative", "Exit", creativeAPIResponse);
		// Returns 200 with the updated creative as the body.
		return new ResponseEntity<Creative>(creativeAPIResponse, HttpStatus.OK);
	}
	
	/**
	 * Spring calls this before binding request values for this controller's handlers, so the
	 * editors registered here are in place when query parameters are converted.
	 */
	@InitBinder
	public void initBinder(final WebDataBinder binder){
	    // Runs per binder rather than once at startup, so these debug lines can appear for each
	    // request handled by this controller.
	    LOGGER.debug("### {} {} ###", "initBinder", "Entered");
	    // Registers a converter from request text to EcomFilters; it applies only to values bound
	    // to that type. The filters parameter above is a String, so it is forwarded unconverted.
	    binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
	    // This editor turns the sort query text into the EcomSorts argument of the list handler;
	    // when the parameter is absent, the argument is null.
	    binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
	    // Logged only after both editors have been registered.
	    LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}
}
