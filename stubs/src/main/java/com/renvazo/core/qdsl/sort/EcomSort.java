/*
 * Stand-in for the company framework library com.renvazo.core: one sort key of a list request,
 * {"field":"name","direction":"DESC"}.
 */
package com.renvazo.core.qdsl.sort;

public class EcomSort {

	private String field;
	private SortDirection direction = SortDirection.ASC;

	public EcomSort() {
		super();
	}

	public EcomSort(String field, SortDirection direction) {
		this.field = field;
		this.direction = direction;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public SortDirection getDirection() {
		return direction;
	}

	public void setDirection(SortDirection direction) {
		this.direction = direction;
	}
}
