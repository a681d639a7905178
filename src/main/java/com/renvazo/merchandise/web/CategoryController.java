/*
 * Exposes the category REST endpoints under /projects/{projectId}/categories: create, list, fetch
 * one, fetch a hierarchy, delete, full replace and partial update. Each handler follows the same
 * path. It copies the collection header, path variables and query parameters into a new
 * CategoryRequestInternal, passes that object to exactly one injected service's process method,
 * casts the result to the handler's response type, and wraps it in a ResponseEntity with a fixed
 * status. The controller keeps no per-request state of its own, so concurrent requests share only
 * the injected service references. Spring evaluates the @PreAuthorize expression against the
 * collectionId header before each handler body runs. initBinder registers property editors that
 * Spring applies when it binds typed request parameters, such as the sort parameter.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.CategoryRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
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

@SwaggerDefinition( info =
@Info(title = "Category Entity", version = "v8.0", description =  "Category Entity" ))
@Api(value = "category", tags = "Categories")
@RestController
public class CategoryController {

	/**
	 * Used only for debug-level entry and exit traces in each handler. None of the handlers log
	 * request contents on entry.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryController.class);

	/**
	 * All seven services are field-injected and there is no constructor. If the class is created
	 * with new outside a Spring context, these fields stay null and the handler throws
	 * NullPointerException at its process call.
	 */
	@Autowired
	private CreateCategoryService createCategoryService;

	/**
	 * Only findAllCategory reads this service. Its process result is cast to CategoriesResponse,
	 * so the service must return that type or the cast fails with ClassCastException.
	 */
	@Autowired
	private FindAllCategoryService findCategoryAllService;

	/**
	 * Only getCategoryHierarchyById uses this service. Its result is cast to CategoryHierarchy
	 * rather than Category.
	 */
	@Autowired
	private FindCategoryHierarchyService findCategoryHierarchyService;

	/**
	 * Only getCategoryById uses this service. Its result must be a Category for the cast there to
	 * succeed.
	 */
	@Autowired
	private FindCategoryService findCategoryService;

	/**
	 * Only deleteCategory uses this service. Its return value is discarded, and only whether
	 * process returns normally affects the response.
	 */
	@Autowired
	private DeleteCategoryService deleteCategoryService;

	/**
	 * Only the PUT handler updateCategory uses this service. It is kept separate from the PATCH
	 * service below, so full and partial updates go to different service implementations.
	 */
	@Autowired
	private UpdateCategoryService updateCategoryService;

	/**
	 * Only the PATCH handler patchUpdateCategory uses this service. The request wrapper it
	 * receives is built the same way as for PUT, so any difference in behavior lies inside the
	 * service.
	 */
	@Autowired
	private PatchUpdateCategoryService patchCategoryUpdateService;

	/**
	 * This method is used to create Category
	 */
	@ApiOperation(
			value = "${CategoryController.createCategory.ApiOperation.value}",
			notes = "${CategoryController.createCategory.ApiOperation.notes}",
			nickname = "createCategory"
			)
	@ResponseStatus(HttpStatus.CREATED)
	@PostMapping(value = "/projects/{projectId}/categories")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/create/category', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Category> createCategory(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true)
			long collectionId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.versionId.ApiParam.value}",
					required = false)
			@RequestHeader(value = "x-version", required = false,
			defaultValue = "8.7.0")
	String versionId,
	@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(
					value = "${MerchandiseSwagger.common.projectId.ApiParam.value}",
					required = true
					)
			@PathVariable(value = "projectId", required = true)
			String projectId,
			@ApiParam(
					value = "${CategoryController.createCategory.request.ApiParam.value}",
					required = false)
			@RequestBody(required = true) 
			CategoryRequest request,
			@ApiParam(
					value = "${MerchandiseSwagger.common.locale.ApiParam.value}",
					required = false)
			@RequestParam(value = "locale", required = false, defaultValue = "en_US")
			@IgnoreAudit
			String locale) {

		// The locale defaults to en_US here, unlike the read endpoints, where an absent locale
		// arrives as null.
		LOGGER.debug("### {} {} ###" ,"createCategory" ,"Entered");

		// A new wrapper is built for every call, so nothing from a previous request can leak into
		// this one.
		CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
		// The header and path values overwrite whatever collectionId and projectId the client put
		// in the JSON body. The service therefore sees the routing values, not client-supplied
		// ones. For example, a body claiming project "p2" posted to /projects/p1/categories
		// reaches the service with projectId "p1".
		request.setCollectionId(collectionId);
		// The collection id is set both on the body object and on the wrapper. The project id, by
		// contrast, is carried only inside the body here, so the service must read it from
		// getCategoryRequest().
		categoryRequestInternal.setLocale(locale);
		request.setProjectId(projectId);
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setCategoryRequest(request);
		// The cast assumes the create service returns a Category. Any exception thrown by process
		// propagates out of the handler, and no 201 response is produced in that case.
		Category categoryAPIResponse  = (Category)createCategoryService.process(categoryRequestInternal);

		LOGGER.debug("### {} {} ###" , "createCategory", "Exit");

		// The status set here matches the @ResponseStatus(CREATED) annotation on the method.
		return new ResponseEntity<>(categoryAPIResponse, HttpStatus.CREATED);

	}

	/**
	 * Lists the categories of a project one page at a time. Authorization here is looser than for
	 * getCategoryById: a guest or registered-user role on the collection is enough, as is the view
	 * privilege. The locale has no default, so it is null when the client omits it.
	 */
	@ApiOperation(
			value = "${CategoryController.findAllCategory.ApiOperation.value}",
			notes = "${CategoryController.findAllCategory.ApiOperation.notes}",
			nickname = "getCategories"
			)
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/projects/{projectId}/categories")
	@PreAuthorize("hasRoleForBusinessByCollectionId('ROLE_GUEST', #collectionId) or hasRoleForBusinessByCollectionId('ROLE_REG_USER', #collectionId) or hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CategoriesResponse> findAllCategory(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(
					value = "${MerchandiseSwagger.common.versionId.ApiParam.value}",
					required = false)
			@RequestHeader(value = "x-version", required = false,defaultValue = "8.7.0") String versionId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.projectId.ApiParam.value}",
					required = true
					)
			@PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.sort.ApiParam.value}",
					required = false
					)
			@RequestParam(value = "sort", required = false)
			EcomSorts sort,
			@ApiParam(
					value = "${MerchandiseSwagger.common.filter.ApiParam.value}",
					required = false)
			@RequestParam(value = "filters", required = false)
			String filters,
			@ApiParam(
					value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".",
					defaultValue = "1",
					required = false)
			@RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(
					value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.",
					defaultValue = "10",
					required = false)
			@RequestParam(value = "size", required = false, defaultValue = "10") int size,
			@ApiParam(
					value = "${MerchandiseSwagger.common.locale.ApiParam.value}",
					required = false)
			@RequestParam(value = "locale", required = false)
			@IgnoreAudit
			String locale){
		// Unlike create, this handler puts projectId on the wrapper rather than on a request body,
		// because a GET has no body.
		LOGGER.debug("### {} {} ###" ,"findAllCategory", "Entered");
		CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		// Page and size are forwarded without any range check. With no parameters the wrapper gets
		// page 1 and size 10. A client-supplied 0 or a negative number reaches the service
		// unchanged.
		categoryRequestInternal.setPage(page);
		categoryRequestInternal.setSize(size);
		categoryRequestInternal.setProjectId(projectId);
		// The filters are passed as the raw query string, and any parsing is left to the service.
		// When the parameter is absent the value is null.
		categoryRequestInternal.setFilters(filters);
		// The sort value was already converted from its query string into EcomSorts by the editor
		// registered in initBinder. When the parameter is absent it is null.
		categoryRequestInternal.setSort(sort);
		// The cast assumes the list service returns a CategoriesResponse. Paging metadata, if any,
		// comes from that service's response object.
		CategoriesResponse categorysResponse  =(CategoriesResponse) findCategoryAllService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###" , "findAllCategory", "Exit");
		// A 200 response is returned even when the page is empty, since no emptiness check is made
		// here.
		return new ResponseEntity<>(categorysResponse, HttpStatus.OK);
	}

	/**
	 * This method is used to find Category by category Id
	 */
	@ApiOperation(
			value = "${CategoryController.getCategoryById.ApiOperation.value}",
			notes = "${CategoryController.getCategoryById.ApiOperation.notes}",
			nickname = "getCategory"
			)
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/projects/{projectId}/categories/{categoryid}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Category> getCategoryById(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true)
			long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(
					value = "${MerchandiseSwagger.common.versionId.ApiParam.value}",
					required = false)
			@RequestHeader(value = "x-version", required = false,defaultValue = "8.7.0")
	String versionId,
	@ApiParam(
			value = "${MerchandiseSwagger.common.projectId.ApiParam.value}",
			required = true)
	@PathVariable(value = "projectId", required = true)
	String projectId,
	@ApiParam(
			value = "${MerchandiseSwagger.common.categoryId.ApiParam.value}",
			required = true)
	@PathVariable(value = "categoryid", required = true)
	String categoryId,
	@ApiParam(
			value = "${MerchandiseSwagger.common.locale.ApiParam.value}",
			required = false)
	@RequestParam(value = "locale", required = false)
	@IgnoreAudit 
	String locale) {

		// Reading a single category requires the view privilege. Guest and registered-user roles
		// are not accepted, unlike the list and hierarchy endpoints.
		LOGGER.debug("### {} {} ###" ,"getCategoryById", "Entered");
		// The path template uses the lowercase name categoryid. The @PathVariable value must keep
		// that exact spelling, or Spring fails to bind the segment.
		CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		// The identifier field carries the category id to the service. It is the only thing that
		// selects which category is returned.
		categoryRequestInternal.setIdentifier(categoryId);
		categoryRequestInternal.setProjectId(projectId);
		// The cast assumes a Category is returned. What happens when no category matches is
		// decided inside the service and is not handled here.
		Category categoryAPIResponse = (Category)findCategoryService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###" , "getCategoryById", "Exit");
		// A 200 response is returned with the found category as its body.
		return new ResponseEntity<>(categoryAPIResponse, HttpStatus.OK);
	}

	/**
	 * This method is used to find Category hierarchy by category Id
	 */
	@ApiOperation(
			value = "${CategoryController.getCategoryHierarchyById.ApiOperation.value}",
			notes = "${CategoryController.getCategoryHierarchyById.ApiOperation.notes}",
			nickname = "getCategoryHierarchy"
			)
	@ResponseStatus(HttpStatus.OK)
	@GetMapping(value = "/projects/{projectId}/categories/{categoryid}/hierarchies")
	@PreAuthorize("hasRoleForBusinessByCollectionId('ROLE_GUEST', #collectionId) or hasRoleForBusinessByCollectionId('ROLE_REG_USER', #collectionId) or hasPrivilegeForServiceAndCollection('merchandise/view/category', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<CategoryHierarchy> getCategoryHierarchyById(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true)
			long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(
					value = "${MerchandiseSwagger.common.versionId.ApiParam.value}",
					required = false)
			@RequestHeader(value = "x-version", required = false,defaultValue = "8.7.0") String versionId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.projectId.ApiParam.value}",
					required = true)
			@PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.categoryId.ApiParam.value}",
					required = true)
			@PathVariable(value = "categoryid", required = true) 
			String categoryId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.level.ApiParam.value}",
					required = false
					)
			@RequestParam(value = "level", required = false, defaultValue = "-1") int level,
			@ApiParam(
					value = "${MerchandiseSwagger.common.includeParent.ApiParam.value}",
					required = false
					)
			@RequestParam(value = "includeParent", required = false, defaultValue = "false") boolean includeParent,
			@ApiParam(
					value = "${MerchandiseSwagger.common.locale.ApiParam.value}",
					required = false)
			@RequestParam(value = "locale", required = false)
			@IgnoreAudit String locale) {

		// The hierarchy endpoint accepts the same roles as the list endpoint, so guests can read
		// it.
		LOGGER.debug("### {} {} ###" ,"getCategoryHierarchyById", "Entered");
		CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		// The identifier names the category whose hierarchy is requested. Together with projectId
		// and collectionId it scopes the lookup.
		categoryRequestInternal.setIdentifier(categoryId);
		categoryRequestInternal.setProjectId(projectId);
		// The level defaults to -1 when the parameter is absent. It is passed through without
		// validation, so any integer the client sends reaches the service as is.
		categoryRequestInternal.setLevel(level);
		// The includeParent flag defaults to false and is forwarded unchanged. Its effect on the
		// result is decided by the service.
		categoryRequestInternal.setIncludeParent(includeParent);
		// The result is cast to CategoryHierarchy, the only handler here with that response type.
		CategoryHierarchy categoryAPIResponse = (CategoryHierarchy)findCategoryHierarchyService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###" , "getCategoryHierarchyById", "Exit");
		// A 200 response is returned with the hierarchy as its body.
		return new ResponseEntity<>(categoryAPIResponse, HttpStatus.OK);
	}


	/**
	 * This method is used to delete Category by categoryid
	 */
	@ApiOperation(
			value = "${CategoryController.deleteCategory.ApiOperation.value}",
			notes = "${CategoryController.deleteCategory.ApiOperation.notes}",
			nickname = "deleteCategory"
			)
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping(value = "/projects/{projectId}/categories/{categoryid}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/delete/category', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<HttpStatus> deleteCategory(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true)
			long collectionId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.versionId.ApiParam.value}",
					required = false)
			@RequestHeader(value = "x-version", required = false,
			defaultValue = "8.7.0") 
	String versionId,
	@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(
					value = "${MerchandiseSwagger.common.projectId.ApiParam.value}",
					required = true
					)
			@PathVariable(value = "projectId", required = true)
			String projectId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.categoryId.ApiParam.value}",
					required = true
					)
			@PathVariable(value = "categoryid", required = true) 
			String categoryId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.locale.ApiParam.value}",
					required = false)
			@RequestParam(value = "locale", required = false, defaultValue = "en_US")
			@IgnoreAudit
			String locale)
	{

		// Deletion needs its own delete privilege. Holding only the view or update privilege is
		// not enough.
		LOGGER.debug("### {} {} ###" ,"deleteCategory", "Entered");
		CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		// The category to delete is chosen solely by this identifier within the given project and
		// collection.
		categoryRequestInternal.setIdentifier(categoryId);
		categoryRequestInternal.setProjectId(projectId);
		// Any return value from process is ignored. If the service throws, the exception
		// propagates and no 204 is sent.
		deleteCategoryService.process(categoryRequestInternal);

		LOGGER.debug("### {} {} ###" , "deleteCategory", "Exit");

		// The 204 response carries no body, which matches the @ResponseStatus(NO_CONTENT)
		// annotation and the ResponseEntity<HttpStatus> return type.
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);

	}


	/**
	 * This method is used to update Category by categoryid
	 */
	@ApiOperation(
			value = "${CategoryController.updateCategory.ApiOperation.value}",
			notes = "${CategoryController.updateCategory.ApiOperation.notes}",
			nickname = "replaceCategory"
			)
	@ResponseStatus(HttpStatus.OK)
	@PutMapping(value = "/projects/{projectId}/categories/{categoryid}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/category', 'merchandise', #collectionId) ")
	@Audit
	public ResponseEntity<Category> updateCategory(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true)
			long collectionId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.versionId.ApiParam.value}",
					required = false)
			@RequestHeader(value = "x-version", required = false,
			defaultValue = "8.7.0") 
	String versionId,
	@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(
					value = "${MerchandiseSwagger.common.projectId.ApiParam.value}",
					required = true
					)
			@PathVariable(value = "projectId", required = true)
			String projectId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.categoryId.ApiParam.value}",
					required = true
					)
			@PathVariable(value = "categoryid", required = true)
			String categoryId,
			@ApiParam(
					value = "${CategoryController.updateCategory.request.ApiParam.value}",
					required = true)
			@RequestBody(required = true) 
			CategoryRequest request,
			@ApiParam(
					value = "${MerchandiseSwagger.common.locale.ApiParam.value}",
					required = false
					)
			@RequestParam(value = "locale", required = false, defaultValue = "en_US")
			@IgnoreAudit
			String locale)
	{
		// PUT replaces the category with the request body. The wrapper is assembled like create's,
		// with the category id from the path added.
		CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
		categoryRequestInternal.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		// As in create, the collection and project values in the body are overwritten with the
		// header and path values before the service sees the body.
		request.setCollectionId(collectionId);
		request.setProjectId(projectId);
		// The path identifier selects which category is replaced. The project id again lives only
		// on the body, not on the wrapper.
		categoryRequestInternal.setIdentifier(categoryId);
		categoryRequestInternal.setCategoryRequest(request);
		LOGGER.debug("### {} {} ###" ,"updateCategory", "Entered");
		// The cast assumes a Category is returned. The response body is whatever the update
		// service produces, not the request body echoed back.
		Category categoryAPIResponse = (Category)updateCategoryService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###" , new Object[]{"updateCategory", "Exit",categoryAPIResponse});
		// A 200 response is returned with the updated category.
		return new ResponseEntity<>(categoryAPIResponse, HttpStatus.OK);
	}

	/**
	 * This method is used to patch update Category by categoryid
	 */
	@ApiOperation(
			value = "${CategoryController.patchUpdateCategory.ApiOperation.value}",
			notes = "${CategoryController.patchUpdateCategory.ApiOperation.notes}",
			nickname = "updateCategory"
			)
	@ResponseStatus(HttpStatus.OK)
	@PatchMapping(value = "/projects/{projectId}/categories/{categoryid}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/category', 'merchandise', #collectionId)")
	@Audit
	public ResponseEntity<Category> patchUpdateCategory(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true)
			long collectionId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.versionId.ApiParam.value}",
					required = false)
			@RequestHeader(value = "x-version", required = false,
			defaultValue = "8.7.0") 
			String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(
					value = "${MerchandiseSwagger.common.projectId.ApiParam.value}",
					required = true
					)
			@PathVariable(value = "projectId", required = true)
			String projectId,
			@ApiParam(
					value = "${MerchandiseSwagger.common.categoryId.ApiParam.value}",
					required = true
					)
			@PathVariable(value = "categoryid", required = true) 
			String categoryId,
			@ApiParam(
					value = "${CategoryController.patchUpdateCategory.request.ApiParam.value}",
					required = false
					)
			@RequestBody(required = true) 
			CategoryRequest request,
			@ApiParam(
					value = "${MerchandiseSwagger.common.locale.ApiParam.value}",
					required = false
					)
			@RequestParam(value = "locale", required = false, defaultValue = "en_US")
			@IgnoreAudit
			String locale)
	{
		// PATCH builds exactly the same wrapper as PUT. Because the body is declared required,
		// Spring rejects a request without one before this line, so request is never null here.
		CategoryRequestInternal categoryRequestInternal = new CategoryRequestInternal();
		// The header and path values again replace any collection and project values sent in the
		// partial body.
		request.setCollectionId(collectionId);
		categoryRequestInternal.setLocale(locale);
		request.setProjectId(projectId);
		categoryRequestInternal.setCollectionId(collectionId);
		// The path identifier picks the category to patch. Which body fields count as "absent" in
		// a partial update is decided by the patch service.
		categoryRequestInternal.setIdentifier(categoryId);
		categoryRequestInternal.setCategoryRequest(request);
		LOGGER.debug("### {} {} ###" ,"patchUpdateCategory", "Entered");
		// The cast assumes the patch service returns a Category.
		Category categoryAPIResponse = (Category)patchCategoryUpdateService.process(categoryRequestInternal);
		LOGGER.debug("### {} {} ###" , new Object[]{"patchUpdateCategory", "Exit",categoryAPIResponse});
		// A 200 response is returned with the category as the service returned it.
		return new ResponseEntity<>(categoryAPIResponse, HttpStatus.OK);
	}

	/**
	 * Registers editors that convert the filter and sort request parameters.
	 */
	@InitBinder
	public void initBinder(final WebDataBinder binder) {
		// This method runs whenever Spring creates a data binder for a request to this controller,
		// not just once at startup.
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");
		// The EcomFilters editor lets any parameter declared as EcomFilters be built from its
		// query string through CustomWebEditor. The filters parameter of findAllCategory is a
		// String, so it bypasses this editor.
		binder.registerCustomEditor(EcomFilters.class,
				new CustomWebEditor(EcomFilters.class));
		// The sort parameter of findAllCategory is declared as EcomSorts, so its query-string
		// value is converted through this editor before the handler runs.
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}

}
