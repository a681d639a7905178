/*
 * Response view of a project, built from a ProjectDO by fromDomainObject, which writes into this
 * instance and returns it. The two completion dates are turned into text by ProcessUtil using the
 * domain object's zone id. createdOn and updatedOn use plain toString, so only the completion
 * dates depend on the zone. Every setter returns this, so the remaining fields are copied in one
 * chain.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.domain.ProjectDO;
import com.renvazo.merchandise.util.ProcessUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains the details of a project. It stores data, such as status, name, description, target completion date, etc.")
public class Project extends OutputModel {
	private static final Logger LOGGER = LoggerFactory.getLogger(Project.class);
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${Project.identifier.ApiModelProperty.value}", required = false, readOnly = true)
	private String identifier;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;
	
	@ApiModelProperty(value = "${Project.status.ApiModelProperty.value}", required = false, readOnly = true)
	private ProjectStatus status;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.name.ApiParam.value}", required = false, readOnly = true)
	private String name;
	
	@ApiModelProperty(value = "${Collection.description.ApiModelProperty.value}", required = false, readOnly = true)
	private String description;
	
	/**
	 * Text form of the target date after zone conversion in fromDomainObject. The setter stores
	 * whatever string it is given, without parsing.
	 */
	@ApiModelProperty(value = "${Project.targetCompletionDate.ApiModelProperty.value}", required = false, example = "2016-11-09T11:44:44.797+05:30", readOnly = false)
	private String targetCompletionDate;
	
	@ApiModelProperty(value = "${Project.actualCompletionDate.ApiModelProperty.value}", required = false, example = "2016-11-09T11:44:44.797+05:30", readOnly = false)
	private String actualCompletionDate;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required = false, readOnly = true)
	private String createdOn;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}", required = false, readOnly = true)
	private long createdBy;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required = false, readOnly = true)
	private String updatedOn;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}", required = false, readOnly = true)
	private long updatedBy;

	/**
	 * Ignored by the JSON mapper so the conversion method never appears as a property. The domain
	 * zone id is read only when at least one completion date is present.
	 */
	@JsonIgnore
	public Project fromDomainObject(ProjectDO projectDO)
	{
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");
		// Each date is converted only when present. When absent, the field keeps its previous
		// value, which is null on a new Project.
		if(projectDO.getTargetCompletionDate() != null) {
			targetCompletionDate = ProcessUtil.convertLocalDateTimeToString(projectDO.getTargetCompletionDate(), projectDO.getZoneId());
		}
		if(projectDO.getActualCompletionDate() != null) {
			actualCompletionDate = ProcessUtil.convertLocalDateTimeToString(projectDO.getActualCompletionDate(), projectDO.getZoneId());
		}
		// createdOn and updatedOn are rendered with toString and no zone, unlike the completion
		// dates above; the same null guard applies.
		if(projectDO.getUpdatedOn() != null) {
			updatedOn = projectDO.getUpdatedOn().toString();
		}
		if(projectDO.getCreatedOn() != null) {
			createdOn = projectDO.getCreatedOn().toString();
		}
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		// The chain copies identifier, collectionId, name, status, description, createdBy and
		// updatedBy. The four date strings are filled above by direct assignment instead of
		// through their setters.
		return this.setIdentifier(projectDO.getIdentifier())
				   .setCollectionId(projectDO.getCollectionId())
				   .setName(projectDO.getName())
				   .setStatus(projectDO.getStatus())
				   .setDescription(projectDO.getDescription())
				   .setCreatedBy(projectDO.getCreatedBy())
				   .setUpdatedBy(projectDO.getUpdatedBy());
	}

	public String getIdentifier() {
		return identifier;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public ProjectStatus getStatus() {
		return status;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getTargetCompletionDate() {
		return targetCompletionDate;
	}

	public String getActualCompletionDate() {
		return actualCompletionDate;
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

	/**
	 * Like every setter in this class, it returns this so calls can be chained as in
	 * fromDomainObject.
	 */
	public Project setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public Project setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Project setStatus(ProjectStatus status) {
		this.status = status;
		return this;
	}

	public Project setName(String name) {
		this.name = name;
		return this;
	}

	public Project setDescription(String description) {
		this.description = description;
		return this;
	}

	public Project setTargetCompletionDate(String targetCompletionDate) {
		this.targetCompletionDate = targetCompletionDate;
		return this;
	}

	public Project setActualCompletionDate(String actualCompletionDate) {
		this.actualCompletionDate = actualCompletionDate;
		return this;
	}

	public Project setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public Project setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public Project setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public Project setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}
}
