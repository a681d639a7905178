package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequest;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryPropertiesResponse;
import com.renvazo.merchandise.service.PatchUpdateCategoryPropertyService;
import com.renvazo.merchandise.service.UpdateCategoryPropertyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * This CategoryPropertyController class exposes mapped methods to update
 * category properties
 */
@SwaggerDefinition(info = @Info(title = "CategoryProperty Entity", version = "v8.0", description = "CategoryProperty Entity"))
@Api(value = "categoryProperty", tags = { "Category Properties" })
@RestController
public class CategoryPropertyController {
	// Entry and exit traces for every handler go to this logger at debug level, so they are silent
	// unless debug is enabled for this class.
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryPropertyController.class);

	// Services autowiring
	@Autowired
	private UpdateCategoryPropertyService updateCategoryPropertyService;

	// The PUT and PATCH handlers build the same internal request and differ only in which of these
	// two services receives it. Any replace-versus-merge behaviour between them comes from the
	// service, not from this controller.
	@Autowired
	private PatchUpdateCategoryPropertyService patchCategoryPropertyUpdateService;

	/**
	 * This method updates the category property with provided request under the
	 * given category Id.
	 * 
	 * 
	 * @param collectionId           This header parameter holds a valid collection
	 *                               identifier of this microservice. The requested
	 *                               operation will be performed on this collection
	 *                               identifier. A collection is the topmost entity
	 *                               of a microservice under which all the other
	 *                               entities/resources reside. Each collection
	 *                               represents an instance of the microservice with
	 *                               the configured properties. These properties can
	 *                               be modified to bring in a different behavior per
	 *                               collection of the same microservice. The Store
	 *                               association is the process of associating a
	 *                               microservice collection to a store along with
	 *                               its respective sub-entity. This way, the
	 *                               storefront can fetch/store the required
	 *                               information from that respective association.
	 *
	 * @param authToken              This header parameter holds a valid
	 *                               authorization token generated using the
	 *                               Authorization microservice for a user. The Auth
	 *                               Token (JWT format) represents claims containing
	 *                               the roles and privileges of the user accessing
	 *                               this API. The JSON Web Token (JWT) is an open
	 *                               standard (RFC 7519) that defines a compact and
	 *                               self-contained way for securely transmitting
	 *                               information between parties as a JSON object.
	 *                               Since the token is a required field for this
	 *                               API, it has to be generated beforehand by
	 *                               invoking the /auth/sessions API provided by
	 *                               Authorization microservice. The output is three
	 *                               Base64 strings separated by dots that can be
	 *                               easily passed in the HTML and HTTP environments
	 *                               while being more compact when compared to
	 *                               XML-based standards such as SAML. Thus, the
	 *                               generated token has to be passed to this service
	 *                               and the request will be processed only if the
	 *                               following conditions are met:
	 *                               <ul>
	 *                               <li>Token validation against the secret key</li>
	 *                               <li>Expiry time should be in the future</li>
	 *                               <li>Necessary privileges are available for the
	 *                               user to perform the action on the subjected
	 *                               resource</li>
	 *                               </ul>
	 *
	 * @param versionId              valid verion.
	 *
	 * @param categoryId             Holds a valid category identifier
	 *
	 * @param projectId              Holds a valid project identifier
	 *
	 * @param requests               Holds the CategoryProperty requests.
	 *
	 * @param locale                 Query param which changes the language based
	 *                               on param passed to the service.
	 * @return ResponseEntity Holds Response entity which includes
	 *         categoryPropertyResponse
	 */

	@ApiOperation(value = "${CategoryPropertyController.updateCategoryProperty.ApiOperation.value}", notes = "${CategoryPropertyController.updateCategoryProperty.ApiOperation.notes}", nickname = "replaceCategoryProperties")
	@ResponseStatus(HttpStatus.OK)
	@PutMapping(value = "/projects/{projectId}/categories/{categoryId}/properties")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/category', 'merchandise', #collectionId)")
	public ResponseEntity<CategoryPropertiesResponse> updateCategoryProperty(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.categoryId.ApiParam.value}", required = true) @PathVariable(value = "categoryId", required = true) String categoryId,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${CategoryPropertyController.updateCategoryProperty.request.ApiParam.value}", required = true) @RequestBody(required = true) CategoryPropertyRequest[] requests,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) { // NOSONAR
		// Only collectionId, categoryId, projectId and the request array are copied into the
		// internal request. The version header and locale are bound but not passed on, so the
		// service cannot see them.
		LOGGER.debug("### {} {} ###", "updateCategoryProperty", "Entered");
		// The PreAuthorize check on this method names #collectionId, so it resolves against the
		// parameter of that name. Renaming the parameter without updating the expression breaks
		// the privilege check. Because collectionId is a primitive long, a missing or non-numeric
		// x-collection-id header fails binding before this body runs.
		CategoryPropertyRequestInternal categoryPropertyRequestInternal = new CategoryPropertyRequestInternal();
		categoryPropertyRequestInternal.setCollectionId(collectionId);
		categoryPropertyRequestInternal.setCategoryId(categoryId);
		categoryPropertyRequestInternal.setProjectId(projectId);
		// Arrays.asList returns a fixed-size list backed by the request array. Downstream code may
		// replace elements, but add or remove throws UnsupportedOperationException, so the service
		// must copy the list before growing or shrinking it. An empty JSON array arrives here as
		// an empty list, not null, because the body is required.
		categoryPropertyRequestInternal.setCategoryPropertiesRequest(Arrays.asList(requests));

		// The path variables are handed over as the raw strings from the URL, with no trimming or
		// validation in this method. Any check that the category belongs to the project is left to
		// the service. Exceptions from the service propagate out of this method, so the exit trace
		// is logged only on success.
		CategoryPropertiesResponse categoryPropertiesResponse = updateCategoryPropertyService.process(categoryPropertyRequestInternal);
		LOGGER.debug("### {} {} ###", "updateCategoryProperty", "Exit");
		// The status here matches the ResponseStatus annotation. Changing one without the other
		// makes the documented and actual status disagree.
		return new ResponseEntity<>(categoryPropertiesResponse, HttpStatus.OK);

	}
	/**
	 * The methods updates the category property with provided request under the
	 * given category id.
	 * 
	 * 
	 * @param collectionId           This header parameter holds a valid collection
	 *                               identifier of this microservice. The requested
	 *                               operation will be performed on this collection
	 *                               identifier. A collection is the topmost entity
	 *                               of a microservice under which all the other
	 *                               entities/resources reside. Each collection
	 *                               represents an instance of the microservice with
	 *                               the configured properties. These properties can
	 *                               be modified to bring in a different behavior per
	 *                               collection of the same microservice. The Store
	 *                               association is the process of associating a
	 *                               microservice collection to a store along with
	 *                               its respective sub-entity. This way, the
	 *                               storefront can fetch/store the required
	 *                               information from that respective association.
	 *
	 * @param authToken              This header parameter holds a valid
	 *                               authorization token generated using the
	 *                               Authorization microservice for a user. The Auth
	 *                               Token (JWT format) represents claims containing
	 *                               the roles and privileges of the user accessing
	 *                               this API. The JSON Web Token (JWT) is an open
	 *                               standard (RFC 7519) that defines a compact and
	 *                               self-contained way for securely transmitting
	 *                               information between parties as a JSON object.
	 *                               Since the token is a required field for this
	 *                               API, it has to be generated beforehand by
	 *                               invoking the /auth/sessions API provided by
	 *                               Authorization microservice. The output is three
	 *                               Base64 strings separated by dots that can be
	 *                               easily passed in the HTML and HTTP environments
	 *                               while being more compact when compared to
	 *                               XML-based standards such as SAML. Thus, the
	 *                               generated token has to be passed to this service
	 *                               and the request will be processed only if the
	 *                               following conditions are met:
	 *                               <ul>
	 *                               <li>Token validation against the secret key</li>
	 *                               <li>Expiry time should be in the future</li>
	 *                               <li>Necessary privileges are available for the
	 *                               user to perform the action on the subjected
	 *                               resource</li>
	 *                               </ul>
	 *
	 * @param versionId              valid verionId.
	 *
	 * @param categoryId           Holds a valid category identifier
	 *
	 * @param projectId           Holds a valid  project identifier
	 *
	 * @param requests               Holds the CategoryProperty requests.
	 *
	 * @param locale                 Query param which changes the language based
	 *                               on param passed to the service.
	 * @return ResponseEntity Holds Response entity which incluced
	 *         categoryPropertyResponse
	 */

	@ApiOperation(value = "${CategoryPropertyController.patchUpdateCategoryProperty.ApiOperation.value}", notes = "${CategoryPropertyController.patchUpdateCategoryProperty.ApiOperation.notes}", nickname = "updateCategoryProperties")
	@ResponseStatus(HttpStatus.OK)
	@PatchMapping(value = "/projects/{projectId}/categories/{categoryId}/properties")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/update/category', 'merchandise', #collectionId)")
	public ResponseEntity<CategoryPropertiesResponse> patchUpdateCategoryProperty(
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false) @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId,
			@ApiParam(value = "${MerchandiseSwagger.common.categoryId.ApiParam.value}", required = true) @PathVariable(value = "categoryId", required = true) String categoryId,
			@ApiParam(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true) @PathVariable(value = "projectId", required = true) String projectId,
			@ApiParam(value = "${CategoryPropertyController.patchUpdateCategoryProperty.request.ApiParam.value}", required = true) @RequestBody(required = true) CategoryPropertyRequest[] requests,
			@ApiParam(value = "${MerchandiseSwagger.common.locale.ApiParam.value}", required = false) @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) { // NOSONAR
		// This handler mirrors updateCategoryProperty step for step, under the same privilege
		// expression and the same path. Only the HTTP verb and the service differ, so a change to
		// the request mapping in one handler usually belongs in both.
		LOGGER.debug("### {} {} ###", "patchUpdateCategoryProperty", "Entered");
		// As in the PUT handler, the version header and locale do not reach the service. Only the
		// collection, category, project and request list are set.
		CategoryPropertyRequestInternal categoryPropertyRequestInternal = new CategoryPropertyRequestInternal();
		categoryPropertyRequestInternal.setCollectionId(collectionId);
		categoryPropertyRequestInternal.setCategoryId(categoryId);
		categoryPropertyRequestInternal.setProjectId(projectId);
		// This is the same fixed-size list view over the request array as in the PUT handler.
		// Elements can be replaced, but the list cannot change length.
		categoryPropertyRequestInternal.setCategoryPropertiesRequest(Arrays.asList(requests));

		// Merging partial property data is the concern of the patch service. This controller
		// applies no defaults and drops no null fields before the call.
		CategoryPropertiesResponse categoryPropertiesResponse = patchCategoryPropertyUpdateService.process(categoryPropertyRequestInternal);
		LOGGER.debug("### {} {} ###", "patchUpdateCategoryProperty", "Exit");
		// Service exceptions skip the exit trace here too, and Spring's exception handling decides
		// the resulting status.
		return new ResponseEntity<>(categoryPropertiesResponse, HttpStatus.OK);

	}

	/**
	 * This method registers the custom editors for filters and sorts.
	 *
	 * @param binder
	 *            Holds the WebDataBinder to register the editors on
	 */
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// This binder customisation applies only to request binding within this controller. It
		// teaches Spring to convert request values into EcomFilters and EcomSorts through
		// CustomWebEditor. Neither handler in this class takes a parameter of those types, so the
		// registration takes effect only if such a parameter is added.
		LOGGER.debug("### {} {} ###", "initBinder", "Entered");
		binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
		binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
		LOGGER.debug("### {} {} ###", "initBinder", "Exit");
	}
}
