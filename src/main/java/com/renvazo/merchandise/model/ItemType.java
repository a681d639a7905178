/*
 * Defines five item type constants, from CATEGORY through PROJECT.
 */
package com.renvazo.merchandise.model;

public enum ItemType {
    CATEGORY, MILESTONE, CREATIVE, NAVIGATION, PROJECT
}
