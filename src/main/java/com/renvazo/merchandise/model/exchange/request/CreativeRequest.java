package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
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

/**
 * Model holding information specific to a creative.
 *
 */
@ApiModel(description = "This model contains the information about a creative, such as its id, status, name, etc.")
public class CreativeRequest extends InputModel {
	private static final Logger LOGGER = LoggerFactory.getLogger(CreativeRequest.class);
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible when the class is recompiled
	 * with unchanged fields.
	 */
	private static final long serialVersionUID = -3556070318138237049L;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.creativeId.ApiParam.value}", required = false, example = "creativeId", readOnly = false, allowEmptyValue = false)
	private String identifier;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = false, readOnly = true)
	private String projectId;

	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = false, example = "blackFriday", readOnly = false, allowEmptyValue = false)
	private String name;

	/**
	 * Status is given by its constant name, one of INACTIVE, ACTIVE or DELETED per the documented
	 * allowable values.
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${MerchandiseSwagger.common.status.ApiParam.value}", allowableValues = "INACTIVE,ACTIVE,DELETED", required = false, example = "ACTIVE", readOnly = false, allowEmptyValue = false)
	private ItemStatus status;

	@ApiModelProperty(value = "${Collection.description.ApiModelProperty.value}", required = false, readOnly = false)
	private String description;

	/**
	 * Being a Set, repeated tags such as "sale" and "sale" in the input end up as one entry.
	 */
	@ApiModelProperty(value = "${Creative.tags.ApiModelProperty.value}", required = false, readOnly = false)
	private Set<String> tags;
	
	@ApiModelProperty(value = "${Creative.widgetId.ApiModelProperty.value}", required = false, readOnly = false)
	private String widgetId;
	
	/**
	 * Widget settings are string pairs; a key given twice keeps only one value.
	 */
	@ApiModelProperty(value = "${Creative.widgetProperties.ApiModelProperty.value}", required = false, readOnly = false)
	private Map<String, String> widgetProperties;


	public CreativeRequest() {
		
	}

	@JsonIgnore
	public CreativeDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		// Reading a field directly or through its getter gives the same value here, since each
		// getter just returns its field.
		return new CreativeDO()
				.setIdentifier(getIdentifier())
				.setCollectionId(collectionId)
				.setProjectId(projectId)
				.setName(name)
				
				.setStatus(getStatus())
				.setDescription(getDescription())
				.setWidgetId(getWidgetId())
				.setWidgetProperties(getWidgetProperties())
				.setTags(getTags());
	}

	
	public String getIdentifier(){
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

	/**
	 * Returns the stored set itself, so changes made through it alter this request.
	 */
	public Set<String> getTags() {
		return tags;
	}

	public String getWidgetId() {
		return widgetId;
	}

	/**
	 * Returns the stored map itself, not a copy.
	 */
	public Map<String, String> getWidgetProperties() {
		return widgetProperties;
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


	public void setDescription(String description) {
		this.description = description;
	}



	public void setTags(Set<String> tags) {
		this.tags = tags;
	}

	public void setWidgetId(String widgetId) {
		this.widgetId = widgetId;
	}

	public void setWidgetProperties(Map<String, String> widgetProperties) {
		this.widgetProperties = widgetProperties;
	}

	
	
}
