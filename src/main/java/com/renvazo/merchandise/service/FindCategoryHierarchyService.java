package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryHierarchy;

/**
 * Service contract run by FindCategoryHierarchyServiceImpl: the framework applies its validators, then process.
 */
public interface FindCategoryHierarchyService extends EcommService<CategoryRequestInternal, CategoryHierarchy> {

}
