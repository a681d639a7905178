/*
 * Stand-in for the company framework library com.renvazo.core: the sort keys of a list request,
 * {"sort":[...]}, in order.
 */
package com.renvazo.core.qdsl.sort;

public class EcomSorts {

	private EcomSort[] sort = new EcomSort[0];

	public EcomSort[] getSort() {
		return sort;
	}

	public void setSort(EcomSort[] sort) {
		this.sort = sort == null ? new EcomSort[0] : sort;
	}
}
