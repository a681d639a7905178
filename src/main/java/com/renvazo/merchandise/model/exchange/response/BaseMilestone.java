/*
 * Response model for a milestone, filled from a MilestoneDO by fromDomainObject and serialized
 * with Jackson. It holds the milestone's identity, name, schedule, type, status, priority,
 * navigation action and audit data. fromDomainObject writes into the current instance and returns
 * it, so a caller builds one with new BaseMilestone().fromDomainObject(domain). Every setter
 * returns this, which lets fromDomainObject chain them in one expression. Swagger annotations
 * document each field, and the Jackson inclusion rules decide which ones are left out of the
 * output.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.NavigationType;
import com.renvazo.merchandise.model.domain.MilestoneDO;
import com.renvazo.merchandise.util.ProcessUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains information about a milestone, such as its priority, productSortOrder, products, type, uxData, etc.")
public class BaseMilestone extends OutputModel {
	
	private static final Logger	LOGGER					= LoggerFactory.getLogger(BaseMilestone.class);
	
	private static final long	serialVersionUID		= 1L;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.milestoneId.ApiParam.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String				identifier;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = true, example = "blackFriday", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String				name;
	
	/**
	 * Holds text already converted for the milestone's zone by fromDomainObject rather than a date
	 * type, so it is serialized exactly as produced. endTime follows the same rule.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.startTime.ApiParam.value}", required = true, example = "2016-11-09T11:44:44.797+05:30", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String				startTime;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.endTime.ApiParam.value}", required = true, example = "2018-11-09T11:44:44.797+05:30", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String				endTime;
	
	@Enumerated(value = EnumType.STRING)
	@ApiModelProperty(value = "${BaseMilestone.type.ApiModelProperty.value}", allowableValues = "NAV,CATEGORY", required = false, example = "NAV", readOnly = false, allowEmptyValue = false)
	private MilestoneType		type;
	
	@ApiModelProperty(value = "${BaseMilestone.itemId.ApiModelProperty.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String				itemId;
	
	@Enumerated(value = EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", allowableValues = "INACTIVE,ACTIVE,DELETED", required = false, example = "ACTIVE", readOnly = false, allowEmptyValue = true)
	private ItemStatus			status;
	
	/**
	 * As a primitive int this can never be null, so NON_NULL never removes it, and an unset
	 * priority is written as 0.
	 */
	@ApiModelProperty(value = "${BaseMilestone.priority.ApiModelProperty.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private int					priority;
	
	@Enumerated(value = EnumType.STRING)
	@ApiModelProperty(value = "${Milestone.action.ApiModelProperty.value}", required = false, readOnly = false)
	private NavigationType		action;
	
	/**
	 * Like priority, this is a primitive long, so an unset value appears as 0 despite NON_NULL.
	 * The same holds for updatedBy.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}", required = false, example = "123", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long				createdBy;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String				createdOn;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}", required = false, example = "123", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long				updatedBy;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String				updatedOn;
	
	@JsonIgnore
	public BaseMilestone fromDomainObject(MilestoneDO milestoneDO) {
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");

		// Both times are rendered with the same zone id from the domain object, so start and end
		// stay consistent. How a null time or zone is handled is up to ProcessUtil.
		String tempStartTime = ProcessUtil.convertLocalDateTimeToString(milestoneDO.getStartTime(), milestoneDO.getZoneId());
		String tempEndTime = ProcessUtil.convertLocalDateTimeToString(milestoneDO.getEndTime(), milestoneDO.getZoneId());
		
		// Audit timestamps are copied as their toString() text only when present. A null leaves
		// any value already on this instance untouched, which matters when an instance is reused.
		if (milestoneDO.getUpdatedOn() != null) {
			this.updatedOn = milestoneDO.getUpdatedOn().toString();
		}
		if (milestoneDO.getCreatedOn() != null) {
			this.createdOn = milestoneDO.getCreatedOn().toString();
		}
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		
		// The chained setters assign unconditionally, so null or 0 values from the domain object
		// overwrite existing ones. createdOn and updatedOn are the only fields set outside this
		// chain.
		return this.setName(milestoneDO.getName())
					.setIdentifier(milestoneDO.getIdentifier())
					.setType(milestoneDO.getType())
					.setPriority(milestoneDO.getPriority())
					.setStatus(milestoneDO.getStatus())
					.setItemId(milestoneDO.getItemId())
					.setStartTime(tempStartTime)
					.setEndTime(tempEndTime)
					.setCreatedBy(milestoneDO.getCreatedBy())
					.setUpdatedBy(milestoneDO.getUpdatedBy())
					.setAction(milestoneDO.getAction());
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public MilestoneType getType() {
		return type;
	}

	public String getItemId() {
		return itemId;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public int getPriority() {
		return priority;
	}

	public NavigationType getAction() {
		return action;
	}

	public long getCreatedBy() {
		return createdBy;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	/**
	 * Each setter assigns the given value and returns this so that calls can be chained, as
	 * fromDomainObject does.
	 */
	public BaseMilestone setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public BaseMilestone setName(String name) {
		this.name = name;
		return this;
	}

	public BaseMilestone setStartTime(String startTime) {
		this.startTime = startTime;
		return this;
	}

	public BaseMilestone setEndTime(String endTime) {
		this.endTime = endTime;
		return this;
	}

	public BaseMilestone setType(MilestoneType type) {
		this.type = type;
		return this;
	}

	public BaseMilestone setItemId(String itemId) {
		this.itemId = itemId;
		return this;
	}

	public BaseMilestone setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public BaseMilestone setPriority(int priority) {
		this.priority = priority;
		return this;
	}

	public BaseMilestone setAction(NavigationType action) {
		this.action = action;
		return this;
	}

	public BaseMilestone setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public BaseMilestone setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public BaseMilestone setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public BaseMilestone setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}
}
