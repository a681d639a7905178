/*
 * Response body listing versions together with paging details, filled through plain setters and
 * read back through the getters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "VersionsAPIResponse", description = "This response body contains a list of version information.")
public class VersionsAPIResponse extends OutputModel  {
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the other list responses in this package, neither field carries an inclusion rule of
	 * its own, so null values follow whatever default the mapper uses.
	 */
	@ApiModelProperty ( value = "${VersionsAPIResponse.versions.ApiModelProperty.value}", required = false, readOnly = true )
	private List<Version> versions;
	
	@ApiModelProperty ( value = "${VersionsAPIResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true )
	private PageableInfo pageableInfo;

	public List<Version> getVersions() {
		return versions;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public void setVersions(List<Version> versions) {
		this.versions = versions;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
}
