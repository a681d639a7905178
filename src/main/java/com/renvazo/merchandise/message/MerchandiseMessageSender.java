/*
 * Publishes merchandise events to a RabbitMQ topic exchange through Spring AMQP. After injection,
 * init declares a topic exchange named by the configured publish topic name, but only when an
 * AmqpAdmin bean and that name both exist. triggerEvent wraps a payload in a Message envelope and
 * hands it to send. send writes the envelope as UTF-8 JSON bytes, adds a business-id header, and
 * sends it to that exchange with the caller's routing key. Both AMQP beans are optional, so
 * without an AmqpTemplate a send only logs entry and exit.
 */
package com.renvazo.merchandise.message;

import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.event.Message;
import com.renvazo.core.util.CastUtil;
import com.renvazo.merchandise.model.MerchandiseEventPayload;
import com.renvazo.merchandise.model.MerchandiseEventProperties;

import java.nio.charset.StandardCharsets;

import javax.annotation.PostConstruct;

import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

/**
 * Only created when renvazo.event.rabbitmq.enabled is "true"; with any other value or no value, no
 * bean of this class exists.
 */
@Configuration
@Component
@ConditionalOnProperty(prefix = "renvazo.event.rabbitmq", name = "enabled", havingValue = "true")
public class MerchandiseMessageSender {

    private static final Logger LOGGER = LoggerFactory.getLogger(MerchandiseMessageSender.class);

    /**
     * Optional bean; when no AmqpTemplate exists this stays null and send publishes nothing,
     * without raising any error.
     */
    @Autowired(required = false)
    private AmqpTemplate amqpTemplate;

    /**
     * Optional bean; when null, init declares no exchange and sends go to whatever exchange of
     * that name the broker already has.
     */
    @Autowired(required = false)
    private AmqpAdmin amqpAdmin;

    @Autowired
    private MerchandiseEventProperties merchandiseEventProperties;

    @PostConstruct
    public void init() {
        if (amqpAdmin != null && merchandiseEventProperties.getPublishTopicName() != null) {
            amqpAdmin.declareExchange(new TopicExchange(merchandiseEventProperties.getPublishTopicName()));
        }
    }

    protected void send(Message<?> listMessage, String routingKey) {
        LOGGER.debug("### {} {} ###", "send", "Entered");
        MessageProperties msgProp = null;
        if (amqpTemplate != null) {
            // The name is read from the properties bean on every call; when it is null, the call
            // logs an error and drops the message.
            if (merchandiseEventProperties.getPublishTopicName() == null) {
                LOGGER.error("Publish topic name is not found, so we skip the publish.");
            } else {
                msgProp = new MessageProperties();
                msgProp.setContentType(ContentType.TEXT_PLAIN.getMimeType());
                // The business id is read from AuthTokenHandler on each send and travels only as a
                // header, not inside the JSON envelope.
                msgProp.setHeader("business-id", AuthTokenHandler.getBusinessId());
                // The whole envelope, not just the payload, is serialized to JSON and encoded as
                // UTF-8 bytes.
                org.springframework.amqp.core.Message message = new org.springframework.amqp.core.Message(
                        CastUtil.toJSON(listMessage).getBytes(StandardCharsets.UTF_8), msgProp);
                amqpTemplate.send(merchandiseEventProperties.getPublishTopicName(), routingKey, message);
            }
        }
        LOGGER.debug("### {} {} ###", "send", "Exit");
    }
    /**
     * The collectionId argument goes into the envelope as a string, so 42 becomes "42"; the
     * payload's own collectionId field is not read or set here.
     */
    public void triggerEvent(MerchandiseEventPayload listEventPayload, long collectionId, String routingKey) {
        LOGGER.debug("### {} {} ###", "triggerEvent", "Entered");
        Message<MerchandiseEventPayload> messagePayload = new Message<>();
        messagePayload.setCollectionId(String.valueOf(collectionId));
        // The routing key doubles as the message type, so consumers see the same string in both
        // places.
        messagePayload.setMessageType(routingKey);
        messagePayload.setSender("merchandiseservice");
        // The version is the current time in milliseconds since the epoch, written as a decimal
        // string.
        messagePayload.setVersion(String.valueOf(System.currentTimeMillis()));
        messagePayload.setPayload(listEventPayload);
        send(messagePayload, routingKey);
        LOGGER.debug("### {} {} ###", "triggerEvent", "Exit");
    }
}
