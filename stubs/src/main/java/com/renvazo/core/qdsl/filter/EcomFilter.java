/*
 * Stand-in for the company framework library com.renvazo.core: one filter of a list request,
 * {"field":"name","operation":"EQUALS","value":"Spring"}.
 */
package com.renvazo.core.qdsl.filter;

public class EcomFilter {

	private String field;
	private EComFilterOperation operation;
	private String value;

	public EcomFilter() {
		super();
	}

	public EcomFilter(String field, EComFilterOperation operation, String value) {
		this.field = field;
		this.operation = operation;
		this.value = value;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public EComFilterOperation getOperation() {
		return operation;
	}

	public void setOperation(EComFilterOperation operation) {
		this.operation = operation;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
