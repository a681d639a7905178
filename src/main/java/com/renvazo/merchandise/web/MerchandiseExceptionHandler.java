/*
 * Turns exceptions raised while handling requests into MerchandiseServiceErrorResponse bodies that
 * carry an error code, a localized message and an HTTP status. Service exceptions keep their own
 * error code. Firewall rejections, invalid @Valid arguments and unreadable bodies all share one
 * validation code built from four ResponseCode parts. Messages are resolved through MessageSource
 * in the locale held by LocaleContextHolder. The two overridden methods plug into
 * ResponseEntityExceptionHandler and keep the headers and status Spring passes in. The custom
 * handlers take their HTTP status from the body via createResponse.
 */
package com.renvazo.merchandise.web;

import com.renvazo.core.ECommerceException;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.ResponseCode;
import com.renvazo.merchandise.model.exchange.response.MerchandiseServiceErrorResponse;
import com.renvazo.merchandise.model.exchange.response.Reason;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.security.web.firewall.RequestRejectedException;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@ControllerAdvice
public class MerchandiseExceptionHandler extends ResponseEntityExceptionHandler
	{

	/**
	 * Resolves error codes into localized text, filling in placeholder arguments.
	 */
	@Autowired
	private MessageSource messageSource;

	/**
	 * Both exception types arrive as ECommerceException. A ValidateException always maps to 409
	 * CONFLICT, and any other ECommerceException uses its own getHttpStatusCode.
	 */
	@ExceptionHandler(
			{ ValidateException.class, ECommerceException.class })
	public ResponseEntity<Object> handleMerchandiseServiceException(ECommerceException exception, WebRequest request)
		{

		Object[] params = null;
		int status = HttpStatus.CONFLICT.value();
		if (!(exception instanceof ValidateException))
			{
			status = exception.getHttpStatusCode();
			}
		params = exception.getParameters();

		Locale locale = LocaleContextHolder.getLocale();
		String message = null;

		// A message set on the exception wins; the bundle is looked up by error code only when
		// that message is null. The exception's parameters fill the placeholders, so params {"x"}
		// replaces {0} with x.
		if (exception.getMessage() != null)
			{
			message = exception.getMessage();
			}
		else
			{
			message = messageSource.getMessage(exception.getErrorCode(), params, locale);
			}

		// createResponse turns the body's status into the real HTTP status, so a ValidateException
		// produces a 409 response.
		return createResponse(new MerchandiseServiceErrorResponse(exception.getErrorCode(), message)
				.setStatus(status)
				.setReasons(null));

		}

	@ExceptionHandler({ RequestRejectedException.class })
	public ResponseEntity<Object> handleMerchandiseServiceException(RequestRejectedException exception,
			WebRequest request)
		{

		Locale locale = LocaleContextHolder.getLocale();
		// Concatenates the service, entity, operation and validation codes into one key; the same
		// key is built in three handlers.
		String code = ResponseCode.SERVICE_MERCHANDISE.getCode()
				+ ResponseCode.ENTITY_COMMON.getCode()
				+ ResponseCode.OPERATION_COMMON.getCode()
				+ ResponseCode.ERROR_VALIDATION.getCode();
		// The rejection text is passed as the only placeholder argument.
		String message = messageSource.getMessage(code, new String[] { exception.getMessage() }, locale);

		// The error response carries 400 status, so the client gets 400 with the error response
		// as the body.
		return createResponse(new MerchandiseServiceErrorResponse(code, message)
				.setStatus(HttpStatus.BAD_REQUEST.value())
				.setReasons(null));

		}


	@Override
	protected ResponseEntity<Object> handleMethodArgumentNotValid(MethodArgumentNotValidException exception,
			HttpHeaders headers, HttpStatus status, WebRequest request)
		{
		Locale locale = LocaleContextHolder.getLocale();
		String code = ResponseCode.SERVICE_MERCHANDISE.getCode()
				+ ResponseCode.ENTITY_COMMON.getCode()
				+ ResponseCode.OPERATION_COMMON.getCode()
				+ ResponseCode.ERROR_VALIDATION.getCode();

		// Collects one Reason per binding error, made of the field name, the validation code and
		// the default message.
		List<Reason> reasons = new ArrayList<>();
		List<ObjectError> errors = exception.getBindingResult().getAllErrors();

		if (!errors.isEmpty())
			{

			for (ObjectError error : errors)
				{
				reasons.add(new Reason(
						((FieldError) error).getField(),
						((FieldError) error).getCode(),
						((FieldError) error).getDefaultMessage()));
				}
			}

		// The body's status field is fixed at 400, while the response itself uses the headers and
		// status supplied by Spring.
		return new ResponseEntity<Object>(
				new MerchandiseServiceErrorResponse(code,
						messageSource.getMessage(code, new String[] { exception.getMessage() }, locale))
								.setStatus(HttpStatus.BAD_REQUEST.value())
								.setReasons(reasons),
				headers, status);

		}

	@Override
	protected ResponseEntity<Object> handleHttpMessageNotReadable(HttpMessageNotReadableException exception,
			HttpHeaders headers, HttpStatus status, WebRequest request)
		{
		Locale locale = LocaleContextHolder.getLocale();
		String code = ResponseCode.SERVICE_MERCHANDISE.getCode()
				+ ResponseCode.ENTITY_COMMON.getCode()
				+ ResponseCode.OPERATION_COMMON.getCode()
				+ ResponseCode.ERROR_VALIDATION.getCode();

		// The parser's message is the only placeholder argument, as in the other validation
		// handlers.
		String message = messageSource.getMessage(code, new String[] { exception.getMessage() }, locale);

		// As above, the error response becomes the body, and headers and status come from Spring's
		// default handling.
		return new ResponseEntity<Object>(
				new MerchandiseServiceErrorResponse(code, message)
						.setStatus(HttpStatus.BAD_REQUEST.value())
						.setReasons(null),
				headers, status);

		}

	/**
	 * HttpStatus.valueOf throws IllegalArgumentException when the body's status is not a known
	 * HTTP status code.
	 */
	private static ResponseEntity<Object> createResponse(final MerchandiseServiceErrorResponse response)
		{
		return new ResponseEntity<>(response, HttpStatus.valueOf(response.getStatus()));
		}

	}
