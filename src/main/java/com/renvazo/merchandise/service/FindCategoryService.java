package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Category;

/**
 * Service contract run by FindCategoryServiceImpl: the framework applies its validators, then process.
 */
public interface FindCategoryService extends EcommService<CategoryRequestInternal, Category> {

}
