package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Category;

/**
 * Service contract run by DeleteCategoryServiceImpl: the framework applies its validators, then process.
 */
public interface DeleteCategoryService extends EcommService<CategoryRequestInternal, Category> {

}
