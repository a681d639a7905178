package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.ImportExportRequestInternal;
import com.renvazo.merchandise.model.exchange.response.MerchandiseFileAPIResponse;

/**
 * Service contract run by ExportSampleMerchandiseSheetServiceImpl: the framework applies its validators, then process.
 */
public interface ExportSampleMerchandiseSheetService extends EcommService<ImportExportRequestInternal, MerchandiseFileAPIResponse> {

}
