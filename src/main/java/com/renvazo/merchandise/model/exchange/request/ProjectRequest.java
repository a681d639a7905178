/*
 * Carries the editable fields of a project (status, name, description and a target completion date
 * given as text) and converts them into a ProjectDO, turning the date text into a LocalDateTime
 * along the way. The collection id is not taken from JSON, so callers set it through
 * setCollectionId before converting.
 */
package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.constant.ProjectResponseCode;
import com.renvazo.merchandise.model.ProjectStatus;
import com.renvazo.merchandise.model.domain.ProjectDO;
import com.renvazo.merchandise.util.ProcessUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*******************************************************************************
 * 
 * <p>
 * This class is used to provide various kinds of information while 
 * 		creating or updating project
 */
@ApiModel(description="This model contains the details of a project, such as status, name, description,"
		+ " target completion date, etc.")
public class ProjectRequest extends InputModel {

	private static final Logger LOGGER = LoggerFactory.getLogger(ProjectRequest.class);

	private static final long serialVersionUID = 1L;

	@JsonIgnore
	@ApiModelProperty(value="${MerchandiseSwagger.common.collectionId.ApiParam.value}", required=false, readOnly=true)
	private long collectionId;
	@ApiModelProperty(value="${Project.status.ApiModelProperty.value}", required=false, readOnly=false)
	private ProjectStatus status;
	@ApiModelProperty(value="${MerchandiseSwagger.common.name.ApiParam.value}", required=false, readOnly=false)
	private String name;
	@ApiModelProperty(value="${Collection.description.ApiModelProperty.value}", required=false, readOnly=false)
	private String description;
	@ApiModelProperty(value = "${Project.targetCompletionDate.ApiModelProperty.value}", 
		required=false,example="2019-11-09T11:44:44.797+05:30", readOnly=false)
	private String targetCompletionDate;

	@JsonIgnore
	public ProjectDO toDomainObject() {
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LocalDateTime targetTime=null;
		// A missing date skips parsing and leaves targetTime null. Otherwise the text goes to
		// ProcessUtil along with the code of ERROR_PROJECT_TARGET_DATE_INVALID, so any problem
		// with the date comes up here at conversion rather than when the request is bound.
		if(targetCompletionDate!=null) {
			targetTime=ProcessUtil.convertStringToLocalDateTime(
					targetCompletionDate, ProjectResponseCode.ERROR_PROJECT_TARGET_DATE_INVALID.getCode());
		}
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		// No identifier is set here; the ProjectDO carries only the collection and the editable
		// fields.
		return new ProjectDO().setCollectionId(this.collectionId).setName(this.name).setStatus(this.status)
				.setDescription(this.description).setTargetCompletionDate(targetTime);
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

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setStatus(ProjectStatus status) {
		this.status = status;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTargetCompletionDate(String targetCompletionDate) {
		this.targetCompletionDate = targetCompletionDate;
	}	
	
}
