/*
 * Exposes create, list, read, replace, partial-update and delete operations on projects under
 * /projects as a Spring REST controller. Each handler copies its headers, path variable, query
 * parameters and body into a fresh ProjectRequestInternal. It passes that object to the matching
 * injected service's process method and casts the result to the response type. Every handler is
 * gated by a @PreAuthorize expression that checks a merchandise privilege against the
 * x-collection-id header, and every handler is marked for audit with the locale parameter
 * excluded. The initBinder hook registers editors so that query values can bind to EcomFilters and
 * EcomSorts, which lets findAllProject receive its sort parameter as an EcomSorts.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.ProjectRequest;
import com.renvazo.merchandise.model.exchange.request.ProjectRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Project;
import com.renvazo.merchandise.model.exchange.response.ProjectsResponse;
import com.renvazo.merchandise.service.CreateProjectService;
import com.renvazo.merchandise.service.DeleteProjectService;
import com.renvazo.merchandise.service.FindAllProjectService;
import com.renvazo.merchandise.service.FindProjectService;
import com.renvazo.merchandise.service.PatchUpdateProjectService;
import com.renvazo.merchandise.service.UpdateProjectService;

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

@SwaggerDefinition(
	info = @Info(
			title = "Project Entity", 
			version = "v8.0",
			description = "Project Entity"))
@Api(value = "project", tags = { "Projects"  })
@RestController
public class ProjectController {

	// Used only for debug-level entry and exit markers. When a service throws, its handler never
	// logs the Exit line, so an Entered marker with no matching Exit points to a call that failed
	// inside the service.
	private static final Logger LOGGER = LoggerFactory.getLogger(ProjectController.class);

	// Spring injects the services by field. Each handler calls exactly one of them through
	// process(ProjectRequestInternal), and every handler except delete casts what comes back.
	@Autowired
	private CreateProjectService createProjectService;

	// Backs findAllProject. Its result is cast to ProjectsResponse, so any other return type fails
	// with ClassCastException inside the handler.
	@Autowired
	private FindAllProjectService findProjectAllService;

	// Backs getProjectById. The lookup key is the path identifier, together with the collection
	// id, both placed on the internal request.
	@Autowired
	private FindProjectService findProjectService;

	// Backs deleteProject. Its return value is ignored, so any outcome that does not throw ends in
	// a 204 response.
	@Autowired
	private DeleteProjectService deleteProjectService;

	// Backs the PUT handler, which passes it both the path identifier and the full request body.
	@Autowired
	private UpdateProjectService updateProjectService;

	// Backs the PATCH handler. It receives a request built exactly like the PUT one, so any
	// difference between a partial and a full update is decided inside this service, not in the
	// controller.
	@Autowired
	private PatchUpdateProjectService patchProjectUpdateService;

	// Creates a project in the collection named by the x-collection-id header. The @PreAuthorize
	// expression refers to #collectionId by parameter name, so renaming that parameter breaks the
	// privilege check. The caller needs merchandise/create/collection for that collection before
	// the method body runs. The 201 set on the returned ResponseEntity matches the @ResponseStatus
	// value.
	@ApiOperation(value = "${ProjectController.createProject.ApiOperation.value}", 
			notes = "${ProjectController.createProject.ApiOperation.notes}", 
			nickname = "createProject")
	@ResponseStatus(value = HttpStatus.CREATED)
	@PostMapping(value = "/projects")
	@PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/create/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Project> createProject(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId, 
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId, 
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken, 
			@ApiParam(value = "${ProjectController.createProject.request.ApiParam.value}", required = true) @RequestBody(required = true) ProjectRequest request, 
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		LOGGER.debug ("### {} {} ###", "createProject", "Entered");
		// The header value is written onto the bound body, so the collection id the service reads
		// from the request matches the one the privilege check used. Create, PUT and PATCH carry
		// the collection id on the body this way, while list, get and delete set it on the
		// internal wrapper instead.
		request.setCollectionId(collectionId);
		// The wrapper carries the locale and the body. No identifier is set because the create
		// route has no path variable.
		ProjectRequestInternal projectRequestInternal = new ProjectRequestInternal();
		projectRequestInternal.setLocale(locale);
		projectRequestInternal.setProjectRequest(request);
		// The cast narrows the service's result to Project. A different runtime type fails here
		// with ClassCastException, before any response is written.
		Project projectAPIResponse = (Project) createProjectService.process(projectRequestInternal);
		LOGGER.debug ("### {} {} ###", "createProject", "Exit");
		// Returns 201 with the created project as the response body.
		return new ResponseEntity<Project>(projectAPIResponse, HttpStatus.CREATED);
	}

	// Lists the projects of one collection, one page at a time, and requires the same
	// merchandise/view/collection privilege as getProjectById. With no query parameters, the call
	// behaves as page=1, size=10, locale=en_US, with sort and filters both null.
	@ApiOperation(value = "${ProjectController.findAllProject.ApiOperation.value}", 
			notes = "${ProjectController.findAllProject.ApiOperation.notes}", 
			nickname = "getProjects")
	@ResponseStatus(value = HttpStatus.OK)
	@GetMapping(value = "/projects")
	@PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/view/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<ProjectsResponse> findAllProject(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId, 
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken, 
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId, 
			@ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false) EcomSorts sort, 
			@ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}", required = false) @RequestParam(value = "filters", required = false) String filters, 
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page, 
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", required = false, defaultValue = "10") @RequestParam(value = "size", required = false, defaultValue = "10") int size, 
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		LOGGER.debug ("### {} {} ###", "findAllProject", "Entered");
		// There is no body on this route, so the collection id goes directly on the wrapper
		// instead of on a ProjectRequest.
		ProjectRequestInternal projectRequestInternal = new ProjectRequestInternal();
		projectRequestInternal.setCollectionId(collectionId);
		projectRequestInternal.setLocale(locale);
		// Page and size pass through without a range check. The page parameter documents 1 as the
		// first page, yet page=0 or size=-5 reach the service unchanged. A non-numeric value fails
		// binding before this method is entered.
		projectRequestInternal.setPage(page);
		projectRequestInternal.setSize(size);
		// Filters stay a raw string, null when absent, and the service interprets them.
		projectRequestInternal.setFilters(filters);
		// By this point sort is already an EcomSorts, converted from the query string by the
		// editor registered in initBinder. It is null when the parameter is absent, because no
		// default is declared.
		projectRequestInternal.setSort(sort);
		// One object carries collection, locale, paging, filters and sort to the service, whose
		// result is cast to ProjectsResponse.
		ProjectsResponse projectsResponse = (ProjectsResponse) findProjectAllService.process(projectRequestInternal);
		LOGGER.debug ("### {} {} ###", "findAllProject", "Exit");
		// The controller does not inspect the page, so the status is 200 whatever the response
		// holds.
		return new ResponseEntity<ProjectsResponse>(projectsResponse, HttpStatus.OK);
	}

	// Fetches one project by the {projectId} path segment within the header's collection, under
	// the view privilege. The segment is bound as a String named identifier and is not parsed or
	// validated here. How an unknown identifier is reported depends entirely on the service.
	@ApiOperation(value = "${ProjectController.getProjectById.ApiOperation.value}", 
			notes = "${ProjectController.getProjectById.ApiOperation.notes}", 
			nickname = "getProject")
	@ResponseStatus(value = HttpStatus.OK)
	@GetMapping(value = "/projects/{projectId}")
	@PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/view/collection', 'merchandise', #collectionId) ")
	@Audit
	public ResponseEntity<Project> getProjectById(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId, 
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken, 
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId, 
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String identifier, 
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		LOGGER.debug ("### {} {} ###", "getProjectById", "Entered");
		// The wrapper for a single-project read carries the collection id, the locale and the path
		// identifier, with no body.
		ProjectRequestInternal projectRequestInternal = new ProjectRequestInternal();
		projectRequestInternal.setCollectionId(collectionId);
		projectRequestInternal.setLocale(locale);
		projectRequestInternal.setIdentifier(identifier);
		// The result is cast to Project; any other type throws ClassCastException here.
		Project projectAPIResponse = (Project) findProjectService.process(projectRequestInternal);
		LOGGER.debug ("### {} {} ###", "getProjectById", "Exit");
		return new ResponseEntity<Project>(projectAPIResponse, HttpStatus.OK);
	}

	// Deletes one project and requires merchandise/delete/collection for the header's collection.
	// The response is an empty 204, and the HttpStatus type argument carries no body.
	@ApiOperation(value = "${ProjectController.deleteProject.ApiOperation.value}", 
			notes = "${ProjectController.deleteProject.ApiOperation.notes}", 
			nickname = "deleteProject")
	@ResponseStatus(value = HttpStatus.NO_CONTENT)
	@DeleteMapping(value = "/projects/{projectId}")
	@PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/delete/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<HttpStatus> deleteProject(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId, 
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId, 
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken, 
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String identifier, 
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		LOGGER.debug ("### {} {} ###", "deleteProject", "Entered");
		// The wrapper is built exactly as in getProjectById; only the service that receives it
		// differs.
		ProjectRequestInternal projectRequestInternal = new ProjectRequestInternal();
		projectRequestInternal.setCollectionId(collectionId);
		projectRequestInternal.setLocale(locale);
		projectRequestInternal.setIdentifier(identifier);
		// The result is discarded. A failed delete must surface as an exception from the service,
		// otherwise the 204 below is still returned.
		deleteProjectService.process(projectRequestInternal);
		LOGGER.debug ("### {} {} ###", "deleteProject", "Exit");
		// Returns 204 with no content.
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	// Replaces a project via PUT. The privilege expression joins the update and approve privileges
	// with "or", so a caller holding only merchandise/approve/collection can also call this.
	// Swagger lists this operation under the nickname replaceProject, while the PATCH handler
	// carries updateProject.
	@ApiOperation(value = "${ProjectController.updateProject.ApiOperation.value}", 
			notes = "${ProjectController.updateProject.ApiOperation.notes}", 
			nickname = "replaceProject")
	@ResponseStatus(value = HttpStatus.OK)
	@PutMapping(value = "/projects/{projectId}")
	@PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/update/collection',  'merchandise', #collectionId) or hasPrivilegeForServiceAndCollection('merchandise/approve/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Project> updateProject(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId, 
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId, 
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken, 
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String identifier, 
			@ApiParam(value = "${ProjectController.updateProject.request.ApiParam.value}", required = true) @RequestBody(required = true) ProjectRequest request, 
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		LOGGER.debug ("### {} {} ###", "updateProject", "Entered");
		// As in create, the header collection id is written onto the body before the service runs.
		request.setCollectionId(collectionId);
		ProjectRequestInternal projectRequestInternal = new ProjectRequestInternal();
		projectRequestInternal.setLocale(locale);
		// The path identifier travels on the wrapper, separate from the body, so the service
		// receives both and finds the target project through the wrapper.
		projectRequestInternal.setIdentifier(identifier);
		projectRequestInternal.setProjectRequest(request);
		// The service's result is cast to Project and returned with 200.
		Project projectAPIResponse = (Project) updateProjectService.process(projectRequestInternal);
		LOGGER.debug ("### {} {} ###", "updateProject", "Exit");
		return new ResponseEntity<Project>(projectAPIResponse, HttpStatus.OK);
	}

	// Partially updates a project via PATCH, under the same update-or-approve privilege rule as
	// PUT. The request is assembled exactly as in updateProject; the two handlers differ only in
	// which service receives it. Changing how either handler builds its request should be mirrored
	// in the other, unless they are meant to diverge.
	@ApiOperation(value = "${ProjectController.patchUpdateProject.ApiOperation.value}", 
			notes = "${ProjectController.patchUpdateProject.ApiOperation.notes}", 
			nickname = "updateProject")
	@ResponseStatus(value = HttpStatus.OK)
	@PatchMapping(value = "/projects/{projectId}")
	@PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/update/collection', 'merchandise', #collectionId) or hasPrivilegeForServiceAndCollection('merchandise/approve/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Project> patchUpdateProject(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId, 
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId, 
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken, 
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String identifier, 
			@ApiParam(value = "${ProjectController.patchUpdateProject.request.ApiParam.value}", required = true) @RequestBody(required = true) ProjectRequest request, 
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		LOGGER.debug ("### {} {} ###", "patchUpdateProject", "Entered");
		// The header collection id is copied onto the bound body, as in create and PUT.
		request.setCollectionId(collectionId);
		ProjectRequestInternal projectRequestInternal = new ProjectRequestInternal();
		projectRequestInternal.setLocale(locale);
		projectRequestInternal.setIdentifier(identifier);
		projectRequestInternal.setProjectRequest(request);
		// The patch service receives the identifier, locale and body, and its result is cast to
		// Project.
		Project projectAPIResponse = (Project) patchProjectUpdateService.process(projectRequestInternal);
		LOGGER.debug ("### {} {} ###", "patchUpdateProject", "Exit");
		return new ResponseEntity<Project>(projectAPIResponse, HttpStatus.OK);
	}

	// Spring calls this before binding request values for this controller's handlers, so the
	// editors registered here apply to every handler in the class. Each CustomWebEditor is
	// constructed with the class it converts to.
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		LOGGER.debug ("### {} {} ###", "initBinder", "Entered");
		// Lets a request value bind to a parameter declared as EcomFilters, converting it through
		// CustomWebEditor.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		// Converts the sort query value of findAllProject, which is declared as EcomSorts, so that
		// the handler receives a typed object rather than a string.
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		LOGGER.debug ("### {} {} ###", "initBinder", "Exit");
	}

}
