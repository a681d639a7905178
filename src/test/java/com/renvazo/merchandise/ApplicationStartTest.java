/*
 * Passes only if the context starts and the broker reports properties for
 * merchandise.listener.test; getQueueProperties returns null for a missing queue.
 */
package com.renvazo.merchandise;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.beans.factory.annotation.Autowired;

class ApplicationStartTest extends MerchandiseTestBase {

	@Autowired
	private AmqpAdmin amqpAdmin;

	@Test
	void startsAndDeclaresTheListenQueue() {
		assertNotNull(amqpAdmin.getQueueProperties("merchandise.listener.test"));
	}
}
