package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.entity.Navigation;
import com.renvazo.merchandise.model.entity.NavigationId;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mutable carrier for a navigation with chained setters; the two flags are primitive booleans, so
 * when unset they read as false, and sort, page, size and filters are never mapped to or from the
 * entity.
 */
public class NavigationDO  {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(NavigationDO.class);

	private String		identifier;
	
	private long 		collectionId;	
	
	private String		versionId;	
	
	private String		projectId;
	
	private String		name;
	
	private ItemStatus	status;	

	private LocalDateTime createdOn;
	
	private boolean 	defaultNavigation;
	
	private boolean 	topNavigation;
	
	private long  createdBy;
	
	private LocalDateTime updatedOn;
	
	private long  updatedBy;
	
	private EcomSorts	sort;

	private int 	page;

	private int 	size;
	
	private String		filters; 


	public NavigationDO() {

	}
	
	//to Business Object 
	public NavigationDO fromEntity(Navigation Entity) {

		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		
		NavigationId navigationId = Entity.getNavigationId();
		
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");

		// versionId is read straight from the public field on the id, while the other id parts go
		// through getters.
		return this.setCollectionId(navigationId.getCollectionId()).setIdentifier(navigationId.getIdentifier())
				.setVersionId(navigationId.versionId).setProjectId(navigationId.getProjectId()).setName(Entity.getName())
				.setStatus(Entity.getStatus()).setTopNavigation(Entity.isTopNavigation())
				.setDefaultNavigation(Entity.isDefaultNavigation()).setCreatedOn(Entity.getCreatedOn())
				.setUpdatedOn(Entity.getUpdatedOn()).setCreatedBy(Entity.getCreatedBy())
				.setUpdatedBy(Entity.getUpdatedBy());
		
	}


	//To Entity from model
	public Navigation toEntity() {

		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		
		
		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		
		// Argument order is collectionId, projectId, versionId, identifier, which differs from the
		// field order in this class.
		NavigationId navigationId = new NavigationId(collectionId, projectId,
				versionId, identifier);
		 

		// Status is set twice from the same field, so the second call does not change the result.
		return new Navigation().setNavigationId(navigationId).setName(name)
				.setStatus(getStatus()).setTopNavigation(topNavigation)
				.setDefaultNavigation(defaultNavigation).setStatus(status);
	}



	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}


	/**
	 * @return the collectionId
	 */
	public long getCollectionId() {
		return collectionId;
	}


	/**
	 * @return the versionId
	 */
	public String getVersionId() {
		return versionId;
	}


	/**
	 * @return the projectId
	 */
	public String getProjectId() {
		return projectId;
	}


	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @return the status
	 */
	public ItemStatus getStatus() {
		return status;
	}


	/**
	 * @return the createdOn
	 */
	public LocalDateTime getCreatedOn() {
		return createdOn;
	}


	/**
	 * @return the defaultNavigation
	 */
	public boolean isDefaultNavigation() {
		return defaultNavigation;
	}


	/**
	 * @return the topNavigation
	 */
	public boolean isTopNavigation() {
		return topNavigation;
	}


	/**
	 * @return the createdBy
	 */
	public long getCreatedBy() {
		return createdBy;
	}


	/**
	 * @return the updatedOn
	 */
	public LocalDateTime getUpdatedOn() {
		return updatedOn;
	}


	/**
	 * @return the updatedBy
	 */
	public long getUpdatedBy() {
		return updatedBy;
	}


	/**
	 * @return the sort
	 */
	public EcomSorts getSort() {
		return sort;
	}


	/**
	 * @return the page
	 */
	public int getPage() {
		return page;
	}


	/**
	 * @return the size
	 */
	public int getSize() {
		return size;
	}


	/**
	 * @return the filters
	 */
	public String getFilters() {
		return filters;
	}


	/**
	 * @param identifier the identifier to set
	 */
	public NavigationDO setIdentifier(String identifier) {
	
		this.identifier = identifier;
		return this;
	}


	/**
	 * @param collectionId the collectionId to set
	 */
	public NavigationDO setCollectionId(long collectionId) {
	
		this.collectionId = collectionId;
		return this;
	}


	/**
	 * @param versionId the versionId to set
	 */
	public NavigationDO setVersionId(String versionId) {
	
		this.versionId = versionId;
		return this;
	}


	/**
	 * @param projectId the projectId to set
	 */
	public NavigationDO setProjectId(String projectId) {
	
		this.projectId = projectId;
		return this;
	}


	/**
	 * @param name the name to set
	 */
	public NavigationDO setName(String name) {
	
		this.name = name;
		return this;
	}


	/**
	 * @param status the status to set
	 */
	public NavigationDO setStatus(ItemStatus status) {
	
		this.status = status;
		return this;
	}


	/**
	 * @param createdOn the createdOn to set
	 */
	public NavigationDO setCreatedOn(LocalDateTime createdOn) {
	
		this.createdOn = createdOn;
		return this;
	}


	/**
	 * @param defaultNavigation the defaultNavigation to set
	 */
	public NavigationDO setDefaultNavigation(boolean defaultNavigation) {
	
		this.defaultNavigation = defaultNavigation;
		return this;
	}


	/**
	 * @param topNavigation the topNavigation to set
	 */
	public NavigationDO setTopNavigation(boolean topNavigation) {
	
		this.topNavigation = topNavigation;
		return this;
	}


	/**
	 * @param createdBy the createdBy to set
	 */
	public NavigationDO setCreatedBy(long createdBy) {
	
		this.createdBy = createdBy;
		return this;
	}


	/**
	 * @param updatedOn the updatedOn to set
	 */
	public NavigationDO setUpdatedOn(LocalDateTime updatedOn) {
	
		this.updatedOn = updatedOn;
		return this;
	}


	/**
	 * @param updatedBy the updatedBy to set
	 */
	public NavigationDO setUpdatedBy(long updatedBy) {
	
		this.updatedBy = updatedBy;
		return this;
	}


	/**
	 * @param sort the sort to set
	 */
	public NavigationDO setSort(EcomSorts sort) {
	
		this.sort = sort;
		return this;
	}


	/**
	 * @param page the page to set
	 */
	public NavigationDO setPage(int page) {
	
		this.page = page;
		return this;
	}


	/**
	 * @param size the size to set
	 */
	public NavigationDO setSize(int size) {
	
		this.size = size;
		return this;
	}


	/**
	 * @param filters the filters to set
	 */
	public NavigationDO setFilters(String filters) {
	
		this.filters = filters;
		return this;
	}

}
