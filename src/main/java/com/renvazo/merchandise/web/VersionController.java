/*
 * Serves GET /versions, which returns one page of versions for a single collection. The auth and
 * collection headers and the sort, filter, locale and paging query parameters are copied into a
 * VersionRequestInternal. That request goes to FindAllVersionService, and its result is sent back
 * with status 200. Before each request is bound, the init binder registers text editors for
 * EcomFilters and EcomSorts so that query text can become those types. A PreAuthorize expression
 * checks access per collection, using the collectionId argument.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.VersionRequestInternal;
import com.renvazo.merchandise.model.exchange.response.VersionsAPIResponse;
import com.renvazo.merchandise.service.FindAllVersionService;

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
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@SwaggerDefinition(info = @Info(title = "Version Entity", version = "v8.0", description = "Version Entity") )
@Api(value = "Version", tags = {"Versions" })
@RestController
@RequestMapping("/versions")
public class VersionController {
	
	public static final int PAGE_CONSTANT = 1; 
	private static final Logger LOGGER = LoggerFactory.getLogger(VersionController.class);
	
	// The only collaborator, injected by Spring. It does all lookup, filtering, sorting and
	// paging; this controller only assembles the request and wraps the reply.
	@Autowired
	private FindAllVersionService findAllVersionService;
	
	// Spring Security evaluates the privilege expression before the body runs, and #collectionId
	// binds to the method parameter of that name. A caller without 'merchandise/view/version' on
	// that collection never reaches the service. Both headers are required, so a missing header is
	// rejected during binding. A non-numeric x-collection-id fails when it is converted to long.
	// Audit records the call, but IgnoreAudit leaves locale out of the record. When omitted, page
	// becomes 1, size becomes 10 and locale becomes en_US; none of these are range-checked here.
	@ApiOperation(value = "${VersionController.findAllVersions.ApiOperation.value}", notes = "${VersionController.findAllVersions.ApiOperation.notes}",nickname = "getVersions")
	@ResponseStatus(HttpStatus.OK)
	@GetMapping("")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/version', 'merchandise', #collectionId)")
	@Audit()
	public ResponseEntity<VersionsAPIResponse> findAllVersion(@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false) EcomSorts sort,
			@ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}", required = false) @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size){
		
		LOGGER.debug("### {} {} ###", "findAllVersion", "Entered");
		
		// Each field is copied straight from the parameters. Sort arrives already converted by the
		// EcomSorts editor. Filters stays the raw query string, and null is passed through when it
		// is absent.
		final VersionRequestInternal versionRequestInternal = new VersionRequestInternal();
		versionRequestInternal.setCollectionId(collectionId);
		versionRequestInternal.setPage(page);
		versionRequestInternal.setSize(size);
		versionRequestInternal.setFilters(filters);
		versionRequestInternal.setSort(sort);
		versionRequestInternal.setLocale(locale);
		
		// The service's return value is cast, so the call depends on process producing a
		// VersionsAPIResponse for this request type. Any other runtime type raises
		// ClassCastException.
		final VersionsAPIResponse versionsAPIResponse= (VersionsAPIResponse) findAllVersionService.process(versionRequestInternal);
		
		LOGGER.debug("### {} {} ###", "findAllVersion", "Exit");
		// The ResponseEntity status governs the reply, and its 200 matches the ResponseStatus
		// annotation.
		return new ResponseEntity<>(versionsAPIResponse, HttpStatus.OK);
	}

	// The binder is set up per request for this controller, before its arguments are bound.
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");
		// Each CustomWebEditor is given its target class, which lets one editor class serve both
		// filter and sort types. For example, a sort=... query value becomes an EcomSorts argument
		// through the editor registered on the next line.
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}
}
