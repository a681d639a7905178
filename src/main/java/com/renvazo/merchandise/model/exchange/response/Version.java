/*
 * Response view of a published version. fromDomainObject copies a VersionDO into this instance and
 * returns it, and every setter returns this so the copy runs as one chain. The audit ids come
 * across from the domain object, but the two timestamp strings do not. All fields except status
 * carry a NON_NULL rule, which drops null strings and enums from the JSON but never the primitive
 * long fields.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.PublishStatus;
import com.renvazo.merchandise.model.PublishType;
import com.renvazo.merchandise.model.domain.VersionDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(value = "Version", description = "This model contains the response of a version, such as identifier, notes, etc.") 
public class Version extends OutputModel 
{	
	
	private static final long	serialVersionUID	= 687726547103426L;
	
	private static final Logger	LOGGER	= LoggerFactory.getLogger(Version.class);

	/**
	 * As a primitive long, collectionId is never null, so this NON_NULL rule never drops it; an
	 * unset value is written as 0.
	 */
	@ApiModelProperty ( value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association." , required = true, example = "1", readOnly = false, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private long			collectionId;
	
	@ApiModelProperty ( value = "${Version.identifier.ApiModelProperty.value}" , required = true, example = "v8", readOnly = false, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String 			identifier;	
	
	@ApiModelProperty ( value = "${Version.versionIdentifier.ApiModelProperty.value}" , required = true, example = "v1", readOnly = false, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String			versionIdentifier;
	
	/**
	 * Stored as the plain string taken from the domain object, with no check on its form.
	 */
	@ApiModelProperty ( value = "${Version.s3path.ApiModelProperty.value}" , required = true, example = "http://cdn.example/catalogbackup/201801151430.json", readOnly = false, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String			s3path;
	
	@ApiModelProperty ( value = "${Version.notes.ApiModelProperty.value}" , required = true, example = "new version", readOnly = false, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String			notes;
	
	/**
	 * The allowableValues lists only describe these enums in the API documentation; nothing in
	 * this class checks them.
	 */
	@Enumerated ( javax.persistence.EnumType.STRING )
	@ApiModelProperty ( value = "${Version.type.ApiModelProperty.value}" , allowableValues = "INCREMENTAL, FULL, ROLLBACK", required = true, example = "INCREMENTAL", readOnly = false, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private PublishType 	type;
	
	/**
	 * status is the one field without a NON_NULL rule, so a null status has no inclusion setting
	 * of its own.
	 */
	@Enumerated ( javax.persistence.EnumType.STRING )
	@ApiModelProperty ( value = "${Version.status.ApiModelProperty.value}" , allowableValues = "INPROGRESS, COMPLETED", required = false, example = "INPROGRESS", readOnly = false, allowEmptyValue = false )
	private PublishStatus 	status;

	/**
	 * createdBy and updatedBy are protected, so subclasses can assign them directly without the
	 * chaining setters.
	 */
	@ApiModelProperty ( value = "${MerchandiseSwagger.common.createdBy.ApiParam.value}" , required = false, example = "123", readOnly = true, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	protected long 			createdBy;

	@ApiModelProperty ( value = "${MerchandiseSwagger.common.updatedBy.ApiParam.value}" , required = false, example = "123", readOnly = true, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	protected long 			updatedBy;

	/**
	 * fromDomainObject never fills this, so it stays null unless setCreatedOn is called, and the
	 * NON_NULL rule then omits it from the JSON; updatedOn behaves the same way.
	 */
	@ApiModelProperty ( value = "${MerchandiseSwagger.common.createdOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	protected String 		createdOn;
	
	@ApiModelProperty ( value = "${MerchandiseSwagger.common.updatedOn.ApiParam.value}", required = false, example = "2018-11-09T11:44:44.797", readOnly = true, allowEmptyValue = false )
	@JsonInclude(JsonInclude.Include.NON_NULL)
	protected String 		updatedOn;
	
	
	/**
	 * Ignored by the JSON mapper so it is not taken as a property. It writes into this instance
	 * and returns it, and any field the chain does not touch keeps its prior value.
	 */
	@JsonIgnore
	public Version fromDomainObject( VersionDO versionDO, String zoneId ) 
	{		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Entered");
		
		// The chain copies identifier, versionIdentifier, s3path, type, notes, collectionId,
		// status, createdBy and updatedBy from the domain object. createdOn and updatedOn are left
		// for the caller to set.
		this.setIdentifier(versionDO.getIdentifier())
			.setVersionIdentifier(versionDO.getVersionIdentifier())
			.setS3path(versionDO.getS3path())
			.setType(versionDO.getType())
			.setNotes(versionDO.getNotes())
			
			.setCollectionId(versionDO.getCollectionId())

			.setVersionIdentifier(versionDO.getVersionIdentifier())
			.setStatus(versionDO.getStatus())
			
			.setCreatedBy(versionDO.getCreatedBy())
			.setUpdatedBy(versionDO.getUpdatedBy());
		
		LOGGER.debug("### {} {} ###", "fromDomainObject", "Exit");
		return this;
	}
	
	public long getCollectionId() {
		return collectionId;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getVersionIdentifier() {
		return versionIdentifier;
	}

	public String getS3path() {
		return s3path;
	}

	public String getNotes() {
		return notes;
	}

	public PublishType getType() {
		return type;
	}

	public PublishStatus getStatus() {
		return status;
	}

	public long getCreatedBy() {
		return createdBy;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}
	
	public Version setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Version setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public Version setVersionIdentifier(String versionIdentifier) {
		this.versionIdentifier = versionIdentifier;
		return this;
	}

	public Version setS3path(String s3path) {
		this.s3path = s3path;
		return this;
	}

	public Version setNotes(String notes) {
		this.notes = notes;
		return this;
	}

	public Version setType(PublishType type) {
		this.type = type;
		return this;
	}

	public Version setStatus(PublishStatus status) {
		this.status = status;
		return this;
	}

	public Version setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public Version setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public Version setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public Version setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}	
}
