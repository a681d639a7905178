/*
 * Carries the ids that describe one merchandise change; MerchandiseMessageSender.triggerEvent
 * wraps it in an envelope and sends it as JSON. Each setter stores its value and returns this, so
 * a payload can be built in one chained expression. Getters return the fields unchanged. No field
 * is checked, so any string id may be left null.
 */
package com.renvazo.merchandise.model;

import java.io.Serializable;

public class MerchandiseEventPayload implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats stored instances as matching this class for as long
     * as the value is kept.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so an unset value is 0 rather than null.
     */
    private long collectionId;
    private String projectId;
    private String mileStoneId;
    private String navigationId;
    private String creativeId;
    private String categoryId;
    private String categoryAttributeId;
    private String projectNotesId;
    /**
     * Held as free text rather than one of the status enums, so any string is accepted.
     */
    private String updatedStatus;

    /**
     * Returns this; for example, new
     * MerchandiseEventPayload().setCollectionId(7).setProjectId("p1") yields one object with both
     * fields set.
     */
    public MerchandiseEventPayload setCollectionId(long collectionId) {
        this.collectionId = collectionId;
        return this;
    }

    public MerchandiseEventPayload setProjectId(String projectId) {
        this.projectId = projectId;
        return this;
    }

    public MerchandiseEventPayload setMileStoneId(String mileStoneId) {
        this.mileStoneId = mileStoneId;
        return this;
    }

    public MerchandiseEventPayload setNavigationId(String navigationId) {
        this.navigationId = navigationId;
        return this;
    }

    public MerchandiseEventPayload setCreativeId(String creativeId) {
        this.creativeId = creativeId;
        return this;
    }

    public MerchandiseEventPayload setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public MerchandiseEventPayload setCategoryAttributeId(String categoryAttributeId) {
        this.categoryAttributeId = categoryAttributeId;
        return this;
    }

    public MerchandiseEventPayload setProjectNotesId(String projectNotesId) {
        this.projectNotesId = projectNotesId;
        return this;
    }

    public MerchandiseEventPayload setUpdatedStatus(String updatedStatus) {
        this.updatedStatus = updatedStatus;
        return this;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getMileStoneId() {
        return mileStoneId;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryAttributeId() {
        return categoryAttributeId;
    }

    public String getProjectNotesId() {
        return projectNotesId;
    }

    public String getUpdatedStatus() {
        return updatedStatus;
    }

}
