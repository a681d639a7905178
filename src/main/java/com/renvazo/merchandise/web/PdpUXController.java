/*
 * Serves REST endpoints under /projects/{projectId}/pdpux that create, list, read, return the
 * hierarchy of, replace, patch and delete entries, each backed by one of the category services
 * injected below. Every handler follows the same path: the x-collection-id header, the projectId
 * path value, the locale and any identifier, paging or hierarchy input are copied into a new
 * CategoryRequestInternal, the matching service's process method runs it, and the result is cast
 * to the expected type and wrapped in a ResponseEntity. The create, replace and patch handlers
 * first write the collection and project onto the PdpUXRequest body, and only then convert it with
 * toCategoryRequestObject. The listing handler always adds a pageType EQUALS "PDP" clause to the
 * caller's filter text. initBinder registers the editors that turn query text into EcomSorts and
 * EcomFilters values before the handlers run.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.request.PdpUXRequest;
import com.renvazo.merchandise.model.exchange.response.CategoriesResponse;
import com.renvazo.merchandise.model.exchange.response.Category;
import com.renvazo.merchandise.model.exchange.response.CategoryHierarchy;
import com.renvazo.merchandise.service.CreateCategoryService;
import com.renvazo.merchandise.service.DeleteCategoryService;
import com.renvazo.merchandise.service.FindAllCategoryService;
import com.renvazo.merchandise.service.FindCategoryHierarchyService;
import com.renvazo.merchandise.service.FindCategoryService;
import com.renvazo.merchandise.service.PatchUpdateCategoryService;
import com.renvazo.merchandise.service.UpdateCategoryService;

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

@SwaggerDefinition
(
 info = @Info
 (
		title       = "Category Entity",
		version     = "v8.0",
		description = "Category Entity"
 )
)
@Api(value = "category", tags = { "PdpUX" })
@RestController
public class PdpUXController {
	
	// The logger is obtained for CategoryController.class, so the entry and exit lines from this
	// controller appear under that logger name and follow its level settings; they only print when
	// debug is enabled for that name.
	private final static org.slf4j.Logger LOGGER = LoggerFactory.getLogger(CategoryController.class);
	
	
	// Spring fills this by field injection; only createPdpUX calls it, and its process result is
	// cast to Category, so a service returning another type would raise ClassCastException in the
	// handler.
	@Autowired
	private CreateCategoryService createPdpUXService;
	
	// Only findAllPdpUX calls this service, and its result is cast to CategoriesResponse.
	@Autowired
	private FindAllCategoryService findAllPdpUXService;
	
	// Only getPdpUXHierarchyById calls this service; it is the only one that receives a request
	// with level and includeParent set, and its result is cast to CategoryHierarchy.
	@Autowired
	private FindCategoryHierarchyService findPdpUXHierarchyService;
	
	// Only getPdpUXById calls this service, with the path identifier set; its result is cast to
	// Category.
	@Autowired
	private FindCategoryService findPdpUXService;
	
	// Only deletePdpUX calls this service and it ignores the return value, so that handler treats
	// any call that returns without throwing as a successful delete.
	@Autowired
	private DeleteCategoryService deletePdpUXService;
	
	// Only the PUT handler updatePdpUx calls this service; it receives the same
	// CategoryRequestInternal shape as the PATCH service below.
	@Autowired
	private UpdateCategoryService updatePdpUXService;
	
    // Only the PATCH handler calls this service; PUT and PATCH build identical internal requests
    // and differ only in which of these two services processes them.
    @Autowired
    private PatchUpdateCategoryService patchPdpUXUpdateService;
    
	
	  // Handles POST on the collection path and answers 201 with the created Category. The
	  // PreAuthorize expression refers to #collectionId by parameter name, so renaming that
	  // parameter changes what the check sees; the caller needs the create privilege for the
	  // collection named in the x-collection-id header. Locale falls back to en_US when absent,
	  // and the JSON body is mandatory even though its ApiParam says otherwise.
	  @ApiOperation
	  (
			value = "${PDPUXController.createCategory.ApiOperation.value}",
			notes = "${PDPUXController.createCategory.ApiOperation.notes}",
			nickname = "createPdpUX"
	  )
	  @ResponseStatus(code = HttpStatus.CREATED)
	  @PostMapping(value = "/projects/{projectId}/pdpux")
	  @PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/create/category', 'merchandise', #collectionId)")
	  @Audit
	  public ResponseEntity<Category> createPdpUX(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			  @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			  @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			  @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			  @ApiParam(value = "${PDPUXController.createCategory.request.ApiParam.value}", required = false) @RequestBody(required = true) PdpUXRequest request,
			  @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

		// Entry and exit lines carry the label createCategory rather than the method name, so
		// searches in the logs have to use that label.
		LOGGER.debug("### {} {} ###", "createCategory", "Entered");
		// A new internal request is built on every call, so nothing from one request carries into
		// another.
		CategoryRequestInternal categoryRequestInternal=new CategoryRequestInternal();	
		// The header collection id is written onto the body itself, and the project id is written
		// two lines below, so whatever the client put in those body fields is replaced before
		// conversion.
		request.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		request.setProjectId(projectId);
		categoryRequestInternal.setCollectionId(collectionId);
		// Conversion runs only after both setters on the body, so the converted category request
		// is built from a body that already holds the header collection id and path project id;
		// moving it earlier would convert before those values are in place. The internal wrapper
		// gets no project id of its own here, so the project reaches the service only through the
		// converted body.
		categoryRequestInternal.setCategoryRequest(request.toCategoryRequestObject());
		// Any exception from process leaves the handler at once, so neither the exit log line nor
		// the 201 response is produced in that case.
		Category categoryAPIResponse = (Category)createPdpUXService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###", "createCategory", "Exit");
		// The status passed here matches the @ResponseStatus annotation, so both state 201 for a
		// successful create.
		return new ResponseEntity<Category>(categoryAPIResponse, HttpStatus.CREATED);
				
}
	  // Handles GET on the collection path and returns a page of entries restricted to PDP pages.
	  // Guests and registered users of the collection may call it as well as holders of the view
	  // privilege. page defaults to 1 and size to 10, while locale has no default, so it can reach
	  // the service as null, unlike the create handler.
	  @ApiOperation
		(
			value    = "${PDPUXController.findAllCategory.ApiOperation.value}",
			notes    = "${PDPUXController.findAllCategory.ApiOperation.notes}",
			nickname = "getCategories"
		)
	  @ResponseStatus(code = HttpStatus.OK)
	  @GetMapping(value = "/projects/{projectId}/pdpux")
	  @PreAuthorize(value = "hasRoleForBusinessByCollectionId('ROLE_GUEST', #collectionId) or hasRoleForBusinessByCollectionId('ROLE_REG_USER', #collectionId) or hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
	  @Audit
	  public ResponseEntity<CategoriesResponse> findAllPdpUX(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			  @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			  @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			  @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			  @ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false) EcomSorts sort,
			  @ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}", required = false) @RequestParam(value = "filters", required = false) String filters,
			  @ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			  @ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size,
			  @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false) @IgnoreAudit String locale) {

		// The log label is findAllCategory, matching the other handlers' use of the category
		// wording.
		LOGGER.debug("### {} {} ###", "findAllCategory", "Entered");

		// The project id is set on the wrapper here because listing has no body to carry it.
		CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		// page and size are passed on exactly as bound, with no range check in this method; the
		// documented first page is 1, so a caller asking for page 0 or a negative size gets
		// whatever the service does with those values.
		categoryRequestInternal.setPage(page);
		categoryRequestInternal.setSize(size);
		categoryRequestInternal.setProjectId(projectId);
		// The trim is only used for the emptiness test, so null, an empty string and
		// whitespace-only text such as three spaces are all treated as no filter.
		if(filters != null && !filters.trim().isEmpty()) {
			// The caller's text is kept untrimmed and the clause is appended to it: name EQUALS
			// "Shoes" becomes name EQUALS "Shoes" AND pageType EQUALS "PDP", so every listing is
			// narrowed to PDP pages whatever the caller supplies.
			filters += " AND pageType EQUALS \"PDP\"";
		} else {
			// With no usable caller filter the whole filter becomes pageType EQUALS "PDP", so the
			// listing never runs without the page-type restriction.
			filters = "pageType EQUALS \"PDP\"";
		}
		// filters is bound and stored as plain text, so the service receives the combined string
		// built above.
		categoryRequestInternal.setFilters(filters);
		// sort arrives already converted to EcomSorts by the editor registered in initBinder, and
		// is null when the query has no sort parameter.
		categoryRequestInternal.setSort(sort);
		// The result is cast to CategoriesResponse; the paging and filtering themselves are
		// carried out by the service.
		CategoriesResponse categorysResponse = (CategoriesResponse) findAllPdpUXService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###", "findAllCategory", "Exit");
		return new ResponseEntity<CategoriesResponse>(categorysResponse, HttpStatus.OK);

	}
	 // Handles GET for one entry, choosing it by the pdpuxid path segment, which binds to
	 // categoryId. Unlike the listing and hierarchy endpoints, only the view privilege admits a
	 // caller here, not the guest or registered-user roles. Locale has no default and may be null.
	 @ApiOperation
		(
			value    = "${PDPUXController.getCategoryById.ApiOperation.value}",
			notes    = "${PDPUXController.getCategoryById.ApiOperation.notes}",
			nickname = "getCategory"
		)
	  @ResponseStatus(code = HttpStatus.OK)
	  @GetMapping(value = "/projects/{projectId}/pdpux/{pdpuxid}")
	  @PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
	  @Audit
	  public ResponseEntity<Category> getPdpUXById(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
	    	  @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.productGroupId.ApiParam.value}", required = true) @PathVariable(value = "pdpuxid", required = true) String categoryId,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false) @IgnoreAudit String locale) {

	    	// The log label is getCategoryById, so log searches use that text.
	    	LOGGER.debug("### {} {} ###", "getCategoryById", "Entered");
			CategoryRequestInternal categoryRequestInternal=new CategoryRequestInternal();	
			categoryRequestInternal.setCollectionId(collectionId);
			categoryRequestInternal.setLocale(locale);
			// The identifier comes only from the path, so the URL alone selects the entry to read.
			categoryRequestInternal.setIdentifier(categoryId);
			categoryRequestInternal.setProjectId(projectId);
			// The cast to Category fails with ClassCastException if the service returns another
			// type; exceptions from process propagate without the exit line.
			Category categoryAPIResponse = (Category)findPdpUXService.process(categoryRequestInternal);
			LOGGER.debug("### {} {} ###", "getCategoryById", "Exit");
			return new ResponseEntity<Category>(categoryAPIResponse, HttpStatus.OK);
	}
	 // Handles GET on the hierarchies subpath of one entry and returns a CategoryHierarchy. Its
	 // roles match the listing endpoint, so guests and registered users of the collection may call
	 // it. level defaults to -1 and includeParent to false when the query omits them.
	 @ApiOperation
		(
			value    = "${PDPUXController.getCategoryHierarchyById.ApiOperation.value}",
			notes    = "${PDPUXController.getCategoryHierarchyById.ApiOperation.notes}",
			nickname = "getCategoryHierarchy"
		)
	  @ResponseStatus(code = HttpStatus.OK)
	  @GetMapping(value = "/projects/{projectId}/pdpux/{pdpuxid}/hierarchies")
	  @PreAuthorize(value = "hasRoleForBusinessByCollectionId('ROLE_GUEST', #collectionId) or hasRoleForBusinessByCollectionId('ROLE_REG_USER', #collectionId) or hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
	  @Audit
	  public ResponseEntity<CategoryHierarchy> getPdpUXHierarchyById(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
	    	  @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.productGroupId.ApiParam.value}", required = true) @PathVariable(value = "pdpuxid", required = true) String categoryId,
	    	@ApiParam(value = "${PDPUXController.getCategoryHierarchyById.level.ApiParam.value}", required = false) @RequestParam(value = "level", required = false, defaultValue = "-1") int level,
	    	@ApiParam(value = "${PDPUXController.getCategoryHierarchyById.includeParent.ApiParam.value}", required = false) @RequestParam(value = "includeParent", required = false, defaultValue = "false") boolean includeParent,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false) @IgnoreAudit String locale) {

	    	// The log label is getCategoryHierarchyById rather than the method name.
	    	LOGGER.debug("### {} {} ###", "getCategoryHierarchyById", "Entered");
			CategoryRequestInternal categoryRequestInternal=new CategoryRequestInternal();	
			categoryRequestInternal.setCollectionId(collectionId);
			categoryRequestInternal.setLocale(locale);
			categoryRequestInternal.setIdentifier(categoryId);
			categoryRequestInternal.setProjectId(projectId);
			// level is handed over exactly as bound, including the -1 default, and how it is
			// applied is left to the hierarchy service.
			categoryRequestInternal.setLevel(level);
			// includeParent is only set on requests built by this handler, so the other services
			// always see its unset value.
			categoryRequestInternal.setIncludeParent(includeParent);
			// The cast to CategoryHierarchy ties this handler to the return type of that one
			// service.
			CategoryHierarchy categoryAPIResponse = (CategoryHierarchy)findPdpUXHierarchyService.process(categoryRequestInternal);
			LOGGER.debug("### {} {} ###", "getCategoryHierarchyById", "Exit");
			return new ResponseEntity<CategoryHierarchy>(categoryAPIResponse, HttpStatus.OK);

	}

	 // Handles DELETE for one entry chosen by the pdpuxid path segment and answers 204 with no
	 // body. It needs the delete privilege for the collection in the header, and locale defaults
	 // to en_US.
	 @ApiOperation
		(
			value    = "${PDPUXController.deleteCategory.ApiOperation.value}",
			notes    = "${PDPUXController.deleteCategory.ApiOperation.notes}",
			nickname = "deleteCategory"
		)
	  @ResponseStatus(code = HttpStatus.NO_CONTENT)
	  @DeleteMapping(value = "/projects/{projectId}/pdpux/{pdpuxid}")
	  @PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/delete/category', 'merchandise', #collectionId)")
	  @Audit
	  public ResponseEntity<HttpStatus> deletePdpUX(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
	    	  @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.productGroupId.ApiParam.value}", required = true) @PathVariable(value = "pdpuxid", required = true) String categoryId,
	    	  @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {

	    	// The log label is deleteCategory, so entries are found under that text.
	    	LOGGER.debug("### {} {} ###", "deleteCategory", "Entered");
			CategoryRequestInternal categoryRequestInternal=new CategoryRequestInternal();	
			categoryRequestInternal.setCollectionId(collectionId);
			categoryRequestInternal.setLocale(locale);
			categoryRequestInternal.setIdentifier(categoryId);
			categoryRequestInternal.setProjectId(projectId);
			 // The return value of process is discarded; success is signalled only by returning
			 // normally, and any exception propagates instead of the 204 response.
			 deletePdpUXService.process(categoryRequestInternal);
			LOGGER.debug("### {} {} ###", "deleteCategory", "Exit");
			// The response carries only the status, which matches the @ResponseStatus annotation.
			return new ResponseEntity<HttpStatus>(HttpStatus.NO_CONTENT);

	}
	 
	// Handles PUT for one entry and returns 200 with the resulting Category. It needs the update
	// privilege for the header collection, requires a JSON body, and defaults locale to en_US. The
	// target entry comes from the path, not from the body.
	@ApiOperation
	(
			value    = "${PDPUXController.updateCategory.ApiOperation.value}",
			notes    = "${PDPUXController.updateCategory.ApiOperation.notes}",
			nickname = "replaceCategory"
	)
	@ResponseStatus(code = HttpStatus.OK)
	@PutMapping(value = "/projects/{projectId}/pdpux/{pdpuxid}")
	@PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/update/category', 'merchandise', #collectionId) ")
	@Audit
	public ResponseEntity<Category> updatePdpUx(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId, 
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
    		@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,	
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.productGroupId.ApiParam.value}", required = true) @PathVariable(value = "pdpuxid", required = true) String categoryId,
			@ApiParam(value = "${PDPUXController.updateCategory.request.ApiParam.value}", required = true) @RequestBody(required = true) PdpUXRequest request,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		// Unlike create, this handler also sets the identifier, so the service knows which entry
		// to replace.
		CategoryRequestInternal categoryRequestInternal=new CategoryRequestInternal();		
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		// The header collection id and path project id are written onto the body before
		// conversion, replacing any values the client sent in those fields.
		request.setCollectionId(collectionId);
		request.setProjectId(projectId);
		// The path segment pdpuxid decides the target, so a body naming a different entry cannot
		// redirect the update.
		categoryRequestInternal.setIdentifier(categoryId);
		// Conversion comes after the two body setters, so the converted request carries the header
		// collection and path project; as in create, the wrapper itself gets no project id.
		categoryRequestInternal.setCategoryRequest(request.toCategoryRequestObject());
		// The entry line is logged only after the request is built, so an exception thrown during
		// conversion leaves no entry line in the log.
		LOGGER.debug("### {} {} ###", "updateCategory", "Entered");
		// The service result is cast to Category and returned with 200.
		Category categoryAPIResponse = (Category)updatePdpUXService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###", "updateCategory", "Exit", categoryAPIResponse);
		return new ResponseEntity<Category>(categoryAPIResponse, HttpStatus.OK);

	}
	
	// Handles PATCH for one entry with the same privilege, inputs and defaults as the PUT handler.
	// It builds an identical internal request, and only the service that processes it differs. It
	// returns 200 with the resulting Category.
	@ApiOperation
	(
			value    = "${PDPUXController.patchUpdateCategory.ApiOperation.value}",
			notes    = "${PDPUXController.patchUpdateCategory.ApiOperation.notes}",
			nickname = "updateCategory"
	)
	@ResponseStatus(code = HttpStatus.OK)
	@PatchMapping(value = "/projects/{projectId}/pdpux/{pdpuxid}")
	@PreAuthorize(value = "hasPrivilegeForServiceAndCollection('merchandise/update/category', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Category> patchUpdatePdpUX(@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId, 
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
    		@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,	
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${MerchandiseSwagger.common.productGroupId.ApiParam.value}", required = true) @PathVariable(value = "pdpuxid", required = true) String categoryId,
			@ApiParam(value = "${PDPUXController.patchUpdateCategory.request.ApiParam.value}", required = false) @RequestBody(required = true) PdpUXRequest request,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale) {
		// A new wrapper is created for each call, as in the other handlers.
		CategoryRequestInternal categoryRequestInternal=new CategoryRequestInternal();		
		// Collection and project are set on the body before conversion, so the client cannot
		// change them through the body.
		request.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		request.setProjectId(projectId);
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setIdentifier(categoryId);
		// Conversion must stay after both body setters so the converted request holds the header
		// and path values.
		categoryRequestInternal.setCategoryRequest(request.toCategoryRequestObject());
		LOGGER.debug("### {} {} ###", "patchUpdateCategory", "Entered");
		// The result is cast to Category; an exception from process skips the exit line and the
		// response.
		Category categoryAPIResponse = (Category)patchPdpUXUpdateService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###", "patchUpdateCategory", "Exit", categoryAPIResponse);
		return new ResponseEntity<Category>(categoryAPIResponse, HttpStatus.OK);

	}

	// Spring calls this each time it creates a data binder for a handler of this controller, which
	// can happen more than once per request, so the entry and exit lines may repeat. The editors
	// registered here convert request text into EcomFilters and EcomSorts values before the
	// handler receives its arguments.
	@InitBinder
	public void initBinder(WebDataBinder webDataBinder) {
		// The label initBinder matches the method name, unlike the handler labels.
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");

		// The editor is built with its target class, so one CustomWebEditor type serves both
		// registrations.
		webDataBinder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		// This registration is what allows findAllPdpUX to declare its sort query parameter as
		// EcomSorts instead of as raw text.
		webDataBinder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));

		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}

}
