/*
 * Stand-in for the company framework library com.renvazo.core: the filters of a list request,
 * {"filters":[...]}, all of which must hold.
 */
package com.renvazo.core.qdsl.filter;

public class EcomFilters {

	private EcomFilter[] filters = new EcomFilter[0];

	public EcomFilter[] getFilters() {
		return filters;
	}

	public void setFilters(EcomFilter[] filters) {
		this.filters = filters == null ? new EcomFilter[0] : filters;
	}
}
