package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * This model contains information about list of milestones
 */
@ApiModel(description = "This model contains information about list of milestones")
public class MilestonesResponse extends OutputModel {
	
	/**
	 * This is a fixed serial version. It has to be changed by hand if the serialized form changes
	 * in an incompatible way.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The milestones, of type List<BaseMilestone>, represents the list of
	 * milestones that need to be fetched
	 */
	@ApiModelProperty(value = "${MilestonesResponse.milestones.ApiModelProperty.value}", required = false, readOnly = true)
	private List<BaseMilestone> milestones;

	/**
	 * The pageableInfo, of type PageableInfo, represents the pageable info of the
	 * milestones
	 */
	@ApiModelProperty(value = "${MilestonesResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private PageableInfo pageableInfo;

	/**
	 * This may be null when nothing was set. The field has no inclusion rule of its own, so a null
	 * list is written as given.
	 */
	public List<BaseMilestone> getMilestones() {
		return milestones;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public void setMilestones(List<BaseMilestone> milestones) {
		this.milestones = milestones;
	}

	/**
	 * When serialized, the page info is left out if it is null or empty, and any null properties
	 * inside it are dropped.
	 */
	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}

	
}
