/*
 * Stand-in for the company framework library com.renvazo.core: consumes a queue with a handler.
 * A delivery is acknowledged once the handler returns; a failing one is tried again up to the
 * configured retry count, then rejected without requeueing. The security context a handler sets
 * is cleared after each delivery.
 */
package com.renvazo.core.event;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.AmqpRejectAndDontRequeueException;
import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.MessageListener;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.amqp.rabbit.listener.api.ChannelAwareMessageListener;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnProperty(prefix = "renvazo.event.rabbitmq", name = "enabled", havingValue = "true")
public class EventComponent implements DisposableBean {

	private static final Logger LOGGER = LoggerFactory.getLogger(EventComponent.class);

	@Autowired
	private ConnectionFactory connectionFactory;

	private final List<SimpleMessageListenerContainer> containers = new ArrayList<>();

	public void listen(Queue queue, MessageListener handler, EventListenerConfig config) {
		SimpleMessageListenerContainer container = new SimpleMessageListenerContainer(connectionFactory);
		container.setQueueNames(queue.getName());
		container.setAcknowledgeMode(config.getAcknowledgeMode());
		container.setConcurrentConsumers(config.getConcurrentConsumers());
		container.setPrefetchCount(config.getPrefetchCount());
		container.setDefaultRequeueRejected(false);
		container.setMessageListener((ChannelAwareMessageListener) (message, channel) -> {
			long deliveryTag = message.getMessageProperties().getDeliveryTag();
			boolean manual = config.getAcknowledgeMode() == AcknowledgeMode.MANUAL;
			for (int attempt = 0;; attempt++) {
				try {
					handler.onMessage(message);
					break;
				} catch (RuntimeException exception) {
					if (attempt >= config.getMaxRetryCount()) {
						LOGGER.error("### {} {} ###", "listen", "message rejected after retries", exception);
						if (!manual) {
							throw new AmqpRejectAndDontRequeueException(exception);
						}
						channel.basicReject(deliveryTag, false);
						return;
					}
				} finally {
					SecurityContextHolder.clearContext();
				}
			}
			if (manual) {
				channel.basicAck(deliveryTag, false);
			}
		});
		container.afterPropertiesSet();
		container.start();
		containers.add(container);
	}

	@Override
	public void destroy() {
		containers.forEach(SimpleMessageListenerContainer::stop);
	}
}
