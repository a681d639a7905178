/*
 * Describes one attribute that collections may carry: name, description, default value,
 * nullability, type and allowed values, filled from a CollectionPropertyAttribute by fromEntity.
 * Lombok supplies only the getters; the hand-written setters each return this so fromEntity can
 * chain them.
 */
package com.renvazo.merchandise.model.domain;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.merchandise.model.CollectionAttributeType;
import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Getter
public class CollectionAttributeDO implements Serializable {

	private static final Logger	LOGGER	= LoggerFactory.getLogger(CollectionAttributeDO.class);

	private static final long serialVersionUID = 1L;

	private String				defaultValue;

	private String				description;

	private String				name;

	private boolean				nullable;

	protected CollectionAttributeType type;

	/**
	 * Left out of JSON output when it holds its default value, such as null on a fresh object
	 * whose entity had no rule.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
	private List<String>		possibleValues;

	/**
	 * Overwrites this object's fields and returns this. When the rule is null, possibleValues is
	 * not touched and keeps whatever value it already had.
	 */
	public CollectionAttributeDO fromEntity(
			CollectionPropertyAttribute collectionPropertyAttribute)  {
		LOGGER.debug("### {} {} ###", "fromEntity", "Entered");
		// the rule holds the comma-separated list of allowed values
		if (collectionPropertyAttribute.getRule() != null) {
			// No trimming is done, so a rule of "S, M,L" yields "S", " M" and "L". Trailing empty
			// parts are dropped, as String.split does with a zero limit.
			String[] possibleValuesFromRules = collectionPropertyAttribute.getRule().split(",");
			// Arrays.asList gives a fixed-size list backed by the array, so adding to or removing
			// from possibleValues later throws UnsupportedOperationException.
			setPossibleValues(Arrays.asList(possibleValuesFromRules));
		}
		LOGGER.debug("### {} {} ###", "fromEntity", "Exit");
		return this.setName(collectionPropertyAttribute.getName())
				.setDescription(collectionPropertyAttribute.getDescription())
				.setDefaultValue(collectionPropertyAttribute.getDefaultValue())
				.setNullable(collectionPropertyAttribute.isNullable())
				.setType(collectionPropertyAttribute.getType());
	}

	public CollectionAttributeDO setType(CollectionAttributeType type) {
		this.type = type;
		return this;
	}

	public CollectionAttributeDO setPossibleValues(List<String> possibleValues) {
		this.possibleValues = possibleValues;
		return this;
	}

	public CollectionAttributeDO setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	public CollectionAttributeDO setDescription(String description) {
		this.description = description;
		return this;
	}

	public CollectionAttributeDO setName(String name) {
		this.name = name;
		return this;
	}

	public CollectionAttributeDO setNullable(boolean nullable) {
		this.nullable = nullable;
		return this;
	}
}
