/*
 * Stand-in for the company framework library com.renvazo.core: the contract of every service. The
 * validators it returns run on the input before process (see validation.ValidatorAspect).
 */
package com.renvazo.core;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.Collections;
import java.util.List;

public interface EcommService<I extends InputModel, O> {

	O process(I input);

	default List<ValidatorComponent> getValidator() {
		return Collections.emptyList();
	}
}
