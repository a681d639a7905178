/*
 * Creates, soft-deletes, lists, loads and updates categories, each scoped by collection, project
 * and the collection's current version. Public methods first load the collection, resolve the
 * version id through MerchandiseInternalProcess and check the project. They then read or write
 * through the Spring Data repositories with Querydsl predicates, and fill localized property names
 * before returning a CategoryDO. Deleting only sets status DELETED, and create hands a DELETED
 * match to update to bring it back. The hierarchy view walks the children of the active NAV
 * milestone that lists the category.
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
import com.renvazo.merchandise.constant.MerchandiseResponseCode;
import com.renvazo.merchandise.constant.MilestoneResponseCode;
import com.renvazo.merchandise.constant.NavigationResponseCode;
import com.renvazo.merchandise.exception.CategoryAlreadyExistsException;
import com.renvazo.merchandise.exception.CategoryNotFoundException;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.exception.NavigationNotFoundException;
import com.renvazo.merchandise.exception.ProjectNotFoundException;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.domain.CategoryDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.entity.Category;
import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.CategoryId;
import com.renvazo.merchandise.model.entity.CategoryProperty;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.Milestone;
import com.renvazo.merchandise.model.entity.MilestoneId;
import com.renvazo.merchandise.model.entity.Navigation;
import com.renvazo.merchandise.model.entity.NavigationId;
import com.renvazo.merchandise.model.entity.Project;
import com.renvazo.merchandise.model.entity.QCategory;
import com.renvazo.merchandise.model.entity.QMilestone;
import com.renvazo.merchandise.model.entity.QProject;
import com.renvazo.merchandise.model.exchange.response.CategoryHierarchy;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CategoryAttributeRepository;
import com.renvazo.merchandise.repository.CategoryRepository;
import com.renvazo.merchandise.repository.CollectionRepository;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.StreamSupport;

import org.apache.commons.collections4.IteratorUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.stereotype.Component;

@Component
public class CategoryProcess {
	private static final Logger LOGGER =LoggerFactory.getLogger(CategoryProcess.class);
	/**
	 * Log label shared by both createCompositePredicate overloads, so their entry and exit lines
	 * read the same.
	 */
	private final static String CREATE_COMPOSITE_PREDICATE = "createCompositePredicate";

	@Autowired
	private CategoryRepository categoryRepository;

	@Autowired
	private CollectionRepository collectionRepo;

	@Autowired
	private MilestoneRepository milestoneRepository;

	@Autowired
	private CommonProcess commonProcess;

	@Autowired
	private ProjectRepository projectRepo;

	@Autowired
	private CategoryAttributeRepository categoryAttributeRepository;

	@Autowired
	private NavigationRepository navigationRepository;
	
	@Autowired
	private AuthTokenHandler authTokenHandler;
	
	@Autowired
	private MerchandiseInternalProcess merchandiseInternalProcess;
	
	/**
	 * Used by findMilestone to run a projected query that loads only a few milestone fields
	 * instead of whole documents.
	 */
	@Autowired
	private MongoOperations mongoOperations;

	public static final String ID = "identifier";

	/**
	 * Validation runs in this order before any write: collection, version, default locale, OPEN
	 * project, attribute ids. A stored category with the same key is a conflict unless it is
	 * DELETED. In that case the request goes to update with allowDeleted set, so the old record is
	 * overwritten with the request's fields, its status included.
	 */
	@SuppressWarnings("unused")
	public CategoryDO create(CategoryDO categoryDO) {

		LOGGER.debug("### {} {} ###", "create", "Entered");

		Collection collection = validateCollection(categoryDO);
		// The current version scopes every lookup below and is written back to the DO before the
		// DO is converted to an entity.
		String versionId = merchandiseInternalProcess.getVersionId(categoryDO.getCollectionId());
		categoryDO.setVersionId(versionId);
		ProcessUtil.setDefaultLocale(categoryDO,collection,commonProcess);
		validateRequestParameters(categoryDO, true);

		validateAttributes(categoryDO);

		Category category = categoryDO.toEntity();
		Category result = loadCategory(categoryDO, versionId);
		boolean isDeleted = false;
		if (result != null) {
			// A stored match that is not DELETED, or whose identifier does not equal the request's
			// ignoring case, is reported as already existing.
			if (result.getStatus().equals(ItemStatus.DELETED) && result.getCategoryId().getIdentifier()
					.equalsIgnoreCase(category.getCategoryId().getIdentifier())) {
				isDeleted = true;
			} else {
				throw new CategoryAlreadyExistsException(category.getCategoryId().getIdentifier());
			}
		}

		if (isDeleted) {
			// Revival path: update replaces the DELETED record's fields with the request's and
			// runs the semantic check itself, so that check is not repeated here.
			return update(categoryDO, true);
		} else {
			if (categoryDO.getSemantics() != null) {
				validateSemanticIds(categoryDO);
			}
			category.setCreatedBy(authTokenHandler.getUserId());
			category.setUpdatedBy(authTokenHandler.getUserId());
			// createdOn and updatedOn come from two separate now() calls, so they can differ by a
			// tiny amount.
			category.setCreatedOn(LocalDateTime.now());
			category.setUpdatedOn(LocalDateTime.now());
			category = categoryRepository.save(category);
			// Property names are filled in on the saved entity from the collection's attribute map
			// in the default locale, for the response only; the entity is not saved again.
			String defaultLocale = commonProcess.getDefaultLocale(collection);
			ConversionUtil.setCategoryPropertyName(category.getProperties(),commonProcess.getCategoryAttributeMap(collection.getId(), versionId),defaultLocale);
		}
		LOGGER.debug("### {} {} ###", "create", "Exit");
		return categoryDO.fromEntity(category);
	}

	/**
	 * Returns null rather than the Optional so callers can test absence and status in a single
	 * condition.
	 */
	private Category loadCategory(CategoryDO categoryDO, String versionId) {
        Optional<Category> category = categoryRepository.findByCategoryId(categoryDO.getCollectionId() , categoryDO.getProjectId(), versionId ,categoryDO.getIdentifier());
		if (category.isPresent()) { 
			return category.get();
		}
		return null;
	}

	/**
	 * Soft delete: the category and its CATEGORY milestones get status DELETED, and nothing is
	 * removed. It needs an OPEN project. A missing or already DELETED category is reported as not
	 * found, so a second delete of the same category fails. Returns the request DO, not the stored
	 * entity.
	 */
	public CategoryDO delete(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "delete", "Entered");
		// Only existence is checked here, since delete needs none of the collection's locale
		// settings.
		if(!collectionRepo.existsById(categoryDO.getCollectionId()))
			throw new CollectionNotFoundException(String.valueOf(categoryDO.getCollectionId()));
		String versionId = merchandiseInternalProcess.getVersionId(categoryDO.getCollectionId());
		categoryDO.setVersionId(versionId);
		validateRequestParameters(categoryDO, true);

        Category category = loadCategory(categoryDO, versionId);
        
		if (category == null || category.getStatus().equals(ItemStatus.DELETED)) {
			throw new CategoryNotFoundException(categoryDO.getIdentifier());
		}
		// A category listed as a child of a NAV milestone that is not DELETED cannot be deleted until
		// it is taken out of the navigation.
		if (milestoneRepository.findByMilestoneIdCollectionIdAndMilestoneIdProjectIdAndMilestoneIdVersionIdAndTypeAndChildrenItemId(
				categoryDO.getCollectionId(), categoryDO.getProjectId(), versionId, MilestoneType.NAV, categoryDO.getIdentifier()).stream()
				.anyMatch(navMilestone -> !navMilestone.getStatus().equals(ItemStatus.DELETED))) {
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_AVAILABLE_IN_SITENAV.getCode());
		}
		// CATEGORY milestones that point at this category are retired before the category itself.
		// Those already DELETED are skipped, so their audit fields keep their earlier values.
		for (Milestone categoryMilestone : milestoneRepository.findByMilestoneIdCollectionIdAndMilestoneIdProjectIdAndMilestoneIdVersionIdAndTypeAndItemId(
				categoryDO.getCollectionId(), categoryDO.getProjectId(), versionId, MilestoneType.CATEGORY, categoryDO.getIdentifier())) {
			if (!categoryMilestone.getStatus().equals(ItemStatus.DELETED)) {
				categoryMilestone.setStatus(ItemStatus.DELETED);
				categoryMilestone.setUpdatedBy(authTokenHandler.getUserId());
				categoryMilestone.setUpdatedOn(LocalDateTime.now());
				milestoneRepository.updateMilestone(categoryMilestone);
			}
		}	
		
		// The loaded entity is changed in place and written through updateCategory rather than
		// save.
		Category deleteCategory = category;
		deleteCategory.setStatus(ItemStatus.DELETED);
		deleteCategory.setUpdatedBy(authTokenHandler.getUserId());
		deleteCategory.setUpdatedOn(LocalDateTime.now());
		categoryRepository.updateCategory(deleteCategory);
		LOGGER.debug("### {} {} ###", "delete", "Exit");
		return categoryDO;
	}

	/**
	 * Returns one page of categories for the collection, project and current version, after the
	 * caller's filter string and sort are applied. An empty page throws CategoryNotFoundException
	 * with an empty identifier instead of returning an empty list.
	 */
	public PageableDO<CategoryDO> findAll(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "findAll", "Entered");

		Collection collection = validateCollection(categoryDO);
		String defaultLocale = commonProcess.getDefaultLocale(collection);

		// The "default" project, in any letter case, skips the project check. Any other project
		// only has to exist; it does not have to be OPEN.
		if(!categoryDO.getProjectId().equalsIgnoreCase("default"))
			validateRequestParameters(categoryDO, false);
		String filters = categoryDO.getFilters();
		EcomSorts ecomSort = categoryDO.getSort();
		// Only a sort with at least one entry goes through MerchandiseUtil.sortWithIdentifier with
		// "categoryId"; an absent or empty sort is passed on as is.
		if (ecomSort != null && ecomSort.getSort() != null && ecomSort.getSort().length > 0) {
			ecomSort = MerchandiseUtil.sortWithIdentifier(ecomSort, "categoryId");
		}
		Sort sort = PredicateUtil.getSort(Category.class, ecomSort);
		QCategory root = QCategory.category;
		if (filters != null) {
			// Callers filter on "identifier", but the field sits inside the composite id.
			// replaceAll rewrites every occurrence, so "identifier" becomes
			// "categoryId.identifier", including inside values or longer names that contain the
			// word.
			filters = filters.replaceAll("identifier", "categoryId.identifier");
		}
		// This compare is case-sensitive, unlike the one above: only the exact "default" gets
		// CommonProcess.setDeleteStatusFilter applied to its filters.
		if (categoryDO.getProjectId().equals("default"))
			filters = CommonProcess.setDeleteStatusFilter(filters);
		String versionId = merchandiseInternalProcess.getVersionId(categoryDO.getCollectionId());
		// Must precede createCompositePredicate, which reads the version from the DO rather than
		// from a parameter.
		categoryDO.setVersionId(versionId);
		BooleanExpression compositePredicate = createCompositePredicate(root, categoryDO);
		// Turns the caller's 1-based page into Spring's 0-based index. Page 1 becomes index 0, and
		// page 0 or less gives a negative index, which PageRequest.of rejects.
		Page<Category> categoryable = search(filters, sort, categoryDO.getPage() - 1, categoryDO.getSize(),
				compositePredicate);
		ArrayList<CategoryDO> categorysDO = null;
		PageableDO<CategoryDO> pageableDO = null;

		if (categoryable != null) {
			ArrayList<Category> categorysEntity = getListFromIterator(categoryable.iterator());
			if (categorysEntity.isEmpty())
				throw new CategoryNotFoundException("");

			categorysDO = new ArrayList<>();
			// The attribute map is fetched once per page and reused for every category on it.
			Map<String, CategoryAttribute> map = commonProcess.getCategoryAttributeMap(collection.getId(), versionId);
			for (Category category : categorysEntity) {
				// Locale filtering runs only when the request names a locale and the category has
				// properties; name filling below runs for every category.
				if (categoryDO.getLocale() != null && category.getProperties() != null && !category.getProperties().isEmpty()) {
					ProcessUtil.getCategoryPropertiesBasedonLocale(category, defaultLocale,
							categoryDO.getLocale());
				}
				ConversionUtil.setCategoryPropertyName(category.getProperties(), map, defaultLocale);
				CategoryDO categoryDOtemp = new CategoryDO();
				categorysDO.add(categoryDOtemp.fromEntity(category));
			}
			// For page 2, size 10 and 25 matches, Spring reports number 1, which is shown as 2,
			// with 10 elements and 25 in total.
			PageableInfo pageableInfo = new PageableInfo(categoryable.getNumber() + 1, categoryable.getSize(),
					categoryable.getNumberOfElements(), categoryable.getTotalElements());
			pageableDO = new PageableDO<>(categorysDO, pageableInfo);
		}
		LOGGER.debug("### {} {} ###", "findAll", "Exit");
		return pageableDO;
	}

	/**
	 * Loads one category by collection, project, current version and identifier. The identifier
	 * "top", in any case, is a virtual root: nothing is read, and an empty Category carrying only
	 * its id is returned. In the "default" project a DELETED category is reported as not found;
	 * elsewhere it is returned with its DELETED status. The request DO is left unchanged and a
	 * fresh DO is returned.
	 */
	public CategoryDO findById(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "findById", "Entered");
		Collection collection = validateCollection(categoryDO);
		long collectionId = collection.getId();

		if(!categoryDO.getProjectId().equalsIgnoreCase("default"))
			validateRequestParameters(categoryDO, false);
		Category categoryEntity = new Category();
		String categoryId = categoryDO.getIdentifier();
		String versionId = merchandiseInternalProcess.getVersionId(collectionId);
		// "top" is matched ignoring case here, while findHierarchyById and findMilestone compare
		// it case-sensitively.
		if (!"top".equalsIgnoreCase(categoryId)) {
			Category category = loadCategory(categoryDO, versionId);
			if (category == null || 
					(categoryDO.getProjectId().equalsIgnoreCase("default") && category.getStatus().equals(ItemStatus.DELETED))) {
				throw new CategoryNotFoundException(categoryDO.getIdentifier());
			}
			categoryEntity = category;
		} else {
			// The virtual root gets the same four-part id a stored category would have, so the
			// returned DO still names its collection, project and version.
			categoryEntity.setCategoryId(new CategoryId(collectionId,categoryDO.getProjectId(),versionId,categoryId));
		}
		String defaultLocale = commonProcess.getDefaultLocale(collection);
		if (categoryDO.getLocale() != null && categoryEntity.getProperties() != null && !categoryEntity.getProperties().isEmpty()) {
			ProcessUtil.getCategoryPropertiesBasedonLocale(categoryEntity, defaultLocale, categoryDO.getLocale());
		}
		ConversionUtil.setCategoryPropertyName(categoryEntity.getProperties(),commonProcess.getCategoryAttributeMap(collection.getId(), versionId),defaultLocale);

		categoryDO = new CategoryDO().fromEntity(categoryEntity);
		LOGGER.debug("### {} {} ###", "findById", "Exit");
		return categoryDO;
	}

	/**
	 * Builds the category with nested subcategories taken from the current navigation milestone,
	 * down to the requested level, and can also attach its parent. Level, locale and includeParent
	 * are read first because findById returns a new DO that replaces the request.
	 */
	public CategoryDO findHierarchyById(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "findHierarchyById", "Entered");
		int level = categoryDO.getLevel();
		String locale = categoryDO.getLocale();
		boolean includeParent = categoryDO.isIncludeParent();

		categoryDO = findById(categoryDO);

		// && binds tighter than ||, so this passes for an ACTIVE category, or for the "top" root
		// whatever its status.
		if (categoryDO.getStatus() != null && categoryDO.getStatus().equals(ItemStatus.ACTIVE) || "top".equals(categoryDO.getIdentifier())) {
			Milestone milestone = findMilestone(categoryDO);
			validateMilestoneNavigation(milestone);

			// findById has already checked the collection; it is loaded again only for its default
			// locale.
			Collection collection = validateCollection(categoryDO);
			String defaultLocale = commonProcess.getDefaultLocale(collection);
			if (milestone.getChildren() != null) {
				// Level 0 returns the category without subcategories; a negative level sets no
				// depth limit (see setSubCategories).
				if (level != 0) {
					Map<String, Set<String>> map = new HashMap<>();
					// ProcessUtil.prepareMap fills the map that setSubCategories reads as parent
					// identifier to the set of its child identifiers.
					ProcessUtil.prepareMap(map, milestone);
					setSubCategories(map, categoryDO, defaultLocale, locale, level);
				}
				if(includeParent)
					ProcessUtil.setParent(categoryDO, milestone, merchandiseInternalProcess,categoryRepository);
				LOGGER.debug("### {} {} ###", "findHierarchyById", "Exit");

				return categoryDO;
			} else {
                throw new ValidateException(MilestoneResponseCode.MILESTONE_NOT_EXISTS.getCode());
			}
		} else {
			throw new ValidateException(CategoryResponseCode.ERROR_CATEGORY_STATUS_NOT_ACTIVE.getCode());
		}
	}

	/**
	 * The milestone's itemId must name a navigation in the same collection and project, at the
	 * collection's current version, and that navigation must be ACTIVE. A null itemId or a missing
	 * navigation throws NavigationNotFoundException; a navigation in any other status throws a
	 * ValidateException.
	 */
	private void validateMilestoneNavigation(Milestone milestone) {
		MilestoneId milestoneId = milestone.getMilestoneId();
		if (milestone.getItemId() != null) {
			String versionId = merchandiseInternalProcess.getVersionId(milestoneId.getCollectionId());
			Optional<Navigation> navigation = navigationRepository.findById(new NavigationId(milestoneId.getCollectionId(), milestoneId.getProjectId(),
							versionId, milestone.getItemId()));
			if (navigation.isPresent()) {
				if (!navigation.get().getStatus().equals(ItemStatus.ACTIVE)) {
					throw new ValidateException(
							NavigationResponseCode.ERROR_NAVIGATION_STATUS_NOT_ACTIVE.getCode());
				}
			} else {
				throw new NavigationNotFoundException(milestone.getItemId());
			}
		} else {
			throw new NavigationNotFoundException(milestone.getItemId());
		}
	}

	/**
	 * Fills subCategories with the ACTIVE, visible children the map lists for this category, each
	 * filled in turn by recursion. level counts the remaining depth: level 2 gives children at
	 * level 1 and grandchildren at level 0, and the call with 0 adds nothing. A negative level
	 * stays at -1 at each step, so descent stops only where a category has no entry in the map.
	 * Children that are missing, inactive or hidden are dropped together with their subtrees.
	 */
	private void setSubCategories(Map<String, Set<String>> map, CategoryDO categoryDO, String defaultLocale,
			String locale, int level) {
		LOGGER.debug("### {} {} ###", "setSubCategories", "Entered");
		int subCategoryLevel = 0;
		Set<String> set = map.get(categoryDO.getIdentifier());
		if (level != 0 && set != null) {
			// Child ids reuse the parent's collection, project and version, so only children in
			// that same version are matched.
			Set<CategoryId> ids = new LinkedHashSet<>();
			for (String id : set) {
				ids.add(new CategoryId(categoryDO.getCollectionId(),categoryDO.getProjectId(),categoryDO.getVersionId(),id));
			}
			QCategory root = QCategory.category;
			BooleanExpression expression = root.categoryId.in(ids);
			expression = expression.and(root.status.eq(ItemStatus.ACTIVE));
			expression = expression.and(root.visible.eq(Boolean.TRUE));
			Predicate predicate = ExpressionUtils.allOf(Arrays.asList(expression));
			Iterable<Category> categoryList = categoryRepository.findAll(predicate);

			// The array follows the order in which the repository returns results, not the
			// insertion order of the id set.
			Category[] categoryArr = StreamSupport.stream(categoryList.spliterator(), false).toArray(Category[]::new);

			if (level < 0) {
				subCategoryLevel = -1;
			} else {
				subCategoryLevel = level - 1;
			}
			// When no child qualifies, subCategories is left unset rather than set to an empty
			// array.
			if (categoryArr != null && categoryArr.length > 0) {
				CategoryHierarchy[] subCategories = new CategoryHierarchy[categoryArr.length];
				for (int i = 0; i < categoryArr.length; i++) {
					Category categoryEntity = categoryArr[i];
					localizationFilteration(locale, defaultLocale, categoryEntity);
					CategoryDO subCategoryDO = new CategoryDO().fromEntity(categoryEntity);

					// Each child records its own remaining depth and is filled by recursion before
					// conversion, so its CategoryHierarchy already holds its subtree.
					subCategoryDO.setLevel(subCategoryLevel);
					setSubCategories(map, subCategoryDO, defaultLocale, locale, subCategoryLevel);
					subCategories[i] = new CategoryHierarchy().fromDomainObject(subCategoryDO);
				}
				categoryDO.setSubCategories(subCategories);
			}
		}
		LOGGER.debug("### {} {} ###", "setSubCategories", "Exit");
	}

	/**
	 * Locale filtering runs only for a non-empty locale; with a null or empty locale the entity's
	 * properties are left as loaded.
	 */
	private static void localizationFilteration(String locale, String defaultLocale, Category categoryEntity) {
		if (locale != null && !locale.isEmpty()) {
			ProcessUtil.getCategoryPropertiesBasedonLocale(categoryEntity, defaultLocale,
					locale);
		}
	}

	/**
	 * Finds NAV milestones that are ACTIVE and whose time window contains now, within the
	 * category's collection, project and version. For a real category the milestone must also list
	 * it among its children; "top" accepts any such milestone. MerchandiseUtil.getCurrentMileStone
	 * picks one of the projected results, which is then reloaded in full by id. No match throws
	 * MILESTONE_NOT_EXISTS.
	 */
	private Milestone findMilestone(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "findMilestone", "Entered");
		EcomFilters ecomFilters = new EcomFilters();
		// Now is passed as an ISO date-time string, the form the filter values take, and both ends
		// of the window are inclusive: startTime <= now <= endTime.
		String currentTime = LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME);
		EcomFilter[] filters = null;
		if ("top".equals(categoryDO.getIdentifier())) {
			EcomFilter[] topFilter = {
					new EcomFilter("type", EComFilterOperation.EQUALS, MilestoneType.NAV.name()), 
					new EcomFilter("status", EComFilterOperation.EQUALS, ItemStatus.ACTIVE.name()),
					new EcomFilter("startTime", EComFilterOperation.LESSTHANEQUAL, currentTime), 
					new EcomFilter("endTime", EComFilterOperation.GREATHERTHANEQUAL, currentTime) };
			filters = topFilter;
		} else {
			EcomFilter[] normalFilter = {
					new EcomFilter("type", EComFilterOperation.EQUALS, MilestoneType.NAV.name()), 
					new EcomFilter("status", EComFilterOperation.EQUALS, ItemStatus.ACTIVE.name()),
					new EcomFilter("startTime", EComFilterOperation.LESSTHANEQUAL, currentTime), 
					new EcomFilter("endTime", EComFilterOperation.GREATHERTHANEQUAL, currentTime),
					new EcomFilter("children.itemId", EComFilterOperation.EQUALS, categoryDO.getIdentifier()) };
			filters = normalFilter;
		}
		ecomFilters.setFilters(filters);
		com.querydsl.core.types.Predicate predicate = ExpressionUtils.allOf(Arrays
				.asList(createCompositePredicate(categoryDO), PredicateUtil.getPredicate(Milestone.class, ecomFilters)));
		EcomSpringDataMongodbQuery<Milestone> query = new EcomSpringDataMongodbQuery<>(mongoOperations,
				Milestone.class);
		QMilestone milestone = QMilestone.milestone;
		// The projection leaves out children and itemId, which findHierarchyById and
		// validateMilestoneNavigation need, hence the full reload below.
		List<Milestone> mileStones = query.where(predicate).fetch(milestone.milestoneId, milestone.name,
				milestone.startTime, milestone.endTime, milestone.updatedOn, milestone.priority);
		Milestone[] milestoneArr = StreamSupport.stream(mileStones.spliterator(), false).toArray(Milestone[]::new);
		if (milestoneArr != null && milestoneArr.length > 0) {
			Milestone toRet = MerchandiseUtil.getCurrentMileStone(milestoneArr);
			MilestoneId milestoneId = toRet.getMilestoneId();
			Optional<Milestone> optional = milestoneRepository
					.findById(new MilestoneId(milestoneId.getCollectionId(), milestoneId.getProjectId(), milestoneId.getVersionId(), milestoneId.getIdentifier()));
			// If the reload finds nothing, the projected milestone is returned as it is.
			if (optional.isPresent()) {
				toRet = optional.get();
			}
			LOGGER.debug("### {} {} ###", "findMilestone", "Exit");
			return toRet;
		} else {
            throw new ValidateException(MilestoneResponseCode.MILESTONE_NOT_EXISTS.getCode());
		}
	}

	/**
	 * Scopes milestones to the DO's collection, project and version; findMilestone ANDs this with
	 * the type, status, time and child filters.
	 */
	private static BooleanExpression createCompositePredicate(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", CREATE_COMPOSITE_PREDICATE, "Entered");
		QMilestone root = QMilestone.milestone;
		LOGGER.debug("### {} {} ###", CREATE_COMPOSITE_PREDICATE, "Exit");
		return root.milestoneId.collectionId.eq(categoryDO.getCollectionId())
				.and(root.milestoneId.projectId.eq(categoryDO.getProjectId()))
				.and(root.milestoneId.versionId.eq(categoryDO.getVersionId()));
				
	}

	/**
	 * Scopes categories the same way; findAll calls it only after setting the version on the DO.
	 */
	private static BooleanExpression createCompositePredicate(QCategory root, CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", CREATE_COMPOSITE_PREDICATE, "Entered");
		LOGGER.debug("### {} {} ###", CREATE_COMPOSITE_PREDICATE, "Exit");
		return root.categoryId.collectionId.eq(categoryDO.getCollectionId())
				.and(root.categoryId.projectId.eq(categoryDO.getProjectId()))
				.and(root.categoryId.versionId.eq(categoryDO.getVersionId()));
				}

	/**
	 * Drains what is left of the iterator into a new list; an exhausted iterator gives an empty
	 * list.
	 */
	private static ArrayList<Category> getListFromIterator(Iterator<Category> categoryable) {
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Entered");
		ArrayList<Category> categorys = new ArrayList<>();
		categoryable.forEachRemaining(categorys::add);
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Exit");
		return categorys;
	}

	/**
	 * Full update. The stored category is loaded with an OPEN project, no lock, and not DELETED
	 * unless allowDeleted is set; then attributes and locks are checked. Outside the property
	 * service, status, visible, locked, properties, semantics and pageType are replaced, null
	 * values included; from the property service only the property list is replaced. Properties
	 * are replaced as a whole, not merged as in patchUpdate, and the id and created audit fields
	 * keep their stored values.
	 */
	@SuppressWarnings("unused")
	public CategoryDO update(final CategoryDO categoryDO, boolean allowDeleted) {
		LOGGER.debug("### {} {} ###", "update", "Entered", categoryDO);

		String versionId = merchandiseInternalProcess.getVersionId(categoryDO.getCollectionId());
		categoryDO.setVersionId(versionId);
		Collection collection = validateCollection(categoryDO);
		Category categoryEntity = validateAndLoadCategory(collection.getId(), categoryDO, allowDeleted);
		validateAttributes(categoryDO);

		Category updateEntity = categoryDO.toEntity();

		// Compares the stored entity with the request before any field is copied, so a locked
		// stored property cannot be overwritten by the replacement below.
		validatePropertiesLock(categoryEntity, updateEntity);
		List<CategoryProperty> finalProperties =updateEntity.getProperties();
		updateEntity.setProperties(finalProperties);

		if(!categoryDO.isFromPropertyService()) {
			categoryEntity.setStatus(updateEntity.getStatus());
			categoryEntity.setVisible(updateEntity.getVisible());
			categoryEntity.setLocked(updateEntity.getLocked());
			categoryEntity.setProperties(updateEntity.getProperties());
			categoryEntity.setSemantics(updateEntity.getSemantics());
			categoryEntity.setPageType(updateEntity.getPageType());
		} else {
			categoryEntity.setProperties(updateEntity.getProperties());
		}

		// Duplicate semantics are checked after copying but before writing, so a rejected request
		// persists nothing.
		if (categoryDO.getSemantics() != null) {
			validateSemanticIds(categoryDO);
		}

		categoryEntity.setUpdatedBy(authTokenHandler.getUserId());
		categoryEntity.setUpdatedOn(LocalDateTime.now());
		// The entity returned by updateCategory replaces the local reference; names are then
		// filled into it for the response.
		categoryEntity = categoryRepository.updateCategory(categoryEntity);

		String defaultLocale = commonProcess.getDefaultLocale(collection);
		ConversionUtil.setCategoryPropertyName(categoryEntity.getProperties(),commonProcess.getCategoryAttributeMap(collection.getId(), versionId),defaultLocale);
		
		LOGGER.debug("### {} {} ###", "update", "Exit");
		return categoryDO.fromEntity(categoryEntity);
	}
	
	/**
	 * An absent collection throws CollectionNotFoundException with the id as text; callers then
	 * use the entity for its id and locale settings.
	 */
	private com.renvazo.merchandise.model.entity.Collection validateCollection(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "validateCollection", "Entered");
		Optional<com.renvazo.merchandise.model.entity.Collection> optional = collectionRepo.findById(categoryDO.getCollectionId());
		if (!optional.isPresent())
			throw new CollectionNotFoundException(String.valueOf(categoryDO.getCollectionId()));
		LOGGER.debug("### {} {} ###", "validateCollection", "Exit");
		return optional.get();

	}

	/**
	 * Partial update. It uses the same load and lock checks as update, but a DELETED category is
	 * always not found. Fields the request sets are copied, and request properties are merged into
	 * stored ones by attributeId and locale. A request that changes neither fields nor properties
	 * is rejected.
	 */
	@SuppressWarnings("unused")
	public CategoryDO patchUpdate(final CategoryDO categoryDO) {

		LOGGER.debug("### {} {} ###", "patchUpdate", "Entered", categoryDO);

		String versionId = merchandiseInternalProcess.getVersionId(categoryDO.getCollectionId());
		categoryDO.setVersionId(versionId);
		Collection collection = validateCollection(categoryDO);
		Category categoryEntity = validateAndLoadCategory(collection.getId(), categoryDO, false);
		Category toUpdateEntity = categoryDO.toEntity();

		// The lock, attribute and semantic checks all run before validate changes the loaded
		// entity, so a failed check leaves it untouched.
		validatePropertiesLock(categoryEntity, toUpdateEntity);
		validateAttributes(categoryDO);
		if (categoryDO.getSemantics() != null) {
			validateSemanticIds(categoryDO);
		}
		categoryEntity = validate(categoryEntity, toUpdateEntity);

		categoryEntity.setUpdatedBy(authTokenHandler.getUserId());
		categoryEntity.setUpdatedOn(LocalDateTime.now());
		categoryEntity = categoryRepository.updateCategory(categoryEntity);
		
		String defaultLocale = commonProcess.getDefaultLocale(collection);
		ConversionUtil.setCategoryPropertyName(categoryEntity.getProperties(),commonProcess.getCategoryAttributeMap(collection.getId(), versionId),defaultLocale);

		LOGGER.debug("### {} {} ###", "patchUpdate", "Exit");

		return categoryDO.fromEntity(categoryEntity);
	}

	/**
	 * Category level: when the stored lock is TRUE, the request must send locked false, and null
	 * counts as keeping the lock. Property level: each request property is checked against the
	 * stored property with the same attributeId and locale. For example, with a locked stored
	 * ("color","en"), a request ("color","en") with locked null is rejected, one with locked false
	 * passes, and ("color","fr") is not checked because no "color,fr" is stored.
	 */
	private static void validatePropertiesLock(Category dbEntity, Category updateEntity) {
		LOGGER.debug("### {} {} ###", "validatePropertiesLock", "Entered");
		if (Boolean.TRUE.equals(dbEntity.getLocked()) && (updateEntity.getLocked() == null || updateEntity.getLocked())) {
			throw new ValidateException(MerchandiseResponseCode.ERROR_LOCKED_UPDATE_NOT_ALLOWED.getCode());
		}
		List<CategoryProperty> toUpdateProperties = updateEntity.getProperties();
		HashMap<String, CategoryProperty> propertyMap = getDBPropertiesMap(dbEntity);
		boolean flag = false;
		if (toUpdateProperties != null && !toUpdateProperties.isEmpty()) {
			for (CategoryProperty requestProperty : toUpdateProperties) {
				String attributeId = requestProperty.getAttributeId();
				// Stored properties are looked up by attributeId and locale, so the lock of the
				// property in the request's locale is checked.
				CategoryProperty dbProperty = propertyMap.get(String.join(",", attributeId, requestProperty.getLocale()));
				// flag is recomputed for each request property, so only that property's stored
				// lock counts.
				flag = dbProperty != null && dbProperty.getLocked();
				if (flag && (requestProperty.getLocked() == null || requestProperty.getLocked())) {
					throw new ValidateException(
							MerchandiseResponseCode.ERROR_LOCKED_UPDATE_NOT_ALLOWED.getCode());
				}
			}
		}
		LOGGER.debug("### {} {} ###", "validatePropertiesLock", "Exit");
	}

	/**
	 * Keyed by attributeId and locale, so properties with the same attributeId in different
	 * locales are kept apart.
	 */
	private static HashMap<String, CategoryProperty> getDBPropertiesMap(Category entity) {
		// String.join writes a null part as "null", so a null locale still gives a key, and it
		// matches a null locale on the lookup side; a later property with the same key replaces
		// the earlier one.
		LOGGER.debug("### {} {} ###", "getDBPropertiesMap", "Entered");
		HashMap<String, CategoryProperty> propertyMap = new HashMap<>();
		List<CategoryProperty> properties = entity.getProperties();
		if (properties != null && !properties.isEmpty()) {
			for (CategoryProperty property : properties) {
				propertyMap.put(String.join(",", property.getAttributeId(), property.getLocale()), property);
			}
		}
		LOGGER.debug("### {} {} ###", "getDBPropertiesMap", "Exit");
		return propertyMap;
	}

	/**
	 * A request property whose attributeId and locale match a stored one copies its non-null
	 * value, locked and name into that stored property; any other request property is appended.
	 * With no stored properties the request list is copied into a new list. Returns true whenever
	 * the request carries at least one property, even if every merged value was null. A null or
	 * empty request list returns false and changes nothing.
	 */
	private static boolean processProperties(List<CategoryProperty> requestProperties, Category categoryEntity) {
		LOGGER.debug("### {} {} ###", "processProperties", "Entered");
		boolean isUpdated = false;
		boolean isPropertyWithSameLocaleUpdated = false;
		List<CategoryProperty> dbProperties = categoryEntity.getProperties();
		// Unmatched request properties are gathered here and appended only after the loop, because
		// adding to dbProperties while updateExistingProperties iterates it would break that
		// iteration. Being a HashSet, they are appended in no fixed order.
		Set<CategoryProperty> updatedProperties = new HashSet<>();

		if (dbProperties != null && !dbProperties.isEmpty() && requestProperties != null
				&& !requestProperties.isEmpty()) {
			for (CategoryProperty requestProperty : requestProperties) {
				// Reset for each request property, so a match for the previous one does not cut
				// short the scan for the next.
				isPropertyWithSameLocaleUpdated = false;
				isUpdated = updateExistingProperties(isUpdated, isPropertyWithSameLocaleUpdated, dbProperties,
						updatedProperties, requestProperty);
			}
			if (!updatedProperties.isEmpty()) {
				dbProperties.addAll(updatedProperties);
				isUpdated = true;
			}
			categoryEntity.setProperties(dbProperties);
		} else if ((dbProperties == null || dbProperties.isEmpty()) && requestProperties != null && !requestProperties.isEmpty()) {
			dbProperties = new ArrayList<>();
			dbProperties.addAll(requestProperties);
			categoryEntity.setProperties(dbProperties);
			isUpdated = true;
		}
		LOGGER.debug("### {} {} ###", "processProperties", "Exit");
		return isUpdated;
	}

	/**
	 * Walks the stored properties until one matches; the loop breaks on the pass after a match, so
	 * at most one stored property changes per request property. Each non-matching stored property
	 * seen first adds the request property to updatedProperties, and a match removes it again. For
	 * stored [("color","en"),("size","en")] and request ("size","en"), the first pass adds it and
	 * the second merges and removes it, so nothing is appended.
	 */
	private static boolean updateExistingProperties(boolean isUpdated, boolean isPropertyWithSameLocaleUpdated,
			List<CategoryProperty> dbProperties, Set<CategoryProperty> updatedProperties,
			CategoryProperty requestProperty) {

		for (CategoryProperty dbProperty : dbProperties) {
			if (isPropertyWithSameLocaleUpdated) {

				isUpdated = true;
				break;
			}

			isPropertyWithSameLocaleUpdated = patchUpdateProperties(dbProperty, requestProperty, updatedProperties);
		}

		isUpdated = isUpdated || isPropertyWithSameLocaleUpdated;
		return isUpdated;
	}

	/**
	 * A match needs a non-null request attributeId and locale equal to the stored ones, so a
	 * request property with a null locale is never merged and is appended instead. On a match only
	 * non-null value, locked and name are copied; a null means keep the stored value.
	 */
	private static boolean patchUpdateProperties(CategoryProperty dbProperty, CategoryProperty requestProperty,
			Set<CategoryProperty> updatedProperties) {
		LOGGER.debug("### {} {} ###", "patchUpdateProperties", "Entered");
		boolean isPropertyWithSameLocaleUpdated = false;

		String dbtLocale = dbProperty.getLocale();
		String dbAttributeId = dbProperty.getAttributeId();
		String requestAttributeId = requestProperty.getAttributeId();
		String requestLocale = requestProperty.getLocale();

		if (requestAttributeId != null && requestLocale != null && requestAttributeId.equals(dbAttributeId)
				&& requestLocale.equals(dbtLocale)) {
			String value = requestProperty.getValue();
			Boolean locked = requestProperty.getLocked();
			String name = requestProperty.getName();
			
			if (value != null) {
				dbProperty.setValue(value);
			}

			if (locked != null) {
				dbProperty.setLocked(locked);
			}
			if (name != null) {
				dbProperty.setName(name);
			}
			// Earlier non-matching comparisons may have added this request property; removing it
			// keeps a merged property from also being appended.
			updatedProperties.remove(requestProperty);
			isPropertyWithSameLocaleUpdated = true;
		} else {
			updatedProperties.add(requestProperty);
		}
		LOGGER.debug("### {} {} ###", "patchUpdateProperties", "Exit");
		return isPropertyWithSameLocaleUpdated;
	}

	/**
	 * Copies each non-null status, semantics, visible, locked and pageType from the request onto
	 * the stored entity, then merges properties. Throws ERROR_PROJECT_EMPTY_NOT_ACCEPTED when none
	 * of them applied.
	 */
	@SuppressWarnings("unused")
	private static Category validate(Category categoryEntity, Category toUpdateEntity) {
		LOGGER.debug("### {} {} ###", "validate", "Entered");
		boolean isUpdated = false;

		if (toUpdateEntity.getStatus() != null) {
			categoryEntity.setStatus(toUpdateEntity.getStatus());
			isUpdated = true;
		}

		if (toUpdateEntity.getSemantics() != null) {
			categoryEntity.setSemantics(toUpdateEntity.getSemantics());
			isUpdated = true;
		}

		if (toUpdateEntity.getVisible() != null) {
			categoryEntity.setVisible(toUpdateEntity.getVisible());
			isUpdated = true;
		}

		if (toUpdateEntity.getLocked() != null) {
			categoryEntity.setLocked(toUpdateEntity.getLocked());
			isUpdated = true;
		}

		if (toUpdateEntity.getPageType() != null) {
			categoryEntity.setPageType(toUpdateEntity.getPageType());
			isUpdated = true;
		}

		// processProperties sits to the left of || so it always runs; with isUpdated first, a true
		// value would skip the property merge.
		isUpdated = processProperties(toUpdateEntity.getProperties(), categoryEntity) || isUpdated;

		if (!isUpdated)
			throw new ValidateException(CategoryResponseCode.ERROR_PROJECT_EMPTY_NOT_ACCEPTED.getCode());

		LOGGER.debug("### {} {} ###", "validate", "Exit");
		return categoryEntity;
	}

	/**
	 * With the open check, the project must exist in the collection and have status OPEN; without
	 * it, existing is enough. Either failure throws ProjectNotFoundException with the project id,
	 * so a project that is not open is reported as not found.
	 */
	private void validateRequestParameters(CategoryDO categoryDO, boolean isProjectOpenCheckNeed) {
		LOGGER.debug("### {} {} ###", "validateRequestParameters", "Entered");
		boolean isProjectExist = false;
		if (isProjectOpenCheckNeed) {
			isProjectExist = false;
			Optional<Project> project = projectRepo.findByIdAndCollectionId(categoryDO.getProjectId(),categoryDO.getCollectionId());
			if (project.isPresent() && project.get().getStatus().equals(ProjectStatus.OPEN)) {
				isProjectExist = true;
			}
		} else {
			isProjectExist = projectRepo.existsByIdAndCollectionId(categoryDO.getProjectId(),
					categoryDO.getCollectionId());
		}
		if (!isProjectExist)
			throw new ProjectNotFoundException(categoryDO.getProjectId());
		LOGGER.debug("### {} {} ###", "validateRequestParameters", "Exit");
	}

	/**
	 * Requires an OPEN project, then loads by a composite id built with the current version. A
	 * missing category, or a DELETED one when allowDeleted is false, throws not found. A stored
	 * lock, or a request setting locked true, stops the update here, before validatePropertiesLock
	 * runs.
	 */
	private Category validateAndLoadCategory(final long collectionId, CategoryDO categoryDO, boolean allowDeleted) {
		LOGGER.debug("### {} {} ###", "validateAndLoadCategory", "Entered");
		validateRequestParameters(categoryDO, true);

		String versionId = merchandiseInternalProcess.getVersionId(collectionId);
		CategoryId categoryId = new CategoryId(collectionId, categoryDO.getProjectId(), versionId, categoryDO.getIdentifier());

		final Optional<Category> category = categoryRepository.findById(categoryId);
		if (!category.isPresent() || (category.get().getStatus().equals(ItemStatus.DELETED) && !allowDeleted)) {
			throw new CategoryNotFoundException(categoryId.getIdentifier());
		}

		Category categoryEntity = category.get();

		if ((categoryEntity.getLocked() != null && categoryEntity.getLocked())
				|| (categoryDO.getLocked() != null && categoryDO.getLocked())) {
			throw new ValidateException(MerchandiseResponseCode.ERROR_LOCKED_UPDATE_NOT_ALLOWED.getCode());
		}
		LOGGER.debug("### {} {} ###", "validateAndLoadCategory", "Exit");
		return categoryEntity;
	}

	/**
	 * page is a 0-based index. Without a sort the page is unsorted. The scope predicate and the
	 * predicate parsed from the filter string are ANDed through ExpressionUtils.allOf.
	 */
	public Page<Category> search(String filters, Sort sort, int page, int size,
			BooleanExpression compositePredicate) {
		LOGGER.debug("### {} {} ###", "search", "Entered");
		Pageable pageable = null;
		PageRequest request;
		if (sort != null) {
			request = PageRequest.of(page, size, sort);
		} else {
			request = PageRequest.of(page, size);
		}

		Predicate predicate = ExpressionUtils.allOf(
				Arrays.asList(compositePredicate, PredicateUtil.getPredicate(Category.class, filters)));
		LOGGER.debug("### {} {} ###", "search", "Exit");
		return categoryRepository.findAll(predicate, request);
	}
	
	/**
	 * Rejects semantics that another category already uses, but only while this category's project
	 * is OPEN, SUBMITTED or APPROVED; in any other project status a duplicate is let through. Only
	 * whether any match exists matters, not how many.
	 */
	private void validateSemanticIds(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "validateSemanticIds", "Entered");

		Iterable<Category> productable = getProductBasedOnSemanticIdFilter(categoryDO);
		if (productable != null && !IteratorUtils.toList(productable.iterator()).isEmpty()) {
			Iterable<Project> projectable = getProjects(categoryDO);
			if (projectable != null && !IteratorUtils.toList(projectable.iterator()).isEmpty()) {
					throw new ValidateException(
							CategoryResponseCode.ERROR_SEMANTICS_DUPLICATE.getCode());
			}
		}
		LOGGER.debug("### {} {} ###", "validateSemanticIds", "Exit");

	}

	/**
	 * Matches categories in the same collection and project, under a different identifier, that
	 * hold at least one requested semantic value. For example, request ["sale","new"] matches a
	 * category holding ["new"]. Excluding the own identifier keeps an update with unchanged
	 * semantics from matching itself; no version condition is set, so every version counts.
	 */
	private Iterable<Category> getProductBasedOnSemanticIdFilter(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "getProductBasedOnSemanticIdFilter", "Entered");
		String[] valueSplit = categoryDO.getSemantics().stream().toArray(String[]::new);
		QCategory root = QCategory.category;
		BooleanExpression compositePredicate = root.categoryId.collectionId.eq(categoryDO.getCollectionId())
				.and(root.categoryId.projectId.eq(categoryDO.getProjectId())).and(root.categoryId.identifier.ne(categoryDO.getIdentifier()))
				.and(root.semantics.any().in(valueSplit));
		LOGGER.debug("### {} {} ###", "getProductBasedOnSemanticIdFilter", "Exit");
		return categoryRepository.findAll(compositePredicate);

	}

	/**
	 * Yields the category's own project only when its id and collection match and its status is
	 * OPEN, SUBMITTED or APPROVED; otherwise the result is empty.
	 */
	private Iterable<Project> getProjects(CategoryDO categoryDO) {
		LOGGER.debug("### {} {} ###", "getProjects", "Entered");
		ProjectStatus[] projectStates = new ProjectStatus[] {ProjectStatus.OPEN,ProjectStatus.SUBMITTED,ProjectStatus.APPROVED};
		QProject qProject = QProject.project;
		BooleanExpression compositePredicate = qProject.collectionId.eq(categoryDO.getCollectionId())
				.and(qProject.id.eq(categoryDO.getProjectId())).and(qProject.status.in(projectStates));
		LOGGER.debug("### {} {} ###", "getProjects", "Exit");
		return projectRepo.findAll(compositePredicate);

	}

	/**
	 * Each property's attributeId is looked up with the collection id, the current version id and
	 * the attribute id, and the first miss throws ERROR_PROPERTY_ATTRIBUTE_INVALID. A null
	 * property list passes, and a repeated attributeId is looked up again each time.
	 */
	private void validateAttributes(CategoryDO categoryDO) {
		String versionId = merchandiseInternalProcess.getVersionId(categoryDO.getCollectionId());
		LOGGER.debug("### {} {} ###", "validateAttributes", "Entered");
		if (categoryDO.getProperties() != null) {
			for (CategoryProperty categoryProperty : categoryDO.getProperties()) {

				Optional<CategoryAttribute> attributeObj = categoryAttributeRepository
						.findByCategoryAttributeIdCollectionIdAndCategoryAttributeIdIdentifier(categoryDO.getCollectionId(), versionId,categoryProperty.getAttributeId());
				if (!attributeObj.isPresent()) {

					throw new ValidateException(
							CategoryResponseCode.ERROR_PROPERTY_ATTRIBUTE_INVALID.getCode());
				}
			}

		}
		LOGGER.debug("### {} {} ###", "validateAttributes", "Exit");
	}

}
