/*
 * Defines five children type constants, from NAV through ALIAS.
 */
package com.renvazo.merchandise.model;

public enum ChildrenType {
    NAV, CATEGORY, PRODUCT, URL, ALIAS
}
