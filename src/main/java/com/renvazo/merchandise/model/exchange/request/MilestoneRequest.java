package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.MilestoneResponseCode;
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

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description="This model contains information about a milestone, such as its priority, productSortOrder, products, type, uxData, etc.")
public class MilestoneRequest extends InputModel {

	private static final Logger LOGGER = LoggerFactory.getLogger(MilestoneRequest.class);

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value="${MerchandiseSwagger.common.milestoneId.ApiParam.value}" , required = false , example = "milestoneId", readOnly = false, allowEmptyValue = false)
	private String identifier;

	/**
	 * This is a primitive, so an absent value arrives as 0. Swagger marks it read-only, yet it has
	 * a setter and is copied to the domain object unchanged.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}" , required = false, readOnly = true)
	private long collectionId;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}" , required = false, readOnly = true)
	private String projectId;

	@ApiModelProperty(value="${MerchandiseSwagger.common.name.ApiParam.value}" , required = false, example = "blackFriday", readOnly = false, allowEmptyValue = false)
	private String name;

	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${MerchandiseSwagger.common.status.ApiParam.value}", allowableValues = "INACTIVE,ACTIVE,DELETED", required = false , example = "ACTIVE", readOnly = false, allowEmptyValue = false)
	private ItemStatus status;

	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${Milestone.type.ApiModelProperty.value}", allowableValues = "NAV,CATEGORY", required = false , example = "NAV", readOnly = false, allowEmptyValue = false)
	private MilestoneType type;

	/**
	 * Documented as required, but nothing in this class checks it, so a null itemId is copied
	 * through as is.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${Milestone.itemId.ApiModelProperty.value}", required = true, example = "shoes", readOnly = false, allowEmptyValue = false)
	private String itemId;

	/**
	 * This is an int, so a missing priority becomes 0 rather than null. A primitive is never null,
	 * so NON_NULL never leaves it out.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${Milestone.priority.ApiModelProperty.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	private int priority;

	@ApiModelProperty(value="${Milestone.templateId.ApiModelProperty.value}", required = false, example = "blackFridayTemplate", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String templateId;

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${Milestone.templateUrl.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	private String templateUrl;

	@ApiModelProperty(value="${Milestone.rule.ApiModelProperty.value}", required = false, example = "rule", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String rule;

	/**
	 * These are per-locale variants of rule. They go to MilestoneDO.setRules, while the single
	 * rule goes to setRule.
	 */
	@ApiModelProperty(value="${Milestone.rule.ApiModelProperty.value}", required = false, example = "[{\r\n" // NOSONAR
			+ "                \"rule\": \"rule\",\r\n" // NOSONAR
			+ "                \"locale\": \"en_US\"\r\n" // NOSONAR
			+ "            }]", readOnly = false, allowEmptyValue = false)
	private List<LocalizedRule> localizedRules;

	/**
	 * This is a Set, so duplicate product ids in the JSON array collapse to one entry.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${Milestone.products.ApiModelProperty.value}", required = false, example = "[123, 124, 125]", readOnly = false, allowEmptyValue = false)
	private Set<String> products;

	@ApiModelProperty(value="${Milestone.children.ApiModelProperty.value}", required = false, readOnly = false, allowEmptyValue = false)
	private List<Children> children;

	@ApiModelProperty(value="${Milestone.uxData.ApiModelProperty.value}", required = false, example = "{\r\n" // NOSONAR
			+ "                \"data\": \"some data\",\r\n" // NOSONAR
			+ "                \"creativeIds\": \"creative1,creative2\"\r\n" // NOSONAR
			+ "            }", readOnly = false, allowEmptyValue = false)
	private UxData uxData;

	/**
	 * This field has no Swagger annotation. It is copied to MilestoneDO.setUxDatas.
	 */
	private List<LocalizedUXData> localizedUxDatas;

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${Milestone.productSortOrder.ApiModelProperty.value}", required = false, example = "rating", readOnly = false, allowEmptyValue = false)
	private String productSortOrder;

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${MerchandiseSwagger.common.startTime.ApiParam.value}", required = true, example = "2019-11-09T11:44:44.797+05:30", readOnly = false, allowEmptyValue = false)
	private String startTime;

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${MerchandiseSwagger.common.endTime.ApiParam.value}", required = true, example = "2020-11-09T11:44:44.797+05:30", readOnly = false, allowEmptyValue = false)
	private String endTime;

	/**
	 * Holds a single keyword. Per-locale versions live in localizedSearchKeywords and are passed
	 * to setSearchKeywords.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${Milestone.searchKeyword.ApiModelProperty.value}", required = false, example = "ketchup", readOnly = false, allowEmptyValue = false)
	private String searchKeyword;

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value="${Milestone.searchKeyword.ApiModelProperty.value}", required = false, example = "[{\r\n" // NOSONAR
			+ "                \"searchKeyword\": \"searchKeyword\",\r\n" // NOSONAR
			+ "                \"locale\": \"en_US\"\r\n" // NOSONAR
			+ "            }]", readOnly = false, allowEmptyValue = false)
	private List<LocalizedSearchKeyword> localizedSearchKeywords;

	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value="${Milestone.action.ApiModelProperty.value}", required = false, readOnly = false)
	private NavigationType action;

	/**
	 * Parses and checks the time window, then builds the MilestoneDO. Either time may be null, and
	 * a null time stays null and unchecked. A present end time must not be earlier than
	 * LocalDateTime.now(), which uses the system default zone. When both times are present, start
	 * must be strictly earlier than end. The checks run in that order, so an end time already in
	 * the past fails with ERROR_MILESTONE_ENDTIME_INVALID even if it also precedes the start.
	 */
	@JsonIgnore
	public MilestoneDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LocalDateTime sTime = null;
		if (startTime != null) {
			// Passes the start-time error code to the converter. The start is never compared with
			// the current time, so a start in the past is accepted.
			sTime = ProcessUtil.convertStringToLocalDateTime(startTime, MilestoneResponseCode.ERROR_MILESTONE_STARTTIME_INVALID.getCode());
		}
		LocalDateTime eTime = null;
		if (endTime != null) {
			eTime = ProcessUtil.convertStringToLocalDateTime(endTime, MilestoneResponseCode.ERROR_MILESTONE_ENDTIME_INVALID.getCode());
			// For example, an end one minute before now is before now, so the request is rejected.
			// An end equal to now is not before it and passes.
			if (eTime.isBefore(LocalDateTime.now())) {
				throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_ENDTIME_INVALID.getCode());
			}
		}
		// isBefore is strict. Equal start and end give false, so a zero-length window raises
		// ERROR_MILESTONE_STARTTIME_ENDTIME_VALIDATION, while a start one second before the end
		// passes.
		if ((sTime != null && eTime != null) && (!(sTime.isBefore(eTime)))) {
			throw new ValidateException(MilestoneResponseCode.ERROR_MILESTONE_STARTTIME_ENDTIME_VALIDATION.getCode());
		}
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		// The parsed LocalDateTime values replace the string times here. The other values are
		// taken from a mix of getters and direct field reads, both returning the bound values.
		return new MilestoneDO().setIdentifier(getIdentifier()).setCollectionId(collectionId).setProjectId(projectId).setName(name)
				.setStatus(getStatus()).setType(getType()).setItemId(getItemId()).setPriority(getPriority()).setTemplateId(templateId)
				.setTemplateUrl(templateUrl).setRule(rule).setRules(localizedRules).setProducts(getProducts())
				.setChildren(getChildren()).setUxData(getUxData()).setSearchKeyword(searchKeyword)
				.setUxDatas(getLocalizedUxDatas()).setProductSortOrder(productSortOrder).setStartTime(sTime)
				.setEndTime(eTime).setSearchKeywords(localizedSearchKeywords).setAction(action);
	}

	/**
	 * A JSON binder needs this no-argument constructor to create the object before calling the
	 * setters.
	 */
	public MilestoneRequest() { // NOSONAR
		//Empty Constructor
	}
	public String getIdentifier() {
		return identifier;
	}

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

	public com.renvazo.merchandise.model.MilestoneType getType() {
		return type;
	}

	public String getItemId() {
		return itemId;
	}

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

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public List<LocalizedSearchKeyword> getLocalizedSearchKeywords() {
		return localizedSearchKeywords;
	}

	public NavigationType getAction() {
		return action;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(ItemStatus status) {
		this.status = status;
	}

	public void setType(com.renvazo.merchandise.model.MilestoneType type) {
		this.type = type;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public void setTemplateUrl(String templateUrl) {
		this.templateUrl = templateUrl;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setLocalizedRules(List<LocalizedRule> localizedRules) {
		this.localizedRules = localizedRules;
	}

	public void setProducts(Set<String> products) {
		this.products = products;
	}

	public void setChildren(List<Children> children) {
		this.children = children;
	}

	public void setUxData(UxData uxData) {
		this.uxData = uxData;
	}

	public void setLocalizedUxDatas(List<LocalizedUXData> localizedUxDatas) {
		this.localizedUxDatas = localizedUxDatas;
	}

	public void setProductSortOrder(String productSortOrder) {
		this.productSortOrder = productSortOrder;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}

	public void setLocalizedSearchKeywords(List<LocalizedSearchKeyword> localizedSearchKeywords) {
		this.localizedSearchKeywords = localizedSearchKeywords;
	}

	public void setAction(NavigationType action) {
		this.action = action;
	}

}
