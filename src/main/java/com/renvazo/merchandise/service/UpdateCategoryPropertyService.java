package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryPropertyRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryPropertiesResponse;

/**
 * Service contract run by UpdateCategoryPropertyServiceImpl: the framework applies its validators, then process.
 */
public interface UpdateCategoryPropertyService extends EcommService<CategoryPropertyRequestInternal, CategoryPropertiesResponse> {

}
