/*
 * Describes one milestone document, keyed by the composite MilestoneId and inheriting the created
 * and updated audit fields from MerchandiseAuditEntry. Several values come both as a single field
 * and as a list: rule with rules, uxData with uxDatas, and searchKeyword with searchKeywords. The
 * LocalizedUXData and LocalizedSearchKeyword elements each carry their own locale. Every setter
 * stores the given reference and returns this, so a milestone is built by chaining. Getters hand
 * back those same collections, so editing a returned list changes the entity. Nothing here checks
 * that startTime precedes endTime or that the lists are non-empty.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.NavigationType;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;

import javax.persistence.EmbeddedId;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;
import org.springframework.format.annotation.DateTimeFormat;

@Table(name = "milestone")
@Document(collection = "milestone")
@Config(defaultVariableName = "milestone")
public class Milestone extends MerchandiseAuditEntry implements Serializable {
	private static final long serialVersionUID = -4081756681495798809L;

	/**
	 * Both the JPA and the Spring Data identifier annotations mark this composite key, so the four
	 * MilestoneId parts together form the stored id.
	 */
	@EmbeddedId
	@Id
	private MilestoneId milestoneId;

	private String name;

	private ItemStatus status;

	private MilestoneType type;
	@Field(value = "item_id")
	private String itemId;
	/**
	 * A primitive int, so an unset priority reads as 0; no range is enforced here.
	 */
	private int priority;
	@Field(value = "template_id")
	private String templateId;
	@Field(value = "template_url")
	private String templateUrl;
	/**
	 * A single rule string kept next to the localized_rules list below. The two are independent
	 * fields, and neither is derived from the other.
	 */
	private String rule;
	@Field(value = "localized_rules")
	private List<LocalizedRule> rules;
	/**
	 * A Set of product strings, so adding a duplicate through the returned set leaves it
	 * unchanged. Iteration order depends on the Set implementation passed to setProducts.
	 */
	private Set<String> products;
	private List<Children> children;
	@Field(value = "ux_data")
	private UxData uxData;
	@Field(value = "localized_ux_datas")
	private List<LocalizedUXData> uxDatas;
	/**
	 * JPA stores the enum by its constant name, so renaming a NavigationType constant would break
	 * reading rows already stored under the old name.
	 */
	@Enumerated(EnumType.STRING)
	private NavigationType action;
	@Field(value = "product_sort_order")
	private String productSortOrder;

	/**
	 * ISO date-time text is accepted when binding the start and end times from web requests.
	 * Neither field has the Jackson serializer annotations that the audit timestamps carry.
	 */
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	@Field(value = "start_time")
	private LocalDateTime startTime;
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	@Field(value = "end_time")
	private LocalDateTime endTime;
	@Field(value = "search_keyword")
	private String searchKeyword;
	@Field(value = "localized_search_keywords")
	private List<LocalizedSearchKeyword> searchKeywords;

	public MilestoneId getMilestoneId() {
		return milestoneId;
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

	public List<LocalizedRule> getRules() {
		return rules;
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

	public List<LocalizedUXData> getUxDatas() {
		return uxDatas;
	}

	public NavigationType getAction() {
		return action;
	}

	public String getProductSortOrder() {
		return productSortOrder;
	}

	public LocalDateTime getStartTime() {
		return startTime;
	}

	public LocalDateTime getEndTime() {
		return endTime;
	}

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public List<LocalizedSearchKeyword> getSearchKeywords() {
		return searchKeywords;
	}

	public Milestone setMilestoneId(MilestoneId milestoneId) {
		this.milestoneId = milestoneId;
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

	public Milestone setRules(List<LocalizedRule> rules) {
		this.rules = rules;
		return this;
	}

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

	public Milestone setUxDatas(List<LocalizedUXData> uxDatas) {
		this.uxDatas = uxDatas;
		return this;
	}

	public Milestone setAction(NavigationType action) {
		this.action = action;
		return this;
	}

	public Milestone setProductSortOrder(String productSortOrder) {
		this.productSortOrder = productSortOrder;
		return this;
	}

	public Milestone setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
		return this;
	}

	public Milestone setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
		return this;
	}

	public Milestone setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
		return this;
	}

	public Milestone setSearchKeywords(List<LocalizedSearchKeyword> searchKeywords) {
		this.searchKeywords = searchKeywords;
		return this;
	}

}
