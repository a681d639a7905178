package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.entity.Creative;
import com.renvazo.merchandise.model.entity.CreativeId;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mutable carrier for a creative between the entity layer and callers; every setter returns this
 * so values can be chained, and it also holds paging and filter inputs (sort, page, size, filters)
 * that are never mapped to or from the entity.
 */
public class CreativeDO  {

	private static final Logger LOGGER = LoggerFactory.getLogger(CreativeDO.class);

	private String 	identifier;

	private long   		collectionId;

	private String 	versionId;

	private String 	projectId;

	private String 	name;

	private ItemStatus	status;

	private String 	description;

	
	private Set<String>	tags;
	
	private String 	widgetId;
	
	private Map<String, String>	widgetProperties;


	private LocalDateTime createdOn;
	
	private long  createdBy;
	
	private LocalDateTime updatedOn;
	
	private long  updatedBy;
	
	private EcomSorts	sort;

	private int 	page;

	private int 	size;
	
	private String		filters; 


	public CreativeDO() {

	}
	
	//to Business Object 
	public CreativeDO fromEntity(Creative Entity) {

		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		
		// The four key parts live on the composite id, not on the entity itself, so they are read
		// from here and the entity supplies the rest.
		CreativeId creativeId = Entity.getCreativeId();
		
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");

		// Tags and widget properties are assigned by reference, so changes made through this
		// object reach the entity's collections and the other way round.
		return this.setCollectionId(creativeId.getCollectionId()).setName(Entity.getName()).setIdentifier(creativeId.getIdentifier())
				.setVersionId(creativeId.getVersionId()).setProjectId(creativeId.getProjectId()).setStatus(Entity.getStatus())
				.setDescription(Entity.getDescription()).setWidgetId(Entity.getWidgetId()).setWidgetProperties(Entity.getWidgetProperties())
				.setTags(Entity.getTags()).setCreatedOn(Entity.getCreatedOn()).setUpdatedOn(Entity.getUpdatedOn())
				.setCreatedBy(Entity.getCreatedBy()).setUpdatedBy(Entity.getUpdatedBy());
		
	}


	//To Entity from model
	public Creative toEntity() {

		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		

		// Argument order is collectionId, projectId, versionId, identifier, which differs from the
		// field order in this class; swapping the two middle strings compiles but produces a
		// different key.
		CreativeId creativeId = new CreativeId(collectionId, projectId, versionId, identifier);

		LOGGER.debug("### {} {} ###", "toEntity", "Exit");

		return new Creative().setName(this.getName()).setCreativeId(creativeId).setStatus(getStatus())
				.setDescription(this.getDescription()).setWidgetId(this.getWidgetId())
				.setWidgetProperties(this.getWidgetProperties()).setTags(this.getTags());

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
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	
	
	/**
	 * @return the tags
	 */
	public Set<String> getTags() {
		return tags;
	}

	/**
	 * @return the widgetId
	 */
	public String getWidgetId() {
		return widgetId;
	}

	/**
	 * @return the widgetProperties
	 */
	public Map<String, String> getWidgetProperties() {
		return widgetProperties;
	}
	
	
	/**
	 * @return the createdOn
	 */
	public LocalDateTime getCreatedOn() {
		return createdOn;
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
	public CreativeDO setIdentifier(String identifier) {
	
		this.identifier = identifier;
		return this;
	}


	/**
	 * @param collectionId the collectionId to set
	 */
	public CreativeDO setCollectionId(long collectionId) {
	
		this.collectionId = collectionId;
		return this;
	}


	/**
	 * @param versionId the versionId to set
	 */
	public CreativeDO setVersionId(String versionId) {
	
		this.versionId = versionId;
		return this;
	}


	/**
	 * @param projectId the projectId to set
	 */
	public CreativeDO setProjectId(String projectId) {
	
		this.projectId = projectId;
		return this;
	}


	/**
	 * @param name the name to set
	 */
	public CreativeDO setName(String name) {
	
		this.name = name;
		return this;
	}


	/**
	 * @param status the status to set
	 */
	public CreativeDO setStatus(ItemStatus status) {
	
		this.status = status;
		return this;
	}


	/**
	 * @param description the description to set
	 */
	public CreativeDO setDescription(String description) {
	
		this.description = description;
		return this;
	}


	/**
	 * @param tags the tags to set
	 */
	public CreativeDO setTags(Set<String> tags) {
	
		this.tags = tags;
		return this;
	}


	/**
	 * @param widgetId the widgetId to set
	 */
	public CreativeDO setWidgetId(String widgetId) {
	
		this.widgetId = widgetId;
		return this;
	}


	/**
	 * @param widgetProperties the widgetProperties to set
	 */
	public CreativeDO setWidgetProperties(Map<String, String> widgetProperties) {
	
		this.widgetProperties = widgetProperties;
		return this;
	}


	/**
	 * @param createdOn the createdOn to set
	 */
	public CreativeDO setCreatedOn(LocalDateTime createdOn) {
	
		this.createdOn = createdOn;
		return this;
	}


	/**
	 * @param createdBy the createdBy to set
	 */
	public CreativeDO setCreatedBy(long createdBy) {
	
		this.createdBy = createdBy;
		return this;
	}


	/**
	 * @param updatedOn the updatedOn to set
	 */
	public CreativeDO setUpdatedOn(LocalDateTime updatedOn) {
	
		this.updatedOn = updatedOn;
		return this;
	}


	/**
	 * @param updatedBy the updatedBy to set
	 */
	public CreativeDO setUpdatedBy(long updatedBy) {
	
		this.updatedBy = updatedBy;
		return this;
	}


	/**
	 * @param sort the sort to set
	 */
	public CreativeDO setSort(EcomSorts sort) {
	
		this.sort = sort;
		return this;
	}


	/**
	 * @param page the page to set
	 */
	public CreativeDO setPage(int page) {
	
		this.page = page;
		return this;
	}


	/**
	 * @param size the size to set
	 */
	public CreativeDO setSize(int size) {
	
		this.size = size;
		return this;
	}


	/**
	 * @param filters the filters to set
	 */
	public CreativeDO setFilters(String filters) {
	
		this.filters = filters;
		return this;
	}

}
