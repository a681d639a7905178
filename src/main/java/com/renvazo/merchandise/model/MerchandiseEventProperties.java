/*
 * Holds three destination names that Spring Boot fills through the setters at startup.
 * MerchandiseMessageSender reads publishTopicName in init to declare the exchange, and again on
 * every send as the exchange name.
 */
package com.renvazo.merchandise.model;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound from renvazo.merchandise.event.* properties. A null publishTopicName makes
 * MerchandiseMessageSender skip every publish.
 */
@Component
@ConfigurationProperties(prefix = "renvazo.merchandise.event")
public class MerchandiseEventProperties {

    private String publishTopicName;
    private String publishQueueName;
    private String listenQueueName;

    public String getPublishTopicName() {
        return publishTopicName;
    }

    public String getPublishQueueName() {
        return publishQueueName;
    }

    public String getListenQueueName() {
        return listenQueueName;
    }

    /**
     * Binding writes the configured value through this setter; if no value is bound, the field
     * stays null and every send is skipped.
     */
    public void setPublishTopicName(String publishTopicName) {
        this.publishTopicName = publishTopicName;
    }

    public void setPublishQueueName(String publishQueueName) {
        this.publishQueueName = publishQueueName;
    }

    public void setListenQueueName(String listenQueueName) {
        this.listenQueueName = listenQueueName;
    }

}
