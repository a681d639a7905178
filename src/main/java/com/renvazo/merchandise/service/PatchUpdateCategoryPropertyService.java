package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryPropertiesResponse;

/**
 * Service contract run by PatchUpdateCategoryPropertyServiceImpl: the framework applies its validators, then process.
 */
public interface PatchUpdateCategoryPropertyService extends EcommService<CategoryPropertyRequestInternal, CategoryPropertiesResponse> {

}
