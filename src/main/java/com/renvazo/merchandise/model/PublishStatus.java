package com.renvazo.merchandise.model;

/**
 * State of a publish run.
 */
public enum PublishStatus {
    INPROGRESS, COMPLETED
}
