package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.NavigationDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This model contains the details of a navigation, such as the status, name,
 * modified date, etc.
 */
@ApiModel(description = "This model contains the details of a navigation, such as the status, name, modified date, etc.")
public class Navigation extends OutputModel {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Navigation.class);
	private static final long serialVersionUID = 1L;

	/**
	 * The identifier, of type String, represents the unique ID of the navigation
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.navigationId.ApiParam.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String identifier;

	/**
	 * The collectionId, of type long, represents the whole number, greater than or
	 * equal to 0, of the collection
	 */
	@ApiModelProperty(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonIgnore
	private long collectionId;

	/**
	 * The projectId, of type String, represents unique ID of a project
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonIgnore
	private String projectId;

	/**
	 * The status, of type ItemStatus(enum), represents the status of the navigation
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", allowableValues = "INACTIVE,ACTIVE,DELETED", required = true, example = "ACTIVE", readOnly = false, allowEmptyValue = false)
	private ItemStatus status;

	/**
	 * The name, of type String, represents the name of the navigation
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = true, example = "category", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String name;

	/**
	 * The topNavigation, of type boolean, indicates whether the navigation is a
	 * top navigation
	 */
	@ApiModelProperty(value = "${Navigation.topNavigation.ApiModelProperty.value}", required = true, example = "false", readOnly = false, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private boolean topNavigation;

	/**
	 * The defaultNavigation, of type boolean, indicates whether the navigation is
	 * the default navigation
	 */
	@ApiModelProperty(value = "${Navigation.defaultnavigation.ApiModelProperty.value}", required = false, hidden = true, example = "false", readOnly = true, allowEmptyValue = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private boolean defaultNavigation;

	/**
	 * The createdOn, of type String, represents the date when the navigation was
	 * created
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String createdOn;

	/**
	 * The createdBy, of type long, represents the user who created the navigation
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}", required = false, example = "123", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long createdBy;

	/**
	 * The updatedOn, of type String, represents the date when the navigation was
	 * updated
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String updatedOn;

	/**
	 * The updatedBy, of type long, represents the user who updated the navigation
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}", required = false, example = "123", readOnly = true, allowEmptyValue = false)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long updatedBy;

	/**
	 * Jackson ignores this method, so it is not treated as a property. It copies the domain object
	 * into this instance and returns the same instance.
	 */
	@JsonIgnore
	public Navigation fromDomainObject(NavigationDO navigationDO) {
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");
		// The audit timestamps are set only when the domain object has them. Otherwise the field
		// keeps its earlier value, which is null on a new instance and is then dropped by
		// NON_NULL.
		if(navigationDO.getUpdatedOn() != null) {
			updatedOn = navigationDO.getUpdatedOn().toString();
		}
		if(navigationDO.getCreatedOn() != null) {
			createdOn = navigationDO.getCreatedOn().toString();
		}
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		// createdBy and updatedBy are set twice with the same values. The second pair has no
		// further effect, so the order of the chain does not change the result. createdOn and
		// updatedOn are not in the chain because they were set above.
		return this.setCollectionId(navigationDO.getCollectionId()) 
				.setProjectId(navigationDO.getProjectId())
			    .setIdentifier(navigationDO.getIdentifier())
			    .setName(navigationDO.getName())
				.setStatus(navigationDO.getStatus())
				.setTopNavigation(navigationDO.isTopNavigation())
				.setDefaultNavigation(navigationDO.isDefaultNavigation())
				.setCreatedBy(navigationDO.getCreatedBy())
				.setUpdatedBy(navigationDO.getUpdatedBy())
				.setCreatedBy(navigationDO.getCreatedBy())
				.setUpdatedBy(navigationDO.getUpdatedBy());
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * This field and projectId are marked JsonIgnore, so they are available to server code but
	 * never appear in the response body.
	 */
	public long getCollectionId() {
		return collectionId;
	}

	public String getProjectId() {
		return projectId;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public String getName() {
		return name;
	}

	/**
	 * This is a primitive boolean, so NON_NULL never drops it, and false is always sent
	 * explicitly.
	 */
	public boolean isTopNavigation() {
		return topNavigation;
	}

	/**
	 * This is always serialized as true or false, even though the Swagger property is hidden.
	 */
	public boolean isDefaultNavigation() {
		return defaultNavigation;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	/**
	 * This is a primitive long, so it is always written to JSON, and an unset value shows as 0.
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

	/**
	 * Every setter returns this so calls can be chained, which fromDomainObject depends on.
	 */
	public Navigation setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public Navigation setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Navigation setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	public Navigation setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public Navigation setName(String name) {
		this.name = name;
		return this;
	}

	public Navigation setTopNavigation(boolean topNavigation) {
		this.topNavigation = topNavigation;
		return this;
	}

	public Navigation setDefaultNavigation(boolean defaultNavigation) {
		this.defaultNavigation = defaultNavigation;
		return this;
	}

	public Navigation setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public Navigation setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public Navigation setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public Navigation setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}
	
	
}
