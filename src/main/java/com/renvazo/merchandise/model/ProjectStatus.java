package com.renvazo.merchandise.model;

/**
 * Project workflow states, from OPEN through approval to DENIED or DELETED.
 */
public enum ProjectStatus {
    OPEN, SUBMITTED, APPROVAL_IN_PROGRESS, APPROVED, APPROVAL_FAILED, DENIED, DELETED
}
