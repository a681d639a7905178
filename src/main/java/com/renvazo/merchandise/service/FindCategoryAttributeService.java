package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;

/**
 * Service contract run by FindCategoryAttributeServiceImpl: the framework applies its validators, then process.
 */
public interface FindCategoryAttributeService extends EcommService<CategoryAttributeRequestInternal, CategoryAttribute> {

}
