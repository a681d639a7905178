package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoriesResponse;

/**
 * Service contract run by FindAllCategoryServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllCategoryService extends EcommService<CategoryRequestInternal, CategoriesResponse> {

}
