/*
 * Defines the category type constants STATIC and DYNAMIC.
 */
package com.renvazo.merchandise.model;

public enum CategoryType {
    STATIC, DYNAMIC
}
