/*
 * Exposes three HTTP endpoints for notes under a project: create one, list them page by page, and
 * fetch one by identifier. Each handler packs path, header and query values into a fresh
 * NoteRequestInternal and passes it to the process method of the matching injected service. It
 * then casts the result to the response type and wraps it in a ResponseEntity. Spring Security
 * evaluates each @PreAuthorize expression before the handler body runs, and each expression reads
 * the collectionId argument by name. The init binder registers editors that convert request text
 * into the sort and filter types.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.NoteRequest;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Note;
import com.renvazo.merchandise.model.exchange.response.NotesResponse;
import com.renvazo.merchandise.service.CreateProjectNotesService;
import com.renvazo.merchandise.service.FindAllProjectNotesService;
import com.renvazo.merchandise.service.FindProjectNotesService;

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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@SwaggerDefinition(info = @Info(title = "Notes Entity", version = "v8.0", description = "Notes Entity"))
@Api(value = "notes", tags = { "Notes" })
@RestController
public class NoteController {

	// Shared by all handlers for debug-level entry and exit traces. The exit trace is skipped when
	// the service call throws, so an entry line with no matching exit line marks a request that
	// failed inside the service.
	private static final Logger LOGGER = LoggerFactory.getLogger(NoteController.class);

	// Field-injected by Spring. Each of the three services backs exactly one handler and is used
	// only through its process method.
	@Autowired
	private CreateProjectNotesService createProjectNotesService;

	@Autowired
	private FindAllProjectNotesService findAllProjectNotesService;

	@Autowired
	private FindProjectNotesService findProjectNotesService;

	// Create handler. The @PreAuthorize expression binds #collectionId to the method argument of
	// that name, so renaming the parameter would break the privilege check. Both @ResponseStatus
	// and the returned ResponseEntity give 201. @Audit records the call, and @IgnoreAudit keeps
	// locale out of the audit record.
	@ApiOperation(value = "${ProjectNotesController.createProjectNotes.ApiOperation.value}", notes = "${ProjectNotesController.createProjectNotes.ApiOperation.notes}", nickname = "createNote")
	@ResponseStatus(HttpStatus.CREATED)
	@PostMapping("/projects/{projectId}/notes")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/create/collection', 'merchandise', #collectionId) ")
	@Audit
	public ResponseEntity<Note> createNotes(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${ProjectNotesController.createProjectNotes.request.ApiParam.value}", required = true) @RequestBody(required = true) NoteRequest request,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		LOGGER.debug("### {} {} ###", "createProjectNotes", "Entered");

		// The client body is nested inside the wrapper rather than copied field by field. The
		// service therefore finds project and collection on the nested NoteRequest, whereas the
		// two GET handlers set them on the wrapper itself.
		NoteRequestInternal projectNotesRequestInternal = new NoteRequestInternal();
		// The path and header values overwrite whatever projectId or collectionId the body
		// carried, so the URL and the x-collection-id header always win. For example, a body
		// naming project A posted to /projects/B/notes is passed on with B.
		request.setProjectId(projectId);
		request.setCollectionId(collectionId);
		projectNotesRequestInternal.setProjectNotesRequest(request);

		// process is declared with a wider return type, so this cast throws ClassCastException if
		// the service returns anything other than a Note.
		Note projectNotesResponse = (Note) createProjectNotesService.process(projectNotesRequestInternal);

		LOGGER.debug("### {} {} ###", "createProjectNotes", "Exit");
		return new ResponseEntity<>(projectNotesResponse, HttpStatus.CREATED);

	}

	// List handler, guarded by the view privilege rather than create. A missing or non-numeric
	// x-collection-id header cannot bind to the primitive long, so Spring rejects the request with
	// a 400 before this method runs.
	@ApiOperation(value = "${ProjectNotesController.findAllProjectNotes.ApiOperation.value}", notes = "${ProjectNotesController.findAllProjectNotes.ApiOperation.notes}", nickname = "getNotes")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping("/projects/{projectId}/notes")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/collection', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<NotesResponse> findAllNotes(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size,
			@ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}") @RequestParam(value = "sort", required = false) EcomSorts sort,
			@ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}") @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		LOGGER.debug("### {} {} ###", "findAllProjectNotes", "Entered");

		// There is no request body here, so every input is set directly on the wrapper.
		NoteRequestInternal projectNotesRequestInternal = new NoteRequestInternal();
		projectNotesRequestInternal.setProjectId(projectId);
		projectNotesRequestInternal.setCollectionId(collectionId);
		// page defaults to 1 and size to 10, and both are passed through as given with no range
		// check in this method. For example, page=0 or size=-5 reaches the service unchanged, so
		// any bounds come from the service.
		projectNotesRequestInternal.setPage(page);
		projectNotesRequestInternal.setSize(size);
		// sort arrives already converted to EcomSorts by the editor registered in initBinder, and
		// is null when the query omits it. filters is forwarded as the raw query string, also null
		// when absent.
		projectNotesRequestInternal.setSort(sort);
		projectNotesRequestInternal.setFilters(filters);

		// The cast throws ClassCastException if the service returns anything other than a
		// NotesResponse.
		NotesResponse projectNotessResponse = (NotesResponse) findAllProjectNotesService.process(projectNotesRequestInternal);

		LOGGER.debug("### {} {} ###", "findAllProjectNotes", "Exit");
		return new ResponseEntity<>(projectNotessResponse, HttpStatus.OK);

	}

	// Single-note handler. The {identifier} path segment binds to id and travels as the wrapper's
	// identifier, so the service receives project, collection and note identifier together.
	@ApiOperation(value = "${ProjectNotesController.getProjectNotesById.ApiOperation.value}", notes = "${ProjectNotesController.getProjectNotesById.ApiOperation.notes}", nickname = "getNote")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping("/projects/{projectId}/notes/{identifier}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/collection', 'merchandise', #collectionId) ")
	@Audit
	public ResponseEntity<Note> getNotesById(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.noteId.ApiParam.value}", required = true) @PathVariable(value = "identifier", required = true) String id,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		LOGGER.debug("### {} {} ###", "getProjectNotesById", "Entered");

		// Page, size, sort and filters are not set on this wrapper, so only the project,
		// collection and note identifier are supplied by the caller.
		NoteRequestInternal projectNotesRequestInternal = new NoteRequestInternal();
		projectNotesRequestInternal.setProjectId(projectId);
		projectNotesRequestInternal.setCollectionId(collectionId);
		projectNotesRequestInternal.setIdentifier(id);

		// The cast throws ClassCastException if the service returns anything other than a Note.
		Note projectNotesResponse = (Note) findProjectNotesService.process(projectNotesRequestInternal);

		LOGGER.debug("### {} {} ###", "getProjectNotesById", "Exit");
		return new ResponseEntity<>(projectNotesResponse, HttpStatus.OK);

	}

	// Spring calls this before binding each request handled by this controller, so the editors
	// apply to the parameters of every handler. Each editor is keyed by its target class. A
	// parameter of type EcomSorts, such as sort in findAllNotes, is converted from its query text
	// by that editor.
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");
		// Any EcomFilters-typed parameter on this controller would be converted through this
		// editor. The filters parameter in findAllNotes is declared as String, so it is bound as
		// plain text and does not pass through this editor.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}
}
