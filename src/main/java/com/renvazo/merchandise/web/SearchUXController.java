/*
 * Exposes REST endpoints under /projects/{projectId}/searchux that create, list, read, read as a
 * hierarchy, delete, replace and partially update search UX entries, all by reusing the category
 * services. Each handler copies the x-collection-id header, the projectId path value, the locale
 * and any path identifier, body or paging values into a fresh CategoryRequestInternal. It passes
 * that request to the process method of one injected category service and casts the returned
 * object to the response type the endpoint declares. The write endpoints first stamp the
 * SearchUXRequest body with the header and path values and then convert it with
 * toCategoryRequestObject; the listing endpoint forces a pageType SEARCH clause into its filter
 * string. PreAuthorize expressions on the collection id run before any handler body, and
 * initBinder registers the editors that turn query strings into filter and sort objects.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.request.SearchUXRequest;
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

/**
 * Documentation metadata for the generated API listing. The class-level Api tag groups every
 * endpoint in this controller under SearchUX; neither annotation affects routing, binding or
 * security.
 */
@SwaggerDefinition(info = @Info(title = "Category Entity", version = "v8.0", description = "Category Entity"))
@Api(value = "category", tags = { "SearchUX" })
@RestController
public class SearchUXController
{
    // The logger is created from CategoryController.class, so every debug line written here
    // appears under that class's logger name. Set log levels and search log output by that name,
    // not by SearchUXController. Each handler writes an Entered and an Exit line at debug level
    // around its service call.
    private static final Logger LOGGER = LoggerFactory.getLogger(CategoryController.class);

    // Spring fills each service field by injection after construction. If the controller is built
    // with new outside the container, for example in a plain unit test, these fields stay null and
    // the first process call throws NullPointerException. This one serves the POST handler, which
    // casts its result to Category.
    @Autowired
    private CreateCategoryService createSearchUXService;

    // Serves the listing endpoint; its process result is cast to CategoriesResponse, so the
    // service must return that type or the cast fails.
    @Autowired
    private FindAllCategoryService findAllSearchUXService;

    // Serves the hierarchy endpoint; its process result is cast to CategoryHierarchy.
    @Autowired
    private FindCategoryHierarchyService findSearchUXHierarchyService;

    // Serves the single read by identifier; its process result is cast to Category.
    @Autowired
    private FindCategoryService findSearchUXService;

    // Serves the DELETE endpoint. Its return value is discarded, so only an exception from process
    // changes what the client sees.
    @Autowired
    private DeleteCategoryService deleteSearchUXService;

    // Serves the PUT endpoint; its process result is cast to Category and returned with status
    // 200.
    @Autowired
    private UpdateCategoryService updateSearchUXService;

    // Serves the PATCH endpoint. The request is built the same way as for PUT, so the only
    // behavioral difference between the two endpoints is the service that processes it.
    @Autowired
    private PatchUpdateCategoryService patchSearchUXUpdateService;

    // Handles POST and answers 201 with the created entity. The PreAuthorize expression reads the
    // collectionId parameter through #collectionId, so renaming that parameter, or compiling
    // without parameter names, leaves the expression unable to resolve the header value. The
    // locale defaults to en_US when the query omits it, so this path always passes a non-null
    // locale. IgnoreAudit keeps the locale out of the audit record, while the other arguments are
    // audited.
    @ApiOperation(value = "${SearchUXController.createCategory.ApiOperation.value}", notes = "${SearchUXController.createCategory.ApiOperation.notes}", nickname = "createPdpUX")
    @ResponseStatus(HttpStatus.CREATED)
    @PostMapping("/projects/{projectId}/searchux")
    @PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/create/category', 'merchandise', #collectionId)")
    @Audit
    public ResponseEntity<Category> createSearchUX(
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
            @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
            @ApiParam(value = "${SearchUXController.createCategory.request.ApiParam.value}", required = false) @RequestBody(required = true) SearchUXRequest request,
            @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale)
    {
        // The log label is createCategory rather than the handler name, so search the logs by that
        // label when tracing this endpoint.
        LOGGER.debug("### {} {} ###", "createCategory", "Entered");

        // A new internal request is built on every call. Because the handler holds no per-request
        // data in fields, concurrent requests never share these values.
        CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
        // Setting the header collection id on the body replaces any collectionId the client sent
        // in the JSON. The converted request therefore carries the same collection that the
        // authorization check evaluated.
        request.setCollectionId(collectionId);
        // Locale is stored on the internal wrapper, not on the body. Services read it from there.
        categoryRequestInternal.setLocale(locale);
        // The path projectId likewise overrides any body value. Both body setters run before the
        // conversion below, so the converted category request is built from the overridden values.
        // On this path the project id reaches the service only inside the converted body, not
        // through a setter on the wrapper.
        request.setProjectId(projectId);

        // The collection id ends up both in the body and on the wrapper, so the service can read
        // it from either.
        categoryRequestInternal.setCollectionId(collectionId);
        // Conversion turns the search UX body into the category request shape the category
        // services accept. This is the step that lets search UX entries go through the category
        // create pipeline. It must stay after the two body setters above.
        categoryRequestInternal.setCategoryRequest(request.toCategoryRequestObject());

        // The cast assumes the create service returns a Category. Any other type throws
        // ClassCastException at this line, after the service has already done its work.
        final Category categoryAPIResponse = (Category) this.createSearchUXService.process(categoryRequestInternal);

        LOGGER.debug("### {} {} ###", "createCategory", "Exit");

        // Spring sends the status held in the ResponseEntity, which here matches the
        // ResponseStatus annotation. Keep the two aligned if either changes, since the annotation
        // also feeds the API documentation.
        return new ResponseEntity<>(categoryAPIResponse, HttpStatus.CREATED);
    }

    // Lists entries with paging, sorting and filtering. Access is wider than for the single read:
    // holding ROLE_GUEST or ROLE_REG_USER for the collection is enough, as well as the view
    // privilege. The sort value is converted by the EcomSorts editor registered in initBinder;
    // filters arrive as a raw string. Page defaults to 1 and size to 10. Locale has no default
    // here, so it is null when omitted.
    @ApiOperation(value = "${SearchUXController.findAllCategory.ApiOperation.value}", notes = "${SearchUXController.findAllCategory.ApiOperation.notes}", nickname = "getCategories")
    @ResponseStatus(HttpStatus.OK)
    @GetMapping("/projects/{projectId}/searchux")
    @PreAuthorize("hasRoleForBusinessByCollectionId('ROLE_GUEST', #collectionId)"
            + " or hasRoleForBusinessByCollectionId('ROLE_REG_USER', #collectionId)"
            + " or hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
    @Audit
    public ResponseEntity<CategoriesResponse> findAllSearchUX(
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
            @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
            @ApiParam(value = "${MerchandiseSwagger.common.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false) EcomSorts sort,
            @ApiParam(value = "${MerchandiseSwagger.common.filter.ApiParam.value}", required = false) @RequestParam(value = "filters", required = false) String filters,
            @ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
            @ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size,
            @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false) @IgnoreAudit String locale)
    {
        // The log label is findAllCategory, matching the category naming used throughout.
        LOGGER.debug("### {} {} ###", "findAllCategory", "Entered");
        CategoryRequestInternal categoryRequest = new CategoryRequestInternal();
        categoryRequest.setCollectionId(collectionId);
        categoryRequest.setLocale(locale);
        // Page and size are forwarded unchanged. With the defaults, page=1 and size=10 ask for the
        // first ten entries. No range check happens in this method, so zero or negative values
        // reach the service exactly as sent.
        categoryRequest.setPage(page);
        categoryRequest.setSize(size);
        // Unlike the create path, the project id here is set directly on the wrapper because there
        // is no body.
        categoryRequest.setProjectId(projectId);

        // Restrict the listing to search landing pages
        if (filters != null && !(filters.trim().isEmpty()))
        {
            // For a non-blank client filter, the SEARCH restriction is appended with AND. For
            // example, name EQUALS "Shoes" becomes name EQUALS "Shoes" AND pageType EQUALS
            // "SEARCH". Only the emptiness test trims the input; the appended string keeps the
            // caller's original spacing.
            filters += " AND pageType EQUALS \"SEARCH\"";
        } else
        {
            // A null, empty or whitespace-only filter, such as "   ", is replaced entirely by the
            // pageType clause. The service therefore never receives a blank filter from this
            // endpoint, and an unfiltered listing still carries the SEARCH restriction.
            filters = "pageType EQUALS \"SEARCH\"";
        }

        // The filter is stored only after the rewrite above. Storing it earlier would send the
        // caller's raw filter without the pageType restriction.
        categoryRequest.setFilters(filters);
        // Sort is null when the query omits it and is forwarded as-is, leaving default ordering to
        // the service.
        categoryRequest.setSort(sort);
        // The cast assumes the listing service returns a CategoriesResponse carrying the requested
        // page.
        final CategoriesResponse categorysResponse = (CategoriesResponse) this.findAllSearchUXService.process(categoryRequest);

        LOGGER.debug("### {} {} ###", "findAllCategory", "Exit");

        // Returns 200 with whatever page the service produced, including an empty one.
        return new ResponseEntity<>(categorysResponse, HttpStatus.OK);
    }

    // Reads one entry by the searchuxid path value, which is bound to categoryId. Access here is
    // narrower than for the listing and hierarchy endpoints: only the view privilege is accepted,
    // not the guest or registered-user roles. Locale has no default, so it may be null.
    @ApiOperation(value = "${SearchUXController.getCategoryById.ApiOperation.value}", notes = "${SearchUXController.getCategoryById.ApiOperation.notes}", nickname = "getCategory")
    @ResponseStatus(HttpStatus.OK)
    @GetMapping("/projects/{projectId}/searchux/{searchuxid}")
    @PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
    @Audit
    public ResponseEntity<Category> getSearchUXById(
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
            @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
            @ApiParam(value = "${MerchandiseSwagger.common.searchOverrideId.ApiParam.value}", required = true) @PathVariable(value = "searchuxid", required = true) String categoryId,
            @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false) @IgnoreAudit String locale)
    {
        // The log label is getCategoryById, following the category naming.
        LOGGER.debug("### {} {} ###", "getCategoryById", "Entered");
        CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
        categoryRequestInternal.setCollectionId(collectionId);
        categoryRequestInternal.setLocale(locale);
        // The path identifier becomes the lookup identifier. The service receives it together with
        // the collection and project ids set around it.
        categoryRequestInternal.setIdentifier(categoryId);
        categoryRequestInternal.setProjectId(projectId);

        // The cast assumes the find service returns a Category. Whatever the service does when the
        // id is not found, such as throwing, propagates from this line.
        final Category categoryAPIResponse = (Category) this.findSearchUXService.process(categoryRequestInternal);

        LOGGER.debug("### {} {} ###", "getCategoryById", "Exit");

        // Returns 200 with the entity the service returned.
        return new ResponseEntity<>(categoryAPIResponse, HttpStatus.OK);
    }

    // Returns the hierarchy rooted at the given identifier. Like the listing, it accepts the guest
    // and registered-user roles as well as the view privilege. Level defaults to -1 and
    // includeParent to false; neither is validated in this method. A value Spring cannot convert
    // to int or boolean fails binding before this method runs.
    @ApiOperation(value = "${SearchUXController.getCategoryHierarchyById.ApiOperation.value}", notes = "${SearchUXController.getCategoryHierarchyById.ApiOperation.notes}", nickname = "getCategoryHierarchy")
    @ResponseStatus(HttpStatus.OK)
    @GetMapping("/projects/{projectId}/searchux/{searchuxid}/hierarchies")
    @PreAuthorize("hasRoleForBusinessByCollectionId('ROLE_GUEST', #collectionId)"
            + " or hasRoleForBusinessByCollectionId('ROLE_REG_USER', #collectionId)"
            + " or hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
    @Audit
    public ResponseEntity<CategoryHierarchy> getSearchUXHierarchyById(
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
            @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
            @ApiParam(value = "${MerchandiseSwagger.common.searchOverrideId.ApiParam.value}", required = true) @PathVariable(value = "searchuxid", required = true) String categoryId,
            @ApiParam(value = "${SearchUXController.getCategoryHierarchyById.level.ApiParam.value}", required = false) @RequestParam(value = "level", required = false, defaultValue = "-1") int level,
            @ApiParam(value = "${SearchUXController.getCategoryHierarchyById.includeParent.ApiParam.value}", required = false) @RequestParam(value = "includeParent", required = false, defaultValue = "false") boolean includeParent,
            @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false) @IgnoreAudit String locale)
    {
        // The log label is getCategoryHierarchyById, following the category naming.
        LOGGER.debug("### {} {} ###", "getCategoryHierarchyById", "Entered");
        CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
        categoryRequestInternal.setCollectionId(collectionId);
        categoryRequestInternal.setLocale(locale);
        categoryRequestInternal.setIdentifier(categoryId);
        categoryRequestInternal.setProjectId(projectId);
        // Level is forwarded unchanged, as -1 when the query omits it. What that value selects is
        // decided by the hierarchy service, not here.
        categoryRequestInternal.setLevel(level);
        // includeParent is false unless the query asks for it, so by default the hierarchy service
        // receives a request without parent inclusion.
        categoryRequestInternal.setIncludeParent(includeParent);
        // The cast assumes the hierarchy service returns a CategoryHierarchy.
        final CategoryHierarchy categoryAPIResponse = (CategoryHierarchy) this.findSearchUXHierarchyService.process(categoryRequestInternal);
        LOGGER.debug("### {} {} ###", "getCategoryHierarchyById", "Exit");
        return new ResponseEntity<>(categoryAPIResponse, HttpStatus.OK);
    }

    // Deletes one entry and answers 204 with no body. Only the delete privilege is accepted.
    // Locale defaults to en_US, as on the other write endpoints.
    @ApiOperation(value = "${SearchUXController.deleteCategory.ApiOperation.value}", notes = "${SearchUXController.deleteCategory.ApiOperation.notes}", nickname = "deleteCategory")
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @DeleteMapping("/projects/{projectId}/searchux/{searchuxid}")
    @PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/delete/category', 'merchandise', #collectionId)")
    @Audit
    public ResponseEntity<HttpStatus> deleteSearchUX(
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
            @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
            @ApiParam(value = "${MerchandiseSwagger.common.searchOverrideId.ApiParam.value}", required = true) @PathVariable(value = "searchuxid", required = true) String categoryId,
            @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale)
    {
        // The log label is deleteCategory, following the category naming.
        LOGGER.debug("### {} {} ###", "deleteCategory", "Entered");
        CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
        categoryRequestInternal.setCollectionId(collectionId);
        categoryRequestInternal.setLocale(locale);
        // The path identifier selects the entry to delete. The collection and project ids set
        // around it go to the service together with it.
        categoryRequestInternal.setIdentifier(categoryId);
        categoryRequestInternal.setProjectId(projectId);
        // The return value of process is ignored. Success is signaled only by process returning
        // normally; any exception propagates and replaces the 204 response.
        this.deleteSearchUXService.process(categoryRequestInternal);

        LOGGER.debug("### {} {} ###", "deleteCategory", "Exit");

        // ResponseEntity carries only a status here, so the client receives 204 with an empty
        // body.
        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }

    // Replaces an entry with the request body and answers 200 with the stored result. The update
    // privilege is required. The body is mandatory because RequestBody is marked required, so a
    // missing body is rejected before this method runs.
    @ApiOperation(value = "${SearchUXController.updateCategory.ApiOperation.value}", notes = "${SearchUXController.updateCategory.ApiOperation.notes}", nickname = "replaceCategory")
    @ResponseStatus(HttpStatus.OK)
    @PutMapping("/projects/{projectId}/searchux/{searchuxid}")
    @PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/category', 'merchandise', #collectionId) ")
    @Audit
    public ResponseEntity<Category> updateSearchUX(
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
            @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
            @ApiParam(value = "${MerchandiseSwagger.common.searchOverrideId.ApiParam.value}", required = true) @PathVariable(value = "searchuxid", required = true) String categoryId,
            @ApiParam(value = "${SearchUXController.updateCategory.request.ApiParam.value}", required = true) @RequestBody(required = true) SearchUXRequest request,
            @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale)
    {
        // This handler builds the whole request before writing its Entered log line, so the logged
        // span covers only the service call.
        CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
        categoryRequestInternal.setCollectionId(collectionId);
        categoryRequestInternal.setLocale(locale);
        // As on create, the header collection id and path project id overwrite whatever the body
        // carried, and both are set before the conversion so the converted request sees them.
        request.setCollectionId(collectionId);
        request.setProjectId(projectId);
        // The entity to replace is chosen by the path identifier set on the wrapper, not by
        // anything in the body.
        categoryRequestInternal.setIdentifier(categoryId);
        // Conversion runs last, after the body has been stamped with the collection and project
        // ids.
        categoryRequestInternal.setCategoryRequest(request.toCategoryRequestObject());

        LOGGER.debug("### {} {} ###", "updateCategory", "Entered");
        // The cast assumes the update service returns a Category.
        final Category categoryAPIResponse = (Category) this.updateSearchUXService.process(categoryRequestInternal);
        // The exit line passes the returned entity in the argument array alongside the label and
        // the Exit marker.
        LOGGER.debug("### {} {} ###", new Object[] { "updateCategory", "Exit", categoryAPIResponse });

        return new ResponseEntity<>(categoryAPIResponse, HttpStatus.OK);
    }

    // Partially updates an entry. It requires the same privilege as PUT and builds the same
    // wrapper from the same inputs. Any difference from a full replacement comes from the patch
    // service, not from this method. Locale defaults to en_US.
    @ApiOperation(value = "${SearchUXController.patchUpdateCategory.ApiOperation.value}", notes = "${SearchUXController.patchUpdateCategory.ApiOperation.notes}", nickname = "updateCategory")
    @ResponseStatus(HttpStatus.OK)
    @PatchMapping("/projects/{projectId}/searchux/{searchuxid}")
    @PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/category', 'merchandise', #collectionId)")
    @Audit
    public ResponseEntity<Category> patchUpdateSearchUX(
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
            @ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
            @ApiParam(value = "${MerchandiseSwagger.common.searchOverrideId.ApiParam.value}", required = true) @PathVariable(value = "searchuxid", required = true) String categoryId,
            @ApiParam(value = "${SearchUXController.patchUpdateCategory.request.ApiParam.value}", required = false) @RequestBody(required = true) SearchUXRequest request,
            @ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") @IgnoreAudit String locale)
    {
        CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
        // The header collection id and path project id overwrite the body's values before
        // conversion, matching create and replace.
        request.setCollectionId(collectionId);
        categoryRequestInternal.setLocale(locale);
        request.setProjectId(projectId);

        categoryRequestInternal.setCollectionId(collectionId);
        // The path identifier selects the entry to patch. It is set on the wrapper, separately
        // from the converted body.
        categoryRequestInternal.setIdentifier(categoryId);
        // Conversion follows the body setters, so the patch service receives the stamped values.
        categoryRequestInternal.setCategoryRequest(request.toCategoryRequestObject());

        LOGGER.debug("### {} {} ###", "patchUpdateCategory", "Entered");
        // The cast assumes the patch service returns a Category, the entity after the change.
        final Category categoryAPIResponse = (Category) this.patchSearchUXUpdateService.process(categoryRequestInternal);
        // As with PUT, the returned entity is passed in the argument array of the exit log call.
        LOGGER.debug("### {} {} ###", new Object[] { "patchUpdateCategory", "Exit", categoryAPIResponse });

        return new ResponseEntity<>(categoryAPIResponse, HttpStatus.OK);
    }

    /**
     * Registers custom editors for filters and sorts.
     *
     * @param binder the web data binder
     */
    @InitBinder
    public void initBinder(WebDataBinder binder)
    {

        // Spring calls this InitBinder method to prepare data binding for this controller's
        // handlers before their arguments are bound, so the editors registered here apply only
        // within this controller.
        LOGGER.debug("### {} {} ###", "initBinder", "Entered");

        // Any EcomFilters argument bound by this binder is built from its request string by
        // CustomWebEditor, which is given the target class.
        binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
        // The sort query parameter of the listing endpoint is bound as EcomSorts. This
        // registration is what the controller supplies to turn that string into an EcomSorts
        // object, so removing it changes how the listing parses sort.
        binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));

        // Registration ends here; the binder then uses both editors for the request being handled.
        LOGGER.debug("### {} {} ###", "initBinder", "Exit");
    }
}
