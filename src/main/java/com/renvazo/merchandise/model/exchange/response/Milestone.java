package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.NavigationType;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.model.entity.Children;
import com.renvazo.merchandise.model.entity.LocalizedRule;
import com.renvazo.merchandise.model.entity.LocalizedSearchKeyword;
import com.renvazo.merchandise.model.entity.LocalizedUXData;
import com.renvazo.merchandise.model.entity.UxData;
import com.renvazo.merchandise.util.ProcessUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Set;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This model contains information about a milestone, such as its priority,
 * productSortOrder, products, type, uxData, etc.
 */
@ApiModel(description = "This model contains information about a milestone, such as its priority, productSortOrder, products, type, uxData, etc.")
public class Milestone extends OutputModel {
	private static final Logger LOGGER = LoggerFactory.getLogger(Milestone.class);
	private static final long serialVersionUID = 1L;
	/**
	 * The identifier, of type String, represents the unique ID of the milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.milestoneId.ApiParam.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String identifier;

	/**
	 * The collectionId, of type long, represents the ID of the collection of the
	 * milestone
	 */
	@ApiModelProperty(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long collectionId;

	/**
	 * The projectId, of type String, represents the ID of the project of the
	 * milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String projectId;

	/**
	 * The name, of type String, represents the name of the milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = true, example = "blackFriday", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String name;

	/**
	 * The status, of type ItemStatus(enum), represents the status of the milestone
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", allowableValues = "INACTIVE,ACTIVE,DELETED", required = false, example = "ACTIVE", readOnly = false, allowEmptyValue = true)
	private ItemStatus status;

	/**
	 * The type, of type MilestoneType(enum), represents the type of the milestone
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${Milestone.type.ApiModelProperty.value}", allowableValues = "NAV,CATEGORY", required = false, example = "NAV", readOnly = false, allowEmptyValue = false)
	private MilestoneType type;

	/**
	 * The itemId, of type String, represents the ID of the item of the milestone
	 */
	@ApiModelProperty(value = "${Milestone.itemId.ApiModelProperty.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String itemId;

	/**
	 * The priority, of type int, represents the priority of the milestone
	 */
	@ApiModelProperty(value = "${Milestone.priority.ApiModelProperty.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private int priority;

	/**
	 * The templateId, of type String, represents the ID of the template
	 */
	@ApiModelProperty(value = "${Milestone.templateId.ApiModelProperty.value}", required = false, example = "blackFridayTemplate", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String templateId;

	/**
	 * The templateUrl, of type String, represents the URL of the template
	 */
	@ApiModelProperty(value = "${Milestone.templateUrl.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String templateUrl;

	/**
	 * The rule, of type String, represents the rules of the milestone
	 */
	@ApiModelProperty(value = "${Milestone.rule.ApiModelProperty.value}", required = false, example = "rule", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String rule;

	/**
	 * The localizedRules, of type List<LocalizedRule>, represents the localized
	 * rules of the milestone
	 */
	@ApiModelProperty(value = "${Milestone.rule.ApiModelProperty.value}", required = false, example = "[{\r\n" + 
			"                \"rule\": \"rule\",\r\n" + 
			"                \"locale\": \"en_US\"\r\n" + 
			"            }]", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private List<LocalizedRule> localizedRules;

	/**
	 * The products, of type Set<String>, represents the products of the milestone
	 */
	@ApiModelProperty(value = "${Milestone.products.ApiModelProperty.value}", required = false, example = "[123, 124, 125]", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Set<String> products;

	/**
	 * The children, of type List<Children>, represents the children of the
	 * milestone
	 */
	@ApiModelProperty(value = "${Milestone.children.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	private List<Children> children;

	/**
	 * The uxData, of type UxData, represents the uxData of the milestone
	 */
	@ApiModelProperty(value = "${Milestone.uxData.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	private UxData uxData;

	/**
	 * The localizedUxDatas, of type List<LocalizedUXData>, represents the
	 * localized uxData of the milestone
	 */
	@ApiModelProperty(value = "${Milestone.uxData.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	private List<LocalizedUXData> localizedUxDatas;

	/**
	 * The productSortOrder, of type String, represents the order in which the
	 * products will appear in the storefront
	 */
	@ApiModelProperty(value = "${Milestone.productSortOrder.ApiModelProperty.value}", required = false, example = "rating", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String productSortOrder;

	/**
	 * The action, of type NavigationType(enum), represents the type of the
	 * navigation
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${Milestone.action.ApiModelProperty.value}", required = false, readOnly = false)
	private NavigationType action;

	/**
	 * The startTime, of type String, represents the startTime of the milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.startTime.ApiParam.value}", required = true, example = "2016-11-09T11:44:44.797+05:30", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String startTime;

	/**
	 * The endTime, of type String, represents the endTime of the milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.endTime.ApiParam.value}", required = true, example = "2018-11-09T11:44:44.797+05:30", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String endTime;

	/**
	 * The createdOn, of type String, represents the createdOn of the milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String createdOn;

	/**
	 * The createdBy, of type long, represents the createdBy of the milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}", required = false, example = "123", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long createdBy;

	/**
	 * The updatedOn, of type String, represents the updatedOn of the milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String updatedOn;

	/**
	 * The updatedBy, of type long, represents the updatedBy the milestone
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}", required = false, example = "123", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long updatedBy;

	/**
	 * The searchKeyword, of type String, represents the searchKeyword of the
	 * milestone
	 */
	@ApiModelProperty(value = "${Milestone.searchKeyword.ApiModelProperty.value}", required = false, example = "[{\r\n" + 
			"                \"searchKeyword\": \"searchKeyword\",\r\n" + 
			"                \"locale\": \"en_US\"\r\n" + 
			"            }]", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String searchKeyword;

	/**
	 * The localizedSearchKeywords, of type List<LocalizedSearchKeyword>,
	 * represents the localized search keywords of the milestone
	 */
	@ApiModelProperty(value = "${Milestone.searchKeyword.ApiModelProperty.value}", required = false, example = "ketchup", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private List<LocalizedSearchKeyword> localizedSearchKeywords;

	/**
	 * Jackson skips this method, so it is never read as a "domainObject" property when the object
	 * is serialized. It fills this instance in place from the domain object and returns the same
	 * instance, so a reused Milestone keeps any values that this method does not overwrite.
	 */
	@JsonIgnore
	public Milestone fromDomainObject(MilestoneDO milestoneDO) {
		// The method name and phase go in as arguments, so the message is formatted only when
		// debug logging is on.
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");
		// Start and end times are turned into strings with the zone held on the domain object, so
		// both times are rendered in that milestone's own zone and not in the server's default.
		String tempStartTime = ProcessUtil.convertLocalDateTimeToString(milestoneDO.getStartTime(),
				milestoneDO.getZoneId());
		String tempEndTime = ProcessUtil.convertLocalDateTimeToString(milestoneDO.getEndTime(),
				milestoneDO.getZoneId());
		// The two audit timestamps are copied only when present. When the domain value is null the
		// field keeps whatever it held before, and on a fresh instance it stays null, so the
		// NON_NULL rule leaves it out of the JSON.
		if(milestoneDO.getUpdatedOn() != null) {
			// This uses the domain value's own toString form. Unlike start and end times, it does
			// not go through the zone conversion.
			updatedOn = milestoneDO.getUpdatedOn().toString();
		}
		if(milestoneDO.getCreatedOn() != null) {
			createdOn = milestoneDO.getCreatedOn().toString();
		}
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		// The setters all return this, so the chain runs in order on one object. The rules, UX
		// data and search keyword lists are filled only in their localized forms, so rule, uxData
		// and searchKeyword stay at their prior values, which are null on a new instance.
		return this.setCollectionId(milestoneDO.getCollectionId()) 
				.setName(milestoneDO.getName())
				.setIdentifier(milestoneDO.getIdentifier())
				.setProjectId(milestoneDO.getProjectId())
				.setItemId(milestoneDO.getItemId())
				.setPriority(milestoneDO.getPriority())
				.setTemplateId(milestoneDO.getTemplateId())
				.setTemplateUrl(milestoneDO.getTemplateUrl())
				.setLocalizedRules(milestoneDO.getRules())
				.setType(milestoneDO.getType())
				.setStatus(milestoneDO.getStatus())
				.setProducts(milestoneDO.getProducts())
				.setChildren(milestoneDO.getChildren())
				.setLocalizedUxDatas(milestoneDO.getUxDatas())
				.setProductSortOrder(milestoneDO.getProductSortOrder())
				.setStartTime(tempStartTime)
				.setEndTime(tempEndTime)
				.setLocalizedSearchKeywords(milestoneDO.getSearchKeywords())
				.setCreatedBy(milestoneDO.getCreatedBy())
				.setUpdatedBy(milestoneDO.getUpdatedBy())
				.setAction(milestoneDO.getAction());
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * This is a primitive long, so it is always written to JSON, and a missing value shows as 0.
	 */
	public long getCollectionId() {
		return collectionId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getName() {
		return name;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public MilestoneType getType() {
		return type;
	}

	public String getItemId() {
		return itemId;
	}

	/**
	 * This is a primitive int, so it is never null and NON_NULL never drops it. An unset priority
	 * is sent as 0.
	 */
	public int getPriority() {
		return priority;
	}

	public String getTemplateId() {
		return templateId;
	}

	public String getTemplateUrl() {
		return templateUrl;
	}

	public String getRule() {
		return rule;
	}

	public List<LocalizedRule> getLocalizedRules() {
		return localizedRules;
	}

	/**
	 * The set is returned as it is held, so changes made through it change this response.
	 */
	public Set<String> getProducts() {
		return products;
	}

	public List<Children> getChildren() {
		return children;
	}

	public UxData getUxData() {
		return uxData;
	}

	public List<LocalizedUXData> getLocalizedUxDatas() {
		return localizedUxDatas;
	}

	public String getProductSortOrder() {
		return productSortOrder;
	}

	public NavigationType getAction() {
		return action;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	/**
	 * This is a primitive, so it is always serialized, even though it carries NON_NULL. A value of
	 * 0 is what an unset creator looks like.
	 */
	public long getCreatedBy() {
		return createdBy;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public List<LocalizedSearchKeyword> getLocalizedSearchKeywords() {
		return localizedSearchKeywords;
	}

	/**
	 * Every setter returns this so calls can be chained, which fromDomainObject depends on.
	 */
	public Milestone setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public Milestone setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Milestone setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	public Milestone setName(String name) {
		this.name = name;
		return this;
	}

	public Milestone setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public Milestone setType(MilestoneType type) {
		this.type = type;
		return this;
	}

	public Milestone setItemId(String itemId) {
		this.itemId = itemId;
		return this;
	}

	public Milestone setPriority(int priority) {
		this.priority = priority;
		return this;
	}

	public Milestone setTemplateId(String templateId) {
		this.templateId = templateId;
		return this;
	}

	public Milestone setTemplateUrl(String templateUrl) {
		this.templateUrl = templateUrl;
		return this;
	}

	public Milestone setRule(String rule) {
		this.rule = rule;
		return this;
	}

	public Milestone setLocalizedRules(List<LocalizedRule> localizedRules) {
		this.localizedRules = localizedRules;
		return this;
	}

	/**
	 * The given set is stored as the caller passed it, so later changes by the caller show up in
	 * this response.
	 */
	public Milestone setProducts(Set<String> products) {
		this.products = products;
		return this;
	}

	public Milestone setChildren(List<Children> children) {
		this.children = children;
		return this;
	}

	public Milestone setUxData(UxData uxData) {
		this.uxData = uxData;
		return this;
	}

	public Milestone setLocalizedUxDatas(List<LocalizedUXData> localizedUxDatas) {
		this.localizedUxDatas = localizedUxDatas;
		return this;
	}

	public Milestone setProductSortOrder(String productSortOrder) {
		this.productSortOrder = productSortOrder;
		return this;
	}

	public Milestone setAction(NavigationType action) {
		this.action = action;
		return this;
	}

	/**
	 * This takes a preformatted string. fromDomainObject supplies one that has already been
	 * converted to the milestone's zone.
	 */
	public Milestone setStartTime(String startTime) {
		this.startTime = startTime;
		return this;
	}

	public Milestone setEndTime(String endTime) {
		this.endTime = endTime;
		return this;
	}

	public Milestone setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public Milestone setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public Milestone setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public Milestone setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public Milestone setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
		return this;
	}

	public Milestone setLocalizedSearchKeywords(List<LocalizedSearchKeyword> localizedSearchKeywords) {
		this.localizedSearchKeywords = localizedSearchKeywords;
		return this;
	}

	
}
