/*
 * Stand-in for the company framework library com.renvazo.core: the direction of a sort.
 */
package com.renvazo.core.qdsl.sort;

public enum SortDirection {
	ASC, DESC
}
