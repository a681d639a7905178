/*
 * Creates, lists and fetches notes scoped to a collection and project, checking that the
 * collection, project and any referenced item exist before touching the note repository. Creation
 * validates those references, stamps the caller's user id from the auth token and saves the
 * entity. Listing ANDs a collection/project predicate with parsed filter text, runs a sorted,
 * paged repository query and maps the page to NoteDO objects with 1-based paging info. A project
 * id of "default", in any letter case, skips every project check.
 */
package com.renvazo.merchandise.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.ProjectNotesResponseCode;
import com.renvazo.merchandise.exception.CategoryNotFoundException;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.exception.ProjectNotFoundException;
import com.renvazo.merchandise.exception.ProjectNotesNotFoundException;
import com.renvazo.merchandise.model.ItemType;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.domain.NoteDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.entity.CategoryId;
import com.renvazo.merchandise.model.entity.Note;
import com.renvazo.merchandise.model.entity.Project;
import com.renvazo.merchandise.model.entity.QNote;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CategoryRepository;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.repository.ProjectNotesRepository;
import com.renvazo.merchandise.repository.ProjectRepository;
import com.renvazo.merchandise.util.PredicateUtil;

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

@Component
public class ProjectNotesProcess {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(ProjectNotesProcess.class);

	@Autowired
	private ProjectNotesRepository projectNotesRepository;

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private ProjectRepository projectRepository;

	@Autowired
	private CategoryRepository categoryRepository;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	/**
	 * Used here only to look up the collection's version id, which forms part of a category key.
	 */
	@Autowired
	private MerchandiseInternalProcess merchandiseInternalProcess;

	/**
	 * Checks run in order (collection, project, item), so the first missing reference decides
	 * which exception the caller sees.
	 */
	public NoteDO create(NoteDO projectNotesDO) {
		LOGGER.debug("### {} {} ###", "create", "Entered");

		// check if collection exists
		if (!collectionRepository.existsById(projectNotesDO.getCollectionId())) {
			throw new CollectionNotFoundException(
					String.valueOf(projectNotesDO.getCollectionId()));
		}

		// The project id must be non-null, since equalsIgnoreCase is called on it.
		if (!projectNotesDO.getProjectId().equalsIgnoreCase("default")) {
			// check project ID & status
			Optional<Project> optional = this.projectRepository
					.findByIdAndCollectionId(projectNotesDO.getProjectId(),
							projectNotesDO.getCollectionId());
			// The project must belong to the given collection and be OPEN or SUBMITTED; any other
			// status is rejected with the status-invalid code.
			if (!optional.isPresent()) {
				throw new ProjectNotFoundException(projectNotesDO.getProjectId());
			} else if ((optional.get().getStatus() != ProjectStatus.OPEN)
					&& (optional.get().getStatus() != ProjectStatus.SUBMITTED)) {
				throw new ValidateException(
						ProjectNotesResponseCode.ERROR_PROJECT_STATUS_INVALID.getCode());
			}
		}
		validateItemId(projectNotesDO);

		Note projectNotes = projectNotesDO.toEntity();
		// The owner always comes from the authenticated token, whatever the request carried.
		projectNotes.setUserId(this.authTokenHandler.getUserId());
		projectNotes = projectNotesRepository.save(projectNotes);
		LOGGER.debug("### {} {} ###", "create", "Exit");
		// Built from the saved entity, so values set during the save are returned.
		return projectNotesDO.fromEntity(projectNotes);

	}

	public PageableDO<NoteDO> findAll(NoteDO projectNotesDO) {
		LOGGER.debug("### {} {} ###", "findAll", "Entered");
		// Request pages are 1-based while Spring pages are 0-based, so page 1 becomes index 0;
		// page 0 would give -1, which PageRequest.of rejects.
		int page = projectNotesDO.getPage() - 1, size = projectNotesDO.getSize();
		vaidateRequestParameters(projectNotesDO);
		String filters = projectNotesDO.getFilters();
		EcomSorts ecomSort = projectNotesDO.getSort();
		Sort sort = PredicateUtil.getSort(Note.class, ecomSort);
		QNote root = QNote.projectnotes;
		BooleanExpression compositePredicate = createCompositePredicate(root,
				projectNotesDO);
		Page<Note> projectNotesable = search(filters, sort, page, size,
				compositePredicate);
		ArrayList<NoteDO> projectNotessDO = null;
		PageableDO<NoteDO> pageableDO = null;
		if (projectNotesable != null) {
			ArrayList<Note> projectNotessEntity = getListFromIterator(
					projectNotesable.iterator());
			// An empty page, including one past the last page, is reported as not found rather
			// than returned as an empty list.
			if (projectNotessEntity.isEmpty()) {
				throw new ProjectNotesNotFoundException("");
			}
			projectNotessDO = new ArrayList<NoteDO>();
			for (Note projectNotes : projectNotessEntity) {
				NoteDO projectNotesDOtemp = new NoteDO();
				projectNotessDO.add(projectNotesDOtemp.fromEntity(projectNotes));
			}
			// Converts back to 1-based, so index 2 is reported as page 3.
			page = projectNotesable.getNumber() + 1;
			size = projectNotesable.getSize();

			// For example, with size 10 and 23 matches, page 3 gives count 3 and totalCount 23.
			int count = projectNotesable.getNumberOfElements();
			long totalCount = projectNotesable.getTotalElements();
			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);
			pageableDO = new PageableDO<NoteDO>(projectNotessDO,
					pageableInfo);
		}
		LOGGER.debug("### {} {} ###", "findAll", "Exit");
		return pageableDO;
	}

	public NoteDO findById(NoteDO projectNotesDO) {
		LOGGER.debug("### {} {} ###", "findById", "Entered");
		String id = projectNotesDO.getIdentifier();
		vaidateRequestParameters(projectNotesDO);
		Optional<Note> projectNotes;
		// A null identifier is reported as not found with the text "null".
		if (id != null) {
			// The note must match collection, project and id together, so a note from another
			// project in the same collection is not found.
			projectNotes = this.projectNotesRepository
					.findByCollectionIdAndProjectIdAndId(projectNotesDO.getCollectionId(),
							projectNotesDO.getProjectId(), id);
			if (!projectNotes.isPresent()) {
				throw new ProjectNotesNotFoundException(String.valueOf(id));
			}
		} else {
			throw new ProjectNotesNotFoundException(String.valueOf(id));
		}
		projectNotesDO = new NoteDO().fromEntity(projectNotes.get());
		LOGGER.debug("### {} {} ###", "findById", "Exit");
		return projectNotesDO;

	}

	private static ArrayList<Note> getListFromIterator(
			Iterator<Note> projectNotesable) {
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Entered");
		ArrayList<Note> projectNotess = new ArrayList<>();
		projectNotesable.forEachRemaining(projectNotess::add);
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Exit");
		return projectNotess;
	}

	/**
	 * Unlike create, this checks only that the project id exists, not that it belongs to the
	 * collection or has a given status.
	 */
	private void vaidateRequestParameters(NoteDO projectNotesDO) {
		LOGGER.debug("### {} {} ###", "vaidateRequestParameters", "Entered");
		// check if collection exists
		if (!collectionRepository.existsById(projectNotesDO.getCollectionId())) {
			throw new CollectionNotFoundException(
					String.valueOf(projectNotesDO.getCollectionId()));
		}
		if (!projectNotesDO.getProjectId().equalsIgnoreCase("default")) {
			if (!projectRepository.existsById(projectNotesDO.getProjectId())) {
				throw new ProjectNotFoundException(projectNotesDO.getProjectId());
			}
		}
		LOGGER.debug("### {} {} ###", "vaidateRequestParameters", "Exit");
	}

	public Page<Note> search(String filters, Sort sort, int page, int size,
			BooleanExpression compositePredicate) {
		LOGGER.debug("### {} {} ###", "search", "Entered");
		Pageable pageable = null;
		// A null sort yields an unsorted page request.
		if (sort != null) {
			pageable = PageRequest.of(page, size, sort);
		} else {
			pageable = PageRequest.of(page, size);
		}

		@SuppressWarnings("deprecation")
		Predicate predicate = ExpressionUtils.allOf(Arrays.asList(compositePredicate,
				(Predicate) PredicateUtil.getPredicate(Note.class, filters)));
		LOGGER.debug("### {} {} ###", "search", "Exit");
		return this.projectNotesRepository.findAll(predicate, pageable);
	}

	private void validateItemId(NoteDO notesDO) {
		LOGGER.debug("### {} {} ###", "validateItemId", "Entered");
		// The version id is fetched even when no item type is set.
		String versionId = this.merchandiseInternalProcess
				.getVersionId(notesDO.getCollectionId());
		ItemType itemType = notesDO.getItemType();
		if (itemType != null) {
			switch (itemType) {
			case CATEGORY:
				// Category keys combine collection, project, version and item id, so the category
				// must exist under the version returned for this collection.
				if (!categoryRepository.existsById(new CategoryId(
						notesDO.getCollectionId(), notesDO.getProjectId(), versionId,
						notesDO.getItemId()))) {
					throw new CategoryNotFoundException(notesDO.getItemId());
				}
				break;
			case PROJECT:
				// Only existence by id is checked; the referenced project may sit in another
				// collection.
				if (!projectRepository.existsById(notesDO.getItemId())) {
					throw new ProjectNotFoundException(notesDO.getItemId());
				}
				break;
			// Other item types are accepted without checking the item id.
			default:
				break;
			}
		}
		LOGGER.debug("### {} {} ###", "validateItemId", "Exit");
	}

	private static BooleanExpression createCompositePredicate(QNote root,
			NoteDO request) {
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Entered");
		// Exact equality on both columns; the case-insensitive "default" test in validation does
		// not apply to this match.
		BooleanExpression cmp = root.collectionId.eq(request.getCollectionId())
				.and(root.projectId.eq(request.getProjectId()));

		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Exit");
		return cmp;
	}
}
