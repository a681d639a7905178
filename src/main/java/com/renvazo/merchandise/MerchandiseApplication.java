/*
 * Starts the merchandise Spring Boot microservice and builds its Swagger 2 documentation. The
 * class annotations enable caching, Mongo auditing and Mongo repositories built by a custom
 * factory bean, and they scan com.renvazo plus the packages named in
 * spring.additionalPackages.scan; swagger-docs.yml is loaded as a YAML property source. The api()
 * bean puts together a springfox Docket from three sources: the static helpers that list the error
 * responses for each HTTP method, the optional global parameters taken from
 * SwaggerGlobalParameters, and the ApiInfo whose description is built from the HTML fragment
 * constants.
 */
package com.renvazo.merchandise;

import com.google.common.base.Predicates;
import com.renvazo.core.configuration.SwaggerGlobalParameters;
import com.renvazo.core.model.SwaggerGlobalParameter;
import com.renvazo.core.qdsl.filter.mongodb.EcomMongoRepositoryFactoryBean;
import com.renvazo.core.yaml.YamlPropertySourceFactory;
import com.renvazo.merchandise.util.DocketUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.PropertySource;
import org.springframework.data.mongodb.config.EnableMongoAuditing;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestMethod;

import springfox.documentation.builders.ParameterBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.ResponseMessageBuilder;
import springfox.documentation.schema.ModelRef;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Parameter;
import springfox.documentation.service.ResponseMessage;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * @apiNote Merchandise Spring boot microservice
 *          
 */
@EnableSwagger2
@EnableCaching
@SpringBootApplication(scanBasePackages = "com.renvazo,${spring.additionalPackages.scan}")
@EnableMongoAuditing
@PropertySource(value = "swagger-docs.yml", factory = YamlPropertySourceFactory.class)
@EnableMongoRepositories(repositoryFactoryBeanClass = EcomMongoRepositoryFactoryBean.class)
public class MerchandiseApplication {

	/**
	 * LOGGER is a static field set up when the class loads, so it is ready here even though it is
	 * declared after main; the startup message is logged only once run returns.
	 */
	public static void main(String[] args) {
		SpringApplication.run(MerchandiseApplication.class, args);
		LOGGER.info("{} microservice started", "merchandise");
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(MerchandiseApplication.class);
	/**
	 * Holds the enabled flag and the parameter definitions that api() and globalQueryParams() read
	 * to add parameters to every documented operation.
	 */
	@Autowired
	private SwaggerGlobalParameters globalParamProps;

	/**
	 * This is the same property that is spliced into scanBasePackages, so the packages whose beans
	 * are scanned are also the packages the Docket documents.
	 */
	@Value("${spring.additionalPackages.scan}")
	private String additionalPackages;

	/**
	 * Each fragment is an HTML paragraph, because Swagger UI renders the API description as HTML.
	 */
	private static final String SWAGGER_MERCHANDISE = "<div><p>Merchandising is a microservice which provides the ability to create and manage the presentation of products to the storefront by Merchandisers and Managers. They can create and manage product taxonomy using static and dynamic (rule-based) categories. They can also build visuals for product list pages, product detail pages, category landing pages, site navigations, and other digital experiences.</p></div>";
	private static final String SWAGGER_PROJECT = "<div><p> A project is an entity which is used to address and publish any changes to the content of categories, site-navigations, milestones, creatives, etc. via approval workflow. It also helps in keeping a track on the changes made to the content. </p></div>";
	private static final String SWAGGER_MILESTONE = "<div><p>A milestone is a time period when an instance of category or site-navigation will go live. A category or site navigation can have multiple milestones.</p></div>";
	private static final String SWAGGER_NAVIGATION = "<div><p>A navigation is a tree structure that defines categories, sub-categories, etc. and how they are related so that the end user can easily find products.</p></div>";
	private static final String SWAGGER_CATEGORY = "<div><p>A category is a set of similar or related products grouped together; for example, Mens' Shoes, which is a category with shoes where gender='men'.</p></div>";
	private static final String SWAGGER_CREATIVE = "<div><p>A creative is an instance of a widget with specific properties; for example, Women's Carousel Dress Banner for One Day Sale on Labor Day. A widget is a page component developed by UX developers; for example, Banner widget, Video widget, etc.</p></div>";

	/**
	 * A compile-time concatenation that puts an h3 heading before each fragment, in the order
	 * Merchandising Service, Project, Milestone, Navigation, Category, Creative.
	 */
	private static final String API_DESCRIPTION = "<div><h3>Merchandising Service</h3></div>"
			+ SWAGGER_MERCHANDISE + "<div><h3>Project</h3></div>" + SWAGGER_PROJECT
			+ "<div><h3>Milestone</h3></div>" + SWAGGER_MILESTONE + "<div><h3>Navigation</h3></div>" + SWAGGER_NAVIGATION
			+ "<div><h3>Category</h3></div>" + SWAGGER_CATEGORY + "<div><h3>Creative</h3></div>" + SWAGGER_CREATIVE;

	/**
	 * Builds the single Docket bean: it chooses the controllers and paths to document, sets JSON
	 * as the produced type, turns off springfox's default response messages and puts the lists
	 * below in their place, one per HTTP method, then attaches the global parameters.
	 */
	@Bean
	public Docket api() {
		
		  // Stays empty when global parameters are disabled, and globalOperationParameters then
		  // adds nothing to any operation.
		  List<Parameter> parameterBuilders = new ArrayList<>();
		  
		  if(globalParamProps.isEnabled()) {
		  parameterBuilders.addAll(globalQueryParams()); 
		  }		 
		  // Each helper returns a new list, so the POST, GET and PUT lists are separate objects.
		  ArrayList<ResponseMessage> postMethod = getPostMethod(); 
		  ArrayList<ResponseMessage> getMethod = getGetMethod();
		  
		  ArrayList<ResponseMessage> putMethod = getPutMethod();
		  // PATCH uses the same list object as PUT, so both methods document the same six codes,
		  // and a change to this list changes both.
		  ArrayList<ResponseMessage> patchMethod = putMethod;
		 
		// Because useDefaultResponseMessages(false) is applied in the chain below, an operation
		// shows only the codes set here for its method. apiInfo() is called twice in the chain and
		// builds equal objects, so the second call leaves the result unchanged. The DELETE list is
		// built inside the chain rather than in a local variable.
		Set<String> contentType = new HashSet<>();
		contentType.add("application/json");
		// Only the com.renvazo base package and the configured additional packages are documented,
		// and any path ending in /getTestTokens is always excluded.
		return new Docket(DocumentationType.SWAGGER_2).select().apis(DocketUtil.getPredicateForBasePackageAndAdditionalPackages("com.renvazo",additionalPackages)).
				 paths(Predicates.not(PathSelectors.regex(".*\\/getTestTokens"))).build().produces(contentType).apiInfo(apiInfo())
				.useDefaultResponseMessages(false).globalResponseMessage(RequestMethod.POST, postMethod)
				.globalResponseMessage(RequestMethod.GET, getMethod).globalResponseMessage(RequestMethod.PUT, putMethod)
				 .globalOperationParameters(parameterBuilders)
				.apiInfo(apiInfo()).globalResponseMessage(RequestMethod.DELETE, getDeleteResponse())
				.globalResponseMessage(RequestMethod.PATCH, patchMethod);
	}

	/**
	 * Lists 400, 401, 403, 404, 409 and 500, each with the standard reason phrase and the
	 * MerchandiseServiceErrorResponse model; wrapping Arrays.asList in an ArrayList yields a list
	 * that can grow.
	 */
	private static ArrayList<ResponseMessage> getPutMethod() {
		return new ArrayList<>(Arrays.asList(
				new ResponseMessageBuilder().code(HttpStatus.BAD_REQUEST.value())
						.message(HttpStatus.BAD_REQUEST.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.UNAUTHORIZED.value())
						.message(HttpStatus.UNAUTHORIZED.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.FORBIDDEN.value())
						.message(HttpStatus.FORBIDDEN.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.NOT_FOUND.value())
						.message(HttpStatus.NOT_FOUND.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.CONFLICT.value())
						.message(HttpStatus.CONFLICT.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.INTERNAL_SERVER_ERROR.value())
						.message(HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build()));

	}

	/**
	 * Gives GET the same six codes as PUT, 400 through 500, built as its own list.
	 */
	private static ArrayList<ResponseMessage> getGetMethod() {
		return new ArrayList<>(Arrays.asList(
				new ResponseMessageBuilder().code(HttpStatus.BAD_REQUEST.value())
						.message(HttpStatus.BAD_REQUEST.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.UNAUTHORIZED.value())
						.message(HttpStatus.UNAUTHORIZED.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.FORBIDDEN.value())
						.message(HttpStatus.FORBIDDEN.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.NOT_FOUND.value())
						.message(HttpStatus.NOT_FOUND.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.CONFLICT.value())
						.message(HttpStatus.CONFLICT.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.INTERNAL_SERVER_ERROR.value())
						.message(HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build()));
	}

	/**
	 * POST lists seven codes, 401, 403, 404, 422, 409, 208 and 500, and leaves out 400, which the
	 * other methods include. Springfox shows them in this order.
	 */
	private static ArrayList<ResponseMessage> getPostMethod() {
		return new ArrayList<>(Arrays.asList(
				new ResponseMessageBuilder().code(HttpStatus.UNAUTHORIZED.value())
						.message(HttpStatus.UNAUTHORIZED.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.FORBIDDEN.value())
						.message(HttpStatus.FORBIDDEN.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.NOT_FOUND.value())
						.message(HttpStatus.NOT_FOUND.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.UNPROCESSABLE_ENTITY.value())
						.message(HttpStatus.UNPROCESSABLE_ENTITY.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.CONFLICT.value())
						.message(HttpStatus.CONFLICT.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.ALREADY_REPORTED.value())
						.message(HttpStatus.ALREADY_REPORTED.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.INTERNAL_SERVER_ERROR.value())
						.message(HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build()));
	}


	/**
	 * DELETE lists five codes, 400, 401, 403, 404 and 500; it has no 409, unlike GET and PUT, and
	 * it is typed as List because the Docket call needs only that.
	 */
	private static List<ResponseMessage> getDeleteResponse() {
		return new ArrayList<>(Arrays.asList(
				new ResponseMessageBuilder().code(HttpStatus.BAD_REQUEST.value())
						.message(HttpStatus.BAD_REQUEST.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.UNAUTHORIZED.value())
						.message(HttpStatus.UNAUTHORIZED.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.FORBIDDEN.value())
						.message(HttpStatus.FORBIDDEN.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.NOT_FOUND.value())
						.message(HttpStatus.NOT_FOUND.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build(),
				new ResponseMessageBuilder().code(HttpStatus.INTERNAL_SERVER_ERROR.value())
						.message(HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase())
						.responseModel(getModelReference("MerchandiseServiceErrorResponse")).build()));
	}

	/**
	 * Turns each configured SwaggerGlobalParameter into a springfox Parameter; if no properties
	 * object is present or its parameter list is empty, it returns an empty list, so the Docket
	 * gets no extra parameters.
	 */
	private  List<Parameter> globalQueryParams() {
		  List<Parameter> parameterBuilders = new ArrayList<>();
		  Iterator<SwaggerGlobalParameter> iterator = null;
		  SwaggerGlobalParameter globalParameter = null;
		  if(globalParamProps != null && !globalParamProps.getParameters().isEmpty()) {		  
		  iterator = globalParamProps.getParameters().iterator();
		  while(iterator.hasNext()) {
			  globalParameter = iterator.next();
			  // Copies name, description, parameter type and the required flag directly, and wraps
			  // the data type name in a ModelRef so that, for example, a type of "string" becomes
			  // a reference to the string model.
			  parameterBuilders.add(new ParameterBuilder().
					  name(globalParameter.getParameterName()).
					  description(globalParameter.getDescription()).
					  modelRef(new ModelRef(globalParameter.getDataType())).
					  parameterType(globalParameter.getParameterType()).
					  required(globalParameter.isRequired()).
					  build()); } }
		  // The order of the configured parameters is kept, so they appear in that order on each
		  // operation.
		  return parameterBuilders; }	 

	/**
	 * The arguments are title, HTML description and version "8.8.0"; terms-of-service URL,
	 * contact, license and license URL are null, so none of them is shown, and there are no vendor
	 * extensions.
	 */
	private static ApiInfo apiInfo() {
		return new ApiInfo("Merchandising Services", API_DESCRIPTION,"8.8.0",null, null, null, null,
				Collections.emptyList());
	}

	/**
	 * Refers to a documented model by its name alone, so each error response entry points to the
	 * MerchandiseServiceErrorResponse schema and does not define it again.
	 */
	private static ModelRef getModelReference(String className) {

		return new ModelRef(className);
	}
}
