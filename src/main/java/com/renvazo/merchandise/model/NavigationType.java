package com.renvazo.merchandise.model;

/**
 * How a navigation entry behaves.
 */
public enum NavigationType {
    REDIRECT, OVERRIDE, PRODUCTGROUP
}
