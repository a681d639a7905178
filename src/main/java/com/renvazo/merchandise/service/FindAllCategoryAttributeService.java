package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttributesResponse;

/**
 * Service contract run by FindAllCategoryAttributeServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllCategoryAttributeService extends EcommService<CategoryAttributeRequestInternal, CategoryAttributesResponse> {

}
