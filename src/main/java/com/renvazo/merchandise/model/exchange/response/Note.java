/*
 * Response view of a note attached to an item. fromDomainObject copies a NoteDO into this instance
 * and returns it. Every setter returns this, which is what lets that method copy seven fields in
 * one chained expression. The update time is set apart from the chain and kept only as text.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.ItemType;
import com.renvazo.merchandise.model.domain.NoteDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains details of the notes,  such as itemId, itemType, notes, userId, userName, etc.")
public class Note extends OutputModel
{
	private static final Logger LOGGER = LoggerFactory.getLogger(Note.class);
	
	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "${Note.identifier.ApiModelProperty.value}", required = false, readOnly = true)
	private String identifier;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.projectId.ApiParam.value}", required = false, readOnly = true)
	private String projectId;
	
	@ApiModelProperty(value = "${MerchandiseSwagger.common.collectionId.ApiParam.value}", required = false, readOnly = true)
	private long collectionId;

	@ApiModelProperty(value = "${Note.userId.ApiModelProperty.value}", required = false, readOnly = false)
	private long userId;
	
	@ApiModelProperty(value = "${Note.notes.ApiModelProperty.value}", required = false, readOnly = false)
	private String notes;
	
	/**
	 * Holds the text produced by toString on the domain object's update time. It is not parsed or
	 * reformatted, so its layout is whatever that type prints.
	 */
	@ApiModelProperty(value = "${Note.updatedTime.ApiModelProperty.value}", required = false, readOnly = false)
	private String updatedTime;
	
	@Enumerated(EnumType.STRING)
	@ApiModelProperty(value = "${Note.itemType.ApiModelProperty.value}", required = false, readOnly = false)
	private ItemType itemType;
	
	@ApiModelProperty(value = "${Note.itemId.ApiModelProperty.value}", required = false, readOnly = false)
	private String itemId;

	/**
	 * Marked ignored so the JSON mapper never treats this conversion method as part of the model.
	 * It changes this instance and returns it rather than building a new Note.
	 */
	@JsonIgnore
	public Note fromDomainObject(NoteDO noteDO)
	{
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");
		// The null check stops a missing domain time from failing on toString. In that case
		// updatedTime keeps its previous value, which is null on a fresh instance.
		if(noteDO.getUpdatedTime() != null) {
			updatedTime = noteDO.getUpdatedTime().toString();
		}
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		// The chain copies identifier, projectId, collectionId, userId, notes, itemType and
		// itemId. updatedTime is not part of it because it was assigned directly above.
		return this.setIdentifier(noteDO.getIdentifier())
				   .setProjectId(noteDO.getProjectId())
				   .setCollectionId(noteDO.getCollectionId())
				   .setUserId(noteDO.getUserId())
				   .setNotes(noteDO.getNotes())
				   .setItemType(noteDO.getItemType())
				   .setItemId(noteDO.getItemId());
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getProjectId() {
		return projectId;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public long getUserId() {
		return userId;
	}

	public String getNotes() {
		return notes;
	}

	public String getUpdatedTime() {
		return updatedTime;
	}

	public ItemType getItemType() {
		return itemType;
	}

	public String getItemId() {
		return itemId;
	}

	public Note setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public Note setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	public Note setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Note setUserId(long userId) {
		this.userId = userId;
		return this;
	}

	public Note setNotes(String notes) {
		this.notes = notes;
		return this;
	}

	public Note setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
		return this;
	}

	public Note setItemType(ItemType itemType) {
		this.itemType = itemType;
		return this;
	}

	public Note setItemId(String itemId) {
		this.itemId = itemId;
		return this;
	}
}
