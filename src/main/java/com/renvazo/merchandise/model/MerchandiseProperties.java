/*
 * Holds two merchandise settings that Spring Boot binds through the setters at startup.
 */
package com.renvazo.merchandise.model;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound from renvazo.merchandise.* properties.
 */
@Component
@ConfigurationProperties(prefix = "renvazo.merchandise")
public class MerchandiseProperties {

    /**
     * The accessors are isLiveEnvironment and setLiveEnvironment, so the bound property name is
     * liveEnvironment, not isLiveEnvironment; when unset, it stays false.
     */
    private boolean isLiveEnvironment;
    /**
     * Stays 0 when not configured.
     */
    private int milestonePageSize;

    public boolean isLiveEnvironment() {
        return isLiveEnvironment;
    }

    public int getMilestonePageSize() {
        return milestonePageSize;
    }

    public void setLiveEnvironment(boolean isLiveEnvironment) {
        this.isLiveEnvironment = isLiveEnvironment;
    }

    public void setMilestonePageSize(int milestonePageSize) {
        this.milestonePageSize = milestonePageSize;
    }

}
