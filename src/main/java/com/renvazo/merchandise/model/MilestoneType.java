package com.renvazo.merchandise.model;

/**
 * Kinds of milestone, nav or category.
 */
public enum MilestoneType {
	NAV, CATEGORY
}
