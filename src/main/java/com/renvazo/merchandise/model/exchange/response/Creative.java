/*
 * API view of a creative: its identifier, owning collection and project, name, status,
 * description, tags, widget id and widget properties, plus creation and update audit data.
 * fromDomainObject fills the receiving instance from a CreativeDO, turning the two timestamps into
 * strings itself and passing everything else through the chainable setters, each of which returns
 * this. Jackson then writes the object through the getters, leaving out null reference fields
 * where NON_NULL is set.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.CreativeDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;
import java.util.Set;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains information about a creative, such as its id, status, name, etc.")
public class Creative extends OutputModel {
	
	/**
	 * Logger used only for the debug entry and exit markers in fromDomainObject.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(Creative.class);
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * identifier is a String, unlike the numeric collectionId, and is left out of the JSON when
	 * null.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.creativeId.ApiParam.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String identifier;
	
	/**
	 * A primitive long cannot be null, so NON_NULL never hides it: collectionId is always written,
	 * as 0 when unset; the same holds for createdBy and updatedBy.
	 */
	@ApiModelProperty(value = "Holds a valid collection identifier of this microservice. "
            + "The requested operation will be performed on this collection identifier. A collection is the topmost "
            + "entity of a microservice under which all the other entities/resources reside. Each collection "
            + "represents an instance of the microservice with the configured properties. These properties can be "
            + "modified to bring in a different behavior per collection of the same microservice. The "
            + "Store association is the process of associating a microservice collection to a store along "
            + "with its respective sub-entity. This way, the storefront can fetch/store the required information from "
            + "that respective association.", required = true, example = "1", readOnly = false, allowEmptyValue = false)
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private long collectionId;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = true, example = "1", readOnly = false, allowEmptyValue = false)
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private String projectId;
	
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = true, example = "blackFriday", readOnly = false, allowEmptyValue = false)
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String name;
	
	/**
	 * Status takes an ItemStatus value; the API docs list ACTIVE, INACTIVE and DELETED and allow
	 * it to be empty. It carries no inclusion rule of its own, so whether a null status appears
	 * follows the mapper's defaults.
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", allowableValues = "ACTIVE,INACTIVE,DELETED", required = false, example = "ACTIVE", readOnly = false, allowEmptyValue = true)
	private ItemStatus status;
	
	@ApiModelProperty(value = "${Collection.description.ApiModelProperty.value}", required = false, readOnly = false)
	private String description;
	
	/**
	 * Tags are a Set, so each tag appears at most once; like the other collections it is stored by
	 * reference.
	 */
	@ApiModelProperty(value = "${Creative.tags.ApiModelProperty.value}", required = false, readOnly = false)
	private Set<String> tags;
	
	@ApiModelProperty(value = "${Creative.widgetId.ApiModelProperty.value}", required = false, readOnly = false)
	private String widgetId;
	
	/**
	 * Free-form string map of widget settings, kept by reference, so changes to the caller's map
	 * show through this object.
	 */
	@ApiModelProperty(value = "${Creative.widgetProperties.ApiModelProperty.value}", required = false, readOnly = false)
	private Map<String, String> widgetProperties;
	
	/**
	 * createdOn and updatedOn are strings in this model; fromDomainObject fills them from the
	 * toString form of the domain timestamps.
	 */
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false)
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private String createdOn;
    
    @ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}", required = false, example = "123", readOnly = true, allowEmptyValue = false)
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private long createdBy;
    
    @ApiModelProperty(value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false)
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private String updatedOn;
    
    @ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}", required = false, example = "123", readOnly = true, allowEmptyValue = false)
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private long updatedBy;
	
	/**
	 * Mutates and returns this instance, so call it on a fresh Creative. The timestamps are copied
	 * only when the domain value is non-null; otherwise any createdOn or updatedOn already on this
	 * object stays. A null creativeDO throws NullPointerException at the first getter.
	 */
	@JsonIgnore
	public Creative fromDomainObject(CreativeDO creativeDO) {
		LOGGER.debug("### {} {} ###","fromDomainObject","Entered");
		// Checked before toString because calling it on a missing timestamp would throw
		// NullPointerException.
		if(creativeDO.getUpdatedOn() != null){
			this.updatedOn = creativeDO.getUpdatedOn().toString();
		}
		if(creativeDO.getCreatedOn() != null){
			this.createdOn = creativeDO.getCreatedOn().toString();
		}
		LOGGER.debug("### {} {} ###","fromDomainObject","Exit");
		// Every setter returns this, so the chain ends by returning the same instance the method
		// was called on.
		return setCollectionId(creativeDO.getCollectionId())
				.setName(creativeDO.getName())
				.setIdentifier(creativeDO.getIdentifier())
				.setProjectId(creativeDO.getProjectId())
				.setStatus(creativeDO.getStatus())
				.setDescription(creativeDO.getDescription())
				.setWidgetId(creativeDO.getWidgetId())
				.setWidgetProperties(creativeDO.getWidgetProperties())
				.setTags(creativeDO.getTags())
				.setCreatedBy(creativeDO.getCreatedBy())
				.setUpdatedBy(creativeDO.getUpdatedBy())
				.setCreatedBy(creativeDO.getCreatedBy())
				.setUpdatedBy(creativeDO.getUpdatedBy());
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
	
	public String getDescription() {
		return description;
	}
	
	public Set<String> getTags() {
		return tags;
	}
	
	public String getWidgetId() {
		return widgetId;
	}
	
	public Map<String, String> getWidgetProperties() {
		return widgetProperties;
	}
	
	public String getCreatedOn() {
		return createdOn;
	}
	
	public long getCreatedBy() {
		return createdBy;
	}
	
	public String getUpdatedOn() {
		return updatedOn;
	}
	
	public long getUpdatedBy() {
		return updatedBy;
	}
	
	public Creative setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}
	
	public Creative setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}
	
	public Creative setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}
	
	public Creative setName(String name) {
		this.name = name;
		return this;
	}
	
	public Creative setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}
	
	public Creative setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public Creative setTags(Set<String> tags) {
		this.tags = tags;
		return this;
	}
	
	public Creative setWidgetId(String widgetId) {
		this.widgetId = widgetId;
		return this;
	}
	
	public Creative setWidgetProperties(Map<String, String> widgetProperties) {
		this.widgetProperties = widgetProperties;
		return this;
	}
	
	/**
	 * Accepts any string; fromDomainObject overwrites this value only when the domain timestamp is
	 * present.
	 */
	public Creative setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}
	
	public Creative setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}
	
	public Creative setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}
	
	public Creative setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}
	
}
