/*
 * Manages creatives that are keyed by collection, project, version and identifier, covering
 * create, soft delete, paged search, single lookup, full update and partial update. Most
 * operations first check that the collection and its project exist; write paths also require the
 * project to be OPEN. Each operation then resolves the collection's current version id through
 * MerchandiseInternalProcess and works through CreativeRepository. Deletion only sets status to
 * DELETED, so reads treat DELETED rows as absent, and create revives a DELETED creative with the
 * same identifier by passing the request to update with allowDeleted set. Every write stamps the
 * token's user id and the current time.
 */
package com.renvazo.merchandise.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.CreativeResponseCode;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.exception.CreativeAlreadyExistsException;
import com.renvazo.merchandise.exception.CreativeNotFoundException;
import com.renvazo.merchandise.exception.ProjectNotFoundException;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.domain.CreativeDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.entity.Creative;
import com.renvazo.merchandise.model.entity.CreativeId;
import com.renvazo.merchandise.model.entity.Project;
import com.renvazo.merchandise.model.entity.QCreative;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.repository.CreativeRepository;
import com.renvazo.merchandise.repository.ProjectRepository;
import com.renvazo.merchandise.util.MerchandiseUtil;
import com.renvazo.merchandise.util.PredicateUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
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
 * Spring bean whose collaborators are field-injected, so it is only usable once the container has
 * created it.
 */
@Component
public class CreativeProcess {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreativeProcess.class);

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private ProjectRepository projectRepository;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	@Autowired
	private MerchandiseInternalProcess merchandiseInternalProcess;

	@Autowired
	private CreativeRepository creativeRepository;

	@Autowired
	private CommonProcess commonProcess;

	/**
	 * Filter key that findAll rewrites to the embedded id path creativeId.identifier before the
	 * filter string is turned into a predicate.
	 */
	public static final String IDENTIFIER = "identifier";

	/**
	 * The version id is set on the DO before toEntity so that the built entity's composite id
	 * carries it, which the duplicate lookup in loadCreative needs. A live creative with the same
	 * identifier raises CreativeAlreadyExistsException. A DELETED one is overwritten through
	 * update(creativeDO, true), whose status comes from the request, so no second row is inserted.
	 */
	public CreativeDO create(CreativeDO creativeDO) {
		LOGGER.debug("### {} {} ###", "create", "Entered");
		checkCollectionAndProjectAvailablity(creativeDO, true);
		String versionId = merchandiseInternalProcess.getVersionId(creativeDO.getCollectionId());
		creativeDO.setVersionId(versionId);
		Creative creative = creativeDO.toEntity();
		boolean isDeleted = validateNameAndDeleteStatus(creative);
		if (isDeleted) {
			return update(creativeDO, true);
		}
		creative.setCreatedBy(authTokenHandler.getUserId());
		creative.setUpdatedBy(authTokenHandler.getUserId());
		creative.setCreatedOn(LocalDateTime.now());
		creative.setUpdatedOn(LocalDateTime.now());
		creative = creativeRepository.save(creative);
		// The identifier is copied back from the saved entity's id before the response DO is built
		// from that entity.
		creativeDO.setIdentifier(creative.getCreativeId().getIdentifier());
		LOGGER.debug("### {} {} ###", "create", "Exit");
		return creativeDO.fromEntity(creative);
	}

	/**
	 * When isProjectOpenCheckNeeded is true, the project must be found under the collection and
	 * have status OPEN; when false, existence alone is enough. The collection is checked first, so
	 * a missing collection is reported even if the project is missing too. A closed project is
	 * reported as ProjectNotFoundException.
	 */
	private void checkCollectionAndProjectAvailablity(CreativeDO creativeDO, boolean isProjectOpenCheckNeeded) {
		LOGGER.debug("### {} {} ###", "checkCollectionAndProjectAvailablity", "Entered");
		boolean isCollectionExist = collectionRepository.existsById(creativeDO.getCollectionId());
		if (!isCollectionExist) {
			throw new CollectionNotFoundException(String.valueOf(creativeDO.getCollectionId()));
		}
		boolean isProjectExist = false;
		if (isProjectOpenCheckNeeded) {
			isProjectExist = false;
			Optional<Project> project = projectRepository.findByIdAndCollectionId(creativeDO.getProjectId(),
					creativeDO.getCollectionId());
			if (project.isPresent() && project.get().getStatus().equals(ProjectStatus.OPEN)) {
				isProjectExist = true;
			}
		} else {
			isProjectExist = projectRepository.existsByIdAndCollectionId(creativeDO.getProjectId(),
					creativeDO.getCollectionId());
		}
		if (!isProjectExist) {
			throw new ProjectNotFoundException(creativeDO.getProjectId());
		}
		LOGGER.debug("### {} {} ###", "checkCollectionAndProjectAvailablity", "Exit");
	}

	/**
	 * A project id of "default", in any letter case, needs hasDefautProjectCRUDAccess for the
	 * collection, and this is checked before any existence check. The row is only marked DELETED,
	 * so a second delete of the same identifier finds it DELETED and throws
	 * CreativeNotFoundException. On success an empty CreativeDO is returned.
	 */
	public CreativeDO delete(CreativeDO creativeDO) {
		LOGGER.debug("### {} {} ###", "delete", "Entered");
		String versionId = merchandiseInternalProcess.getVersionId(creativeDO.getCollectionId());
		creativeDO.setVersionId(versionId);
		if (creativeDO.getProjectId().equalsIgnoreCase("default")
				&& !commonProcess.hasDefautProjectCRUDAccess(creativeDO.getCollectionId())) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_DEFAULT_UPDATE.getCode());
		}
		checkCollectionAndProjectAvailablity(creativeDO, true);
		Optional<Creative> creative = creativeRepository
				.findByCreativeIdCollectionIdAndCreativeIdProjectIdAndCreativeIdIdentifier(creativeDO.getCollectionId(),
						creativeDO.getProjectId(), versionId, creativeDO.getIdentifier());
		if (creative.isPresent() && !creative.get().getStatus().equals(ItemStatus.DELETED)) {
			Creative deleteCreative = creative.get();
			deleteCreative.setStatus(ItemStatus.DELETED);
			deleteCreative.setUpdatedBy(authTokenHandler.getUserId());
			deleteCreative.setUpdatedOn(LocalDateTime.now());
			creativeRepository.updateCreative(deleteCreative);
			LOGGER.debug("### {} {} ###", "delete", "Exit");
			return new CreativeDO();
		} else {
			throw new CreativeNotFoundException(creativeDO.getIdentifier());
		}
	}

	/**
	 * The "default" project skips the collection and project checks. The DO's page number is
	 * 1-based and is converted to 0-based for Spring, then back again. For example, page 3 with
	 * size 20 gives PageRequest(2, 20) and reports page 3 in the response. Because PageRequest.of
	 * rejects a negative page, a DO page of 0 fails.
	 */
	public PageableDO<CreativeDO> findAll(CreativeDO creativeDO) {
		LOGGER.debug("### {} {} ###", "findAll", "Entered");
		if (!creativeDO.getProjectId().equalsIgnoreCase("default")) {
			checkCollectionAndProjectAvailablity(creativeDO, false);
		}
		String filters = creativeDO.getFilters();
		int page = creativeDO.getPage() - 1;
		int size = creativeDO.getSize();
		EcomSorts ecomSort = creativeDO.getSort();
		// Only a sort with at least one entry is passed through sortWithIdentifier with
		// "creativeId"; a null or empty sort goes to PredicateUtil unchanged.
		if (!Objects.isNull(ecomSort) && !Objects.isNull(ecomSort.getSort()) && ecomSort.getSort().length > 0) {
			ecomSort = MerchandiseUtil.sortWithIdentifier(ecomSort, "creativeId");
		}
		Sort sort = PredicateUtil.getSort(Creative.class, ecomSort);
		QCreative root = QCreative.creative;
		String versionId = merchandiseInternalProcess.getVersionId(creativeDO.getCollectionId());
		creativeDO.setVersionId(versionId);
		BooleanExpression compositePredicate = createCompositePredicate(root, creativeDO);
		if (filters != null) {
			// replaceAll treats IDENTIFIER as a regex and rewrites each occurrence of the
			// substring "identifier" anywhere in the filter text.
			filters = filters.replaceAll(IDENTIFIER, "creativeId.identifier");
		}
		// This runs after the rename and is reached even when filters is null.
		filters = CommonProcess.setDeleteStatusFilter(filters);
		Page<Creative> pageable = search(filters, sort, page, size, compositePredicate);
		ArrayList<CreativeDO> creativeDOs = new ArrayList<>();
		PageableDO<CreativeDO> pageableDO = null;
		if (pageable != null) {
			ArrayList<Creative> creatives = getListFromIterator(pageable.iterator());
			// An empty page is reported as CreativeNotFoundException rather than as an empty
			// result, so paging past the last page throws.
			if (creatives.isEmpty()) {
				throw new CreativeNotFoundException(creativeDO.getIdentifier());
			}
			for (Creative creative : creatives) {
				CreativeDO mileSToneDOtemp = new CreativeDO();
				creativeDOs.add(mileSToneDOtemp.fromEntity(creative));
			}
			page = pageable.getNumber() + 1;
			size = pageable.getSize();
			// count is the number of rows on this page, while totalCount spans all pages.
			int count = pageable.getNumberOfElements();
			long totalCount = pageable.getTotalElements();
			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);
			pageableDO = new PageableDO<>(creativeDOs, pageableInfo);
		}
		LOGGER.debug("### {} {} ###", "findAll", "Exit");
		return pageableDO;
	}

	/**
	 * The predicate is the conjunction of collection, project and version equality. It depends on
	 * versionId already being set on the DO, which findAll does just before calling it.
	 */
	private static BooleanExpression createCompositePredicate(QCreative root, CreativeDO creativeDO) {
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Entered");
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Exit");
		return root.creativeId.collectionId.eq(creativeDO.getCollectionId())
				.and(root.creativeId.projectId.eq(creativeDO.getProjectId()))
				.and(root.creativeId.versionId.eq(creativeDO.getVersionId()));
	}

	/**
	 * The resolved version id is passed straight to the repository and is not stored on the DO. A
	 * DELETED row is reported the same way as a missing one.
	 */
	public CreativeDO findById(CreativeDO creativeDO) {
		LOGGER.debug("### {} {} ###", "findById", "Entered");
		String versionId = merchandiseInternalProcess.getVersionId(creativeDO.getCollectionId());
		if (!creativeDO.getProjectId().equalsIgnoreCase("default")) {
			checkCollectionAndProjectAvailablity(creativeDO, false);
		}
		Optional<Creative> creative = creativeRepository
				.findByCreativeIdCollectionIdAndCreativeIdProjectIdAndCreativeIdIdentifier(creativeDO.getCollectionId(),
						creativeDO.getProjectId(), versionId, creativeDO.getIdentifier());
		if (creative.isPresent() && !creative.get().getStatus().equals(ItemStatus.DELETED)) {
			LOGGER.debug("### {} {} ###", "findById", "Exit");
			return new CreativeDO().fromEntity(creative.get());
		} else {
			throw new CreativeNotFoundException(creativeDO.getIdentifier());
		}
	}

	/**
	 * Drains the page iterator into a list so that findAll can test it for emptiness and loop over
	 * it.
	 */
	private static ArrayList<Creative> getListFromIterator(Iterator<Creative> iterator) {
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Entered");
		ArrayList<Creative> creatives = new ArrayList<>();
		iterator.forEachRemaining(creatives::add);
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Exit");
		return creatives;
	}

	/**
	 * This is a full replace: description, name, status, tags, widgetId and widgetProperties all
	 * take the request's values, including nulls. The lookup uses the exact composite id.
	 * allowDeleted lets create overwrite a DELETED row; other callers pass false so that DELETED
	 * counts as not found.
	 */
	public CreativeDO update(CreativeDO creativeDO, boolean allowDeleted) {
		LOGGER.debug("### {} {} ###", "update", "Entered", creativeDO);
		String versionId = merchandiseInternalProcess.getVersionId(creativeDO.getCollectionId());
		creativeDO.setVersionId(versionId);
		checkCollectionAndProjectAvailablity(creativeDO, true);
		CreativeId id = new CreativeId(creativeDO.getCollectionId(), creativeDO.getProjectId(), versionId,
				creativeDO.getIdentifier());
		Optional<Creative> creative = creativeRepository.findById(id);
		if (creative.isPresent() && (!creative.get().getStatus().equals(ItemStatus.DELETED) || allowDeleted)) {
			Creative existingCreativeEntity = creative.get();
			// A widget id in the request must equal the stored one, so a creative can never be
			// moved to another widget; a null widget id skips the check.
			if (creativeDO.getWidgetId() != null
					&& !existingCreativeEntity.getWidgetId().equals(creativeDO.getWidgetId())) {
				throw new ValidateException(
						CreativeResponseCode.ERROR_CREATIVE_WIDGETID_UPDATE_NOTACCEPTABLE.getCode());
			}
			Creative entityToBeUpdated = creativeDO.toEntity();
			// The entity setters return the entity, which lets the copies chain.
			existingCreativeEntity.setDescription(entityToBeUpdated.getDescription())
					.setName(entityToBeUpdated.getName()).setStatus(entityToBeUpdated.getStatus())
					.setTags(entityToBeUpdated.getTags()).setWidgetId(entityToBeUpdated.getWidgetId())
					.setWidgetProperties(entityToBeUpdated.getWidgetProperties())
					.setUpdatedBy(authTokenHandler.getUserId());
			existingCreativeEntity.setUpdatedOn(LocalDateTime.now());
			existingCreativeEntity = creativeRepository.updateCreative(existingCreativeEntity);
			LOGGER.debug("### {} {} ###", "update", "Exit");
			return creativeDO.fromEntity(existingCreativeEntity);
		} else {
			throw new CreativeNotFoundException(creativeDO.getIdentifier());
		}
	}

	/**
	 * Only the request's non-null fields are applied, through updateCreativeFields. The response
	 * is built from the in-memory entity after the save call, not from the value that
	 * updateCreativeFields returns.
	 */
	public CreativeDO patchUpdate(CreativeDO creativeDO) {
		LOGGER.debug("### {} {} ###", "patchUpdate", "Entered", creativeDO);
		checkCollectionAndProjectAvailablity(creativeDO, true);
		String versionId = merchandiseInternalProcess.getVersionId(creativeDO.getCollectionId());
		creativeDO.setVersionId(versionId);
		CreativeId id = new CreativeId(creativeDO.getCollectionId(), creativeDO.getProjectId(), versionId,
				creativeDO.getIdentifier());
		Optional<Creative> existingCreative = creativeRepository.findById(id);
		if (existingCreative.isPresent() && !existingCreative.get().getStatus().equals(ItemStatus.DELETED)) {
			Creative existingCreativeEntity = existingCreative.get();
			Creative entityToBeUpdated = creativeDO.toEntity();
			updateCreativeFields(existingCreativeEntity, entityToBeUpdated);
			existingCreativeEntity.setUpdatedBy(authTokenHandler.getUserId());
			existingCreativeEntity.setUpdatedOn(LocalDateTime.now());
			creativeRepository.updateCreative(existingCreativeEntity);
			LOGGER.debug("### {} {} ###", "patchUpdate", "Exit");
			return new CreativeDO().fromEntity(existingCreativeEntity);
		} else {
			throw new CreativeNotFoundException(id.getIdentifier());
		}
	}

	/**
	 * A name is applied only when it is non-empty, whereas the other fields apply whenever they
	 * are non-null. For example, a request carrying only tags replaces the tags and keeps
	 * everything else. If no field is present, ERROR_CREATIVE_EMPTY_NOT_ACCEPTED is thrown. The
	 * passed entity is mutated in place and may already have changed when a later check throws,
	 * but patchUpdate saves only after this method returns normally.
	 */
	public static Creative updateCreativeFields(Creative existingCreativeEntity, Creative entityToBeUpdated) {
		LOGGER.debug("### {} {} ###", "updateCreativeFields", "Entered");
		boolean isUpdated = false;
		if (entityToBeUpdated.getName() != null && !entityToBeUpdated.getName().isEmpty()) {
			existingCreativeEntity.setName(entityToBeUpdated.getName());
			isUpdated = true;
		}
		if (entityToBeUpdated.getStatus() != null) {
			existingCreativeEntity.setStatus(entityToBeUpdated.getStatus());
			isUpdated = true;
		}
		if (entityToBeUpdated.getDescription() != null) {
			existingCreativeEntity.setDescription(entityToBeUpdated.getDescription());
			isUpdated = true;
		}
		if (entityToBeUpdated.getTags() != null) {
			existingCreativeEntity.setTags(entityToBeUpdated.getTags());
			isUpdated = true;
		}
		// The widget id is never changed here: a matching value counts as an update, and a
		// different one is rejected.
		if (entityToBeUpdated.getWidgetId() != null) {
			if (!entityToBeUpdated.getWidgetId().equals(existingCreativeEntity.getWidgetId())) {
				throw new ValidateException(
						CreativeResponseCode.ERROR_CREATIVE_WIDGETID_UPDATE_NOTACCEPTABLE.getCode());
			}
			isUpdated = true;
		}
		if (entityToBeUpdated.getWidgetProperties() != null) {
			existingCreativeEntity.setWidgetProperties(entityToBeUpdated.getWidgetProperties());
			isUpdated = true;
		}
		if (!isUpdated) {
			throw new ValidateException(CreativeResponseCode.ERROR_CREATIVE_EMPTY_NOT_ACCEPTED.getCode());
		}
		LOGGER.debug("### {} {} ###", "updateCreativeFields", "Exit");
		return existingCreativeEntity;
	}

	/**
	 * page is 0-based at this point. A null sort produces an unsorted request. The composite scope
	 * predicate is ANDed with whatever PredicateUtil builds from the filter string.
	 */
	public Page<Creative> search(String filters, Sort sort, int page, int size, BooleanExpression compositePredicate) {
		LOGGER.debug("### {} {} ###", "search", "Entered");
		Pageable pageable = null;
		PageRequest request = null;
		if (sort != null) {
			request = PageRequest.of(page, size, sort);
		} else {
			request = PageRequest.of(page, size);
		}
		Predicate predicate = ExpressionUtils.allOf(Arrays.asList(compositePredicate,
				PredicateUtil.getPredicate(Creative.class, filters)));
		LOGGER.debug("### {} {} ###", "search", "Exit");
		return creativeRepository.findAll(predicate, request);
	}

	/**
	 * The match is on the identifier, not the name. The method returns true when only a DELETED
	 * match exists, so that create revives it, and false when there is no match; a live match
	 * throws.
	 */
	private boolean validateNameAndDeleteStatus(Creative creative) {
		LOGGER.debug("### {} {} ###", "validateNameAndDeleteStatus", "Entered");
		boolean isDeleted = false;
		Optional<Creative> isEntityWithSameName = loadCreative(creative);
		if (isEntityWithSameName.isPresent()) {
			if (!isEntityWithSameName.get().getStatus().equals(ItemStatus.DELETED)) {
				throw new CreativeAlreadyExistsException((creative.getCreativeId().getIdentifier()));
			}
			isDeleted = true;
		}
		LOGGER.debug("### {} {} ###", "validateNameAndDeleteStatus", "Exit");
		return isDeleted;
	}

	/**
	 * The identifier is compared case-insensitively within the same collection, project and
	 * version, so "Banner" and "banner" collide. Querydsl's findOne fails if more than one row
	 * matches.
	 */
	private Optional<Creative> loadCreative(Creative creative) {
		QCreative root = QCreative.creative;
		CreativeId creativeId = creative.getCreativeId();
		return creativeRepository
				.findOne(root.creativeId.collectionId.eq(creativeId.getCollectionId()).and(
						root.creativeId.projectId.eq(creativeId.getProjectId()).and(root.creativeId.versionId
								.eq(creativeId.getVersionId()).and(root.creativeId.identifier.equalsIgnoreCase(creativeId.getIdentifier())))));
	}
}
