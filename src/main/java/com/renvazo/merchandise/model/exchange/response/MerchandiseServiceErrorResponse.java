/*
 * Error response that adds an integer status and a list of Reason entries to the code and message
 * fields inherited from ResponseModel. The two-argument constructor fills those inherited fields;
 * setStatus and setReasons return this so they can be chained after construction.
 */
package com.renvazo.merchandise.model.exchange.response;

import com.renvazo.core.ResponseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This model contains the details about an error response, such as its status and reason.")
public class MerchandiseServiceErrorResponse extends ResponseModel{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * status is a primitive int, so an error built without setStatus reports 0.
	 */
	@ApiModelProperty(value = "${MerchandiseServiceErrorResponse.status.ApiModelProperty.value}", required = false, readOnly = true)
    private int status;
    
    @ApiModelProperty(value = "${MerchandiseServiceErrorResponse.reasons.ApiModelProperty.value}", required = false, readOnly = true)
    private List<Reason> reasons; 
    
    public MerchandiseServiceErrorResponse(String code, String message) {
    	this.responseCode = code;
    	this.responseMessage = message;
    }
    public MerchandiseServiceErrorResponse() {
		super();
	}
    
    public int getStatus() {
		return status;
	}
    
    public List<Reason> getReasons() {
		return reasons;
	}
    
    public MerchandiseServiceErrorResponse setStatus(int status) {
		this.status = status;
		return this;
	}
    
    /**
     * Stores the given list by reference; null leaves the response with no reasons list.
     */
    public MerchandiseServiceErrorResponse setReasons(List<Reason> reasons) {
		this.reasons = reasons;
		return this;
	}

}
