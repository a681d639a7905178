/*
 * Carries a file to download as a file name plus a Spring InputStreamResource wrapping its
 * contents. The five-argument constructor sets the name and resource; the no-argument constructor
 * leaves both null for the setters to fill.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.springframework.core.io.InputStreamResource;

@ApiModel(value = "MerchandiseFileAPIResponse", description = "This response body contains InputStreamResource of the file to download as response.")
public class MerchandiseFileAPIResponse extends OutputModel{

	private static final long serialVersionUID = 1L;
	
	private String fileName;
	
	/**
	 * transient keeps the stream resource out of Java serialization of this object, so after
	 * default deserialization fileResource is null and only fileName survives.
	 */
	@ApiModelProperty(value = "${MerchandiseFileAPIResponse.fileResource.ApiModelProperty.value}", required = false, readOnly = true)
	private transient InputStreamResource fileResource;
	
	public MerchandiseFileAPIResponse(String fileName, InputStreamResource fileResource, String code, String message,
			int status) {
		this.fileName = fileName;
		this.fileResource = fileResource;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public InputStreamResource getFileResource() {
		return fileResource;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public void setFileResource(InputStreamResource fileResource) {
		this.fileResource = fileResource;
	}
	
	
	public MerchandiseFileAPIResponse() {
		super();
	}

}
