/*
 * Sets up RabbitMQ consumption for merchandise messages when renvazo.event.rabbitmq.enabled is
 * true, and hands each received message to the builder and service factories. At start-up it
 * declares a durable topic exchange and durable queue joined by the pattern
 * merchandise.listener.#, then registers a manually acknowledged listener on that queue. Each
 * message body is read as an envelope, authentication is set from its collection's business id,
 * and the request model is processed only when both a model and an authorised service come back.
 */
package com.renvazo.merchandise.message;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.EcommService;
import com.renvazo.core.auth.CustomSecurityConfigurer;
import com.renvazo.core.event.EventComponent;
import com.renvazo.core.event.EventListenerConfig;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.MerchandiseConstants;
import com.renvazo.merchandise.model.MerchandiseEventProperties;
import com.renvazo.merchandise.util.EventUtil;

import java.io.IOException;
import java.text.MessageFormat;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Component
@Configuration
@ConditionalOnProperty(prefix = "renvazo.event.rabbitmq", name = "enabled", havingValue = "true")
public class MerchandiseMessageListener {
	private static final Logger LOGGER = LoggerFactory.getLogger(MerchandiseMessageListener.class);

	/**
	 * Optional bean: without an event component no listener is registered, so no messages are
	 * consumed even though set-up otherwise completes.
	 */
	@Autowired(required = false)
	private EventComponent eventComponent;
	@Autowired
	private MerchandiseBuilderFactory merchandiseBuilderFactory;
	@Autowired
	private EcommMerchandiseServiceFactory ecommMerchandiseServiceFactory;
	@Autowired
	private ObjectMapper objectMapper;
	/**
	 * Optional bean: without an AMQP admin the exchange, queue and binding are not declared here,
	 * but listening still goes ahead on the named queue.
	 */
	@Autowired(required = false)
	private AmqpAdmin amqpAdmin;
	@Autowired
	private MerchandiseEventProperties merchandiseEventProperties;
	@Autowired
	private CustomSecurityConfigurer customSecurityConfigurer;

	@PostConstruct
	public void init() {
		LOGGER.debug("### {} {} ###", "init", "Entered");
		// A missing topic name stops all set-up, including listening; only when both names are
		// present is anything declared or consumed.
		if (merchandiseEventProperties.getPublishTopicName() == null) {
			LOGGER.error("Topic name is not found.");
		} else if (merchandiseEventProperties.getListenQueueName() == null) {
			LOGGER.error("Listen queue name is not found, so we skip the listen.");
		} else {
			// Exchange and queue are durable, so they survive broker restarts, and neither is
			// deleted automatically; the queue is also not exclusive to one connection.
			TopicExchange topicExchange = new TopicExchange(merchandiseEventProperties.getPublishTopicName(), true,
					false);
			Queue queue = new Queue(merchandiseEventProperties.getListenQueueName(), true, false, false);
			if (amqpAdmin != null) {
				amqpAdmin.declareExchange(topicExchange);
				amqpAdmin.declareQueue(queue);
				// The topic pattern routes every message whose routing key is merchandise.listener
				// or begins with merchandise.listener. into this queue.
				Binding binding = new Binding(merchandiseEventProperties.getListenQueueName(), Binding.DestinationType.QUEUE,
						merchandiseEventProperties.getPublishTopicName(), "merchandise.listener.#",
						null);
				amqpAdmin.declareBinding(binding);
			}
			// Acknowledgement is manual; consumer count, prefetch size and retry limit come from
			// shared constants.
			EventListenerConfig eventListenerConfig = new EventListenerConfig()
					.setAcknowledgeMode(AcknowledgeMode.MANUAL).setConcurrentConsumers(MerchandiseConstants.CONCURRENTCONSUMERS).setPrefetchCount(MerchandiseConstants.PREFETECHCOUNT)
					.setMaxRetryCount(MerchandiseConstants.MAXRETRY);
			if (eventComponent != null) {
				eventComponent.listen(queue, (message) -> {
					// Null deliveries are ignored.
					if (null != message) {
						merchandiseServiceProcess(message);
					}

				}, eventListenerConfig);
			}

		}
		LOGGER.debug("### {} {} ###", "init", "Exit");

	}

	private void merchandiseServiceProcess(org.springframework.amqp.core.Message message) {
		try {
			com.renvazo.core.event.Message<AsynControllerMessage> renvazoMessage = objectMapper.readValue(message.getBody(),
					new TypeReference<com.renvazo.core.event.Message<AsynControllerMessage>>() {
					});
			// The business id is looked up from the envelope's collection id and authentication is
			// set before either factory runs, so it is in place ahead of the service factory's
			// privilege checks.
			EventUtil.setAuthentication(renvazoMessage,
					customSecurityConfigurer.getBusinessId(Long.parseLong(renvazoMessage.getCollectionId())));
			InputModel inputModel = merchandiseBuilderFactory.getBuilder(renvazoMessage);
			// Model and service are both built before either is checked; if either is null the
			// message is dropped without error.
			EcommService ecommService = ecommMerchandiseServiceFactory.getEcommMerchandiseService(renvazoMessage);
			// no service is returned when the caller lacks the required privilege
			if (inputModel != null && ecommService != null)
				ecommService.process(inputModel);
		} catch (IOException e) {
			// An unreadable body is logged and rethrown as a ValidateException with an empty
			// message; other runtime failures, such as a non-numeric collection id, pass through
			// unchanged.
			LOGGER.error(MessageFormat.format("Invalid ProjectRequest Model :{0} ", e));
			throw new ValidateException("");
		}

	}

}
