/*
 * Runs create, lookup, full update, partial (patch) update and soft delete for milestones, which
 * are stored per collection, project and version. Each public operation gets the version id from
 * merchandiseInternalProcess and checks the collection and usually the project. It then checks
 * type-specific content: CATEGORY milestones carry localized data and creatives, and NAV
 * milestones carry children. Referenced categories, navigations and creatives are looked up first
 * in the milestone's own project and then in the "default" project. The incoming MilestoneDO is
 * changed along the way (version id, zone id, default and applicable locales) before conversion
 * and validation read it, and responses are built from the saved entity plus that zone id.
 */
package com.renvazo.merchandise.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.qdsl.filter.EComFilterOperation;
import com.renvazo.core.qdsl.filter.EcomFilter;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.mongodb.EcomSpringDataMongodbQuery;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.CategoryResponseCode;
import com.renvazo.merchandise.constant.MilestoneResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.exception.CreativeNotFoundException;
import com.renvazo.merchandise.exception.MilestoneAlreadyExistsException;
import com.renvazo.merchandise.exception.MilestoneNotFoundException;
import com.renvazo.merchandise.exception.ProjectNotFoundException;
import com.renvazo.merchandise.model.ChildrenType;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.PageType;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.entity.Category;
import com.renvazo.merchandise.model.entity.CategoryId;
import com.renvazo.merchandise.model.entity.Children;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.Creative;
import com.renvazo.merchandise.model.entity.LocalizedUXData;
import com.renvazo.merchandise.model.entity.Milestone;
import com.renvazo.merchandise.model.entity.MilestoneId;
import com.renvazo.merchandise.model.entity.Navigation;
import com.renvazo.merchandise.model.entity.NavigationId;
import com.renvazo.merchandise.model.entity.Project;
import com.renvazo.merchandise.model.entity.QMilestone;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CategoryRepository;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.repository.CreativeRepository;
import com.renvazo.merchandise.repository.MilestoneRepository;
import com.renvazo.merchandise.repository.NavigationRepository;
import com.renvazo.merchandise.repository.ProjectRepository;
import com.renvazo.merchandise.util.ConversionUtil;
import com.renvazo.merchandise.util.MerchandiseUtil;
import com.renvazo.merchandise.util.PredicateUtil;
import com.renvazo.merchandise.util.ProcessUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.stereotype.Component;

/**
 * A Spring bean with no per-request fields; all request data lives in the MilestoneDO each public
 * method receives, which those methods modify in place.
 */
@Component
public class MilestoneProcess {

	private static final Logger LOGGER = LoggerFactory.getLogger(MilestoneProcess.class);
	@Autowired
	private CollectionRepository collectionRepository;
	@Autowired
	private ProjectRepository projectRepository;
	@Autowired
	private MilestoneRepository milestoneRepository;
	@Autowired
	private AuthTokenHandler authTokenHandler;
	/**
	 * Used only when checking the creative ids found in localized UX data of CATEGORY milestones.
	 */
	@Autowired
	private CreativeRepository creativeRepository;
	@Autowired
	private NavigationRepository navigationRepository;
	@Autowired
	private CategoryRepository categoryRepository;
	/**
	 * Used only by findByCategoryId, which runs a projection query that fetches selected fields
	 * instead of going through the repository.
	 */
	@Autowired
	private MongoOperations mongoOperations;
	/**
	 * Supplies the version id that is part of every milestone, category, navigation and creative
	 * key used here.
	 */
	@Autowired
	private MerchandiseInternalProcess merchandiseInternalProcess;
	/**
	 * Supplies the collection's time zone and locales, the default-project CRUD access check and
	 * the delete-status filter used by findAll.
	 */
	@Autowired
	private CommonProcess commonProcess;

	/**
	 * Filter token that findAll rewrites to "milestoneId.identifier", because the identifier is
	 * stored inside the composite milestone id; every occurrence in the filter string is replaced.
	 */
	public static final String IDENTIFIER = "identifier";

	/**
	 * Create a milestone in a project (main or sandbox). If a deleted milestone
	 * with the same identifier exists, it is updated instead.
	 * 
	 * @param milestoneDO
	 * @return MilestoneDO saved information
	 * @throws CollectionNotFoundException
	 * @throws MilestoneAlreadyExistsException
	 * @throws ProjectNotFoundException
	 */

	public MilestoneDO create(MilestoneDO milestoneDO) {
		LOGGER.debug("### {} {} ###", "create", "Entered");
		// The project must exist and be OPEN; this call also writes zone id, default locale and
		// applicable locales into milestoneDO before the conversion steps below run.
		checkCollectionAndProjectAvailablity(milestoneDO, true);
		// Stored on the request so that every later lookup and the saved key use the same version.
		String versionId = merchandiseInternalProcess.getVersionId(milestoneDO.getCollectionId());
		milestoneDO.setVersionId(versionId);

		ConversionUtil.checkIfDeletedMileStone(milestoneDO);
		ConversionUtil.removeDuplicateValuesBasedOnLocale(milestoneDO);
		// For CATEGORY this fills missing localized lists and checks creatives; for NAV it clears
		// the search keyword and checks children; other types pass unchanged.
		validationBasedOnType(milestoneDO, versionId);
		// Holds the category's page type for CATEGORY milestones and null for NAV, and is used to
		// check products, UX data and rules before saving.
		PageType pageType = validateMilestoneItem(milestoneDO, versionId);
		// Throws if a live milestone with this identifier exists; returns true only when the
		// stored one has status DELETED.
		boolean isDeleted = checkIfMilestoneAlreadyExistOrDeleted(milestoneDO, versionId);
		if (isDeleted) {
			// Reuses the deleted record: update is called with allowDeleted=true, so the record is
			// found despite its status and then takes the status sent in the request. The full
			// validation and replacement in update run a second time.
			milestoneDO = update(milestoneDO, true);
			return milestoneDO;
		}
		Milestone milestone = milestoneDO.toEntity();
		MerchandiseUtil.validateProductsUxdataAndRulesAgainstPageType(milestone, pageType);
		milestone.setCreatedBy(authTokenHandler.getUserId());
		milestone.setUpdatedBy(authTokenHandler.getUserId());
		milestone.setCreatedOn(LocalDateTime.now());
		milestone.setUpdatedOn(LocalDateTime.now());
		milestone = milestoneRepository.save(milestone);
		// Copies the identifier of the saved key back to the request object.
		milestoneDO.setIdentifier(milestone.getMilestoneId().getIdentifier());
		LOGGER.debug("### {} {} ###", "create", "Exit");
		MilestoneDO toRet = new MilestoneDO().fromEntity(milestone);
		// The zone id comes from the collection lookup done in checkCollection, not from the
		// entity.
		toRet.setZoneId(milestoneDO.getZoneId());
		return toRet;
	}

	/**
	 * Type-specific checks and normalisation; a type other than CATEGORY or NAV, including null,
	 * skips both branches.
	 */
	private void validationBasedOnType(MilestoneDO milestoneDO, String versionId) {
		if (milestoneDO.getType() == MilestoneType.CATEGORY) {
			if (milestoneDO.getChildren() != null)
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CATEGORY_UNSUPPORT.getCode());
			if (milestoneDO.getUxDatas() == null)
				ConversionUtil.convertUXDataToLocalizedUXData(milestoneDO);
			if (milestoneDO.getRules() == null)
				ConversionUtil.convertRuleToLocalizedRule(milestoneDO);
			if (milestoneDO.getSearchKeywords() == null)
				ConversionUtil.convertSearchKeywordToLocalizedSearchKeyword(milestoneDO);
			validateCreative(milestoneDO, versionId);
		} else if (milestoneDO.getType() == MilestoneType.NAV) {
			// NAV milestones never keep a search keyword, so it is cleared rather than rejected.
			milestoneDO.setSearchKeyword(null);
			// Products, the single uxData, templateId and templateUrl are rejected for NAV; only
			// the singular uxData is checked here, not the localized uxDatas list.
			if (milestoneDO.getProducts() != null || milestoneDO.getUxData() != null
					|| milestoneDO.getTemplateId() != null || milestoneDO.getTemplateUrl() != null) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_NAV_UNSUPPORT.getCode());
			}
			validateChildren(milestoneDO, versionId);
		}
	}

	/**
	 * Check if milestone already exist . If entites are deleted ,will do update
	 * instead of create
	 * 
	 * @param milestoneDO
	 * @param versionId
	 * @return
	 * @throws MilestoneAlreadyExistsException
	 */
	private boolean checkIfMilestoneAlreadyExistOrDeleted(MilestoneDO milestoneDO, String versionId) {
		LOGGER.debug("### {} {} ###", "checkIfMilestoneAlreadyExistOrDeleted", "Entered");
		boolean isDeleted = false;

		// Looks up by identifier only. For example, a stored ACTIVE record throws
		// MilestoneAlreadyExistsException, a stored DELETED record returns true, and no record
		// returns false.
		Optional<Milestone> isMilestoneExist = milestoneRepository.findByMilestoneId(milestoneDO.getCollectionId(),
				milestoneDO.getProjectId(), versionId, milestoneDO.getIdentifier());
		if (isMilestoneExist.isPresent()) {
			if (!isMilestoneExist.get().getStatus().equals(ItemStatus.DELETED))
				throw new MilestoneAlreadyExistsException(milestoneDO.getName());
			else
				isDeleted = true;
		}

		LOGGER.debug("### {} {} ###", "checkIfMilestoneAlreadyExistOrDeleted", "Exit");
		return isDeleted;
	}

	private void checkIfMilestoneAlreadyExist(MilestoneDO milestoneDO, String versionId) {
		LOGGER.debug("### {} {} ###", "checkIfMilestoneAlreadyExist", "Entered");
		// Checks for duplicates by name, item id and type within the same collection, project and
		// version, not by identifier; update and patch call it only when ProcessUtil decides the
		// check is needed.
		boolean isMilestoneExist = milestoneRepository
				.existsByMilestoneIdCollectionIdAndMilestoneIdProjectIdAndMilestoneIdVersionIdAndNameAndItemIdAndType(
						milestoneDO.getCollectionId(), milestoneDO.getProjectId(), versionId, milestoneDO.getName(),
						milestoneDO.getItemId(), milestoneDO.getType());
		if (isMilestoneExist)
			throw new MilestoneAlreadyExistsException(milestoneDO.getName());
		LOGGER.debug("### {} {} ###", "checkIfMilestoneAlreadyExist", "Exit");
	}

	/**
	 * An item (navigation or category) that is part of milestone has to be
	 * available and not deleted. It could be available in either the project
	 * itself or the default project.
	 * 
	 * @param milestoneDO
	 * @param versionId
	 * @throws ValidateException
	 */
	private PageType validateMilestoneItem(MilestoneDO milestoneDO, String versionId) {

		LOGGER.debug("### {} {} ###", "validateMilestoneItem", "Entered");
		PageType pageType = null;
		// Only CATEGORY yields a page type; NAV is checked for existence but leaves pageType null.
		if (milestoneDO.getType() == MilestoneType.CATEGORY)
			pageType = validateCategory(milestoneDO, versionId, null);
		else if (milestoneDO.getType() == MilestoneType.NAV)
			validateNavigation(milestoneDO, versionId, null);
		LOGGER.debug("### {} {} ###", "validateMilestoneItem", "Exit");
		return pageType;
	}

	/**
	 * Searches for given categoryId in given project. if it does not exist, it
	 * searches the default project. The category must exist and not be deleted.
	 * 
	 * @param milestoneDO
	 * @param versionId
	 * @param itemId
	 * 
	 * @throws ValidateException
	 */
	private PageType validateCategory(MilestoneDO milestoneDO, String versionId, String itemId) {

		// A null itemId means the milestone's own item; children pass their own item id instead.
		if (itemId == null)
			itemId = milestoneDO.getItemId();
		Optional<Category> category = categoryRepository.findById(
				new CategoryId(milestoneDO.getCollectionId(), milestoneDO.getProjectId(), versionId, itemId));
		// The "default" project is tried only when the project has no category with this id.
		if (!category.isPresent()) {
			category = categoryRepository.findByCategoryIdCollectionIdAndCategoryIdProjectIdAndCategoryIdIdentifier(
					milestoneDO.getCollectionId(), "default", versionId, itemId);
		}
		if (category.isPresent()) {
			// If the project's copy is DELETED this throws at once, even when the "default"
			// project has a live category with the same id.
			if (category.get().getStatus().equals(ItemStatus.DELETED))
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ITEM_NOT_IN_CATEGORY.getCode());
		} else
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ITEM_NOT_IN_CATEGORY.getCode());
		// Safe to call get here, because every path where the category is absent has already
		// thrown.
		return category.get().getPageType();
	}

	/**
	 * Searches for given navgationId in given project. if it does not exist, it
	 * searches the default project. The navigation must exist and not be deleted.
	 *
	 * @param milestoneDO
	 * @param versionId
	 * @param itemId
	 * 
	 * @throws ValidateException
	 */
	private void validateNavigation(MilestoneDO milestoneDO, String versionId, String itemId) {

		Optional<Navigation> navigation;
		if (itemId == null)
			itemId = milestoneDO.getItemId();

		navigation = navigationRepository.findById(
				new NavigationId(milestoneDO.getCollectionId(), milestoneDO.getProjectId(), versionId, itemId));
		// As with categories, a DELETED copy in the project is final and the "default" project is
		// not consulted.
		if (navigation.isPresent()) {
			if (navigation.get().getStatus().equals(ItemStatus.DELETED))
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ITEM_NOT_IN_NAVIGATION.getCode());
		} else {
			navigation = navigationRepository.findById(
					new NavigationId(milestoneDO.getCollectionId(), "default", versionId, itemId));
			if (!navigation.isPresent())
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ITEM_NOT_IN_NAVIGATION.getCode());
			else {
				if (navigation.get().getStatus().equals(ItemStatus.DELETED))
					throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ITEM_NOT_IN_NAVIGATION.getCode());

			}

		}

	}

	/**
	 * Checks every creative id in turn, stopping at the first one that is missing or DELETED. A
	 * DELETED copy in the project fails even if "default" has a live one.
	 */
	private void validateCreative(MilestoneDO milestoneDO, String versionId, String[] creativeIds) {
		for (String creativeId : creativeIds) {
			Optional<Creative> creative = creativeRepository
					.findByCreativeIdCollectionIdAndCreativeIdProjectIdAndCreativeIdIdentifier(
							milestoneDO.getCollectionId(), milestoneDO.getProjectId(), versionId, creativeId);
			if (creative.isPresent()) {
				if (creative.get().getStatus().equals(ItemStatus.DELETED))
					throw new CreativeNotFoundException(creativeId);
			} else {
				creative = creativeRepository
						.findByCreativeIdCollectionIdAndCreativeIdProjectIdAndCreativeIdIdentifier(
								milestoneDO.getCollectionId(), "default", versionId, creativeId);
				if (!creative.isPresent() || creative.get().getStatus().equals(ItemStatus.DELETED))
					throw new CreativeNotFoundException(creativeId);
			}
		}

	}

	/**
	 * A milestone has the concept of children. The children itself has to be
	 * validated. First validate that the child item is valid. That means that it
	 * exists in the collection (either the project or the default project). The
	 * way to do this is same as how it is done for milestone.
	 *
	 * Once validated for existence, validation is done to see that the parentId
	 * (when given) is valid. It has to be either navigation or another category.
	 *
	 * Also duplicate child items and the sequence per parent are validated, and
	 * aliases must have an original item.
	 * 
	 * @param milestoneDO
	 * @param versionId
	 * @throws ValidateException
	 */
	private void validateChildren(MilestoneDO milestoneDO, String versionId) {
		LOGGER.debug("### {} {} ###", "validateChildren", "Entered");
		// Collection and project ids are read once and passed to the parent checks for every
		// child.
		long collectionId = milestoneDO.getCollectionId();
		String projectId = milestoneDO.getProjectId();

		if (milestoneDO.getChildren() != null) {

			ArrayList<String> childrenNameList = new ArrayList<>();
			ArrayList<String> aliasList = new ArrayList<>();
			String parentId = null;
			// Maps each parent id (or "Top" for children with no parent) to the sequence numbers
			// already accepted under that parent, so ordering is checked per parent.
			Map<String, List<Double>> sequenceMap = new HashMap<>();
			// A set, so repeated non-alias item ids collapse; the size check after the loop relies
			// on this.
			Set<String> itemIdList = new HashSet<>();
			for (Children children : milestoneDO.getChildren()) {

				List<String> applicableLocalesList = ConversionUtil.getApplicableLocalesList(milestoneDO);
				// Validate child item - dupe check added as well
				validateChildItem(milestoneDO, children, childrenNameList, versionId, aliasList, itemIdList);
				// Validate child parent id
				validateChildParent(collectionId, projectId, children, versionId);
				// A null parent becomes "Top". An empty-string parent is kept as "", so it forms a
				// group of its own, and validateChildParent skips checking it.
				parentId = children.getParentId();
				if (parentId == null)
					parentId = "Top";
				// Alias processing
				ConversionUtil.convertNameToLocalizedAliasName(milestoneDO, children);
				ConversionUtil.removeDuplicateAliasNames(children, applicableLocalesList);

				// Validate order
				List<Double> sequenceList = ConversionUtil.validateOrder(sequenceMap, parentId, children.getSequence());
				// Add the sequence.
				sequenceList.add(children.getSequence());
				sequenceMap.put(parentId, sequenceList);
			}

			// Alias children are excluded from itemIdList, so they are subtracted before comparing
			// counts.
			long aliasCount = milestoneDO.getChildren().stream().filter(c -> c.getType().equals(ChildrenType.ALIAS))
					.count();
			// For example, with 4 children, 1 alias and non-alias ids a, b, a: the set holds 2
			// ids, but 4 - 1 = 3 are expected, so the request is rejected as having a repeated
			// item id.
			if (itemIdList.size() != (milestoneDO.getChildren().size() - aliasCount)) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_ITEMID_REPEATED.getCode());
			}

			// Validate aliases.
			ProcessUtil.validateIsAliasHaveOriginal(aliasList, itemIdList);
		}
		LOGGER.debug("### {} {} ###", "validateChildren", "Exit");

	}

	/**
	 * Validates one child by its type and records its id. NAV children must be navigations.
	 * CATEGORY and ALIAS children must be categories. Every child that is not an ALIAS, including
	 * one with a null or other type, is added to itemIdList.
	 */
	private void validateChildItem(MilestoneDO milestoneDO, Children children, ArrayList<String> childrenNameList,
			String versionId, ArrayList<String> aliasList, Set<String> itemIdList) {
		boolean isAlias = false;
		LOGGER.debug("### {} {} ###", "validateChildItem", "Entered");
		String itemId = children.getItemId();
		if (children.getType() == ChildrenType.NAV) {
			validateNavigation(milestoneDO, versionId, itemId);
		} else if (children.getType() == ChildrenType.CATEGORY) {
			validateCategory(milestoneDO, versionId, itemId);
			// CATEGORY children have their name and alias category name cleared, so names are not
			// stored for them.
			childrenNameList.add(itemId);
			children.setName(null);
			children.setAliasCategoryName(null);
		} else if (children.getType() == ChildrenType.ALIAS) {
			// Aliases go to aliasList instead of itemIdList, so the same category may appear once
			// as original and again as alias.
			isAlias = true;
			aliasList.add(itemId);
			validateCategory(milestoneDO, versionId, itemId);

		}
		if (!isAlias)
			itemIdList.add(itemId);
		LOGGER.debug("### {} {} ###", "validateChildItem", "Exit");

	}

	/**
	 * A null or empty parent id is not checked. Otherwise the parent is looked up as a navigation
	 * in the project, then as a navigation in "default", and only then as a category.
	 */
	private void validateChildParent(long collectionId, String projectId, Children children, String versionId) {
		LOGGER.debug("### {} {} ###", "validateChildParent", "Entered");
		NavigationId navId = new NavigationId(collectionId, projectId, versionId, children.getParentId());
		Optional<Navigation> navigation;
		if (children.getParentId() != null && !children.getParentId().isEmpty()) {
			navigation = navigationRepository.findById(navId);
			if (!navigation.isPresent()) {
				navigation = navigationRepository.findById(new NavigationId(collectionId,
						"default", versionId, children.getParentId()));
				if (!navigation.isPresent()) {
					validateChildParentCategory(collectionId, projectId, children, versionId);
				} else {
					// A DELETED navigation parent throws here, without trying a category with the
					// same id.
					if (navigation.get().getStatus().equals(ItemStatus.DELETED))
						throw new ValidateException(
								MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENTID_INVALID.getCode());
				}
			} else {
				if (navigation.get().getStatus().equals(ItemStatus.DELETED))
					throw new ValidateException(
							MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENTID_INVALID.getCode());
			}
		}
		LOGGER.debug("### {} {} ###", "validateChildParent", "Exit");
	}

	/**
	 * Category parent lookup: the project first, then "default". The deleted check applies to
	 * both lookups.
	 */
	private void validateChildParentCategory(long collectionId, String projectId, Children children,
			String versionId) {
		// A category found in the project settles the check, whatever "default" holds.
		Optional<Category> category = categoryRepository
				.findByCategoryIdCollectionIdAndCategoryIdProjectIdAndCategoryIdIdentifier(collectionId, projectId,
						versionId, children.getParentId());
		if (!category.isPresent()) {
			category = categoryRepository.findByCategoryIdCollectionIdAndCategoryIdProjectIdAndCategoryIdIdentifier(
					collectionId, "default", versionId, children.getParentId());
			if (!category.isPresent() || category.get().getStatus().equals(ItemStatus.DELETED))
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENTID_INVALID.getCode());
		} else if (category.get().getStatus().equals(ItemStatus.DELETED))
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_CHILD_PARENTID_INVALID.getCode());
	}

	private void validateCreative(MilestoneDO milestoneDO, String versionId) {
		LOGGER.debug("### {} {} ###", "validateCreative", "Entered");
		// Creatives are checked only for CATEGORY milestones, and only entries with a non-empty
		// creativeIds string are checked.
		if (milestoneDO.getUxDatas() != null && !milestoneDO.getUxDatas().isEmpty()) {

			for (LocalizedUXData uxData : milestoneDO.getUxDatas()) {

				if (uxData.getUxData() != null && uxData.getUxData().getCreativeIds() != null
						&& !uxData.getUxData().getCreativeIds().isEmpty()) {
					// The comma-separated string is split with no trimming, so "c1,c2" checks "c1"
					// and "c2" and any spaces stay part of an id.
					validateCreative(milestoneDO, versionId, uxData.getUxData().getCreativeIds().split(","));
				}
			}
		}
		LOGGER.debug("### {} {} ###", "validateCreative", "Exit");
	}

	/**
	 * Check if the collection and the project of the given milestone exist. When
	 * isProjectOpenCheckNeed is set, the project must also be open.
	 * 
	 * @param milestoneDO
	 * @param isProjectOpenCheckNeed
	 * @throws ProjectNotFoundException
	 * @throws CollectionNotFoundException
	 */
	private void checkCollectionAndProjectAvailablity(MilestoneDO milestoneDO, boolean isProjectOpenCheckNeed) {
		LOGGER.debug("### {} {} ###", "checkCollectionAndProjectAvailablity", "Entered");
		// checkCollection returns the same object after setting its zone id and locales, so
		// reassigning keeps the reference unchanged.
		milestoneDO = checkCollection(milestoneDO);
		boolean isProjectExist = false;
		// With the open check the project is loaded to read its status, and a project with any
		// status other than OPEN counts as missing. Without it, only existence is queried.
		if (isProjectOpenCheckNeed) {
			isProjectExist = false;
			Optional<Project> project = projectRepository.findByIdAndCollectionId(milestoneDO.getProjectId(),
					milestoneDO.getCollectionId());
			if (project.isPresent() && project.get().getStatus().equals(ProjectStatus.OPEN))
				isProjectExist = true;

		} else {
			isProjectExist = projectRepository.existsByIdAndCollectionId(milestoneDO.getProjectId(),
					milestoneDO.getCollectionId());
		}
		// A missing project and a project that is not OPEN both produce the same
		// ProjectNotFoundException.
		if (!isProjectExist)
			throw new ProjectNotFoundException(milestoneDO.getProjectId());
		LOGGER.debug("### {} {} ###", "checkCollectionAndProjectAvailablity", "Exit");
	}

	@SuppressWarnings("deprecation")
	private MilestoneDO checkCollection(MilestoneDO milestoneDO) {
		LOGGER.debug("### {} {} ###", "checkCollection", "Entered");
		// Every public path except findByCategoryId on "default" goes through this lookup, which
		// is where the collection's zone and locales come from.
		Optional<Collection> collection = collectionRepository.findById(milestoneDO.getCollectionId());
		if (!collection.isPresent())
			throw new CollectionNotFoundException(String.valueOf(milestoneDO.getCollectionId()));

		String zoneId = commonProcess.getTimeZone(collection.get());
		String defaultLocale = commonProcess.getDefaultLocale(collection.get());
		String applicableLocales = commonProcess.getApplicableLocales(collection.get());

		LOGGER.debug("### {} {} ###", "checkCollection", "Exit");
		milestoneDO.setDefaultLocale(defaultLocale);
		milestoneDO.setApplicableLocales(applicableLocales);
		// setZoneId returns the MilestoneDO, which lets this line set the value and return the
		// object at once.
		return milestoneDO.setZoneId(zoneId);

	}

	/**
	 * Delete milestone (do soft delete)
	 * 
	 * @param milestoneDO
	 * @return MilestoneDO
	 * @throws ProjectNotFoundException
	 * @throws MilestoneNotFoundException
	 * @throws ValidateException
	 */
	public MilestoneDO delete(MilestoneDO milestoneDO) {

		LOGGER.debug("### {} {} ###", "delete", "Entered");
		String versionId = merchandiseInternalProcess.getVersionId(milestoneDO.getCollectionId());
		milestoneDO.setVersionId(versionId);
		// The "default" project (matched case-insensitively) can only be changed by callers for
		// whom commonProcess grants default-project CRUD access; this is checked before any
		// collection lookup.
		if (milestoneDO.getProjectId().equalsIgnoreCase("default")
				&& !commonProcess.hasDefautProjectCRUDAccess(milestoneDO.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		// Deletion also requires the project to be OPEN.
		checkCollectionAndProjectAvailablity(milestoneDO, true);
		Optional<Milestone> milestone = milestoneRepository.findById(new MilestoneId(milestoneDO.getCollectionId(),
				milestoneDO.getProjectId(), milestoneDO.getVersionId(), milestoneDO.getIdentifier()));

		// An already DELETED record counts as not found, so deleting the same milestone twice
		// throws on the second call.
		if (milestone.isPresent() && !milestone.get().getStatus().equals(ItemStatus.DELETED)) {

			Milestone deleteMilestone = milestone.get();

			// Soft delete: the record keeps its data and only gets status DELETED plus updater and
			// time. create can later bring it back.
			deleteMilestone.setStatus(ItemStatus.DELETED);
			deleteMilestone.setUpdatedBy(authTokenHandler.getUserId());
			deleteMilestone.setUpdatedOn(LocalDateTime.now());
			milestoneRepository.updateMilestone(deleteMilestone);
		} else
			throw new MilestoneNotFoundException(milestoneDO.getIdentifier());

		LOGGER.debug("### {} {} ###", "delete", "Exit");
		// Returns an empty object rather than the deleted milestone.
		return new MilestoneDO();
	}

	/**
	 * Find all milestones in either main project or sub project (based on
	 * milestoneDO.getProjectId()) This service supports filters and sorts as well.
	 * Filters are implicit related to milestoneDO. The rest of the filters are
	 * explicit.
	 * 
	 * @param milestoneDO
	 * @return PageableDO<MilestoneDO>
	 * @throws CollectionNotFoundException
	 * @throws ProjectNotFoundException
	 * @throws ValidateException
	 * @throws MilestoneNotFoundException
	 */
	public PageableDO<MilestoneDO> findAll(MilestoneDO milestoneDO) {

		LOGGER.debug("### {} {} ###", "findAll", "Entered");
		// For the "default" project there is no project existence check, but the collection is
		// still loaded so the zone and locales get set.
		if (!milestoneDO.getProjectId().equalsIgnoreCase("default"))
			checkCollectionAndProjectAvailablity(milestoneDO, false);
		else
			checkCollection(milestoneDO);

		String filters = milestoneDO.getFilters();
		QMilestone root = QMilestone.milestone;
		String versionId = merchandiseInternalProcess.getVersionId(milestoneDO.getCollectionId());
		// Must be set before createCompositePredicate, which reads the version id from
		// milestoneDO.
		milestoneDO.setVersionId(versionId);
		BooleanExpression compositePredicate = createCompositePredicate(root, milestoneDO);

		if (filters != null) {
			filters = filters.replaceAll(IDENTIFIER, "milestoneId.identifier");
		}
		// Runs even when no filters were given, so the deleted-status handling in CommonProcess
		// always applies to listings.
		filters = CommonProcess.setDeleteStatusFilter(filters);
		// Callers count pages from 1 and PageRequest counts from 0: page 1 becomes 0. Page 0 gives
		// -1, which PageRequest.of rejects, as it does a size below 1.
		int page = milestoneDO.getPage() - 1;
		int size = milestoneDO.getSize();
		EcomSorts ecomSort = milestoneDO.getSort();
		// Sort fields are mapped onto the composite "milestoneId" path only when at least one sort
		// entry is given.
		if (ecomSort != null && ecomSort.getSort() != null && ecomSort.getSort().length > 0) {
			ecomSort = MerchandiseUtil.sortWithIdentifier(ecomSort, "milestoneId");
		}

		Sort sort = PredicateUtil.getSort(Milestone.class, ecomSort);
		Page<Milestone> pageable = search(filters, sort, page, size, compositePredicate);
		ArrayList<MilestoneDO> milestoneDOs = new ArrayList<>();
		PageableDO<MilestoneDO> pageableDO = null;
		if (pageable != null) {
			// The cast holds because getListFromIterator always builds an ArrayList.
			ArrayList<Milestone> milestones = (ArrayList<Milestone>) getListFromIterator(pageable.iterator());
			// An empty page, for example one past the last, throws instead of returning an empty
			// list.
			if (milestones.isEmpty())
				throw new MilestoneNotFoundException(milestoneDO.getIdentifier());
			for (Milestone milestone : milestones) {
				MilestoneDO mileSToneDOtemp = new MilestoneDO();
				milestoneDOs.add(mileSToneDOtemp.fromEntity(milestone));
			}
			// Converted back to 1-based. For example, with size 10 and 25 matches, requesting page
			// 3 yields page 3, size 10, count 5, total 25.
			page = pageable.getNumber() + 1;
			size = pageable.getSize();
			int count = pageable.getNumberOfElements();
			long totalCount = pageable.getTotalElements();
			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);
			pageableDO = new PageableDO<>(milestoneDOs, pageableInfo);
		}
		LOGGER.debug("### {} {} ###", "findAll", "Exit");
		return pageableDO;
	}

	/**
	 * Drains whatever the iterator has left into a new ArrayList, keeping the order.
	 */
	public static List<Milestone> getListFromIterator(Iterator<Milestone> iterator) {

		LOGGER.debug("### {} {} ###", "getListFromIterator", "Entered");
		ArrayList<Milestone> milestones = new ArrayList<>();
		iterator.forEachRemaining(milestones::add);
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Exit");
		return milestones;
	}

	private static BooleanExpression createCompositePredicate(QMilestone root, MilestoneDO milestoneDO) {
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Entered");
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Exit");
		// Limits every query to the request's collection, project and version, so versionId must
		// already be set on milestoneDO.
		return root.milestoneId.collectionId.eq(milestoneDO.getCollectionId())
				.and(root.milestoneId.projectId.eq(milestoneDO.getProjectId()))
				.and(root.milestoneId.versionId.eq(milestoneDO.getVersionId()));

	}

	/**
	 * Find milestone by identifier.
	 * 
	 * @param milestoneDO
	 * @return MilestoneDO
	 * @throws CollectionNotFoundException
	 * @throws ProjectNotFoundException
	 * @throws ValidateException
	 * @throws MilestoneNotFoundException
	 */
	public MilestoneDO findById(MilestoneDO milestoneDO) {
		LOGGER.debug("### {} {} ###", "findById", "Entered");
		String versionId = merchandiseInternalProcess.getVersionId(milestoneDO.getCollectionId());
		milestoneDO.setVersionId(versionId);
		// Like findAll, the "default" project skips the project check but still loads the
		// collection.
		if (!milestoneDO.getProjectId().equalsIgnoreCase("default"))
			checkCollectionAndProjectAvailablity(milestoneDO, false);
		else
			checkCollection(milestoneDO);
		Optional<Milestone> milestone = milestoneRepository.findById(new MilestoneId(milestoneDO.getCollectionId(),
				milestoneDO.getProjectId(), milestoneDO.getVersionId(), milestoneDO.getIdentifier()));
		// DELETED records are reported as not found, the same as absent ones.
		if (milestone.isPresent() && !milestone.get().getStatus().equals(ItemStatus.DELETED)) {
			LOGGER.debug("### {} {} ###", "findById", "Exit");
			MilestoneDO toRet = new MilestoneDO().fromEntity(milestone.get());
			toRet.setZoneId(milestoneDO.getZoneId());
			return toRet;
		} else
			throw new MilestoneNotFoundException(milestoneDO.getIdentifier());
	}

	/**
	 * Find milestone by category id
	 * 
	 * @param milestoneDO
	 * @return MilestoneDO
	 * @throws MilestoneNotFoundException
	 * @throws ProjectNotFoundException
	 * @throws CollectionNotFoundException
	 * @throws ValidateException
	 */
	public MilestoneDO findByCategoryId(MilestoneDO milestoneDO) {

		LOGGER.debug("### {} {} ###", "findByCategoryId", "Entered");
		String versionId = merchandiseInternalProcess.getVersionId(milestoneDO.getCollectionId());
		milestoneDO.setVersionId(versionId);
		// For "default" nothing is checked, not even the collection, so zone id and locales are
		// not filled in and the response carries whatever zone id the request had.
		if (!milestoneDO.getProjectId().equalsIgnoreCase("default"))
			checkCollectionAndProjectAvailablity(milestoneDO, false);
		// The category is looked up only in the request's project, with no fallback to "default",
		// and must be visible and ACTIVE.
		Optional<Category> category = categoryRepository.findById(new CategoryId(milestoneDO.getCollectionId(),
				milestoneDO.getProjectId(), versionId, milestoneDO.getItemId()));

		if (category.isPresent()) {

			if (!category.get().getVisible() || !category.get().getStatus().equals(ItemStatus.ACTIVE))
				throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_STATUS_NOT_ACTIVE.getCode());

		} else
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_STATUS_NOT_ACTIVE.getCode());
		EcomFilters ecomFilters = new EcomFilters();
		LocalDateTime currentTime = LocalDateTime.now();
		// Selects ACTIVE CATEGORY milestones for this item whose window includes now: startTime is
		// at most the current time and endTime at least, both compared as ISO date-time strings.
		EcomFilter[] filters = {
				new EcomFilter("type", EComFilterOperation.EQUALS, MilestoneType.CATEGORY.name()),
				new EcomFilter("itemId", EComFilterOperation.EQUALS, milestoneDO.getItemId()),
				new EcomFilter("status", EComFilterOperation.EQUALS, ItemStatus.ACTIVE.name()),
				new EcomFilter("startTime", EComFilterOperation.LESSTHANEQUAL,
						currentTime.format(DateTimeFormatter.ISO_DATE_TIME)),
				new EcomFilter("endTime", EComFilterOperation.GREATHERTHANEQUAL,
						currentTime.format(DateTimeFormatter.ISO_DATE_TIME)) };
		ecomFilters.setFilters(filters);
		QMilestone root = QMilestone.milestone;
		// Combines the collection/project/version restriction with the filters above.
		Predicate predicate = ExpressionUtils.allOf(
				Arrays.asList(createCompositePredicate(root, milestoneDO),
						(PredicateUtil.getPredicate(Milestone.class, ecomFilters))));
		EcomSpringDataMongodbQuery<Milestone> query = new EcomSpringDataMongodbQuery<>(mongoOperations, Milestone.class);
		QMilestone milestone = QMilestone.milestone;
		// Fetches only id, name, times, update time and priority, so these entities are partial.
		List<Milestone> mileStones = query.where(predicate).fetch(milestone.milestoneId, milestone.name,
				milestone.startTime, milestone.endTime, milestone.updatedOn, milestone.priority);

		Milestone[] milestoneArr = StreamSupport.stream(mileStones.spliterator(), false).toArray(Milestone[]::new);

		if (milestoneArr != null && milestoneArr.length > 0) {
			// MerchandiseUtil.getCurrentMileStone picks one milestone from the partial entities
			// fetched above.
			Milestone toRet = MerchandiseUtil.getCurrentMileStone(milestoneArr);
			MilestoneId milestoneId = toRet.getMilestoneId();
			// Reloads the chosen milestone in full by id; if that reload finds nothing, the
			// partial entity is returned.
			Optional<Milestone> optional = milestoneRepository.findById(new MilestoneId(milestoneId.getCollectionId(),
					milestoneId.getProjectId(), versionId, milestoneId.getIdentifier()));
			if (optional.isPresent())
				toRet = optional.get();

			LOGGER.debug("### {} {} ###", "findByCategoryId", "Exit");

			return new MilestoneDO().fromEntity(toRet).setZoneId(milestoneDO.getZoneId());
		} else
			throw new MilestoneNotFoundException("");

	}

	/**
	 * Update milestone . All master data fields except identifier can be
	 * updated.
	 * 
	 * @param milestoneDO
	 * @param allowDeleted
	 * @return MilestoneDO
	 * @throws MilestoneAlreadyExistsException
	 * @throws MilestoneNotFoundException
	 * @throws ValidateException
	 */

	public MilestoneDO update(MilestoneDO milestoneDO, boolean allowDeleted) {

		LOGGER.debug("### {} {} ###", "update", "Entered", milestoneDO);
		String versionId = merchandiseInternalProcess.getVersionId(milestoneDO.getCollectionId());
		milestoneDO.setVersionId(versionId);
		// Checks the collection and that the project is OPEN, and loads the stored milestone; it
		// throws if the milestone is absent, or DELETED while allowDeleted is false.
		Optional<Milestone> existingMilestone = updateMilestone(milestoneDO, allowDeleted);
		// get is safe because updateMilestone throws whenever the Optional would be empty.
		Milestone milestone = existingMilestone.get();
		ConversionUtil.removeDuplicateValuesBasedOnLocale(milestoneDO);
		if (ProcessUtil.isExistNeedToBeChecked(milestoneDO, existingMilestone.get()))
			checkIfMilestoneAlreadyExist(milestoneDO, versionId);
		// Checks the referenced item before the type rules, so a missing or deleted category fails
		// before any child or creative check.
		PageType pageType = validateMilestoneItem(milestoneDO, versionId);
		validationBasedOnType(milestoneDO, versionId);

		// Full replacement: every listed field takes the request's value, including nulls, which
		// clear the stored value. The identifier, creator and creation time are left as stored.
		milestone.setAction(milestoneDO.getAction()).setChildren(milestoneDO.getChildren())
				.setEndTime(milestoneDO.getEndTime()).setItemId(milestoneDO.getItemId())
				.setName(milestoneDO.getName()).setPriority(milestoneDO.getPriority())
				.setTemplateId(milestoneDO.getTemplateId()).setTemplateUrl(milestoneDO.getTemplateUrl())
				.setRules(milestoneDO.getRules()).setProducts(milestoneDO.getProducts())
				.setSearchKeywords(milestoneDO.getSearchKeywords()).setProductSortOrder(milestoneDO.getProductSortOrder())
				.setStartTime(milestoneDO.getStartTime()).setStatus(milestoneDO.getStatus())
				.setType(milestoneDO.getType()).setUxDatas(milestoneDO.getUxDatas())
				.setUpdatedBy(authTokenHandler.getUserId());
		milestone.setUpdatedOn(LocalDateTime.now());
		// Runs on the updated entity, so the stored products, UX data and rules are checked
		// against the category's page type.
		MerchandiseUtil.validateProductsUxdataAndRulesAgainstPageType(milestone, pageType);
		milestone = milestoneRepository.updateMilestone(milestone);
		LOGGER.debug("### {} {} ###", "update", "Exit");
		MilestoneDO toRet = new MilestoneDO().fromEntity(milestone);
		toRet.setZoneId(milestoneDO.getZoneId());
		return toRet;
	}

	private Optional<Milestone> updateMilestone(MilestoneDO milestoneDO, boolean allowDeleted) {
		LOGGER.debug("### {} {} ###", "updateMilestone", "Entered");

		// Fetches the version on its own, so the lookup key does not depend on
		// milestoneDO.setVersionId having been called.
		String versionId = merchandiseInternalProcess.getVersionId(milestoneDO.getCollectionId());
		checkCollectionAndProjectAvailablity(milestoneDO, true);

		MilestoneId id = new MilestoneId(milestoneDO.getCollectionId(), milestoneDO.getProjectId(), versionId,
				milestoneDO.getIdentifier());
		Optional<Milestone> existingMilestone = milestoneRepository.findById(id);
		if (existingMilestone.isPresent()
				&& (!existingMilestone.get().getStatus().equals(ItemStatus.DELETED) || allowDeleted)) {
			LOGGER.debug("### {} {} ###", "updateMilestone", "Exit");
			return existingMilestone;
		} else
			throw new MilestoneNotFoundException(id.getIdentifier());
	}

	/**
	 * Instead of blindly replacing the complete content of the milestone with
	 * given one from milestoneDO, this API will replace only the fields that are
	 * given. The identifier cannot be patched. The present implementation expects
	 * full object for attributes and products.
	 * 
	 * @param milestoneDO
	 * @return MilestoneDO
	 * @throws MilestoneAlreadyExistsException
	 * @throws MilestoneNotFoundException
	 * @throws ValidateException
	 */

	public MilestoneDO patchUpdate(MilestoneDO milestoneDO) {

		LOGGER.debug("### {} {} ###", "patchUpdate", "Entered", milestoneDO);
		String versionId = merchandiseInternalProcess.getVersionId(milestoneDO.getCollectionId());
		milestoneDO.setVersionId(versionId);
		// Patching never revives a DELETED milestone; only update called from create does.
		Optional<Milestone> existingMilestone = updateMilestone(milestoneDO, false);
		Milestone existingMilestoneEntity = existingMilestone.get();
		// Applies the stored type's field rules when the patch does not send a type.
		validateRestrictedTypeFields(milestoneDO, existingMilestoneEntity);
		if (ProcessUtil.isExistNeedToBeChecked(milestoneDO, existingMilestoneEntity))
			checkIfMilestoneAlreadyExist(milestoneDO, versionId);
		// These checks read only the patch request. When the patch omits type, neither type branch
		// runs and pageType is null, so validateRestrictedTypeFields above is the check for such
		// patches.
		PageType pageType = validateMilestoneItem(milestoneDO, versionId);
		validationBasedOnType(milestoneDO, versionId);

		Milestone entityToBeUpdated = milestoneDO.toEntity();
		// Keeps the stored item id when the patch leaves it out.
		updateMilestoneTypeAndItem(existingMilestoneEntity, entityToBeUpdated);

		// Merges non-empty patch fields into the stored entity and throws if nothing would change.
		updateMilestoneFields(existingMilestoneEntity, entityToBeUpdated);
		ConversionUtil.removeDuplicateValuesBasedOnLocale(milestoneDO.fromEntity(existingMilestoneEntity));
		MerchandiseUtil.validateProductsUxdataAndRulesAgainstPageType(existingMilestoneEntity, pageType);
		existingMilestoneEntity.setUpdatedBy(authTokenHandler.getUserId());
		existingMilestoneEntity.setUpdatedOn(LocalDateTime.now());

		existingMilestoneEntity = milestoneRepository.updateMilestone(existingMilestoneEntity);
		LOGGER.debug("### {} {} ###", "patchUpdate", "Exit");
		MilestoneDO toRet = new MilestoneDO().fromEntity(existingMilestoneEntity);
		toRet.setZoneId(milestoneDO.getZoneId());
		return toRet;
	}

	/**
	 * Acts only when the patch has no type: a stored CATEGORY milestone goes through
	 * validateTypeCategory and a stored NAV one through validateTypeNav, both on the patch as an
	 * entity.
	 */
	private static void validateRestrictedTypeFields(MilestoneDO milestoneDO, Milestone existingMilestoneEntity) {
		if ((existingMilestoneEntity.getType().equals(MilestoneType.CATEGORY) && milestoneDO.getType() == null))
			ConversionUtil.validateTypeCategory(milestoneDO.toEntity());
		else if ((existingMilestoneEntity.getType().equals(MilestoneType.NAV) && milestoneDO.getType() == null))
			ConversionUtil.validateTypeNav(milestoneDO.toEntity());
	}

	/**
	 * Only the item id is filled from the stored milestone; the type stays as the patch gave it.
	 */
	private static void updateMilestoneTypeAndItem(Milestone existingMilestoneEntity, Milestone entityToBeUpdated) {
		LOGGER.debug("### {} {} ###", "updateMilestoneTypeAndItem", "Entered");
		if (entityToBeUpdated.getItemId() == null)
			entityToBeUpdated.setItemId(existingMilestoneEntity.getItemId());
		LOGGER.debug("### {} {} ###", "updateMilestoneTypeAndItem", "Exit");
	}

	/**
	 * Applies the patch to the stored entity in place and returns that same entity.
	 */
	private static Milestone updateMilestoneFields(Milestone existingMilestoneEntity, Milestone entityToBeUpdated) {
		LOGGER.debug("### {} {} ###", "updateMilestoneFields", "Entered");
		boolean isUpdated = false;

		isUpdated = isMilestoneMainFieldsUpdated(existingMilestoneEntity, entityToBeUpdated, isUpdated);

		if (entityToBeUpdated.getRules() != null) {
			if (existingMilestoneEntity.getRules() == null)
				existingMilestoneEntity.setRules(new ArrayList<>());
			// Rules are merged, not replaced: the patch list gets the stored entries appended. For
			// example, stored [r1] and patch [r2] give [r2, r1].
			entityToBeUpdated.getRules().addAll(existingMilestoneEntity.getRules());
			existingMilestoneEntity.setRules(entityToBeUpdated.getRules());
			isUpdated = true;
		}
		// A non-null name here always counts as a change, even if it equals the stored name or is
		// empty.
		if (entityToBeUpdated.getName() != null) {
			existingMilestoneEntity.setName(entityToBeUpdated.getName());
			isUpdated = true;

		}
		if (entityToBeUpdated.getSearchKeywords() != null) {
			if (existingMilestoneEntity.getSearchKeywords() == null)
				existingMilestoneEntity.setSearchKeywords(new ArrayList<>());
			// Search keywords merge the same way as rules, with the patch entries first.
			entityToBeUpdated.getSearchKeywords().addAll(existingMilestoneEntity.getSearchKeywords());
			existingMilestoneEntity.setSearchKeywords(entityToBeUpdated.getSearchKeywords());
			isUpdated = true;
		}
		if (entityToBeUpdated.getAction() != null) {
			existingMilestoneEntity.setAction(entityToBeUpdated.getAction());
			isUpdated = true;

		}
		if (entityToBeUpdated.getProductSortOrder() != null) {
			existingMilestoneEntity.setProductSortOrder(entityToBeUpdated.getProductSortOrder());
			isUpdated = true;

		}

		// Children, unlike rules, keywords and UX data, are replaced as a whole list.
		if (entityToBeUpdated.getChildren() != null) {
			existingMilestoneEntity.setChildren(entityToBeUpdated.getChildren());
			isUpdated = true;
		}

		if (entityToBeUpdated.getUxDatas() != null) {
			if (existingMilestoneEntity.getUxDatas() == null)
				existingMilestoneEntity.setUxDatas(new ArrayList<>());
			// UX data entries merge like rules, with the patch entries ahead of the stored ones.
			entityToBeUpdated.getUxDatas().addAll(existingMilestoneEntity.getUxDatas());
			existingMilestoneEntity.setUxDatas(entityToBeUpdated.getUxDatas());
			isUpdated = true;
		}

		// If neither the main fields nor the products are updated, reject the request
		boolean isUpdatedProductsAndAttributes = MerchandiseUtil.updateProductsAndAttributes(existingMilestoneEntity,
				entityToBeUpdated);
		// A patch that changes nothing at all is rejected.
		if (!isUpdated && !isUpdatedProductsAndAttributes)
			throw new ValidateException(MilestoneResponseCode.ERROR_PROJECT_EMPTY_NOT_ACCEPTED.getCode());
		LOGGER.debug("### {} {} ###", "updateMilestoneFields", "Exit");
		return existingMilestoneEntity;
	}

	/**
	 * Applies the main scalar fields and returns whether any of them changed; callers pass false
	 * as the starting value.
	 */
	private static boolean isMilestoneMainFieldsUpdated(Milestone existingMilestoneEntity,
			Milestone entityToBeUpdated, boolean isUpdated) {
		LOGGER.debug("### {} {} ###", "isMilestoneMainFieldsUpdated", "Entered");
		// A name counts here only if it is non-empty and differs from the stored name.
		if (entityToBeUpdated.getName() != null && !entityToBeUpdated.getName().isEmpty()
				&& !existingMilestoneEntity.getName().equals(entityToBeUpdated.getName())) {
			existingMilestoneEntity.setName(entityToBeUpdated.getName());
			isUpdated = true;

		}

		if (entityToBeUpdated.getType() != null && (entityToBeUpdated.getType() != existingMilestoneEntity.getType())) {
			existingMilestoneEntity.setType(entityToBeUpdated.getType());
			isUpdated = true;
		}
		// Priority is applied only when greater than 0, because a primitive cannot signal
		// "absent"; so 0 or a negative value cannot be patched in.
		if (entityToBeUpdated.getPriority() > 0) {
			existingMilestoneEntity.setPriority(entityToBeUpdated.getPriority());
			isUpdated = true;

		}

		// Empty template id or URL strings are treated as not given.
		if (entityToBeUpdated.getTemplateId() != null && !entityToBeUpdated.getTemplateId().isEmpty()) {
			existingMilestoneEntity.setTemplateId(entityToBeUpdated.getTemplateId());
			isUpdated = true;
		}

		if (entityToBeUpdated.getTemplateUrl() != null && !entityToBeUpdated.getTemplateUrl().isEmpty()) {
			existingMilestoneEntity.setTemplateUrl(entityToBeUpdated.getTemplateUrl());
			isUpdated = true;
		}

		if (entityToBeUpdated.getStartTime() != null) {
			existingMilestoneEntity.setStartTime(entityToBeUpdated.getStartTime());
			isUpdated = true;

		}

		if (entityToBeUpdated.getEndTime() != null) {
			existingMilestoneEntity.setEndTime(entityToBeUpdated.getEndTime());
			isUpdated = true;
		}
		// Checks the merged times, so a patch that sends only one of them is still compared
		// against the stored other. For example, stored start 10:00 and end 12:00 with a patched
		// end of 09:00 is rejected, as is an end equal to the start.
		if (existingMilestoneEntity.getStartTime() != null && existingMilestoneEntity.getEndTime() != null)
			if (!existingMilestoneEntity.getStartTime().isBefore(existingMilestoneEntity.getEndTime()))
				throw new ValidateException(
						MilestoneResponseCode.ERROR_MILESTONE_STARTTIME_ENDTIME_VALIDATION.getCode());

		if (entityToBeUpdated.getStatus() != null) {
			existingMilestoneEntity.setStatus(entityToBeUpdated.getStatus());
			isUpdated = true;
		}
		LOGGER.debug("### {} {} ###", "isMilestoneMainFieldsUpdated", "Exit");
		return isUpdated;
	}

	public Page<Milestone> search(String filters, Sort sort, int page, int size,
			BooleanExpression compositePredicate) {
		LOGGER.debug("### {} {} ###", "search", "Entered");
		// With no sort, the request leaves the order to the repository.
		Pageable pageable = null;
		PageRequest request;
		if (sort != null)
			request = PageRequest.of(page, size, sort);
		else
			request = PageRequest.of(page, size);

		// Both the fixed collection/project/version restriction and the parsed filter string must
		// hold.
		Predicate predicate = ExpressionUtils.allOf(
				Arrays.asList(compositePredicate, PredicateUtil.getPredicate(Milestone.class, filters)));
		LOGGER.debug("### {} {} ###", "search", "Exit");
		return milestoneRepository.findAll(predicate, request);
	}

}
