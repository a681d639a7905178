/*
 * Lists category attributes as a paged response. process converts the request into a domain object
 * used as the query and fetches a page from the process layer. Each returned domain object is
 * converted into its response form in the order returned, and the page info is attached.
 * getValidator supplies the single find-all validator.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.exchange.request.CategoryAttributeRequestInternal;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;
import com.renvazo.merchandise.model.exchange.response.CategoryAttributesResponse;
import com.renvazo.merchandise.process.CategoryAttributeProcess;
import com.renvazo.merchandise.service.FindAllCategoryAttributeService;
import com.renvazo.merchandise.validator.service.FindAllCategoryAttributeValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllCategoryAttributeServiceImpl implements FindAllCategoryAttributeService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FindAllCategoryAttributeServiceImpl.class);

    @Autowired
    private CategoryAttributeProcess categoryAttributeProcess;

    @Autowired
    private FindAllCategoryAttributeValidator findAllCategoryAttributeValidator;

    @Override
    public CategoryAttributesResponse process(CategoryAttributeRequestInternal request) {
        LOGGER.debug("### {} {} ###", "process", "Entered");

        CategoryAttributeDO categoryAttributeDO = request.toDomainObject();
        // The converted request is the filter passed to findAll, and a null result is treated
        // below the same as an empty page.
        PageableDO<CategoryAttributeDO> categoryAttributeResponse = categoryAttributeProcess
                .findAll(categoryAttributeDO);

        CategoryAttributesResponse categoryAttributesResponse = new CategoryAttributesResponse();

        // Left null unless results exist, so an empty or null page yields a response whose
        // attribute list is null rather than an empty list.
        ArrayList<CategoryAttribute> categoryAttributes = null;
        // Both a null page and an empty one skip conversion and leave page info unset on the
        // response.
        if (categoryAttributeResponse != null && !categoryAttributeResponse.isEmpty()) {
            categoryAttributes = new ArrayList<CategoryAttribute>();
            // Each domain object is converted on its own and appended in order, so a page holding
            // three attributes produces a three-element list in the same order.
            for (CategoryAttributeDO collectionDOtemp : categoryAttributeResponse.getResponseData()) {
                CategoryAttribute categoryAttribute = new CategoryAttribute()
                        .fromDomainObject(collectionDOtemp);
                categoryAttributes.add(categoryAttribute);
            }
            // Page info is copied only when there were results.
            categoryAttributesResponse.setPageableInfo(categoryAttributeResponse.getPageableInfo());
        }

        categoryAttributesResponse.setCategoryAttributes(categoryAttributes);

        LOGGER.debug("### {} {} ###", "process", "Exit");
        return categoryAttributesResponse;
    }

    /**
     * Returns a new single-element list on every call, holding only the find-all validator.
     */
    public List<ValidatorComponent> getValidator() {
        LOGGER.debug("### {} {} ###", "getValidator", "Entered");

        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(findAllCategoryAttributeValidator);

        LOGGER.debug("### {} {} ###", "getValidator", "Exit");
        return validatorComponentList;
    }

}
