/*
 * Exposes milestone endpoints under /projects/{projectId} as a Spring REST controller and turns
 * each HTTP call into a MilestoneRequestInternal handed to one of seven injected services. Each
 * handler follows the same path. Spring first evaluates the @PreAuthorize expression against the
 * x-collection-id header. The handler then copies the auth token, locale and route values into a
 * MilestoneRequestInternal, calls the matching service's process method, and wraps the result in a
 * ResponseEntity; delete returns only a status. Every handler except findAllMilestone nests a
 * MilestoneRequest inside the internal request. Nothing is kept between requests beyond the
 * injected services and the logger, and initBinder registers the editors that let the sort query
 * parameter bind from a string.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequest;
import com.renvazo.merchandise.model.exchange.request.MilestoneRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Milestone;
import com.renvazo.merchandise.model.exchange.response.MilestonesResponse;
import com.renvazo.merchandise.service.CreateMilestoneService;
import com.renvazo.merchandise.service.DeleteMilestoneService;
import com.renvazo.merchandise.service.FindAllMilestoneService;
import com.renvazo.merchandise.service.FindExactMilestoneService;
import com.renvazo.merchandise.service.FindMilestoneService;
import com.renvazo.merchandise.service.PatchUpdateMilestoneService;
import com.renvazo.merchandise.service.UpdateMilestoneService;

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
 * Swagger metadata only: the title, version, description and tag shape the generated API
 * documentation and play no part in routing, binding or authorization.
 */
@SwaggerDefinition(info = @Info(title = "Milestone Entity", version = "v8.0", description = "Milestone Entity"))
@Api(value = "milestone", tags = "Milestones")
@RestController
public class MilestoneController {

	/**
	 * Shared by every handler for Entered and Exit debug traces; the two placeholders are filled
	 * with the handler's name and the phase, so the traces show which operation ran but no request
	 * values.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(MilestoneController.class);

	/**
	 * Spring fills these fields by field injection after construction; an instance created with
	 * new outside the container would have every service null, and each handler would then fail
	 * with a NullPointerException at its process call.
	 */
	@Autowired
	private CreateMilestoneService createMilestoneService;

	/**
	 * Used only by deleteMilestone, whose call discards whatever the service returns.
	 */
	@Autowired
	private DeleteMilestoneService deleteMilestoneService;

	/**
	 * Used only by the PUT handler, updateMilestone.
	 */
	@Autowired
	private UpdateMilestoneService updateMilestoneService;

	/**
	 * Backs getMilestoneById, which looks a milestone up by its identifier from the URL.
	 */
	@Autowired
	private FindMilestoneService findMilestoneService;

	/**
	 * Backs getMilestoneByCategoryId, which passes a category identifier as the item id rather
	 * than a milestone identifier.
	 */
	@Autowired
	private FindExactMilestoneService findExactMilestoneService;
	
	/**
	 * Used only by the PATCH handler, which builds exactly the same request as the PUT handler, so
	 * any difference between full and partial update comes from which service is called.
	 */
	@Autowired
	private PatchUpdateMilestoneService patchUpdateMilestoneService;
	/**
	 * Backs the list endpoint and is the only service that receives page, size, filter and sort
	 * values.
	 */
	@Autowired
	private FindAllMilestoneService findAllMilestoneService;

	@ApiOperation(value = "${MilestoneController.createMilestone.ApiOperation.value}", notes = "${MilestoneController.createMilestone.ApiOperation.notes}", nickname = "createMilestone")
	@ResponseStatus(HttpStatus.CREATED)
	@PostMapping(value = "/projects/{projectId}/milestones")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/create/milestone', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Milestone> createMilestone(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MilestoneController.createMilestone.request.ApiParam.value}", required = false) @RequestBody(required = true) MilestoneRequest request,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @IgnoreAudit @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) {

		LOGGER.debug(("### {} {} ###"), "createMilestone", "Entered");
		// A new holder is built for every request and kept in a local variable, so concurrent
		// requests never share one.
		MilestoneRequestInternal milestoneRequestInternal = new MilestoneRequestInternal();

		// The token and locale are forwarded unchanged; locale falls back to en_US when the query
		// parameter is absent, and the @IgnoreAudit mark keeps it out of the audit record.
		milestoneRequestInternal.setAuthToken(authToken);
		milestoneRequestInternal.setLocale(locale);

		// The collection comes from the header and the project from the path, and both overwrite
		// whatever the client put in those body fields. The service therefore always works in the
		// same collection that the @PreAuthorize check was run against.
		request.setCollectionId(collectionId);
		request.setProjectId(projectId);
		// The body, now carrying the route values, is what the service reads as the milestone to
		// create.
		milestoneRequestInternal.setMilestoneRequest(request);

		// The cast expects this service to yield a Milestone; any other result type throws
		// ClassCastException here and no 201 response is produced.
		Milestone milestoneAPIResponse = (Milestone) createMilestoneService.process(milestoneRequestInternal);

		LOGGER.debug(("### {} {} ###"), "createMilestone", "Exit");
		// The ResponseEntity carries 201, the same code as the @ResponseStatus annotation above,
		// so both declare one outcome for a successful create.
		return new ResponseEntity<>(milestoneAPIResponse, HttpStatus.CREATED);
	}

	/**
	 * Lists the milestones of a project with optional sort, filter and paging. A missing page or
	 * size defaults to 1 and 10, and a non-numeric value fails conversion before the method runs
	 * because both are primitive ints. The sort parameter is converted from its query string by
	 * the editor registered in initBinder and is null when absent. Filters arrive as a raw string.
	 */
	@ApiOperation(value = "${MilestoneController.findAllMilestone.ApiOperation.value}", notes = "${MilestoneController.findAllMilestone.ApiOperation.notes}", nickname = "getMilestones")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/projects/{projectId}/milestones")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/milestone', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<MilestonesResponse> findAllMilestone(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false) EcomSorts sort,
			@ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}", required = false) @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @IgnoreAudit @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) {

		LOGGER.debug(("### {} {} ###"), "findAllMilestone", "Entered");
		// Unlike the other handlers, no MilestoneRequest is nested here; collection and project
		// ids are set directly on the internal request.
		MilestoneRequestInternal milestoneRequestInternal = new MilestoneRequestInternal();

		milestoneRequestInternal.setAuthToken(authToken);
		// Page and size reach the service exactly as bound, with no range check in this method.
		// For example, ?page=3&size=20 arrives as 3 and 20, and ?page=0 arrives as 0.
		milestoneRequestInternal.setPage(page);
		milestoneRequestInternal.setSize(size);
		// This is the same header value the @PreAuthorize expression checked, so the listing is
		// scoped to the collection the caller was authorized for.
		milestoneRequestInternal.setCollectionId(collectionId);
		
		milestoneRequestInternal.setProjectId(projectId);
		
		// Null when the filters parameter is absent; otherwise the string is forwarded exactly as
		// received, without parsing in this class.
		milestoneRequestInternal.setFilters(filters);
		// Null when the sort parameter is absent; otherwise it holds the EcomSorts value built by
		// the editor from initBinder.
		milestoneRequestInternal.setSort(sort);
		milestoneRequestInternal.setLocale(locale);

		// The cast expects the list service to yield a MilestonesResponse; any other result type
		// throws ClassCastException before a response is built.
		MilestonesResponse milestonesResponse = (MilestonesResponse) findAllMilestoneService.process(milestoneRequestInternal);

		LOGGER.debug(("### {} {} ###"), "findAllMilestone", "Exit");
		// Answers 200 with the service's response as the body, matching the @ResponseStatus
		// annotation.
		return new ResponseEntity<>(milestonesResponse, HttpStatus.OK);
	}

	/**
	 * Fetches one milestone by its identifier within a project and requires the view privilege for
	 * the collection. Both path variables are required by the URL template, so projectId and
	 * milestoneId are always present when the body runs.
	 */
	@ApiOperation(value = "${MilestoneController.getMilestoneById.ApiOperation.value}", notes = "${MilestoneController.getMilestoneById.ApiOperation.notes}", nickname = "getMilestone")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/projects/{projectId}/milestones/{milestoneId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/milestone', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Milestone> getMilestoneById(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.milestoneId.ApiParam.value}", required = true) @PathVariable(value = "milestoneId", required = true) String milestoneId,

			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @IgnoreAudit @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) {

		LOGGER.debug(("### {} {} ###"), "getMilestoneById", "Entered");

		// A GET has no body, so a MilestoneRequest is built here to carry collection, project and
		// identifier in the same shape the create and update handlers pass on.
		MilestoneRequest milestoneRequest = new MilestoneRequest();
		MilestoneRequestInternal milestoneRequestInternal = new MilestoneRequestInternal();

		milestoneRequestInternal.setAuthToken(authToken);
		// The milestone id is set both as the internal request's id and as the nested request's
		// identifier, so the service finds the same value in either field.
		milestoneRequestInternal.setId(milestoneId);
		milestoneRequestInternal.setLocale(locale);
		milestoneRequestInternal.setLocale(locale);

		// Collection and project are copied from the header and path into the nested request,
		// alongside the identifier set two lines below.
		milestoneRequest.setCollectionId(collectionId);
		milestoneRequest.setProjectId(projectId);
		milestoneRequest.setIdentifier(milestoneId);
		milestoneRequestInternal.setMilestoneRequest(milestoneRequest);

		// The cast expects a Milestone; a different result type throws ClassCastException and no
		// 200 is returned.
		Milestone milestoneAPIResponse = (Milestone) findMilestoneService.process(milestoneRequestInternal);

		LOGGER.debug(("### {} {} ###"), "getMilestoneById", "Exit");
		return new ResponseEntity<>(milestoneAPIResponse, HttpStatus.OK);
	}

	/**
	 * Returns one milestone for a category in a project through the exact-match service.
	 * Authorization here is wider than in any other handler: the guest role or the registered-user
	 * role for the collection is enough, or else the view privilege. Any one of the three grants
	 * access. As elsewhere, the expression reads collectionId by parameter name.
	 */
	@ApiOperation(value = "${MilestoneController.getMilestoneByCategoryId.ApiOperation.value}", notes = "${MilestoneController.getMilestoneByCategoryId.ApiOperation.notes}", nickname = "getCurrentMilestoneByCategoryId")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/projects/{projectId}/categories/{categoryId}/milestones")
	@PreAuthorize("hasRoleForBusinessByCollectionId('ROLE_GUEST', #collectionId) or hasRoleForBusinessByCollectionId('ROLE_REG_USER', #collectionId) or hasPrivilegeForServiceAndCollection('merchandise/view/milestone', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Milestone> getMilestoneByCategoryId(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.categoryId.ApiParam.value}", required = true) @PathVariable(value = "categoryId", required = true) String categoryId,

			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @IgnoreAudit @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) {

		LOGGER.debug(("### {} {} ###"), "getMilestoneByCategoryId", "Entered");

		// As in the lookup by id, a request object is built because a GET carries no body.
		MilestoneRequest milestoneRequest = new MilestoneRequest();
		MilestoneRequestInternal milestoneRequestInternal = new MilestoneRequestInternal();

		milestoneRequestInternal.setAuthToken(authToken);
		// The category id goes into the item-id field of both the internal and the nested request,
		// and no milestone identifier is set on either object.
		milestoneRequestInternal.setItemId(categoryId);
		milestoneRequestInternal.setLocale(locale);
		milestoneRequestInternal.setLocale(locale);

		// Collection and project are copied from the header and path, so the exact-match lookup is
		// scoped the same way as the other handlers.
		milestoneRequest.setCollectionId(collectionId);
		milestoneRequest.setProjectId(projectId);
		milestoneRequest.setItemId(categoryId);
		milestoneRequestInternal.setMilestoneRequest(milestoneRequest);

		// The cast expects a single Milestone from the exact-match service; any other result type
		// throws ClassCastException.
		Milestone milestoneAPIResponse = (Milestone) findExactMilestoneService.process(milestoneRequestInternal);

		LOGGER.debug(("### {} {} ###"), "getMilestoneByCategoryId", "Exit");
		return new ResponseEntity<>(milestoneAPIResponse, HttpStatus.OK);
	}

	/**
	 * Deletes one milestone and answers 204 with no body, under the delete privilege for the
	 * collection. The request is assembled like the lookup by id: the milestone id goes into both
	 * the internal id and the nested identifier.
	 */
	@ApiOperation(value = "${MilestoneController.deleteMilestone.ApiOperation.value}", notes = "${MilestoneController.deleteMilestone.ApiOperation.notes}", nickname = "deletMilestone")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping(value = "/projects/{projectId}/milestones/{milestoneId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/delete/milestone', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<HttpStatus> deleteMilestone(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.milestoneId.ApiParam.value}", required = true) @PathVariable(value = "milestoneId", required = true) String milestoneId,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @IgnoreAudit @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) {

		LOGGER.debug("### {} {} ###", "deleteMilestone", "Entered");
		// A DELETE carries no body, so the nested request is built here from the header and path
		// values.
		MilestoneRequest milestoneRequest = new MilestoneRequest();
		MilestoneRequestInternal milestoneRequestInternal = new MilestoneRequestInternal();

		milestoneRequestInternal.setAuthToken(authToken);
		milestoneRequestInternal.setLocale(locale);
		milestoneRequestInternal.setLocale(locale);
		// Setting the id in both places keeps the internal request and the nested request in
		// agreement, as in getMilestoneById.
		milestoneRequestInternal.setId(milestoneId);
		milestoneRequest.setIdentifier(milestoneId);
		milestoneRequest.setCollectionId(collectionId);
		milestoneRequest.setProjectId(projectId);
		milestoneRequestInternal.setMilestoneRequest(milestoneRequest);

		// The service's return value is ignored. Success is signalled only by this call returning
		// without an exception; an exception propagates and the 204 below is never built.
		deleteMilestoneService.process(milestoneRequestInternal);

		LOGGER.debug("### {} {} ###", "deleteMilestone", "Exit");
		// A ResponseEntity built from a status alone has an empty body, which fits 204 No Content.
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Replaces a milestone through PUT under the update privilege. The header's collection, the
	 * path's project and the path's milestone id overwrite the matching fields of the JSON body
	 * before the update service sees it. A body naming a different milestone therefore still
	 * updates the one in the URL.
	 */
	@ApiOperation(value = "${MilestoneController.updateMilestone.ApiOperation.value}", notes = "${MilestoneController.updateMilestone.ApiOperation.notes}", nickname = "replaceMilestone")
	@ResponseStatus(HttpStatus.OK)
	@PutMapping(value = "/projects/{projectId}/milestones/{milestoneId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/milestone', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Milestone> updateMilestone(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.milestoneId.ApiParam.value}", required = true) @PathVariable(value = "milestoneId", required = true) String milestoneId,
			@ApiParam(value = "${MilestoneController.createMilestone.request.ApiParam.value}", required = false) @RequestBody(required = true) MilestoneRequest request,

			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @IgnoreAudit @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) {

		// In this handler and the PATCH handler, the Entered trace is written only after the
		// internal request has been assembled, not at the start of the method.
		MilestoneRequestInternal milestoneRequestInternal = new MilestoneRequestInternal();

		milestoneRequestInternal.setAuthToken(authToken);
		milestoneRequestInternal.setLocale(locale);

		request.setCollectionId(collectionId);
		request.setProjectId(projectId);
		// Worked case: a PUT to .../milestones/m1 whose body carries identifier m2 leaves
		// identifier m1 on the request here, so the URL decides which milestone is replaced.
		request.setIdentifier(milestoneId);
		milestoneRequestInternal.setMilestoneRequest(request);

		LOGGER.debug("### {} {} ###", "updateMilestone", "Entered");
		// The cast expects the update service to yield the resulting Milestone; any other result
		// type throws ClassCastException.
		Milestone milestoneAPIResponse = (Milestone) updateMilestoneService.process(milestoneRequestInternal);

		LOGGER.debug("### {} {} ###", "updateMilestone", "Exit", milestoneAPIResponse);
		// Answers 200 with the updated milestone as the body, matching the @ResponseStatus
		// annotation.
		return new ResponseEntity<>(milestoneAPIResponse, HttpStatus.OK);
	}

	/**
	 * Updates a milestone through PATCH under the same update privilege as PUT. The request is
	 * assembled exactly as in updateMilestone, with header and path values overriding the body,
	 * and only the service that receives it differs.
	 */
	@ApiOperation(value = "${MilestoneController.patchUpdateMilestone.ApiOperation.value}", notes = "${MilestoneController.patchUpdateMilestone.ApiOperation.notes}", nickname = "updateMilestone")
	@ResponseStatus(HttpStatus.OK)
	@PatchMapping(value = "/projects/{projectId}/milestones/{milestoneId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/milestone', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Milestone> patchUpdateMilestone(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.milestoneId.ApiParam.value}", required = true) @PathVariable(value = "milestoneId", required = true) String milestoneId,
			@ApiParam(value = "${MilestoneController.createMilestone.request.ApiParam.value}", required = false) @RequestBody(required = true) MilestoneRequest request,

			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @IgnoreAudit @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) {

		MilestoneRequestInternal milestoneRequestInternal = new MilestoneRequestInternal();

		milestoneRequestInternal.setAuthToken(authToken);
		milestoneRequestInternal.setLocale(locale);

		// Collection and project are forced from the header and path, so a body cannot move the
		// milestone to another collection or project through this call.
		request.setCollectionId(collectionId);
		request.setProjectId(projectId);
		// As with PUT, the URL's milestone id replaces any identifier in the body; a PATCH to
		// .../milestones/m1 with identifier m2 in its body still targets m1.
		request.setIdentifier(milestoneId);
		milestoneRequestInternal.setMilestoneRequest(request);

		LOGGER.debug("### {} {} ###", "patchUpdateMilestone", "Entered");
		// The cast expects the patch service to yield a Milestone; any other result type throws
		// ClassCastException before the response is built.
		Milestone milestoneAPIResponse = (Milestone) patchUpdateMilestoneService.process(milestoneRequestInternal);

		LOGGER.debug("### {} {} ###", "patchUpdateMilestone", "Exit", milestoneAPIResponse);
		// Answers 200 with the patched milestone as the body.
		return new ResponseEntity<>(milestoneAPIResponse, HttpStatus.OK);
	}
	/**
	 * Registers a CustomEditor with the parameters in data binders for parameter
	 * conversion to/from String
	 *
	 * @param binder
	 */
	@InitBinder
	public void initBinder(WebDataBinder binder) {

		// @InitBinder methods run whenever Spring creates a data binder for this controller's
		// handlers, which can happen several times in one request, so these traces may repeat.
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");
		// Registering on the binder scopes the editor to this controller's request binding;
		// without an editor or another conversion path, Spring cannot build this type from a
		// query-string value.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		// This editor lets the sort query parameter of findAllMilestone, a plain string on the
		// wire, bind to the EcomSorts argument. Without it, binding that argument would fail and
		// the list request would be rejected before the handler runs.
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}

}
