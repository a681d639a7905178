/*
 * Defines three item status values: ACTIVE, INACTIVE and DELETED.
 */
package com.renvazo.merchandise.model;

public enum ItemStatus {
    ACTIVE, INACTIVE, DELETED
}
