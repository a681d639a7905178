/*
 * Response body holding a list of notes and the paging details that go with it; both fields are
 * plain holders filled by the setters.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This model contains information about the list of notes.")
public class NotesResponse extends OutputModel {
	private static final long serialVersionUID = 1L;

	/**
	 * A null or empty notes list is left out of the JSON entirely, so a missing notes field covers
	 * both the null and the empty case.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "${ProjectNotesResponse.notes.ApiModelProperty.value}", required = false, readOnly = false)
	private List<Note> notes;

	/**
	 * The same rule applies to paging: a null pageableInfo is not written.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "${ProjectNotesResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	private PageableInfo pageableInfo;

	public List<Note> getNotes() {
		return notes;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public void setNotes(List<Note> notes) {
		this.notes = notes;
	}

	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
}
