package com.renvazo.merchandise.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.qdsl.filter.EcomFilter;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.MerchandiseResponseCode;
import com.renvazo.merchandise.model.domain.VersionDO;
import com.renvazo.merchandise.model.entity.VersionId;
import com.renvazo.merchandise.util.MerchandiseUtil;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionRequestInternal extends InputModel {

	private static final long		serialVersionUID		= 1L;
	private static final Logger		LOGGER					= LoggerFactory.getLogger(VersionRequestInternal.class);
	
	private long					collectionId;
	private String					id;
	private String					filters;
	private EcomSorts				sort;
	private int						page;
	private int						size;
	private String					locale;
	
	@JsonIgnore
	public VersionDO toDomainObject() {
		
		LOGGER.debug("### {} {} ###", "toDomainObject", "Entered");
		LOGGER.debug("### {} {} ###", "toDomainObject", "Exit");
		
		return new VersionDO().setPage(this.page)
				.setSize(this.size)
				.setIdentifier(this.id)
				.setCollectionId(this.collectionId)
				.setFilters(this.filters)
				.setSort(this.sort);
	}

	public void setFilters(String filters) {
		
		LOGGER.debug("### {} {} ###", "setFilters", "Entered");
		
		// A null argument leaves the field as it was. If the text cannot be read as EcomFilters,
		// the IOException is logged at debug level and the raw text is stored unchanged, so later
		// code may receive unparsed input.
		try {
			if (filters != null) {
				EcomFilters ecomFilters = new ObjectMapper().readValue(filters, EcomFilters.class);
				// The check runs before the assignment, so a filter rejected here leaves the
				// earlier value in place.
				validateCompositeId(ecomFilters);
				this.filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
			}
		} catch (IOException e) {
			LOGGER.debug("", e);
			this.filters = filters;
		}
		
		LOGGER.debug("### {} {} ###", "setFilters", "Exit");
	}
	
	private static void validateCompositeId(EcomFilters ecomFilters) {
		
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Entered");
		
		// A filter is rejected if its field matches any field name of VersionId other than
		// "identifier". Fields outside VersionId, and "identifier" itself, pass. An empty filter
		// list passes.
		List<String> fieldName = MerchandiseUtil.getFieldsNameFromClass(VersionId.class);

		for (EcomFilter filter : ecomFilters.getFilters()) {
			if (fieldName.contains(filter.getField())) {
				if (!"identifier".equals(filter.getField()))
					throw new ValidateException(MerchandiseResponseCode.ERROR_PROPERTY_DUPLICATE_FOUND.getCode());
			}
		}
		
		LOGGER.debug("### {} {} ###", "validateCompositeId", "Exit");
	}
	
	public long getCollectionId() {
		return collectionId;
	}

	public String getId() {
		return id;
	}

	public String getFilters() {
		return filters;
	}

	public EcomSorts getSort() {
		return sort;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public String getLocale() {
		return locale;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSort(EcomSorts sort) {
		this.sort = sort;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
