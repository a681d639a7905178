/*
 * Manages the projects of a collection: it creates them, lists them with filters and paging,
 * fetches them, soft-deletes them and applies full or partial updates, enforcing a fixed table of
 * status transitions and an approver check. create, findAll, findById, delete, update and
 * patchUpdate each first call validateCollection, which throws if the collection is absent and
 * stores its time zone on the incoming ProjectDO. A status change is written through the
 * repository, announced through the message sender and recorded as a system note. Deletion only
 * sets the DELETED status, and create revives a deleted project of the same name by routing it
 * into update with allowDeleted set.
 */
package com.renvazo.merchandise.process;

import com.renvazo.core.ECommerceException;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.qdsl.filter.EComFilterOperation;
import com.renvazo.core.qdsl.filter.EcomFilter;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.exception.ProjectAlreadyExistsException;
import com.renvazo.merchandise.exception.ProjectNotFoundException;
import com.renvazo.merchandise.message.MerchandiseMessageSender;
import com.renvazo.merchandise.model.ItemType;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.domain.ProjectDO;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.Note;
import com.renvazo.merchandise.model.entity.Project;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.repository.ProjectNotesRepository;
import com.renvazo.merchandise.repository.ProjectRepository;
import com.renvazo.merchandise.util.MerchandiseUtil;
import com.renvazo.merchandise.util.PredicateUtil;
import com.renvazo.merchandise.util.ProcessUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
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
 * Spring-managed bean; every collaborator below is field-injected.
 */
@Component
public class ProjectProcess {
	private static final Logger LOGGER = LoggerFactory.getLogger(ProjectProcess.class);
	@Autowired
	private ProjectRepository projectRepository;

	@Autowired
	private ProjectNotesRepository projectNotesRepository;

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private CommonProcess commonProcess;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	/**
	 * postEvent checks this for null, so a context without a sender still saves projects but sends
	 * no events.
	 */
	@Autowired
	private MerchandiseMessageSender merchandiseEventSender;

	/**
	 * findAll replaces every occurrence of this text in the raw filter string with the entity's
	 * "id" property before searching.
	 */
	public static final String IDENTIFIER = "identifier";

	/**
	 * New projects get creator, updater and timestamps, plus a creation note. A live project with
	 * the same case-insensitive name in the collection is rejected, while a deleted one is reused
	 * under its old id.
	 */
	public ProjectDO create(ProjectDO projectDO) {
		LOGGER.debug("### {} {} ###", "create", "Entered");
		// validate the collection
		validateCollection(projectDO);

		// check if the project name already present
		Optional<Project> project = projectRepository.findByCollectionIdAndNameIgnoreCase(projectDO.getCollectionId(),
				projectDO.getName());
		boolean isDeleted = false;
		if (project.isPresent()) {
			if (!project.get().getStatus().equals(ProjectStatus.DELETED)) {
				throw new ProjectAlreadyExistsException(projectDO.getName());
			} else {
				isDeleted = true;
			}
		}

		// if project name already there but deleted then trying to add that again
		// from user so perform update flow
		if (isDeleted) {
			projectDO.setIdentifier(project.get().getId());
			// The revival goes through update with allowDeleted true, and validateStatus only
			// allows DELETED to become OPEN, so the incoming status must be OPEN or the revival
			// throws.
			return update(projectDO, true);
		}
		// The revival path skips this line, but update validates the date itself.
		ProcessUtil.validateTargetCompletionDate(projectDO.getTargetCompletionDate());
		Project updateProject = projectDO.toEntity();
		updateProject.setCreatedBy(authTokenHandler.getUserId());
		updateProject.setUpdatedBy(authTokenHandler.getUserId());
		updateProject.setCreatedOn(LocalDateTime.now());
		updateProject.setUpdatedOn(LocalDateTime.now());
		// save returns the persisted entity carrying the generated id, which the event and the
		// note below both need.
		updateProject = projectRepository.save(updateProject);
		
		this.postEvent(projectDO.fromEntity(updateProject));
		
		// The project id is passed both as the project reference and as the item id, with item
		// type PROJECT.
		projectNotesRepository.save(new Note(null, updateProject.getId(), projectDO.getCollectionId(),
				authTokenHandler.getUserId(), "SYSTEM: Project has been created", LocalDateTime.now(),
				ItemType.PROJECT, updateProject.getId()));
		LOGGER.debug("### {} {} ###", "create", "Exit");
		return projectDO.fromEntity(updateProject);
	}

	// Getting all the projects related to collection
	public PageableDO<ProjectDO> findAll(ProjectDO projectDO) {
		LOGGER.debug("### {} {} ###", "findAll", "Entered");

		validateCollection(projectDO);
		// Callers count pages from 1 but Spring counts from 0, so page 1 becomes 0. An input of 0
		// gives -1, which PageRequest.of rejects.
		int page = (projectDO.getPage() - 1);
		int size = projectDO.getSize();
		String filters = projectDO.getFilters();

		filters = appendCollectionIdInFilter(projectDO, filters);

		EcomSorts ecomSort = projectDO.getSort();
		// The identifier sort is added only when at least one sort key was supplied.
		if (ecomSort != null && ecomSort.getSort() != null && ecomSort.getSort().length > 0) {
			ecomSort = MerchandiseUtil.sortWithIdentifier(ecomSort, "id");
		}
		Sort sort = PredicateUtil.getSort(Project.class, ecomSort);

		ArrayList<ProjectDO> projectsDO = null;
		PageableDO<ProjectDO> pageableDO = null;
		if (filters != null) {
			filters = filters.replaceAll(IDENTIFIER, "id");
		}
		filters = CommonProcess.setDeleteStatusFilter(filters);
		Page<Project> projectable = search(filters, sort, page, size);

		if (projectable != null) {

			ArrayList<Project> projectsEntity = getListFromIterator(projectable.iterator());

			if (projectsEntity.isEmpty()) {
				throw new ProjectNotFoundException("");
			}

			projectsDO = new ArrayList<>();
			ProjectDO projectDOtemp;
			for (Project project : projectsEntity) {
				projectDOtemp = new ProjectDO();
				projectsDO.add(projectDOtemp.fromEntity(project));
			}

			// Converted back to 1-based: Spring page 0 is reported as 1. count is the number of
			// items on this page, while totalCount spans all pages.
			page = projectable.getNumber()+1;
			size = projectable.getSize();
			int count = projectable.getNumberOfElements();
			long totalCount = projectable.getTotalElements();

			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);

			pageableDO = new PageableDO<>(projectsDO, pageableInfo);
		
		}
		LOGGER.debug("### {} {} ###", "findAll", "Exit");
		return pageableDO;
	}

	/**
	 * Builds a single EQUALS filter on collectionId. If no filters exist, that filter becomes the
	 * whole string; otherwise it is combined with the existing string. A collectionId of 0 or less
	 * leaves the filters untouched.
	 */
	private static String appendCollectionIdInFilter(ProjectDO projectDO, String filters) {
		LOGGER.debug("### {} {} ###", "appendCollectionIdInFilter", "Entered");
		if (projectDO.getCollectionId() > 0) {
			EcomFilters ecomFilters = new EcomFilters();
			ecomFilters.setFilters(new EcomFilter[] { new EcomFilter("collectionId",
					EComFilterOperation.EQUALS, String.valueOf(projectDO.getCollectionId())) });
			if (filters == null) {
				filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
			} else {
				filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters, filters);
			}
		}
		LOGGER.debug("### {} {} ###", "appendCollectionIdInFilter", "Exit");
		return filters;
	}

	/**
	 * A null identifier, a project in another collection and a deleted project all end in
	 * ProjectNotFoundException.
	 */
	public ProjectDO findById(ProjectDO projectDO) {

		LOGGER.debug("### {} {} ###", "findById", "Entered");
		validateCollection(projectDO);
		String id = projectDO.getIdentifier();

		if (id != null) {
			Optional<Project> project = projectRepository.findByIdAndCollectionId(id, projectDO.getCollectionId());
			if (project.isPresent() && !project.get().getStatus().equals(ProjectStatus.DELETED)) {
				projectDO = projectDO.fromEntity(project.get());
			} else {
				throw new ProjectNotFoundException(String.valueOf(id));
			}
		} else {
			throw new ProjectNotFoundException(id);
		}
		LOGGER.debug("### {} {} ###", "findById", "Exit");
		return projectDO;
	}

	/**
	 * Has a side effect: the collection's time zone from CommonProcess is written onto projectDO
	 * for the later conversions.
	 */
	private void validateCollection(ProjectDO projectDO) {
		Optional<Collection> collection = collectionRepository.findById(projectDO.getCollectionId());
		if (!collection.isPresent())
			throw new CollectionNotFoundException(String.valueOf(projectDO.getCollectionId()));
		String zoneId = commonProcess.getTimeZone(collection.get());
		projectDO.setZoneId(zoneId);
	}

	/**
	 * Drains the remaining elements of the page iterator into a new list.
	 */
	private static ArrayList<Project> getListFromIterator(Iterator<Project> projectable) {
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Entered");
		ArrayList<Project> projects = new ArrayList<>();
		projectable.forEachRemaining(projects::add);
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Exit");
		return projects;
	}

	/**
	 * Stamps the actual completion date with now when the requested status is APPROVED or DENIED.
	 * If a later check throws, the entity is changed only in memory, because the save is never
	 * reached.
	 */
	private static void updateActualTargetDate(Project projectEntity, ProjectDO projectDO) {
		LOGGER.debug("### {} {} ###", "updateActualTargetDate", "Entered");
		if (projectDO.getStatus() == ProjectStatus.APPROVED || projectDO.getStatus() == ProjectStatus.DENIED) {
			// Current Date is Actual Completion Date here. Settings this value
			projectEntity.setActualCompletionDate(LocalDateTime.now());

		}

		LOGGER.debug("### {} {} ###", "updateActualTargetDate", "Exit");
	}

	/**
	 * Soft delete. It skips validateStatus, so a project in any status, even one already deleted,
	 * is marked DELETED. No event or note is produced, and the result is a fresh ProjectDO that
	 * carries only the deleted flag.
	 */
	public ProjectDO delete(ProjectDO projectDO) {
		LOGGER.debug("### {} {} ###", "delete", "Entered");

		validateCollection(projectDO);
		String identifier = projectDO.getIdentifier();
		Project deleteProject;
		if (identifier != null) {

			// check if the project exists
			Optional<Project> project = projectRepository.findByIdAndCollectionId(identifier,
					projectDO.getCollectionId());
			if (project.isPresent()) {

				deleteProject = project.get();
				deleteProject.setStatus(ProjectStatus.DELETED);
				deleteProject.setUpdatedOn(LocalDateTime.now());
				projectRepository.updateProject(deleteProject);
				projectDO = new ProjectDO();
				projectDO.setDeleted(true);

			} else {
				throw new ProjectNotFoundException(identifier);
			}

		} else {
			throw new ProjectNotFoundException(identifier);
		}

		LOGGER.debug("### {} {} ###", "delete", "Exit");
		return projectDO;
	}

	/**
	 * allowDeleted lets create revive a DELETED project; any other caller passing false gets
	 * ProjectNotFoundException for it.
	 */
	public ProjectDO update(ProjectDO projectDO, boolean allowDeleted) {
		LOGGER.debug("### {} {} ###", "update", "Entered");

		validateCollection(projectDO);
		String id = projectDO.getIdentifier();
		Optional<Project> project = projectRepository.findByIdAndCollectionId(id, projectDO.getCollectionId());
		if (project.isPresent() && (!project.get().getStatus().equals(ProjectStatus.DELETED) || allowDeleted)) {
			ProcessUtil.validateTargetCompletionDate(projectDO.getTargetCompletionDate());

			Project projectEntity = project.get();
			Project toUpdateEntity = projectDO.toEntity();

			// Name, description and target date change only when both the stored and the requested
			// status are OPEN or SUBMITTED. Otherwise only the status moves.
			if ((projectEntity.getStatus() == ProjectStatus.OPEN || projectEntity.getStatus() == ProjectStatus.SUBMITTED)
					&& (projectDO.getStatus() == ProjectStatus.OPEN || projectDO.getStatus() == ProjectStatus.SUBMITTED)) {
				validateProjectName(projectEntity, toUpdateEntity);
				projectEntity.setDescription(toUpdateEntity.getDescription()).setTargetCompletionDate(toUpdateEntity.getTargetCompletionDate());

			}

			// Disallowed transitions throw here, before anything is saved.
			validateStatus(projectEntity.getStatus(), projectDO.getStatus());
			// Setting actual targate Date
			updateActualTargetDate(projectEntity, projectDO);

			// checking if User has privilege for the Approval of Project
			hasApproverPrivilege(project.get(), projectDO);

			// Computed before the status is overwritten. SUBMITTED to APPROVED gives true, while
			// OPEN to OPEN gives false, so no event or note is produced.
			boolean isStatusChanged = projectEntity.getStatus() != null && !projectEntity.getStatus().equals(projectDO.getStatus());
			projectEntity.setStatus(toUpdateEntity.getStatus());
			projectEntity.setUpdatedBy(authTokenHandler.getUserId());
			projectEntity.setUpdatedOn(LocalDateTime.now());
			projectEntity = projectRepository.updateProject(projectEntity);
			// The event and the note use the requested status from projectDO, after the entity has
			// been saved.
			if(isStatusChanged) {
				postEvent(projectDO);
				this.saveProjectNotes(projectDO, projectEntity);
			}
			
			LOGGER.debug("### {} {} ###", "update", "Exit");
			return projectDO.fromEntity(projectEntity);
		} else {
			throw new ProjectNotFoundException(String.valueOf(id));
		}
	}

	/**
	 * The topic is the status lowercased with Locale.US, so it does not depend on the default
	 * locale. For example, APPROVAL_IN_PROGRESS becomes
	 * "merchandise.project.update.approval_in_progress".
	 */
	private void postEvent(ProjectDO projectDO) {
		if(merchandiseEventSender != null) {
			MerchandiseEventPayload merchandiseEventPayload = new MerchandiseEventPayload();
			merchandiseEventPayload.setProjectId(projectDO.getIdentifier());
			merchandiseEventSender.triggerEvent(merchandiseEventPayload, projectDO.getCollectionId(), "merchandise.project.update."+projectDO.getStatus().toString().toLowerCase(Locale.US));
		}
	}

	/**
	 * Same lookup rules as findById, but it returns the entity instead of a converted DO.
	 */
	private Project getValidProject(long collectionId, String identifier) {
		LOGGER.debug("### {} {} ###", "getValidProject", "Entered");

		Project project = null;
		Optional<Project> optional = projectRepository.findByIdAndCollectionId(identifier, collectionId);
		if (optional.isPresent() && !optional.get().getStatus().equals(ProjectStatus.DELETED)) {
			project = optional.get();
		} else {
			throw new ProjectNotFoundException(String.valueOf(identifier));
		}

		LOGGER.debug("### {} {} ###", "getValidProject", "Exit");
		return project;
	}

	/**
	 * Partial update: only non-null fields are applied. A null status still allows field edits
	 * when the stored status is OPEN or SUBMITTED.
	 */
	public ProjectDO patchUpdate(ProjectDO projectDO) {

		LOGGER.debug("### {} {} ###", "patchUpdate", "Entered");
		Project projectEntity = null;
		validateCollection(projectDO);
		String identifier = projectDO.getIdentifier();
		projectEntity = getValidProject(projectDO.getCollectionId(), identifier);
		boolean isStatusChanged = false;
		// Setting actual targate Date
		updateActualTargetDate(projectEntity, projectDO);

		boolean isUpdated = false;
		if ((projectEntity.getStatus() == ProjectStatus.OPEN || projectEntity.getStatus() == ProjectStatus.SUBMITTED)
				&& (projectDO.getStatus() == null || projectDO.getStatus() == ProjectStatus.OPEN || projectDO.getStatus() == ProjectStatus.SUBMITTED)) {

			String name = projectDO.getName();

			if (name != null) {
				// The name is set on the entity only when it differs from the stored one and is
				// free; the lookup is case-insensitive.
				validateProjectName(projectEntity, projectDO.toEntity());
				isUpdated = true;
			}
			String description = projectDO.getDescription();
			if (description != null) {
				projectEntity.setDescription(description);
				isUpdated = true;
			}

			if (projectDO.getTargetCompletionDate() != null) {
				ProcessUtil.validateTargetCompletionDate(projectDO.getTargetCompletionDate());
				projectEntity.setTargetCompletionDate(projectDO.getTargetCompletionDate());
				isUpdated = true;
			}
		}

		ProjectStatus status = projectDO.getStatus();

		// checking if User has privilege for the Approval of Projects
		hasApproverPrivilege(projectEntity, projectDO);

		if (status != null) {
			validateStatus(projectEntity.getStatus(), projectDO.getStatus());
			isStatusChanged = !projectEntity.getStatus().equals(projectDO.getStatus());
			isUpdated = true;
			projectEntity.setStatus(status);
		}

		// Example: a body with only a name, sent for an APPROVED project, skips the field block
		// and has no status, so it ends here.
		if (!isUpdated)
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_EMPTY_NOT_ACCEPTED.getCode());

		// Here the event and the note are sent before the entity is saved, whereas update saves
		// first.
		if(isStatusChanged) {
			this.postEvent(projectDO);
			this.saveProjectNotes(projectDO, projectEntity);
			
		}
		projectEntity.setUpdatedBy(authTokenHandler.getUserId());
		projectEntity.setUpdatedOn(LocalDateTime.now());
		projectRepository.updateProject(projectEntity);
		LOGGER.debug("### {} {} ###", "patchUpdate", "Exit");
		return projectDO.fromEntity(projectEntity);
	}

	/**
	 * No note is written for APPROVAL_IN_PROGRESS or APPROVAL_FAILED, because getProjectNotes has
	 * no text for them and would throw.
	 */
	private void saveProjectNotes(ProjectDO projectDO, Project projectEntity) {
		if(projectDO.getStatus() != ProjectStatus.APPROVAL_IN_PROGRESS && projectDO.getStatus() != ProjectStatus.APPROVAL_FAILED) {
			projectNotesRepository.save(new Note(null, projectEntity.getId(), projectDO.getCollectionId(),
				authTokenHandler.getUserId(), this.getProjectNotes(projectDO.getStatus()), LocalDateTime.now(),
				ItemType.PROJECT, projectEntity.getId()));
		}
	}

	/**
	 * If the names differ only in case, the stored name is kept. The duplicate lookup does not
	 * filter by status, so a deleted project's name also blocks a rename.
	 */
	private void validateProjectName(Project projectEntity, Project updateEntity) {
		LOGGER.debug("### {} {} ###", "validateProjectName", "Entered");
		if (!projectEntity.getName().equalsIgnoreCase(updateEntity.getName())) {
			Optional<Project> project = projectRepository.findByCollectionIdAndNameIgnoreCase(
					updateEntity.getCollectionId(), updateEntity.getName());
			if (project.isPresent()) {
				throw new ProjectAlreadyExistsException(updateEntity.getName());
			} else {
				projectEntity.setName(updateEntity.getName());
			}
		}
		LOGGER.debug("### {} {} ###", "validateProjectName", "Exit");
	}

	/**
	 * Maps OPEN, SUBMITTED, APPROVED, DENIED and DELETED to a system note text. Any other status
	 * throws ECommerceException.
	 */
	private String getProjectNotes(ProjectStatus currentStatus) {
		LOGGER.debug("### {} {} ###", "getProjectNotes", "Entered");
		String toRet = null;
		switch (currentStatus) {
		case OPEN:
			toRet = "SYSTEM: Project has been reopened";
			break;
		case SUBMITTED:
			toRet = "SYSTEM: Project has been submitted";
			break;
		case APPROVED:
			toRet = "SYSTEM: Project has been approved";
			break;
		case DENIED:
			toRet = "SYSTEM: Project has been denied";
			break;
		case DELETED:
			toRet = "SYSTEM: Project has been deleted";
			break;
		default:
			throw new ECommerceException("", "Unsupported Project Status");
		}
		LOGGER.debug("### {} {} ###", "getProjectNotes", "Exit");
		return toRet;
	}

	/**
	 * page is 0-based, and the sort is optional. PredicateUtil turns the filter string into a
	 * predicate over Project, which the repository runs together with the page request.
	 */
	public Page<Project> search(String filters, Sort sort, int page, int size) {
		LOGGER.debug("### {} {} ###", "search", "Entered");
		Pageable pageable = null;
		PageRequest request;
		if (sort != null) {
			request = PageRequest.of(page, size, sort);
		} else {
			request = PageRequest.of(page, size);
		}
		LOGGER.debug("### {} {} ###", "search", "Exit");
		return projectRepository.findAll(PredicateUtil.getPredicate(Project.class, filters),
				request);
	}

	/**
	 * Transition table: OPEN may become OPEN, SUBMITTED, DELETED or null. SUBMITTED follows
	 * isValidStatus, DENIED may only become DELETED, APPROVAL_IN_PROGRESS may become
	 * APPROVAL_FAILED or APPROVED, and APPROVAL_FAILED may become APPROVAL_IN_PROGRESS, DENIED or
	 * OPEN. APPROVED and any unlisted status fall to default and are rejected.
	 */
	private static void validateStatus(ProjectStatus currentStatus, ProjectStatus updateStatus) {
		LOGGER.debug("### {} {} ###", "validateStatus", "Entered");
		boolean isValid = false;
		switch (currentStatus) {
		case OPEN:
			if (updateStatus == ProjectStatus.OPEN || updateStatus == ProjectStatus.SUBMITTED || updateStatus == null
					|| updateStatus == ProjectStatus.DELETED) {
				isValid = true;
			}
			break;
		case SUBMITTED:
			isValid = isValidStatus(updateStatus);
			break;
		case DENIED:
			if (updateStatus == ProjectStatus.DELETED) {
				isValid = true;
			}
			break;
		case APPROVAL_IN_PROGRESS:
			if (updateStatus == ProjectStatus.APPROVAL_FAILED || updateStatus == ProjectStatus.APPROVED) {
				isValid = true;
			}
			break;
		case APPROVAL_FAILED:
			if (updateStatus == ProjectStatus.APPROVAL_IN_PROGRESS || updateStatus == ProjectStatus.DENIED
					|| updateStatus == ProjectStatus.OPEN)
				isValid = true;
			break;
		// only reached when create revives a deleted project of the same name
		case DELETED:
			isValid = updateStatus == ProjectStatus.OPEN;
			break;
		default:
			break;
		}
		chechStatusValid(isValid);
		LOGGER.debug("### {} {} ###", "validateStatus", "Exit");
	}

	/**
	 * Allows SUBMITTED to move to DENIED, OPEN, DELETED, APPROVAL_IN_PROGRESS or APPROVED.
	 * SUBMITTED to SUBMITTED and SUBMITTED to null are rejected.
	 */
	private static boolean isValidStatus(ProjectStatus updateStatus) {
		boolean isValid = false;
		if (updateStatus == ProjectStatus.DENIED || updateStatus == ProjectStatus.OPEN
				|| updateStatus == ProjectStatus.DELETED) {
			isValid = true;
		}

		if (updateStatus == ProjectStatus.APPROVAL_IN_PROGRESS || updateStatus == ProjectStatus.APPROVED) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Turns a failed transition into a ValidateException with the status-not-supported code.
	 */
	private static void chechStatusValid(boolean isValid) {
		if (!isValid) {
			throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_STATUS_UPDATE_NOT_SUPPORTED.getCode());
		}
	}

	/**
	 * Requires the collection approve privilege only when a SUBMITTED or APPROVAL_FAILED project
	 * is being moved to APPROVED, DENIED, OPEN or APPROVAL_IN_PROGRESS. Any other combination
	 * passes without a check.
	 */
	public void hasApproverPrivilege(Project project, ProjectDO projectDO) {
		LOGGER.debug("### {} {} ###", "hasApproverPrivilege", "Entered");
		if ((project.getStatus() == ProjectStatus.SUBMITTED || project.getStatus() == ProjectStatus.APPROVAL_FAILED)
				&& (projectDO.getStatus() == ProjectStatus.APPROVED
				|| projectDO.getStatus() == ProjectStatus.DENIED || projectDO.getStatus() == ProjectStatus.OPEN
				|| projectDO.getStatus() == ProjectStatus.APPROVAL_IN_PROGRESS)) {
			long collectionId = projectDO.getCollectionId();
			boolean isApprover = authTokenHandler.hasPrivilegeForServiceAndCollection("merchandise/approve/collection",
					"merchandise", collectionId);
			if (!isApprover) {
				throw new ValidateException(ProjectResponseCode.ERROR_PROJECT_STATUS_AUTHORIZATION.getCode());
			}
		}
		LOGGER.debug("### {} {} ###", "hasApproverPrivilege", "Exit");
	}

}
