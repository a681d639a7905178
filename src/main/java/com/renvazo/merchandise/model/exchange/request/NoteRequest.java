package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.merchandise.model.ItemType;
import com.renvazo.merchandise.model.domain.NoteDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*******************************************************************************
 * 
 * <p> Provide Note class to get the notes from user with itemid, itemType and notes </p>
 ******************************************************************************/
@ApiModel(description = "This model contains details of the notes, such as itemId, itemType, notes,"
		+ " userId, userName, etc.")
public class NoteRequest extends InputModel {

	private static final Logger LOGGER = LoggerFactory.getLogger(NoteRequest.class);
	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = false, readOnly = true)
	private String projectId;
	@ApiModelProperty(value = "${Note.notes.ApiModelProperty.value}", required = false, readOnly = false)
	private String notes;
	/**
	 * EnumType.STRING makes JPA store the constant's name rather than its ordinal.
	 */
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${Note.itemType.ApiModelProperty.value}", required = false, readOnly = false)
	private ItemType itemType;
	@ApiModelProperty(value = "${Note.itemId.ApiModelProperty.value}", required = false, readOnly = false)
	private String itemId;

	/**
	 * Nothing is validated or defaulted here, so null strings and a null itemType reach the NoteDO
	 * unchanged. Each call builds a new NoteDO, and assigning new values to its fields does not
	 * change this request.
	 */
	@JsonIgnore
	public NoteDO toDomainObject(){
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		// Exit is logged before the NoteDO is built, so a failure in the setters would still show
		// an Exit trace.
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		return new NoteDO().setProjectId(this.projectId).setCollectionId(this.collectionId).setNotes(this.notes)
				.setItemType(this.itemType)
				.setItemId(this.itemId);
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getNotes() {
		return notes;
	}

	public ItemType getItemType() {
		return itemType;
	}

	public String getItemId() {
		return itemId;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setItemType(ItemType itemType) {
		this.itemType = itemType;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
}
