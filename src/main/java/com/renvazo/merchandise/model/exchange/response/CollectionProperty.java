package com.renvazo.merchandise.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotEmpty;

import org.audit4j.core.annotation.AuditField;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiModel(description = "This model contains the list of information about the collection property, such as its name, value, etc.")
public class CollectionProperty extends OutputModel {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionProperty.class);
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Bean Validation rejects a null or empty name wherever this object is validated, with the
	 * message shown; name and value are also tagged for audit logging under the labels given.
	 */
	@ApiModelProperty("${CollectionProperty.name.ApiModelProperty.value}")
	@JsonInclude(content = JsonInclude.Include.NON_NULL)
	@NotEmpty(message = "Collection property name must not be null or empty")
	@AuditField(field = "Collection property name")
	private String	name;
	
	@ApiModelProperty("${CollectionProperty.value.ApiModelProperty.value}")
	@AuditField(field = "Collection property value")
	private String value;
	
	/**
	 * Leaves this instance untouched and returns a fresh CollectionProperty holding only the
	 * domain object's name and value.
	 */
	@JsonIgnore
	public CollectionProperty fromDomainObject(CollectionPropertyDO collectionAttributeDO) {
		LOGGER.debug("### {} {} ###","fromDomainObject","Entered");
		CollectionProperty collectionAttribute = new CollectionProperty();
		collectionAttribute.setName(collectionAttributeDO.getName());
		collectionAttribute.setValue(collectionAttributeDO.getValue());
		LOGGER.debug("### {} {} ###","fromDomainObject","Exit");
		return collectionAttribute;
	}
	
	@JsonIgnore
	public CollectionPropertyDO toDomainObject(CollectionPropertyDO request) {
		LOGGER.debug("### {} {} ###","toDomainObject","Entered");
		CollectionPropertyDO collectionPropertiesDO = new CollectionPropertyDO();
		collectionPropertiesDO.setName(name);
		collectionPropertiesDO.setValue(value);
		collectionPropertiesDO.setCollectionId(request.getCollectionId());
		collectionPropertiesDO.setPage(request.getPage());
		collectionPropertiesDO.setSize(request.getSize());
		LOGGER.debug("### {} {} ###","toDomainObject","Exit");
		return collectionPropertiesDO;
	}
	
	public List<CollectionPropertyDO> toPropertiesDomainObject(List<CollectionProperty> collectionPropertiesResponseList) {
		LOGGER.debug("### {} {} ###","toPropertiesDomainObject","Entered");
		List<CollectionPropertyDO> collectionPropertiesDOList = new ArrayList<>();
		CollectionPropertyDO collectionPropertiesDO = new CollectionPropertyDO();
		if(collectionPropertiesResponseList != null) {
			for(CollectionProperty temp : collectionPropertiesResponseList) {
				collectionPropertiesDOList.add(collectionPropertiesDO.toDomain(temp));
			}
		}
		LOGGER.debug("### {} {} ###","toPropertiesDomainObject","Exit");
		return collectionPropertiesDOList;
	}
	
	/**
	 * propertiesList is not null-checked, so it must be non-null; two input items give a two-item
	 * result in the same order.
	 */
	public List<CollectionProperty> fromPropertiesListDomainObject(List<CollectionPropertyDO> propertiesList) {
		LOGGER.debug("### {} {} ###","fromPropertiesListDomainObject","Entered");
		List<CollectionProperty> propertyList = new ArrayList<>();
		CollectionProperty responseProp = new CollectionProperty();
		for (CollectionPropertyDO collectionProperty: propertiesList) {
			propertyList.add(responseProp.fromDomainObject(collectionProperty));
		}
		LOGGER.debug("### {} {} ###","fromPropertiesListDomainObject","Exit");
		return propertyList;
	}
	
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
}
