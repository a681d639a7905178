package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.NavigationDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains the details of a navigation, such as the status, name, modified date, etc.")
public class NavigationRequest extends InputModel {

	private static final Logger LOGGER = LoggerFactory.getLogger(NavigationRequest.class);

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.navigationId.ApiParam.value}", required = false, example = "navigationId", readOnly = false, allowEmptyValue = false)
	private String identifier;

	/**
	 * This is a primitive long, so an absent value becomes 0.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}" , required = false, readOnly = true)
	private long collectionId;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}" , required = false, readOnly = true)
	private String projectId;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}" , required = false, example = "category", readOnly = false, allowEmptyValue = false)
	private String name;

	/**
	 * Documented values are INACTIVE, ACTIVE and DELETED. Nothing in this class rejects a missing
	 * status.
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", allowableValues = "INACTIVE,ACTIVE,DELETED",required = true, example = "ACTIVE", readOnly = false, allowEmptyValue = false)
	private ItemStatus status;

	/**
	 * This is a primitive boolean, so an absent value means false.
	 */
	@ApiModelProperty(value = "${Navigation.topNavigation.ApiModelProperty.value}",required = false, example="false",readOnly = false, allowEmptyValue = false)
	private boolean topNavigation;


	/**
	 * Performs no validation, so every field reaches the domain object exactly as bound.
	 */
	@JsonIgnore
	public NavigationDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		return new NavigationDO().setIdentifier(getIdentifier()).setCollectionId(collectionId).setProjectId(projectId)
				.setName(name).setTopNavigation(topNavigation).setStatus(getStatus());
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

	/**
	 * This boolean getter uses the is prefix, so the bean property name stays topNavigation.
	 */
	public boolean isTopNavigation() {
		return topNavigation;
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

	public void setTopNavigation(boolean topNavigation) {
		this.topNavigation = topNavigation;
	}

}
