/*
 * Defines the two collection status values ACTIVE and INACTIVE.
 */
package com.renvazo.merchandise.model;

public enum CollectionStatus {
    ACTIVE, INACTIVE
}
