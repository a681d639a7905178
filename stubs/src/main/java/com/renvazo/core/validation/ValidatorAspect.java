/*
 * Stand-in for the company framework library com.renvazo.core: runs each validator of a service on
 * its input, in list order, before the service's process, whoever calls it.
 */
package com.renvazo.core.validation;

import com.renvazo.core.EcommService;

import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class ValidatorAspect {

	@Around("execution(* com.renvazo.core.EcommService+.process(..)) && target(service) && args(input)")
	public Object validate(ProceedingJoinPoint joinPoint, EcommService<?, ?> service, InputModel input)
			throws Throwable {
		List<ValidatorComponent> validators = service.getValidator();
		if (validators != null) {
			for (ValidatorComponent validator : validators) {
				validator.preProcess(input);
			}
		}
		return joinPoint.proceed();
	}
}
