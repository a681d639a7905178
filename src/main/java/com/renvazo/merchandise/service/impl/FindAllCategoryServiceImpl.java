/*
 * Lists categories as a paged response. process converts the request into a domain object used as
 * the query and gets a page from the process layer. Each returned category is converted into its
 * response form, and the page info is copied across. getValidator supplies the one find-all
 * validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.exchange.request.CategoryRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoriesResponse;
import com.renvazo.merchandise.model.exchange.response.Category;
import com.renvazo.merchandise.process.CategoryProcess;
import com.renvazo.merchandise.service.FindAllCategoryService;
import com.renvazo.merchandise.validator.service.FindAllCategoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllCategoryServiceImpl implements FindAllCategoryService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCategoryServiceImpl.class);

    @Autowired
    private CategoryProcess categoryProcess;

    @Autowired
    private FindAllCategoryValidator findAllCategoryValidator;

    /**
     * Builds a fresh one-element list on each call, so callers can alter it without affecting
     * later calls.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(findAllCategoryValidator);
        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }

    @Override
    public CategoriesResponse process(CategoryRequestInternal requestInternal) {
        LOGGER.debug("### {} {} ###", "process", "Entered");
        CategoryDO requestDO = requestInternal.toDomainObject();
        // The converted request is the only input to findAll, so any filter or page choice must
        // travel on it.
        PageableDO<CategoryDO> categorysDO = categoryProcess.findAll(requestDO);
        // Stays null when the page is null or empty, so such a response carries a null category
        // list and no page info rather than an empty list.
        ArrayList<Category> categoryResponseList = null;
        CategoriesResponse categorysResponse = new CategoriesResponse();
        if (categorysDO != null && !categorysDO.isEmpty()) {
            categoryResponseList = new ArrayList<Category>();
            // Converts in the order the page returns; for example, two category records become a
            // two-element list with matching positions.
            for (CategoryDO categoryDOtemp : categorysDO.getResponseData()) {
                Category categoryResponse = new Category().fromDomainObject(categoryDOtemp);
                categoryResponseList.add(categoryResponse);
            }
            categorysResponse.setPageableInfo(categorysDO.getPageableInfo());
        }
        categorysResponse.setCategories(categoryResponseList);
        LOGGER.debug("### {} {} ###", "process", "Exit");
        return categorysResponse;
    }
}
