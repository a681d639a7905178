package com.renvazo.merchandise.model;

/**
 * Storefront page kinds.
 */
public enum PageType {
    PLP, PDP, SEARCH
}
