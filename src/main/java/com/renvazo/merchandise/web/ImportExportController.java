/*
 * Serves a GET /export endpoint that returns a merchandise sheet as a binary file download for the
 * collection named in the x-collection-id header. The collection id, auth token and optional
 * locale are copied into an ImportExportRequestInternal and passed to the export service. The
 * service's file response is then wrapped in a ResponseEntity with octet-stream and attachment
 * headers. Spring Security checks the caller's privilege on that collection before the method body
 * runs. An init binder converts request values of the EcomFilters and EcomSorts types through
 * CustomWebEditor.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.util.CustomWebEditor;
import com.renvazo.merchandise.model.exchange.request.ImportExportRequestInternal;
import com.renvazo.merchandise.model.exchange.response.MerchandiseFileAPIResponse;
import com.renvazo.merchandise.service.ExportSampleMerchandiseSheetService;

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
import org.springframework.core.io.InputStreamResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@SwaggerDefinition(info = @Info(title = "Merchandise Sample Import Export", version = "v8.0", description = "Merchandise Sample Import Export"))

@Api(value = "Merchandising Export",tags = {"Merchandising Export"})
@RestController
public class ImportExportController {


    // Used only for debug-level entry and exit traces, so nothing is written at the default log
    // levels.
    private static final Logger LOGGER = LoggerFactory.getLogger(ImportExportController.class);

    // Does all the export work; the controller only maps HTTP input onto the service's request
    // object and maps its file response back onto HTTP.
    @Autowired
    private ExportSampleMerchandiseSheetService exportMerchandiseService;
    
    // PreAuthorize evaluates hasPrivilegeForServiceAndCollection with the header's collectionId
    // before the body runs, so a caller without 'merchandise/view/collection' on that collection
    // never reaches the service. Audit records the call, and IgnoreAudit keeps the locale
    // parameter out of the audit record.
    @ApiOperation(value = "${ImportExportController.exportSampleMerchandiseListSheetById.ApiOperation.value}", notes = "${ImportExportController.exportSampleMerchandiseListSheetById.ApiOperation.notes}", nickname = "exportMerchandiseSheet", produces = "application/octet-stream")
    @ResponseStatus(HttpStatus.OK)  
    @PreAuthorize("hasPrivilegeForServiceAndCollection('merchandise/view/collection','merchandise', #collectionId)")
    @GetMapping(value = "/export")
    @Audit
    public ResponseEntity<InputStreamResource> exportSampleMerchandiseListSheetById(
  			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true)
  			@RequestHeader(value = "x-collection-id", required = true) long collectionId,
  			@ApiParam(value = "${MerchandiseSwagger.common.apiLocale.ApiParam.value}", required = false)
  		    @RequestParam(name = "locale", required = false) @IgnoreAudit String locale,
  			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
  			@RequestHeader(value = "x-auth-token", required = true) String authToken,
  			@ApiParam(value = "${MerchandiseSwagger.common.versionId.ApiParam.value}", required = false)
            @RequestHeader(value = "x-version", required = false, defaultValue = "8.7.0") String versionId) {
        LOGGER.debug("### {} {} ###", "exportSampleMerchandiseListSheetById", "Entered");
        // Locale is null when the query parameter is absent, and it is passed to the service as
        // is.
        ImportExportRequestInternal importExportRequestInternal = new ImportExportRequestInternal();
        importExportRequestInternal.setCollectionId(collectionId);
        importExportRequestInternal.setAuthToken(authToken);
        importExportRequestInternal.setLocale(locale);
        // process returns a general type, and the cast relies on this service producing a
        // MerchandiseFileAPIResponse; any other runtime type would fail here with a
        // ClassCastException.
        MerchandiseFileAPIResponse fileResponse = (MerchandiseFileAPIResponse) exportMerchandiseService.process(importExportRequestInternal);
        InputStreamResource resource = fileResponse.getFileResource();
        HttpHeaders header = new HttpHeaders();
        header.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        // An attachment disposition tells browsers to save the body rather than display it. The
        // service's file name is placed in double quotes, so a name of sheet.xlsx yields:
        // attachment; filename="sheet.xlsx".
        header.set(HttpHeaders.CONTENT_DISPOSITION,
                "attachment; filename=\"" + fileResponse.getFileName() + "\"");
        LOGGER.debug("### {} {} ###", "exportSampleMerchandiseListSheetById", "Exit");
        // The explicit OK status matches the ResponseStatus annotation, so both paths agree on
        // 200.
        return new ResponseEntity<InputStreamResource>(resource, header, HttpStatus.OK);
    }

    // Runs for each request handled by this controller, before argument binding. Parameters of
    // type EcomFilters or EcomSorts are then built from their request strings by CustomWebEditor
    // instead of the default conversion.
    @InitBinder
    public void initBinder(WebDataBinder binder) {
        LOGGER.debug("### {} {} ###", "initBinder", "Entered");
        binder.registerCustomEditor(EcomFilters.class, new CustomWebEditor(EcomFilters.class));
        binder.registerCustomEditor(EcomSorts.class, new CustomWebEditor(EcomSorts.class));
        LOGGER.debug("### {} {} ###", "initBinder", "Exit");
    }


}
