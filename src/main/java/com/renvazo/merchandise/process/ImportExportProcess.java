/*
 * Builds the column layout of an import spreadsheet for one collection and returns it as an .xlsx
 * resource. exportById checks that the collection exists, then six helpers each add one sheet to
 * an ordered map from sheet name to its columns, each column carrying a boolean flag. Only the
 * Categories sheet depends on stored data: addAttribute pages through the collection's category
 * attributes via CategoryAttributeProcess and appends them as extra columns. The finished map goes
 * to SpreadSheetGenerator, and the result is paired with a fixed file name.
 */
package com.renvazo.merchandise.process;

import com.renvazo.core.qdsl.filter.EComFilterOperation;
import com.renvazo.core.qdsl.filter.EcomFilter;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.MerchandiseResponseCode;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.exchange.response.CategoryAttribute;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.util.SpreadSheetGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Component;

@Component
public class ImportExportProcess {

	
	@Autowired
	private CategoryAttributeProcess categoryAttributeProcess;

	@Autowired
	private CollectionRepository collectionRepo;
	
	private static final String CONST_METHOD_EXPORT_BY_ID = "exportById";

	private static final Logger LOGGER = LoggerFactory.getLogger(ImportExportProcess.class);

	
	private static final String COLLECTION_ID = "collectionId";
	private static final String STATUS = "Status";
	private static final String START_TIME = "Start_Time";
	private static final String END_TIME = "End_Time";
	private static final String RERUIRED = "Required";
	private static final String ATTRIBUTE_ID = "Attribute_ID";
	private static final String ATTRIBUTE_NAME = "Attribute_Name";
	private static final String NAVIGATION_ID = "Navigation_ID";
	private static final String NAVIGATION_NAME = "Navigation_Name";
	private static final String MILESTONE_ID = "Milestone_ID";
	private static final String MILESTONE_NAME = "Milestone_Name";
	private static final String PRIORITY = "Priority";
	private static final String CATEGORY_ID = "Category_ID";
	private static final String SEARCH_KEYWORD = "Search_Keyword";
	private static final String RULE = "Rule";
	private static final String TEMPLATE_ID = "Template_ID";
	private static final String SORT_ORDER = "Sort_Order";
	private static final String PARENT_CATEGORY_ID = "Parent_CategoryID";
	private static final String CHILD_ITEM_ID = "Child_ItemID";
	private static final String CHILD_SEQUENCE = "Child_Sequence";
	private static final String CHILD_ITEM_TYPE = "Child_Item_Type";
	private static final String CHILD_ALIAS_NAME = "Child_Alias_Name";
	/**
	 * addAttribute starts paging at page 1 and asks for 50 category attributes per call.
	 */
	private static final int PAGE = 1;
	private static final int SIZE = 50;
	private static final String VISIBLE = "Visible";
	private static final String SEMANTIC_ID = "Semantic_ID";
	/**
	 * Export by Id
	 * 
	 * @param collectionId
	 * @return file name and generated spreadsheet
	 */
	public Pair<String, InputStreamResource> exportById(long collectionId) {
		final String methodName = "exportById";
		LOGGER.debug("### {} {} ###", methodName, "Entered");

		// An unknown id fails here with CollectionNotFoundException, carrying the id as text,
		// before any attribute lookup runs.
		Optional<Collection> collection = collectionRepo.findById(collectionId);
		if (!collection.isPresent()) {
			throw new CollectionNotFoundException(String.valueOf(collectionId));
		}

		// LinkedHashMap keeps insertion order, so the order of the calls below fixes the order of
		// the sheets the generator receives. Within each sheet, the order of put calls fixes the
		// column order.
		Map<String,Map<String, Boolean>> sheetList = new LinkedHashMap<>();
		addCategoryAttributesField(sheetList);

		// This is the only helper that needs the collection id, and the only instance helper
		// besides addAttribute, because it reaches the injected CategoryAttributeProcess.
		addCategoryField(sheetList, collectionId);

		addCategoryMilestoneField(sheetList);

		addSiteNavField(sheetList);

		addSiteNavMilestoneField(sheetList);
		
		addSiteNavMilestoneTreeField(sheetList);
		
		try {
			InputStreamResource resource = new SpreadSheetGenerator().exportMerchandiseSheet(sheetList);
			// The file name is always SampleImport.xlsx, whatever the collection id.
			StringBuilder builder =new StringBuilder( "SampleImport");
			builder.append(".xlsx");
			LOGGER.debug("### {} {} ###", methodName, "Exit");
			return Pair.of(builder.toString(),resource);
		} catch (IOException e) {
			// A failed generation is rethrown with the export-not-generated response code, keeping
			// the IOException as the cause.
			throw new ValidateException(MerchandiseResponseCode.ERROR_EXPORT_NOT_GENERATED.getCode(),
					e.getMessage(), e);
		}
		
	}


	private static void addCategoryAttributesField(Map<String,Map<String, Boolean>> sheetList) {
		final String methodName = "addCategoryAttributesField";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		// Each helper builds its own column map, so names such as STATUS can appear in several
		// sheets without clashing. Here only the id and name columns are flagged true.
		Map<String, Boolean> fieldList = new LinkedHashMap<>();
		fieldList.put(ATTRIBUTE_ID, true);
		fieldList.put(ATTRIBUTE_NAME, true);
		fieldList.put(RERUIRED, false);
		fieldList.put(STATUS, false);
		sheetList.put("Category_Attributes",fieldList);
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}
	private void addCategoryField(Map<String,Map<String, Boolean>> sheetList, long collectionId) {
		final String methodName = "addCategoryField";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		Map<String, Boolean> fieldList = new LinkedHashMap<>();
		fieldList.put(CATEGORY_ID, true);
		fieldList.put(STATUS, false);
		fieldList.put(VISIBLE, false);
		fieldList.put(SEMANTIC_ID, false);
		// The four fixed columns stay first, and the collection's attribute identifiers are
		// appended after them. This makes this sheet's width depend on stored data, unlike the
		// other sheets.
		addAttribute(collectionId, fieldList);
		sheetList.put("Categories",fieldList);
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}
	private static void addSiteNavMilestoneField(Map<String, Map<String, Boolean>> sheetList) {
		final String methodName = "addSiteNavMilestoneField";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		Map<String, Boolean> fieldList = new LinkedHashMap<>();
		fieldList.put(MILESTONE_ID, true);
		fieldList.put(NAVIGATION_ID, true);
		fieldList.put(MILESTONE_NAME, true);
		fieldList.put(STATUS, false);
		fieldList.put(START_TIME, true);
		fieldList.put(END_TIME, true);
		fieldList.put(PRIORITY, false);
		sheetList.put("SiteNavigation_Milestones",fieldList);
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}

	private static void addSiteNavField(Map<String, Map<String, Boolean>> sheetList) {
		final String methodName = "addSiteNavField";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		Map<String, Boolean> fieldList = new LinkedHashMap<>();
		fieldList.put(NAVIGATION_ID, true);
		fieldList.put(NAVIGATION_NAME, true);
		fieldList.put(STATUS, false);
		sheetList.put("SiteNavigations",fieldList);
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}

	private static void addCategoryMilestoneField(Map<String, Map<String, Boolean>> sheetList) {
		final String methodName = "addCategoryMilestoneField";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		Map<String, Boolean> fieldList = new LinkedHashMap<>();
		fieldList.put(MILESTONE_ID, true);
		fieldList.put(CATEGORY_ID, true);
		fieldList.put(MILESTONE_NAME, true);
		fieldList.put(STATUS, false);
		fieldList.put(START_TIME, true);
		fieldList.put(END_TIME, true);
		fieldList.put(PRIORITY, false);
		fieldList.put(SEARCH_KEYWORD, false);
		fieldList.put(RULE, false);
		fieldList.put(TEMPLATE_ID, false);
		fieldList.put(SORT_ORDER, false);
		sheetList.put("Category_Milestones",fieldList);
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}
	private static void addSiteNavMilestoneTreeField(Map<String, Map<String, Boolean>> sheetList) {
		final String methodName = "addSiteNavMilestoneTreeField";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		Map<String, Boolean> fieldList = new LinkedHashMap<>();
		fieldList.put(MILESTONE_ID, true);
		fieldList.put(PARENT_CATEGORY_ID, true);
		fieldList.put(CHILD_ITEM_ID, true);
		fieldList.put(CHILD_SEQUENCE, false);
		fieldList.put(CHILD_ITEM_TYPE, false);
		fieldList.put(CHILD_ALIAS_NAME, false);
		
		sheetList.put("SiteNavigation_Hierarchy",fieldList);
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}
	private void addAttribute(long collectionId, Map<String, Boolean> fieldList) {
		final String methodName = "addAttribute";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		// The filter matches category attributes whose embedded id holds this collection id. It is
		// set as a filter string in addition to setCollectionId.
		final String filterKey = "categoryAttributeId.collectionId";
		CategoryAttributeDO attributeDO = new CategoryAttributeDO();
		attributeDO.setCollectionId(collectionId);

		ArrayList<CategoryAttribute> attributeResponseList = new ArrayList<>();
		int page = PAGE;
		int size = SIZE;
		Long totalCount;
		PageableDO<CategoryAttributeDO> attributesDO = null;
		// Fetch the collection's category attributes page by page until all are collected
		do {
			attributeDO.setPage(page);
			attributeDO.setSize(size);
			EcomFilters ecomFilters = new EcomFilters();
			// The same single EQUALS filter is rebuilt on every pass; only the page number differs
			// between calls.
			ecomFilters.setFilters(new EcomFilter[] {
					new EcomFilter(filterKey, EComFilterOperation.EQUALS, String.valueOf(collectionId)),});
			attributeDO.setFilters(EcomPredicatesBuilder.ecomFiltersToString(ecomFilters));
			
			attributesDO= categoryAttributeProcess.findAll(attributeDO);
			// totalCount is read again from each page, so the stop test uses the latest count
			// reported.
			totalCount = attributesDO.getPageableInfo().getTotalCount();
			if (!attributesDO.isEmpty()) {
				for (CategoryAttributeDO attributeDOtemp : attributesDO.getResponseData()) {
					CategoryAttribute attributeResponse = new CategoryAttribute().fromDomainObject(attributeDOtemp);
					attributeResponseList.add(attributeResponse);

				}
			}
			page++;
		} while (!attributesDO.isEmpty() && attributeResponseList.size() < totalCount.intValue());
		// Mandatory attributes are appended before optional ones. An identifier that repeats an
		// existing key, such as a fixed column name, overwrites that key's flag but keeps its
		// original position in the map.
		addMandatoryAttribute(fieldList, attributeResponseList,true);
		addOptionalAttribute(fieldList, attributeResponseList,false);
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}

	/**
	 * Adds as true only the attributes whose mandatory value equals isMandatory. It differs from
	 * addOptionalAttribute only in the flag it writes, so the boolean argument passed by the
	 * caller decides which attributes each method picks.
	 */
	private static void addMandatoryAttribute(Map<String, Boolean> fieldList,
			ArrayList<CategoryAttribute> attributeResponseList, boolean isMandatory) {
		final String methodName = "addMandatoryAttribute";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		if (attributeResponseList != null) {

			for (CategoryAttribute attribute : attributeResponseList) {
				if (attribute != null && isMandatory == attribute.getMandatory()) {
					fieldList.put(attribute.getIdentifier(), true);
				}

			}
		}
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}
	
	/**
	 * Adds as false only the attributes whose mandatory value equals isMandatory. addAttribute
	 * passes false here, so this adds the non-mandatory attributes.
	 */
	private static void addOptionalAttribute(Map<String, Boolean> fieldList,
			ArrayList<CategoryAttribute> attributeResponseList, boolean isMandatory) {
		final String methodName = "addOptionalAttribute";
		LOGGER.debug("### {} {} ###", methodName, "Entered");
		if (attributeResponseList != null) {

			for (CategoryAttribute attribute : attributeResponseList) {
				if (attribute != null && isMandatory == attribute.getMandatory()) {
					fieldList.put(attribute.getIdentifier(), false);
				}

			}
		}
		LOGGER.debug("### {} {} ###", methodName, "Exit");
	}
}
