/*
 * Mirrors a CategoryAttribute entity for the domain layer. fromEntity copies the entity's
 * composite key (collection id, version id, identifier), status, mandatory flag and audit fields
 * into this object, and converts each property through CategoryAttributePropertyDO. toEntity goes
 * the other way but carries only the key, status, mandatory flag and properties. Audit fields are
 * therefore filled on a read but never written back. Locale, page, size, filters and sort are not
 * copied in either direction, and every setter returns this so calls can chain.
 */
package com.renvazo.merchandise.model.domain;

import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.CategoryAttributeId;
import com.renvazo.merchandise.model.entity.CategoryAttributeProperty;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;

public class CategoryAttributeDO {

	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryAttributeDO.class);

	private String identifier;
	private String versionId;
	private long collectionId;
	@Enumerated(EnumType.STRING)
	private ItemStatus status;
	private Boolean mandatory;
	private String locale;
	/**
	 * Lets Spring data binding parse ISO-8601 date-time text into this field; updatedOn is handled
	 * the same way.
	 */
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime createdOn;
	private long createdBy;
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime updatedOn;
	private long updatedBy;

	/**
	 * page and size stay 0 unless set, and neither conversion reads or writes them.
	 */
	private int page;

	private int size;

	private String filters;

	private EcomSorts sort;

	/**
	 * Stays null after fromEntity when the entity has no properties.
	 */
	private List<CategoryAttributePropertyDO> properties;

	/**
	 * Fills this object and returns it rather than a new one. categoryAttribute and its key must
	 * not be null, or the first getter call throws NullPointerException. Fields the entity lacks,
	 * such as locale and page, keep their earlier values.
	 */
	public CategoryAttributeDO fromEntity(CategoryAttribute categoryAttribute) {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		CategoryAttributeId categoryAttributeId = categoryAttribute.getCategoryAttributeId();
		setCollectionId(categoryAttributeId.getCollectionId()).setVersionId(categoryAttributeId.getVersionId())
				.setStatus(categoryAttribute.getStatus()).setMandatory(categoryAttribute.getMandatory())
				.setIdentifier(categoryAttributeId.getIdentifier()).setCreatedOn(categoryAttribute.getCreatedOn())
				.setUpdatedOn(categoryAttribute.getUpdatedOn()).setCreatedBy(categoryAttribute.getCreatedBy())
				.setUpdatedBy(categoryAttribute.getUpdatedBy());
		// A null or empty entity list leaves properties unchanged, so a DO reused for several
		// entities can keep an earlier list. An entity with two properties yields a new list of
		// two DOs in the same order.
		if (categoryAttribute.getProperties() != null && !categoryAttribute.getProperties().isEmpty()) {
			List<CategoryAttributePropertyDO> temp = new ArrayList<>();
			for (CategoryAttributeProperty categoryAttributeProperty : categoryAttribute.getProperties()) {
				temp.add(new CategoryAttributePropertyDO().fromEntity(categoryAttributeProperty));
			}
			setProperties(temp);
		}
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		return this;
	}

	public CategoryAttribute toEntity() {
		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		// The key is rebuilt in the order collectionId, versionId, identifier; an unset
		// collectionId goes in as 0.
		CategoryAttributeId categoryAttributeId = new CategoryAttributeId(this.collectionId, this.versionId,
				this.identifier);
		// createdOn, createdBy, updatedOn and updatedBy are not copied onto the new entity.
		CategoryAttribute toRet = new CategoryAttribute().setCategoryAttributeId(categoryAttributeId)
				.setStatus(this.getStatus()).setMandatory(this.mandatory);
		// With null or empty properties, setProperties is never called on the new entity.
		if (this.getProperties() != null && this.getProperties().size() > 0) {
			List<CategoryAttributeProperty> temp = new ArrayList<>();
			for (CategoryAttributePropertyDO categoryAttributeProperty : this.getProperties()) {
				// Elements are converted in list order, and a null element throws
				// NullPointerException.
				temp.add(categoryAttributeProperty.toEntity());
			}
			toRet.setProperties(temp);
		}
		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		return toRet;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getVersionId() {
		return versionId;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public String getLocale() {
		return locale;
	}

	public LocalDateTime getCreatedOn() {
		return createdOn;
	}

	public long getCreatedBy() {
		return createdBy;
	}

	public LocalDateTime getUpdatedOn() {
		return updatedOn;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public String getFilters() {
		return filters;
	}

	public EcomSorts getSort() {
		return sort;
	}

	public List<CategoryAttributePropertyDO> getProperties() {
		return properties;
	}

	public CategoryAttributeDO setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public CategoryAttributeDO setVersionId(String versionId) {
		this.versionId = versionId;
		return this;
	}

	public CategoryAttributeDO setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public CategoryAttributeDO setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public CategoryAttributeDO setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
		return this;
	}

	public CategoryAttributeDO setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	public CategoryAttributeDO setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public CategoryAttributeDO setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public CategoryAttributeDO setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public CategoryAttributeDO setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public CategoryAttributeDO setPage(int page) {
		this.page = page;
		return this;
	}

	public CategoryAttributeDO setSize(int size) {
		this.size = size;
		return this;
	}

	public CategoryAttributeDO setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	public CategoryAttributeDO setSort(EcomSorts sort) {
		this.sort = sort;
		return this;
	}

	public CategoryAttributeDO setProperties(List<CategoryAttributePropertyDO> properties) {
		this.properties = properties;
		return this;
	}

}
