package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.NavigationType;
import com.renvazo.merchandise.model.entity.Children;
import com.renvazo.merchandise.model.entity.LocalizedRule;
import com.renvazo.merchandise.model.entity.LocalizedSearchKeyword;
import com.renvazo.merchandise.model.entity.LocalizedUXData;
import com.renvazo.merchandise.model.entity.Milestone;
import com.renvazo.merchandise.model.entity.MilestoneId;
import com.renvazo.merchandise.model.entity.UxData;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mutable carrier for a milestone with chained setters; besides the entity fields it holds paging
 * inputs and locale or keyword values that neither mapping method touches.
 */
public class MilestoneDO  {

	private static final Logger LOGGER = LoggerFactory.getLogger(MilestoneDO.class);

	private String identifier;

	private long collectionId;

	private String projectId;

	private String versionId;

	private String 	name;

	private ItemStatus status;

	private MilestoneType type;

	private String itemId;

	private int priority;

	private String templateId;

	private String templateUrl;

	private String rule;
	
	/**
	 * The annotation only has an effect on a persisted entity; on this plain class nothing reads
	 * it, and the value moves to the entity through setAction.
	 */
	@Enumerated(EnumType.STRING)
	private NavigationType action;

	private List<LocalizedRule> rules;

	private Set<String> products;

	private List<Children> children;

	private UxData uxData;

	private List<LocalizedUXData> uxDatas;

	private String productSortOrder;

	private LocalDateTime startTime;

	private LocalDateTime endTime;

	private LocalDateTime createdOn;

	private long  createdBy;
	
	private LocalDateTime updatedOn;
	
	private long  updatedBy;
	
	private EcomSorts	sort;
	
	private int 	page;
	
	private int 	size;
	
	private String		filters;
	
	private String 		zoneId;
	
	private String		defaultLocale;
	
	private String		applicableLocales;
	
	private String		searchKeyword;
	
	private List<LocalizedSearchKeyword>		searchKeywords;


	public MilestoneDO() {

	}
	
	/**
	 * Overwrites this instance from the entity and returns it; throws if the entity or its
	 * MilestoneId is null. Only the localized lists (rules, uxDatas, searchKeywords) are copied;
	 * the single-value rule, uxData and searchKeyword, as well as zoneId, defaultLocale,
	 * applicableLocales, sort, page, size and filters, keep their earlier values.
	 */
	public MilestoneDO fromEntity(Milestone Entity) {

		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		
		MilestoneId milestoneId = Entity.getMilestoneId();
		
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");

		// Lists and the products set are shared by reference with the entity rather than copied,
		// so changing one changes the other.
		return this.setCollectionId(milestoneId.getCollectionId()).setName(Entity.getName())
				.setIdentifier(milestoneId.getIdentifier()).setVersionId(milestoneId.getVersionId())
				.setProjectId(milestoneId.getProjectId()).setStatus(Entity.getStatus()).setType(Entity.getType())
				.setItemId(Entity.getItemId()).setPriority(Entity.getPriority()).setTemplateId(Entity.getTemplateId())
				.setTemplateUrl(Entity.getTemplateUrl()).setRules(Entity.getRules()).setProducts(Entity.getProducts())
				.setChildren(Entity.getChildren()).setUxDatas(Entity.getUxDatas())
				.setProductSortOrder(Entity.getProductSortOrder()).setStartTime(Entity.getStartTime())
				.setEndTime(Entity.getEndTime()).setSearchKeywords(Entity.getSearchKeywords())
				.setCreatedOn(Entity.getCreatedOn()).setUpdatedOn(Entity.getUpdatedOn())
				.setCreatedBy(Entity.getCreatedBy()).setUpdatedBy(Entity.getUpdatedBy()).setAction(Entity.getAction());
		
	}


	/**
	 * Creates a new entity carrying the key, content, schedule and action; the audit fields
	 * (created/updated on and by) are left out, as are the single-value rule, uxData and
	 * searchKeyword.
	 */
	public Milestone toEntity() {

		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		
		// Id argument order is collectionId, projectId, versionId, identifier; both middle values
		// are strings, so a swap compiles but builds the wrong key.
		MilestoneId milestoneId = new MilestoneId(collectionId, projectId, versionId, identifier);

		LOGGER.debug("### {} {} ###", "toEntity", "Exit");

		// Some values come from fields and some from getters; since the getters just return their
		// fields, the two give the same result.
		return new Milestone().setName(this.getName()).setMilestoneId(milestoneId).setStatus(getStatus())
				.setType(this.getType()).setItemId(this.getItemId()).setPriority(this.getPriority())
				.setTemplateId(templateId).setTemplateUrl(templateUrl).setRules(this.rules).setProducts(products)
				.setChildren(this.getChildren()).setUxDatas(this.getUxDatas())
				.setProductSortOrder(productSortOrder).setStartTime(this.getStartTime())
				.setEndTime(this.getEndTime()).setSearchKeywords(this.searchKeywords).setAction(this.getAction());
		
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
	 * @return the projectId
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * @return the versionId
	 */
	public String getVersionId() {
		return versionId;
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
	 * @return the type
	 */
	public MilestoneType getType() {
		return type;
	}

	/**
	 * @return the itemId
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * @return the templateId
	 */
	public String getTemplateId() {
		return templateId;
	}

	/**
	 * @return the templateUrl
	 */
	public String getTemplateUrl() {
		return templateUrl;
	}

	/**
	 * @return the rule
	 */
	public String getRule() {
		return rule;
	}

	/**
	 * @return the action
	 */
	public NavigationType getAction() {
		return action;
	}

	/**
	 * @return the rules
	 */
	public List<LocalizedRule> getRules() {
		return rules;
	}

	/**
	 * @return the products
	 */
	public Set<String> getProducts() {
		return products;
	}

	/**
	 * @return the children
	 */
	public List<Children> getChildren() {
		return children;
	}

	/**
	 * @return the uxData
	 */
	public UxData getUxData() {
		return uxData;
	}

	/**
	 * @return the uxDatas
	 */
	public List<LocalizedUXData> getUxDatas() {
		return uxDatas;
	}

	/**
	 * @return the productSortOrder
	 */
	public String getProductSortOrder() {
		return productSortOrder;
	}

	/**
	 * @return the startTime
	 */
	public LocalDateTime getStartTime() {
		return startTime;
	}

	/**
	 * @return the endTime
	 */
	public LocalDateTime getEndTime() {
		return endTime;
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
	 * @return the zoneId
	 */
	public String getZoneId() {
		return zoneId;
	}

	/**
	 * @return the defaultLocale
	 */
	public String getDefaultLocale() {
		return defaultLocale;
	}

	/**
	 * @return the applicableLocales
	 */
	public String getApplicableLocales() {
		return applicableLocales;
	}

	/**
	 * @return the searchKeyword
	 */
	public String getSearchKeyword() {
		return searchKeyword;
	}

	/**
	 * @return the searchKeywords
	 */
	public List<LocalizedSearchKeyword> getSearchKeywords() {
		return searchKeywords;
	}

	/**
	 * @param identifier the identifier to set
	 */
	public MilestoneDO setIdentifier(String identifier) {
	
		this.identifier = identifier;
		return this;
	}

	/**
	 * @param collectionId the collectionId to set
	 */
	public MilestoneDO setCollectionId(long collectionId) {
	
		this.collectionId = collectionId;
		return this;
	}

	/**
	 * @param projectId the projectId to set
	 */
	public MilestoneDO setProjectId(String projectId) {
	
		this.projectId = projectId;
		return this;
	}

	/**
	 * @param versionId the versionId to set
	 */
	public MilestoneDO setVersionId(String versionId) {
	
		this.versionId = versionId;
		return this;
	}

	/**
	 * @param name the name to set
	 */
	public MilestoneDO setName(String name) {
	
		this.name = name;
		return this;
	}

	/**
	 * @param status the status to set
	 */
	public MilestoneDO setStatus(ItemStatus status) {
	
		this.status = status;
		return this;
	}

	/**
	 * @param type the type to set
	 */
	public MilestoneDO setType(MilestoneType type) {
	
		this.type = type;
		return this;
	}

	/**
	 * @param itemId the itemId to set
	 */
	public MilestoneDO setItemId(String itemId) {
	
		this.itemId = itemId;
		return this;
	}

	/**
	 * @param priority the priority to set
	 */
	public MilestoneDO setPriority(int priority) {
	
		this.priority = priority;
		return this;
	}

	/**
	 * @param templateId the templateId to set
	 */
	public MilestoneDO setTemplateId(String templateId) {
	
		this.templateId = templateId;
		return this;
	}

	/**
	 * @param templateUrl the templateUrl to set
	 */
	public MilestoneDO setTemplateUrl(String templateUrl) {
	
		this.templateUrl = templateUrl;
		return this;
	}

	/**
	 * @param rule the rule to set
	 */
	public MilestoneDO setRule(String rule) {
	
		this.rule = rule;
		return this;
	}

	/**
	 * @param action the action to set
	 */
	public MilestoneDO setAction(NavigationType action) {
	
		this.action = action;
		return this;
	}

	/**
	 * @param rules the rules to set
	 */
	public MilestoneDO setRules(List<LocalizedRule> rules) {
	
		this.rules = rules;
		return this;
	}

	/**
	 * @param products the products to set
	 */
	public MilestoneDO setProducts(Set<String> products) {
	
		this.products = products;
		return this;
	}

	/**
	 * @param children the children to set
	 */
	public MilestoneDO setChildren(List<Children> children) {
	
		this.children = children;
		return this;
	}

	/**
	 * @param uxData the uxData to set
	 */
	public MilestoneDO setUxData(UxData uxData) {
	
		this.uxData = uxData;
		return this;
	}

	/**
	 * @param uxDatas the uxDatas to set
	 */
	public MilestoneDO setUxDatas(List<LocalizedUXData> uxDatas) {
	
		this.uxDatas = uxDatas;
		return this;
	}

	/**
	 * @param productSortOrder the productSortOrder to set
	 */
	public MilestoneDO setProductSortOrder(String productSortOrder) {
	
		this.productSortOrder = productSortOrder;
		return this;
	}

	/**
	 * @param startTime the startTime to set
	 */
	public MilestoneDO setStartTime(LocalDateTime startTime) {
	
		this.startTime = startTime;
		return this;
	}

	/**
	 * @param endTime the endTime to set
	 */
	public MilestoneDO setEndTime(LocalDateTime endTime) {
	
		this.endTime = endTime;
		return this;
	}

	/**
	 * @param createdOn the createdOn to set
	 */
	public MilestoneDO setCreatedOn(LocalDateTime createdOn) {
	
		this.createdOn = createdOn;
		return this;
	}

	/**
	 * @param createdBy the createdBy to set
	 */
	public MilestoneDO setCreatedBy(long createdBy) {
	
		this.createdBy = createdBy;
		return this;
	}

	/**
	 * @param updatedOn the updatedOn to set
	 */
	public MilestoneDO setUpdatedOn(LocalDateTime updatedOn) {
	
		this.updatedOn = updatedOn;
		return this;
	}

	/**
	 * @param updatedBy the updatedBy to set
	 */
	public MilestoneDO setUpdatedBy(long updatedBy) {
	
		this.updatedBy = updatedBy;
		return this;
	}

	/**
	 * @param sort the sort to set
	 */
	public MilestoneDO setSort(EcomSorts sort) {
	
		this.sort = sort;
		return this;
	}

	/**
	 * @param page the page to set
	 */
	public MilestoneDO setPage(int page) {
	
		this.page = page;
		return this;
	}

	/**
	 * @param size the size to set
	 */
	public MilestoneDO setSize(int size) {
	
		this.size = size;
		return this;
	}

	/**
	 * @param filters the filters to set
	 */
	public MilestoneDO setFilters(String filters) {
	
		this.filters = filters;
		return this;
	}

	/**
	 * @param zoneId the zoneId to set
	 */
	public MilestoneDO setZoneId(String zoneId) {
	
		this.zoneId = zoneId;
		return this;
	}

	/**
	 * @param defaultLocale the defaultLocale to set
	 */
	public MilestoneDO setDefaultLocale(String defaultLocale) {
	
		this.defaultLocale = defaultLocale;
		return this;
	}

	/**
	 * @param applicableLocales the applicableLocales to set
	 */
	public MilestoneDO setApplicableLocales(String applicableLocales) {
	
		this.applicableLocales = applicableLocales;
		return this;
	}

	/**
	 * @param searchKeyword the searchKeyword to set
	 */
	public MilestoneDO setSearchKeyword(String searchKeyword) {
	
		this.searchKeyword = searchKeyword;
		return this;
	}

	/**
	 * @param searchKeywords the searchKeywords to set
	 */
	public MilestoneDO setSearchKeywords(List<LocalizedSearchKeyword> searchKeywords) {
	
		this.searchKeywords = searchKeywords;
		return this;
	}

}
