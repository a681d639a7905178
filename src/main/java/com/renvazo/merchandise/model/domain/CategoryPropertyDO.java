/*
 * Converts a single category property between its entity form and this domain object, copying
 * attribute id, name, value, locale and locked flag in both directions. toEntity builds a new
 * entity, while fromEntity overwrites this object and returns it.
 */
package com.renvazo.merchandise.model.domain;

import com.renvazo.merchandise.model.entity.CategoryProperty;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Getter
@Setter
@Accessors(chain = true)
public class CategoryPropertyDO {

	private static final Logger	LOGGER	= LoggerFactory.getLogger(CategoryPropertyDO.class);

	private String	attributeId;

	private String	name;

	private String	value;

	private String	locale;

	@Enumerated(EnumType.STRING)
	private Boolean	locked;

	public CategoryProperty toEntity()  {
		LOGGER.debug("### {} {} ###", "toEntity", "Entered");
		LOGGER.debug("### {} {} ###", "toEntity", "Exit");
		return new CategoryProperty().setAttributeId(getAttributeId()).setValue(getValue())
				.setLocale(getLocale()).setName(getName()).setLocked(getLocked());
	}

	/**
	 * Mutates this instance instead of creating a new one. Reusing one object for several entities
	 * therefore leaves every returned reference pointing at the same object, which holds only the
	 * last entity's values.
	 */
	public CategoryPropertyDO fromEntity(CategoryProperty entityObject) {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		setLocale(entityObject.getLocale());
		setAttributeId(entityObject.getAttributeId());
		setName(entityObject.getName());
		setValue(entityObject.getValue());
		setLocked(entityObject.getLocked());
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		return this;
	}

}
