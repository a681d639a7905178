/*
 * Stand-in for the company framework library com.renvazo.core: the supertype of every service input.
 */
package com.renvazo.core.validation;

import java.io.Serializable;

public class InputModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
