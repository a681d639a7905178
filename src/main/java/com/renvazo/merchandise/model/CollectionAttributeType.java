/*
 * Defines nine attribute value kinds, from BOOLEAN through FILE.
 */
package com.renvazo.merchandise.model;

public enum CollectionAttributeType {
    BOOLEAN, INT, LONG, FLOAT, STRING, LONGSTRING, ENUM, ENUM_MULTISELECT, FILE
}
