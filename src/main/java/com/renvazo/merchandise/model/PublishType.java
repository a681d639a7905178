package com.renvazo.merchandise.model;

/**
 * Scope of a publish run.
 */
public enum PublishType {
    INCREMENTAL, FULL, ROLLBACK
}
