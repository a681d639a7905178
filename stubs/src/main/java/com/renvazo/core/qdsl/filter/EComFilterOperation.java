/*
 * Stand-in for the company framework library com.renvazo.core: how a filter compares a field with
 * its value.
 */
package com.renvazo.core.qdsl.filter;

public enum EComFilterOperation {
	EQUALS, NOTEQUALS, LESSTHANEQUAL, GREATHERTHANEQUAL
}
