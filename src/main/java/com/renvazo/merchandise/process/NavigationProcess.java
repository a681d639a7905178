package com.renvazo.merchandise.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.exception.NavigationAlreadyExistsException;
import com.renvazo.merchandise.exception.NavigationNotFoundException;
import com.renvazo.merchandise.exception.ProjectNotFoundException;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.domain.NavigationDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.entity.Milestone;
import com.renvazo.merchandise.model.entity.Navigation;
import com.renvazo.merchandise.model.entity.NavigationId;
import com.renvazo.merchandise.model.entity.Project;
import com.renvazo.merchandise.model.entity.QNavigation;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.repository.MilestoneRepository;
import com.renvazo.merchandise.repository.NavigationRepository;
import com.renvazo.merchandise.repository.ProjectRepository;
import com.renvazo.merchandise.util.MerchandiseUtil;
import com.renvazo.merchandise.util.PredicateUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

/**
 * The {@code NavigationProcess} manages Navigation related operations, facilitating interactions between the API layer and the database
 * for Navigation information. It orchestrates processes for creating, updating, retrieving, and managing Navigation data within the system,
 * ensuring seamless communication between the API and database layers.
 * 
 * This component acts as a central hub for handling Navigation-related processes, ensuring the integrity, consistency, and accessibility
 * of Navigation information across the application. 
 */
@Component
public class NavigationProcess {

	private static final Logger LOGGER = LoggerFactory.getLogger(NavigationProcess.class);

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private ProjectRepository projectRepository;

	@Autowired
	private NavigationRepository navigationRepository;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	@Autowired
	private MerchandiseInternalProcess merchandiseInternalProcess;
	
	@Autowired
	private MilestoneRepository milestoneRepository;

	public static final String IDENTIFIER = "identifier";

	/**
	 * This method is used to create a Navigation entity. It validates the
	 * collection and project for navigation before creating a navigation entity
	 * 
	 * @param navigationDO
	 *        The Navigation containing the information to be created.
	 * @return The created Navigation.
	 */
	public NavigationDO create(NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "create", "Entered");

		checkCollectionAndProjectAvailablity(navigationDO);
		String versionId = merchandiseInternalProcess.getVersionId(navigationDO.getCollectionId());
		navigationDO.setVersionId(versionId);

		Navigation navigation = navigationDO.toEntity();
		// An identifier that exists only as a DELETED row is revived through update(..., true)
		// instead of inserting a second row with the same key; a live row with that key makes this
		// throw NavigationAlreadyExistsException.
		boolean isDeleted = validateNameAndDeleteStatus(navigation);
		if (isDeleted) {
			// The revive path overwrites name and status from the request and keeps the original
			// createdBy and createdOn of the deleted row.
			return update(navigationDO, true);
		}
		navigation.setCreatedBy(authTokenHandler.getUserId());
		navigation.setUpdatedBy(authTokenHandler.getUserId());
		navigation.setCreatedOn(LocalDateTime.now());
		navigation.setUpdatedOn(LocalDateTime.now());
		navigation = navigationRepository.save(navigation);
		navigationDO.setIdentifier(navigation.getNavigationId().getIdentifier());
		LOGGER.debug("### {} {} ###", "create", "Exit");
		return navigationDO.fromEntity(navigation);
	}

	/**
	 * This method is used to delete a Navigation entity. It validates the
	 * collection and project for navigation before deleting a navigation.
	 * 
	 * @param navigationDO
	 *        The Navigation containing the information to be deleted.
	 * @return An empty Navigation.
	 */
	public NavigationDO delete(NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "delete", "Entered");
		checkCollectionAndProjectAvailablity(navigationDO);
		String versionId = merchandiseInternalProcess.getVersionId(navigationDO.getCollectionId());
		navigationDO.setVersionId(versionId);

		NavigationId id = new NavigationId(navigationDO.getCollectionId(), navigationDO.getProjectId(), versionId,
				navigationDO.getIdentifier());
		Optional<Navigation> navigation = navigationRepository.findById(id);
		// A row marked DELETED counts as absent here, so deleting twice raises
		// NavigationNotFoundException instead of succeeding silently.
		if (navigation.isPresent() && !navigation.get().getStatus().equals(ItemStatus.DELETED)) {
			// The navigation's milestones in its collection, project and version are marked
			// DELETED before the navigation itself.
			for (Milestone navigationMilestone : milestoneRepository.findByMilestoneIdCollectionIdAndMilestoneIdProjectIdAndMilestoneIdVersionIdAndTypeAndItemId(
					navigationDO.getCollectionId(), navigationDO.getProjectId(), versionId, MilestoneType.NAV, navigationDO.getIdentifier())) {
    			if(!navigationMilestone.getStatus().equals(ItemStatus.DELETED)) {
    				navigationMilestone.setStatus(ItemStatus.DELETED);
    				navigationMilestone.setUpdatedBy(authTokenHandler.getUserId());
    				navigationMilestone.setUpdatedOn(LocalDateTime.now());
    				milestoneRepository.updateMilestone(navigationMilestone);
    			}
    		}
    	
			Navigation deleteNavigation = navigation.get();
			deleteNavigation.setStatus(ItemStatus.DELETED);
			deleteNavigation.setUpdatedBy(authTokenHandler.getUserId());
			deleteNavigation.setUpdatedOn(LocalDateTime.now());
			navigationRepository.updateNavigation(deleteNavigation);
			LOGGER.debug("### {} {} ###", "delete", "Exit");
			return new NavigationDO();
		} else {
			throw new NavigationNotFoundException(navigationDO.getIdentifier());
		}
	}

	/**
	 * This method is used to find the all by filters. It validates the
	 * collection and project for filtering all navigations.
	 * 
	 * @param navigationDO
	 *        The navigationDO containing the details about navigation to be filtered.
	 * @return The list of filtered navigations.
	 */
	public PageableDO<NavigationDO> findAll(NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "findAll", "Entered");
		validateCollectionAndProjectForFindAPIs(navigationDO);
		String filters = navigationDO.getFilters();
		// The request page is 1-based while PageRequest is 0-based; page 1 becomes index 0, and
		// page 0 becomes -1, which PageRequest rejects.
		int page = navigationDO.getPage() - 1;
		int size = navigationDO.getSize();
		EcomSorts ecomSort = navigationDO.getSort();

		// A tie-breaker on navigationId is appended only when the caller supplied sort fields, so
		// unsorted requests keep the default order.
		if (ecomSort != null && ecomSort.getSort() != null && ecomSort.getSort().length > 0)
			ecomSort = MerchandiseUtil.sortWithIdentifier(ecomSort, "navigationId");

		Sort sort = PredicateUtil.getSort(Navigation.class, ecomSort);

		QNavigation root = QNavigation.navigation;
		String versionId = merchandiseInternalProcess.getVersionId(navigationDO.getCollectionId());
		navigationDO.setVersionId(versionId);
		BooleanExpression compositePredicate = createCompositePredicate(root, navigationDO);

		// The public filter field name is rewritten to the embedded key path; replaceAll treats
		// the pattern as a regex and replaces every occurrence, including ones inside other words
		// or values.
		if (filters != null)
			filters = filters.replaceAll(IDENTIFIER, "navigationId.identifier");

		// Deleted rows are excluded through the filter string, which also handles a null filter
		// value.
		filters = CommonProcess.setDeleteStatusFilter(filters);

		Page<Navigation> pageable = search(filters, sort, page, size, compositePredicate);

		ArrayList<NavigationDO> navigationDOs = new ArrayList<>();
		PageableDO<NavigationDO> pageableDO = null;

		// If the search returns null, this method returns null instead of an empty PageableDO.
		if (pageable != null) {
			ArrayList<Navigation> navigations = getListFromIterator(pageable.iterator());
			// An empty page is reported as not found rather than as an empty list, so asking past
			// the last page also throws.
			if (navigations.isEmpty()) {
				throw new NavigationNotFoundException(navigationDO.getIdentifier());
			}
			for (Navigation navigation : navigations) {
				NavigationDO mileSToneDOtemp = new NavigationDO();
				navigationDOs.add(mileSToneDOtemp.fromEntity(navigation));
			}
			// The page number is converted back to 1-based for the response; for example, index 2
			// is returned as page 3.
			page = pageable.getNumber() + 1;
			size = pageable.getSize();
			int count = pageable.getNumberOfElements();
			long totalCount = pageable.getTotalElements();
			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);
			pageableDO = new PageableDO<>(navigationDOs, pageableInfo);
		}
		LOGGER.debug("### {} {} ###", "findAll", "Exit");
		return pageableDO;
	}

	/**
	 * The composite key fields restrict results to a single collection, project and version, so
	 * the filters supplied by the caller cannot reach rows in other scopes.
	 */
	private static BooleanExpression createCompositePredicate(QNavigation root, NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Entered");
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Exit");
		return root.navigationId.collectionId.eq(navigationDO.getCollectionId())
				.and(root.navigationId.projectId.eq(navigationDO.getProjectId()))
				.and(root.navigationId.versionId.eq(navigationDO.getVersionId()));
	}

	/**
	 * This method is used to fetch details about a navigation based on its
	 * identifier. It validates the collection and project for navigation before
	 * returning its details.
	 * 
	 * @param navigationDO
	 *        The id of the Navigation whose details need to be fetched.
	 * @return The Navigation details corresponding to the given id.
	 */
	public NavigationDO findById(NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "findById", "Entered");
		// Unlike the write paths, the version is resolved before validation and is not stored back
		// on navigationDO.
		String versionId = merchandiseInternalProcess.getVersionId(navigationDO.getCollectionId());
		validateCollectionAndProjectForFindAPIs(navigationDO);
		NavigationId id = new NavigationId(navigationDO.getCollectionId(), navigationDO.getProjectId(), versionId,
				navigationDO.getIdentifier());

		Optional<Navigation> navigation = navigationRepository.findById(id);
		if (navigation.isPresent() && !navigation.get().getStatus().equals(ItemStatus.DELETED)) {
			LOGGER.debug("### {} {} ###", "findById", "Exit");
			return new NavigationDO().fromEntity(navigation.get());
		} else {
			throw new NavigationNotFoundException(navigationDO.getIdentifier());
		}
	}

	/**
	 * Read operations accept the project id "default" without a project lookup and do not require
	 * the project to be OPEN; writes go through checkCollectionAndProjectAvailablity instead.
	 */
	private void validateCollectionAndProjectForFindAPIs(NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "validateCollectionAndProjectForFindAPIs", "Entered");
		if (!collectionRepository.existsById(navigationDO.getCollectionId()))
			throw new CollectionNotFoundException(String.valueOf(navigationDO.getCollectionId()));
		// getProjectId must not be null here, or equals throws NullPointerException.
		if (!navigationDO.getProjectId().equals("default")) {
			if (!projectRepository.existsByIdAndCollectionId(navigationDO.getProjectId(),
					navigationDO.getCollectionId()))
				throw new ProjectNotFoundException(navigationDO.getProjectId());
		}
		LOGGER.debug("### {} {} ###", "validateCollectionAndProjectForFindAPIs", "Exit");
	}

	private static ArrayList<Navigation> getListFromIterator(Iterator<Navigation> iterator) {
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Entered");
		ArrayList<Navigation> navigations = new ArrayList<Navigation>();
		iterator.forEachRemaining(navigations::add);
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Exit");
		return navigations;
	}

	/**
	 * This method is used to update a Navigation entity. It validates the
	 * collection and project for navigation before updating a navigation
	 * 
	 * @param navigationDO
	 *        The Navigation containing the information to be updated.
	 * @return The updated Navigation.
	 */
	public NavigationDO update(NavigationDO navigationDO, boolean allowDeleted) {
		// Only two placeholders exist, so navigationDO is not printed in this message.
		LOGGER.debug("### {} {} ###", "update", "Entered", navigationDO);
		String versionId = merchandiseInternalProcess.getVersionId(navigationDO.getCollectionId());
		checkCollectionAndProjectAvailablity(navigationDO);
		navigationDO.setVersionId(versionId);

		NavigationId id = new NavigationId(navigationDO.getCollectionId(), navigationDO.getProjectId(), versionId,
				navigationDO.getIdentifier());
		Optional<Navigation> navigation = navigationRepository.findById(id);
		// update if exists, else fail
		if (navigation.isPresent() && (!navigation.get().getStatus().equals(ItemStatus.DELETED) || allowDeleted)) {
			Navigation existingNavigationEntity = navigation.get();
			Navigation entityToBeUpdated = navigationDO.toEntity();
			// A full update copies name and status as given, so a null in the request clears the
			// stored value, unlike patchUpdate.
			existingNavigationEntity.setName(entityToBeUpdated.getName()).setStatus(entityToBeUpdated.getStatus())
					.setUpdatedBy(authTokenHandler.getUserId());
			existingNavigationEntity.setUpdatedOn(LocalDateTime.now());
			existingNavigationEntity = navigationRepository.updateNavigation(existingNavigationEntity);
			LOGGER.debug("### {} {} ###", "update", "Exit");
			return navigationDO.fromEntity(existingNavigationEntity);
		} else {
			throw new NavigationNotFoundException(id.getIdentifier());
		}
	}

	/**
	 * This method is used to patch update a Navigation entity. It validates the
	 * collection and project for navigation before updating a navigation
	 * 
	 * @param navigationDO
	 *        The Navigation containing the information to be updated.
	 * @return The updated Navigation.
	 */
	public NavigationDO patchUpdate(NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "patchUpdate", "Entered", navigationDO);
		checkCollectionAndProjectAvailablity(navigationDO);
		String versionId = merchandiseInternalProcess.getVersionId(navigationDO.getCollectionId());
		navigationDO.setVersionId(versionId);
		NavigationId id = new NavigationId(navigationDO.getCollectionId(), navigationDO.getProjectId(), versionId,
				navigationDO.getIdentifier());
		Optional<Navigation> existingNavigation = navigationRepository.findById(id);
		if (existingNavigation.isPresent() && !existingNavigation.get().getStatus().equals(ItemStatus.DELETED)) {
			Navigation existingNavigationEntity = existingNavigation.get();
			Navigation entityToBeUpdated = navigationDO.toEntity();
			updateNavigationFields(existingNavigationEntity, entityToBeUpdated);
			existingNavigationEntity.setUpdatedBy(authTokenHandler.getUserId());
			existingNavigationEntity.setUpdatedOn(LocalDateTime.now());
			navigationRepository.updateNavigation(existingNavigationEntity);
			LOGGER.debug("### {} {} ###", "patchUpdate", "Exit");
			return new NavigationDO().fromEntity(existingNavigationEntity);
		} else {
			throw new NavigationNotFoundException(id.getIdentifier());
		}
	}

	/**
	 * Partial update copies only non-null fields, so a patch cannot set name or status to null.
	 */
	private static Navigation updateNavigationFields(Navigation existingNavigationEntity, Navigation entityToBeUpdated) {
		LOGGER.debug("### {} {} ###", "updateNavigationFields", "Entered");
		if (entityToBeUpdated.getName() != null)
			existingNavigationEntity.setName(entityToBeUpdated.getName());

		if (entityToBeUpdated.getStatus() != null)
			existingNavigationEntity.setStatus(entityToBeUpdated.getStatus());
		LOGGER.debug("### {} {} ###", "updateNavigationFields", "Exit");
		return existingNavigationEntity;
	}

	/**
	 * Write operations require the project to exist in this collection and have status OPEN; a
	 * closed project is reported with the same ProjectNotFoundException as a missing one.
	 */
	private void checkCollectionAndProjectAvailablity(NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "checkCollectionAndProjectAvailablity", "Entered");
		boolean isCollectionExist = collectionRepository.existsById(navigationDO.getCollectionId());
		if (!isCollectionExist)
			throw new CollectionNotFoundException(String.valueOf(navigationDO.getCollectionId()));
		boolean isProjectExist = false;
		Optional<Project> project = projectRepository.findByIdAndCollectionId(navigationDO.getProjectId(),
				navigationDO.getCollectionId());
		if(project.isPresent() && project.get().getStatus().equals(ProjectStatus.OPEN)) {
			isProjectExist = true;
		}
		if (!isProjectExist)
			throw new ProjectNotFoundException(navigationDO.getProjectId());
		LOGGER.debug("### {} {} ###", "checkCollectionAndProjectAvailablity", "Exit");
	}

	/**
	 * Returns true only when a row with the same full key exists and is DELETED; a live duplicate
	 * throws, and no row gives false.
	 */
	private boolean validateNameAndDeleteStatus(Navigation navigation) {
		LOGGER.debug("### {} {} ###", "validateNameAndDeleteStatus", "Entered");
		boolean isDeleted = false;
		Optional<Navigation> isEntityWithSameName = navigationRepository.findByNavigationId(
				navigation.getNavigationId().getCollectionId(), navigation.getNavigationId().getProjectId(),
				navigation.getNavigationId().getVersionId(), navigation.getNavigationId().getIdentifier());
		if (isEntityWithSameName.isPresent()) {
			if (!isEntityWithSameName.get().getStatus().equals(ItemStatus.DELETED)) {
				// The exception carries the new name, although the match is on the key, not on the
				// name.
				throw new NavigationAlreadyExistsException(navigation.getName());
			}
			isDeleted = true;
		}
		LOGGER.debug("### {} {} ###", "validateNameAndDeleteStatus", "Exit");
		return isDeleted;
	}

	public Page<Navigation> search(String filters, Sort sort, int page, int size,
			BooleanExpression compositePredicate) {
		LOGGER.debug("### {} {} ###", "search", "Entered");
		Pageable pageable      = null;
		
		
		// A null sort means unsorted paging; page and size are passed on unchecked, so a negative
		// page or a size below 1 makes PageRequest throw.
		if (sort != null) {
			pageable = PageRequest.of(page, size, sort);
		} else {
			pageable = PageRequest.of(page, size);
		}
		// The scope predicate and the parsed filters are combined with AND, so filters can only
		// narrow the scoped result.
		Predicate predicate = ExpressionUtils.allOf(
				Arrays.asList(compositePredicate, PredicateUtil.getPredicate(Navigation.class, filters)));
		LOGGER.debug("### {} {} ###", "search", "Exit");
		return navigationRepository.findAll(predicate, pageable);
	}

}
