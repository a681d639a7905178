package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;

/**
 * Service contract run by CreateCategoryAttributeServiceImpl: the framework applies its validators, then process.
 */
public interface CreateCategoryAttributeService extends EcommService<CategoryAttributeRequestInternal, CategoryAttribute> {

}
