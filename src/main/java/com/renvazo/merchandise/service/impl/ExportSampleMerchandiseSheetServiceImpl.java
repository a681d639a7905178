/*
 * Produces a downloadable sheet for one collection. process asks the import/export process layer
 * to export by the request's collection id. It copies the returned pair into the API response, the
 * first element as the file name and the second as the file's stream resource. getValidator
 * registers no validators.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.exchange.request.ImportExportRequestInternal;
import com.renvazo.merchandise.model.exchange.response.MerchandiseFileAPIResponse;
import com.renvazo.merchandise.process.ImportExportProcess;
import com.renvazo.merchandise.service.ExportSampleMerchandiseSheetService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Service;

@Service
public class ExportSampleMerchandiseSheetServiceImpl implements ExportSampleMerchandiseSheetService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExportSampleMerchandiseSheetServiceImpl.class);

    @Autowired
    private ImportExportProcess importExportProcess;

    /**
     * Returns a new empty list on each call, so no validation step is attached to this export from
     * here.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }

    @Override
    public MerchandiseFileAPIResponse process(ImportExportRequestInternal requestInternal) {
        LOGGER.debug("### {} {} ###", "process", "Entered");
        // The request contributes only its collection id; no other field is read here.
        Pair<String, InputStreamResource> response = importExportProcess.exportById(requestInternal.getCollectionId());
        MerchandiseFileAPIResponse result = new MerchandiseFileAPIResponse();
        result.setFileName(response.getFirst());
        // The resource is handed over as returned, so the response carries the same stream object
        // the export produced.
        result.setFileResource(response.getSecond());
        LOGGER.debug("### {} {} ###", "process", "Exit");
        return result;
    }
}
