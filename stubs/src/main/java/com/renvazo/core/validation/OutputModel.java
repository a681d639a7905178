/*
 * Stand-in for the company framework library com.renvazo.core: the supertype of every response body.
 */
package com.renvazo.core.validation;

import java.io.Serializable;

public class OutputModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
