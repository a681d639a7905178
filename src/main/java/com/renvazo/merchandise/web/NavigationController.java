package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.NavigationRequest;
import com.renvazo.merchandise.model.exchange.request.NavigationRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Navigation;
import com.renvazo.merchandise.model.exchange.response.NavigationsResponse;
import com.renvazo.merchandise.service.CreateNavigationService;
import com.renvazo.merchandise.service.DeleteNavigationService;
import com.renvazo.merchandise.service.FindAllNavigationService;
import com.renvazo.merchandise.service.FindNavigationService;
import com.renvazo.merchandise.service.PatchUpdateNavigationService;
import com.renvazo.merchandise.service.UpdateNavigationService;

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
 * This is a REST controller class. It aims to provide a set of RESTful APIs for Navigation (CRUD operations).
 *
 */
@SwaggerDefinition(info = @Info(title ="Navigation Entity", version = "v8.0", description = "Navigation Entity"))
@Api(value = "navigation", tags = "Navigations")
@RestController
public class NavigationController {

	/**
	 * Entry and exit of each endpoint are logged at debug level with the method name as the first
	 * argument.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(NavigationController.class);

	/**
	 * Services are field-injected by Spring. Each endpoint delegates its work to exactly one of
	 * them through process().
	 */
	@Autowired
	private CreateNavigationService createNavigationService;

	@Autowired
	private DeleteNavigationService deleteNavigationService;

	@Autowired
	private UpdateNavigationService updateNavigationService;

	@Autowired
	private FindNavigationService findNavigationService;

	@Autowired
	private PatchUpdateNavigationService patchUpdateNavigationService;

	@Autowired
	private FindAllNavigationService findAllNavigationService;

	/**
	 * <p> This web service method is an API endpoint meant for the creation of Navigation. </p>
	 *
	 * @param collectionId       			The collection identifier for which entity is to be created.
	 * @param authToken          			Authorization token to be generated using authorization microservice.
	 * @param projectId						The project identifier for which entity is to be created.
	 * @param request            			The input DTO object that encloses all fields to be persisted.
	 * @param locale						The localized string to be used for formatting the outputs of an operation.
	 * @return ResponseEntity<Navigation>	The persisted instance of Navigation enclosed in a response entity.
	 */
	@ApiOperation(value = "${NavigationController.createNavigation.ApiOperation.value}",
			notes = "${NavigationController.createNavigation.ApiOperation.notes}",
			nickname = "createNavigation"
	)
	@ResponseStatus(HttpStatus.CREATED)
	@PostMapping("/projects/{projectId}/navigations")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/create/navigation', 'merchandise', #collectionId)")
	@Audit 
	public ResponseEntity<Navigation> createNavigation(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@RequestHeader(value="x-collection-id", required=true) long collectionId,
			
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false)
			@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId, 
			
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value="x-auth-token", required=true) String authToken,

			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true)
		    @PathVariable(value = "projectId", required = true) String projectId,
		
		    @ApiParam(value = "${NavigationController.createNavigation.request.ApiParam.value}")
		    @RequestBody(required = true) NavigationRequest request, 
			
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}")
	        @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		// The locale and version headers are bound but not passed on. Only the collection, project
		// and body reach the service.
		LOGGER.debug("### {} {} ###",  "createNavigation", "Entered");

		// The service takes the internal wrapper rather than the public DTO. Create passes only
		// the nested request, so page, size, filters and sort stay unset on the wrapper.
		NavigationRequestInternal navigationRequestInternal = new NavigationRequestInternal();
		
	    // The collection and project come from the header and the path, and they overwrite any
	    // values sent in the body. This keeps the stored entity in the same collection that the
	    // PreAuthorize expression checked through #collectionId.
	    request.setCollectionId(collectionId);
		request.setProjectId(projectId);
		navigationRequestInternal.setNavigationRequest(request);

		// The service returns a general result type, so it is cast to Navigation here. If the
		// service returns another type, this throws ClassCastException.
		Navigation navigationAPIResponse = (Navigation) createNavigationService.process(navigationRequestInternal);

		LOGGER.debug("### {} {} ###",  "createNavigation", "Entered");

		// The explicit CREATED status matches the @ResponseStatus annotation, so both report 201.
		return new ResponseEntity<Navigation>(navigationAPIResponse, HttpStatus.CREATED);

	}

	/**
	 * <p> This web service method is an API endpoint meant for retrieving a list of Navigation instances. </p>
	 *
	 * @param collectionId       			The collection identifier for which list of Navigation are required.
	 * @param authToken          			Authorization token to be generated using authorization microservice.
	 * @param projectId						The project identifier for which the list is to be retrieved.
 	 * @param sort 							The fields on which the sorting has to be applied.
	 * @param filters 						The fields on which the filters has to be applied.
	 * @param page Specifies				the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value "1".
	 * @param size Indicate 			    the number of documents being retrieved on the corresponding page specified by the page parameter.
	 * @param locale						The localized string to be used for formatting the outputs of an operation.
	 * @return ResponseEntity<NavigationsResponse>	The list of Navigation instances enclosed in a response entity.
	 */
	@ApiOperation(value = "${NavigationController.findAllNavigation.ApiOperation.value}", notes = "${NavigationController.findAllNavigation.ApiOperation.notes}", nickname = "getNavigations"
	)
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/projects/{projectId}/navigations")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/navigation', 'merchandise', #collectionId)")
	@Audit 
	public ResponseEntity<NavigationsResponse> findAllNavigation(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@RequestHeader(value="x-collection-id", required=true) long collectionId,
			
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value="x-auth-token", required=true) String authToken,

			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}")
			@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true)
			@PathVariable(value = "projectId", required = true) String projectId,

			@ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}")
			@RequestParam(value = "sort", required = false) EcomSorts sort,
			
			@ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}")
            @RequestParam(value = "filters", required = false) String filters,
            
            @ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false)
            @RequestParam(value = "page", required = false, defaultValue = "1") int page,
            
            @ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false)
            @RequestParam(value = "size", required = false, defaultValue = "10") int size, 
            
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}")
	        @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		LOGGER.debug("### {} {} ###",  "findAllNavigation", "Entered");

		NavigationRequestInternal navigationRequestInternal = new NavigationRequestInternal();
		// Pages are numbered from 1, as the parameter description says. The defaults give page 1
		// with 10 entries when the client sends neither value.
		navigationRequestInternal.setPage(page);
		// The size is passed through as given. Any bounds on it are applied downstream, not here.
		navigationRequestInternal.setSize(size);
		navigationRequestInternal.setCollectionId(collectionId);
		navigationRequestInternal.setProjectId(projectId);
		// Filters stay a raw string here. The EcomFilters editor registered in initBinder is not
		// used by this endpoint, so parsing happens downstream.
		navigationRequestInternal.setFilters(filters);
		// The sort arrives already converted to EcomSorts by the editor registered in initBinder.
		// It is null when the sort parameter is absent.
		navigationRequestInternal.setSort(sort);
		// The list service returns a general result type, cast here to NavigationsResponse.
		NavigationsResponse navigationsResponse =  (NavigationsResponse) findAllNavigationService.process(navigationRequestInternal);

		LOGGER.debug("### {} {} ###",  "findAllNavigation", "Entered");

		return new ResponseEntity<NavigationsResponse>(navigationsResponse, HttpStatus.OK);
	}


	/**
	 * <p> This web service method is an API endpoint meant for retrieving a specific Navigation using identifier. </p>
	 *
	 * @param collectionId       			The collection identifier for which entity is to be retrieved.
	 * @param authToken          			Authorization token to be generated using authorization microservice.
	 * @param navigationId     			    The identifier of the entity to be retrieved.
	 * @param locale						The localized string to be used for formatting the outputs of an operation.
	 * @return ResponseEntity<Navigation>	The persisted instance of Navigation enclosed in a response entity.
	 */
	@ApiOperation(value = "${NavigationController.getNavigationById.ApiOperation.value}",
			notes = "${NavigationController.getNavigationById.ApiOperation.notes}",
			nickname = "getNavigation"
			)
	@ResponseStatus(HttpStatus.OK)
	@GetMapping("/projects/{projectId}/navigations/{navigationId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/navigation', 'merchandise', #collectionId) ")
	@Audit 
	public ResponseEntity<Navigation> getNavigationById(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@RequestHeader(value="x-collection-id", required=true) long collectionId,
			
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value="x-auth-token", required=true) String authToken,

			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}")
			@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true)
		    @PathVariable(value = "projectId", required = true) String projectId,
		    
			@ApiParam(value = "${MerchandiseSwagger.common.navigationId.ApiParam.value}", required = true)
			@PathVariable(value = "navigationId", required = true) String navigationId,

			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}")
	        @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		LOGGER.debug("### {} {} ###",  "getNavigationById", "Entered");

		NavigationRequest navigationRequest =  new NavigationRequest(); 

		NavigationRequestInternal navigationRequestInternal =  new NavigationRequestInternal(); 
		// The identifier is set on both the wrapper and the nested request, so the service can
		// read it from either one.
		navigationRequestInternal.setIdentifier(navigationId);

		// There is no body for a GET, so an empty request is built to carry the scope values from
		// the header and path.
		navigationRequest.setCollectionId(collectionId);
		navigationRequest.setProjectId(projectId);
		navigationRequest.setIdentifier(navigationId);
		navigationRequestInternal.setNavigationRequest(navigationRequest);

		// Any handling of an unknown identifier belongs to the find service. This method only
		// wraps what it returns with status OK.
		Navigation navigationAPIResponse = (Navigation) findNavigationService.process(navigationRequestInternal);

		LOGGER.debug("### {} {} ###",  "getNavigationById", "Entered");

		return new ResponseEntity<Navigation>(navigationAPIResponse, HttpStatus.OK);

	}

	/**
	 * <p> This web service method is an API endpoint meant for deleting a specific Navigation using identifier. </p>
	 *
	 * @param collectionId       			The collection identifier for which entity is to be deleted.
	 * @param authToken          			Authorization token to be generated using authorization microservice.
	 * @param navigationId     			    The identifier of the entity to be deleted.
	 * @param locale						The localized string to be used for formatting the outputs of an operation.
	 * @return ResponseEntity<Navigation>	An empty response entity with status NO_CONTENT.
	 */
	@ApiOperation(value = "${NavigationController.deleteNavigation.ApiOperation.value}",
			notes = "${NavigationController.deleteNavigation.ApiOperation.notes}",
			nickname = "deleteNavigation"
			)
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping("/projects/{projectId}/navigations/{navigationId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/delete/navigation', 'merchandise', #collectionId)")
	@Audit 
	public ResponseEntity<Navigation> deleteNavigation(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@RequestHeader(value="x-collection-id", required=true) long collectionId,
	
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}")
			@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,

			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value="x-auth-token", required=true) String authToken,
			
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true)
		    @PathVariable(value = "projectId", required = true) String projectId,

			@ApiParam(value = "${MerchandiseSwagger.common.navigationId.ApiParam.value}", required = true)
			@PathVariable(value = "navigationId", required = true) String navigationId,

			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}")
	        @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		LOGGER.debug("### {} {} ###",  "deleteNavigation", "Entered");

		// DELETE has no body, so an empty request is built to carry the identifier, collection and
		// project.
		NavigationRequest navigationRequest = new NavigationRequest();

		NavigationRequestInternal navigationRequestInternal =  new NavigationRequestInternal(); 
		// As with the lookup, the identifier goes on both the wrapper and the nested request.
		navigationRequestInternal.setIdentifier(navigationId);

		navigationRequest.setIdentifier(navigationId);
		navigationRequest.setCollectionId(collectionId);
		navigationRequest.setProjectId(projectId);
		navigationRequestInternal.setNavigationRequest(navigationRequest);

		// The service result is ignored. A normal return always leads to 204 with no body.
		deleteNavigationService.process(navigationRequestInternal);

		LOGGER.debug("### {} {} ###",  "deleteNavigation", "Entered");

		// No body is attached, which matches NO_CONTENT and the annotation above.
		return new ResponseEntity<Navigation>(HttpStatus.NO_CONTENT);
	}

	/**
	 * <p> This web service method is an API endpoint meant for updating a specific Navigation using identifier. </p>
	 *
	 * @param collectionId       			The collection identifier for which entity is to be replaced/overwritten.
	 * @param authToken          			Authorization token to be generated using authorization microservice.
	 * @param navigationId     		        The identifier of the entity to be replaced/overwritten.
	 * @param request            			The input DTO object that encloses all fields to be persisted.
	 * @param locale						The localized string to be used for formatting the outputs of an operation.
	 * @return ResponseEntity<Navigation>	The persisted instance of Navigation enclosed in a response entity.
	 */
	@ApiOperation(value = "${NavigationController.updateNavigation.ApiOperation.value}",
			notes = "${NavigationController.updateNavigation.ApiOperation.notes}",
			nickname = "replaceNavigation"
	)
	@ResponseStatus(HttpStatus.OK)
	@PutMapping("/projects/{projectId}/navigations/{navigationId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/navigation', 'merchandise', #collectionId)")
	@Audit 
	public ResponseEntity<Navigation> updateNavigation(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@RequestHeader(value="x-collection-id", required=true) long collectionId, 
			
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}")
			@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,

			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value="x-auth-token", required=true) String authToken,
			
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true)
		    @PathVariable(value = "projectId", required = true) String projectId,
		
			@ApiParam(value = "${MerchandiseSwagger.common.navigationId.ApiParam.value}", required = true)
			@PathVariable(value = "navigationId", required = true) String navigationId,

			@ApiParam(value = "${NavigationController.createNavigation.request.ApiParam.value}")
			@RequestBody(required = true) NavigationRequest request,
			
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}")
	        @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		NavigationRequestInternal navigationRequestInternal = new NavigationRequestInternal();
		// The identifier from the path replaces any identifier in the body. A PUT therefore always
		// targets the navigation named in the URL, never one named in the payload.
		request.setIdentifier(navigationId);
		// The collection and project are taken from the header and path, as in create, so the body
		// cannot move the entity to another scope.
		request.setCollectionId(collectionId);
		request.setProjectId(projectId);
		navigationRequestInternal.setNavigationRequest(request);

		// This is logged after the request is prepared, so the logged entry comes after the scope
		// fields are bound.
		LOGGER.debug("### {} {} ###",  "updateNavigation", "Entered");

		Navigation navigationAPIResponse = (Navigation) updateNavigationService.process(navigationRequestInternal);

		LOGGER.debug("### {} {} ###",  "updateNavigation", "Entered", navigationAPIResponse);

		return new ResponseEntity<Navigation>(navigationAPIResponse, HttpStatus.OK);

	}

	/**
	 * <p> This web service method is an API endpoint meant for updating specific field(s) of a specific Navigation using identifier. </p>
	 *
	 * @param collectionId       			The collection identifier for which entity is to be replaced/overwritten.
	 * @param authToken          			Authorization token to be generated using authorization microservice.
	 * @param navigationId     		        The identifier of the entity to be replaced/overwritten.
	 * @param request            			The input DTO object that encloses all fields to be persisted.
	 * @param locale						The localized string to be used for formatting the outputs of an operation.
	 * @return ResponseEntity<Navigation>	The persisted instance of Navigation enclosed in a response entity.
	 */
	@ApiOperation(value = "${NavigationController.patchUpdateNavigation.ApiOperation.value}",
			notes = "${NavigationController.patchUpdateNavigation.ApiOperation.notes}",
			nickname = "updateNavigation"
	)
	@ResponseStatus(HttpStatus.OK)
	@PatchMapping("/projects/{projectId}/navigations/{navigationId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/navigation', 'merchandise', #collectionId)")
	@Audit 
	public ResponseEntity<Navigation> patchUpdateNavigation(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
			@RequestHeader(value="x-collection-id", required=true) long collectionId, 
			
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}")
			@RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,

			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value="x-auth-token", required=true) String authToken,
			
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true)
		    @PathVariable(value = "projectId", required = true) String projectId,
		
			@ApiParam(value = "${MerchandiseSwagger.common.navigationId.ApiParam.value}", required = true)
			@PathVariable(value = "navigationId", required = true) String navigationId,

			@ApiParam(value = "${NavigationController.createNavigation.request.ApiParam.value}")
			@RequestBody(required = true) NavigationRequest request,
			
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}")
	        @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

	    NavigationRequestInternal navigationRequestInternal = new NavigationRequestInternal();
	    // PATCH binds the path identifier, header collection and path project onto the body the
	    // same way PUT does. Only the service chosen differs between the two endpoints.
	    request.setCollectionId(collectionId);
		request.setIdentifier(navigationId);
		request.setProjectId(projectId);
		navigationRequestInternal.setNavigationRequest(request);

		LOGGER.debug("### {} {} ###",  "patchUpdateNavigation", "Entered");

		// Deciding which fields count as "present" for a partial update belongs to the patch
		// service. This method passes the body through unchanged apart from the three scope
		// fields.
		Navigation navigationAPIResponse = (Navigation) patchUpdateNavigationService.process(navigationRequestInternal);

		LOGGER.debug("### {} {} ###",  "patchUpdateNavigation", "Entered", navigationAPIResponse);

		return new ResponseEntity<Navigation>(navigationAPIResponse, HttpStatus.OK);

	}

	/**
	 * These editors apply only to request parameters bound in this controller. They let query
	 * strings become EcomFilters or EcomSorts objects.
	 */
	@InitBinder
	public void initBinder(WebDataBinder binder) {
	    LOGGER.debug("### {} {} ###", "initBinder", "Entered");
	    // No endpoint shown here declares an EcomFilters parameter. This registration takes effect
	    // only for parameters of that type.
	    binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
	    // This editor is what lets the sort query parameter of findAllNavigation bind directly to
	    // EcomSorts.
	    binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
	    LOGGER.debug("### {} {} ###", "initBinder", "Entered");
	}
	



}
