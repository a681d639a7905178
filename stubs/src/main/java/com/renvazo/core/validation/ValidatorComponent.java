/*
 * Stand-in for the company framework library com.renvazo.core: a check run on a service input
 * before the service processes it; it may also fill defaults in the input.
 */
package com.renvazo.core.validation;

public interface ValidatorComponent {

	void preProcess(InputModel model);
}
