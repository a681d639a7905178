package com.renvazo.merchandise.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.CategoryAttributeResponseCode;
import com.renvazo.merchandise.exception.CategoryAttributeAlreadyExistsException;
import com.renvazo.merchandise.exception.CategoryAttributeNotFoundException;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.CategoryAttributeDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.CategoryAttributeId;
import com.renvazo.merchandise.model.entity.CategoryAttributeProperty;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.QCategoryAttribute;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CategoryAttributeRepository;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.util.MerchandiseUtil;
import com.renvazo.merchandise.util.PredicateUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

/**
 * Contains methods which are used in CategoryAttributeService
 * <ul>
 * <li>create</li>
 * <li>delete</li>
 * <li>findById</li>
 * <li>findAll</li>
 * <li>update</li>
 * <li>patchUpdate</li>
 * <li>search</li>
 * </ul>
 * 
 * private Methods
 * <ul>
 * <li>createCompositePredicate</li>
 * <li>checkIfDeleted</li>
 * <li>getListFromIterator</li>
 * <li>updateCategoryAttributeFields</li>
 * <li>patchProperties</li>
 * <li>checkCollectionAvailablity</li>
 * <li>isCategoryAttributeExists</li>
 * 
 * </ul>
 *
 */
@Component
public class CategoryAttributeProcess {

	/**
	 * {@link Logger}
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategoryAttributeProcess.class);

	/**
	 * {@link CollectionRepository}
	 */
	@Autowired
	private CollectionRepository collectionRepository;

	/**
	 * {@link CategoryAttributeRepository}
	 */
	@Autowired
	private CategoryAttributeRepository categoryAttributeRepository;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	@Autowired
	private MerchandiseInternalProcess merchandiseInternalProcess;

	@Autowired
	private CommonProcess commonProcess;
	
	/**
	 * The filter field name that findAll rewrites to the key path.
	 */
	public static final String IDENTIFIER="identifier";

	/**
	 * method create takes categoryAttributeDO and saves the categoryAttribute;
	 * a previously deleted categoryAttribute with the same identifier is updated instead
	 *
	 * @param categoryAttributeDO
	 * @return categoryAttributeDO
	 */
	public CategoryAttributeDO create(CategoryAttributeDO categoryAttributeDO) {
		LOGGER.debug("### {} {} ###", "create", "Entered");
		checkCollectionAvailablity(categoryAttributeDO);

		String versionId = merchandiseInternalProcess.getVersionId(categoryAttributeDO.getCollectionId());
		categoryAttributeDO.setVersionId(versionId);
		// Runs after the version is set but before any lookup, so a create request can never carry
		// DELETED as its status.
		checkIfDeleted(categoryAttributeDO);
		boolean isDeleted=false;
		
		Optional<CategoryAttribute> categoryAttribute = categoryAttributeRepository.findById(
				new CategoryAttributeId(categoryAttributeDO.getCollectionId(), versionId, categoryAttributeDO.getIdentifier()));
		if (categoryAttribute.isPresent()) {
			// An existing record that is not DELETED blocks creation; a DELETED one is revived
			// through update below instead of being saved as a new row with the same key.
			if(!(categoryAttribute.get().getStatus().equals(ItemStatus.DELETED)))
				throw new CategoryAttributeAlreadyExistsException(categoryAttributeDO.getIdentifier());
			else
				isDeleted = true;
		}
	// updating isDeleted category  into availableStatus
		if(isDeleted) {
			// Passing true lets update accept the DELETED record, and the status of the incoming
			// object replaces DELETED; checkIfDeleted above already ensures that status is not
			// DELETED.
			return update(categoryAttributeDO,true);
		}

		CategoryAttribute categoryAttributeEntity = categoryAttributeDO.toEntity();
		categoryAttributeEntity.setCreatedBy(authTokenHandler.getUserId());
        categoryAttributeEntity.setUpdatedBy(authTokenHandler.getUserId());
        categoryAttributeEntity.setCreatedOn(LocalDateTime.now());
        categoryAttributeEntity.setUpdatedOn(LocalDateTime.now());
		categoryAttributeEntity = categoryAttributeRepository.save(categoryAttributeEntity);		
		categoryAttributeDO.setIdentifier(categoryAttributeEntity.getCategoryAttributeId().getIdentifier());
		LOGGER.debug("### {} {} ###", "create", "Exit");
		return categoryAttributeDO;
	}

	/**
	 * isCategoryAttributeExists takes categoryAttributeDO and it is
	 * used to check whether the given category Attribute exists or not and if
	 * exists return the category Attribute entity object, otherwise null.
	 * 
	 * @param categoryAttributeDO
	 * @param versionId
	 * @return categoryAttributeEntity
	 */
	private CategoryAttribute isCategoryAttributeExists(CategoryAttributeDO categoryAttributeDO, String versionId) {
		// The lookup uses the collection, the version and the identifier, so only the current
		// version's record is found.
		Optional<CategoryAttribute> categoryAttribute = categoryAttributeRepository
				.findByCategoryAttributeIdCollectionIdAndCategoryAttributeIdIdentifier(
						categoryAttributeDO.getCollectionId(),versionId, categoryAttributeDO.getIdentifier());
		if (categoryAttribute.isPresent())
			return categoryAttribute.get();
		return null;
	}

	/**
	 * checkIfDeleted takes categoryAttributeDO and throws a validation
	 * exception if its status is DELETED
	 * 
	 * @param categoryAttributeDO
	 */
	private static void checkIfDeleted(CategoryAttributeDO categoryAttributeDO) {
		LOGGER.debug("### {} {} ###", "checkIfDeleted", "Entered");
		if (categoryAttributeDO.getStatus() == ItemStatus.DELETED)
			throw new ValidateException(CategoryAttributeResponseCode.CATEGORY_ATTRIBUTE_STATUS_INVALID.getCode());
		LOGGER.debug("### {} {} ###", "checkIfDeleted", "Exit");
	}

	/**
	 * checkCollectionAvailablity takes categoryAttributeDO and it is used to
	 * check whether the given collection exists or not and if exists return the
	 * collection entity object.
	 * 
	 * @param categoryAttributeDO
	 * @return Collection
	 */
	private Collection checkCollectionAvailablity(CategoryAttributeDO categoryAttributeDO) {
		LOGGER.debug("### {} {} ###", "checkCollectionAvailablity", "Entered");
		// Every public method but findById checks the collection first, so a missing collection is
		// reported before any record lookup.
		Optional<Collection> optional = collectionRepository.findById(categoryAttributeDO.getCollectionId());
		if (!optional.isPresent()) {
			throw new CollectionNotFoundException(String.valueOf(categoryAttributeDO.getCollectionId()));
		}
		LOGGER.debug("### {} {} ###", "validateCollection", "Exit");
		return optional.get();
	}

	/**
	 * delete takes collectionIdentifier, categoryAttributeIdentifier and it
	 * updates the category Attribute with status DELETED
	 * 
	 * @param categoryAttributeDO
	 * @return CategoryAttributeDO
	 */
	public CategoryAttributeDO delete(CategoryAttributeDO categoryAttributeDO) {
		LOGGER.debug("### {} {} ###", "delete", "Entered");
		checkCollectionAvailablity(categoryAttributeDO);
		String versionId = merchandiseInternalProcess.getVersionId(categoryAttributeDO.getCollectionId());
		CategoryAttribute categoryAttribute = isCategoryAttributeExists(categoryAttributeDO, versionId);
		if (categoryAttribute == null || categoryAttribute.getStatus().equals(ItemStatus.DELETED))
			throw new CategoryAttributeNotFoundException(categoryAttributeDO.getIdentifier());
		// Marked DELETED rather than removed, so create can later revive the record with the same
		// identifier.
		CategoryAttribute deleteCategoryAttribute = categoryAttribute;
		deleteCategoryAttribute.setStatus(ItemStatus.DELETED);
		deleteCategoryAttribute.setUpdatedBy(authTokenHandler.getUserId());
		deleteCategoryAttribute.setUpdatedOn(LocalDateTime.now());
		categoryAttributeRepository.updateCategoryAttribute(deleteCategoryAttribute);
		LOGGER.debug("### {} {} ###", "delete", "Exit");
		// An empty object is returned, not the deleted record.
		return new CategoryAttributeDO();
	}

	/**
	 * findAll returns a page of category Attribute data based on the filters,
	 * sort, page and size of the given categoryAttributeDO
	 * 
	 * @param categoryAttributeDO
	 * @return PageableDO
	 */
	public PageableDO<CategoryAttributeDO> findAll(CategoryAttributeDO categoryAttributeDO) {
		LOGGER.debug("### {} {} ###", "findAll", "Entered");
		Collection collection = checkCollectionAvailablity(categoryAttributeDO);
		String defaultLocale = commonProcess.getDefaultLocale(collection);
		String filters = categoryAttributeDO.getFilters();
		// The caller gives pages starting at 1 while the page request counts from 0; for example
		// page 1 becomes 0. It is turned back to 1-based further down from the returned page.
		int page = categoryAttributeDO.getPage() - 1;
		int size = categoryAttributeDO.getSize();
		EcomSorts ecomSort = categoryAttributeDO.getSort();
		if (ecomSort != null && ecomSort.getSort() != null && ecomSort.getSort().length > 0) {
			// Sorting is remapped to the composite key only when sort fields are given.
			ecomSort = MerchandiseUtil.sortWithIdentifier(ecomSort, "categoryAttributeId");
		}
		Sort sort = PredicateUtil.getSort(CategoryAttribute.class, ecomSort);

		QCategoryAttribute root = QCategoryAttribute.categoryattribute;
		String versionId = merchandiseInternalProcess.getVersionId(categoryAttributeDO.getCollectionId());
		categoryAttributeDO.setVersionId(versionId);
		BooleanExpression compositePredicate = createCompositePredicate(root, categoryAttributeDO);
		if (filters != null) {
			// Filters use "identifier", which lives inside the composite key, so every occurrence
			// is rewritten to the key path. This is a plain text replace, so any other text
			// containing "identifier" is rewritten too.
			filters = filters.replaceAll(IDENTIFIER, "categoryAttributeId.identifier");
		}
		// Applied after the rename so the filter passed on also covers the deleted status.
		filters = CommonProcess.setDeleteStatusFilter(filters);
		Page<CategoryAttribute> pageable = search(filters, sort, page, size, compositePredicate);
		ArrayList<CategoryAttributeDO> categoryAttributeDOs = new ArrayList<>();
		PageableDO<CategoryAttributeDO> pageableDO = null;
		if (pageable != null) {
			ArrayList<CategoryAttribute> categoryAttributes = getListFromIterator(pageable.iterator());
			// An empty page is reported as not found rather than returned as an empty list.
			if (categoryAttributes.isEmpty())
				throw new CategoryAttributeNotFoundException(categoryAttributeDO.getIdentifier());
			for (CategoryAttribute categoryAttribute : categoryAttributes) {
				if (categoryAttributeDO.getLocale() != null && categoryAttribute.getProperties() != null
						&& !categoryAttribute.getProperties().isEmpty()) {
					// Narrows the entity's properties to the requested locale, falling back to the
					// collection's default locale; it runs only when a locale is asked for and
					// properties exist.
					getCategoryAttributePropertiesBasedonLocale(categoryAttribute, defaultLocale,categoryAttributeDO.getLocale());
				}
				CategoryAttributeDO mileSToneDOtemp = new CategoryAttributeDO();
				categoryAttributeDOs.add(mileSToneDOtemp.fromEntity(categoryAttribute));
			}
			// Page numbers in the response are given from 1 again, matching the request.
			page = pageable.getNumber() + 1;
			size = pageable.getSize();
			int count = pageable.getNumberOfElements();
			long totalCount = pageable.getTotalElements();
			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);
			pageableDO = new PageableDO<>(categoryAttributeDOs, pageableInfo);
		}
		LOGGER.debug("### {} {} ###", "findAll", "Exit");
		return pageableDO;
	}

	/**
	 * creating a boolean expression matching the collectionId and versionId
	 * of the categoryAttributeDO
	 * 
	 * @param root
	 * @param categoryAttributeDO
	 * @return BooleanExpression
	 */
	private static BooleanExpression createCompositePredicate(QCategoryAttribute root,
			CategoryAttributeDO categoryAttributeDO) {
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Entered");
		LOGGER.debug("### {} {} ###", "createCompositePredicate", "Exit");
		// Results are always limited to the collection and its current version, whatever the
		// filters say.
		return root.categoryAttributeId.collectionId.eq(categoryAttributeDO.getCollectionId())
				.and(root.categoryAttributeId.versionId.eq(categoryAttributeDO.getVersionId()));
	}

	/**
	 * findById takes categoryAttributeIdentifier and collectionIdentifier based on it
	 * returns CategoryAttributeDO object.
	 * 
	 * @param categoryAttributeDO
	 * @return categoryAttributeDO
	 */
	public CategoryAttributeDO findById(CategoryAttributeDO categoryAttributeDO) {
		LOGGER.debug("### {} {} ###", "findById", "Entered");
		String versionId = merchandiseInternalProcess.getVersionId(categoryAttributeDO.getCollectionId());
		CategoryAttribute categoryAttribute = isCategoryAttributeExists(categoryAttributeDO, versionId);
		// A DELETED record is treated the same as a missing one.
		if (categoryAttribute == null || categoryAttribute.getStatus().equals(ItemStatus.DELETED))
			throw new CategoryAttributeNotFoundException(categoryAttributeDO.getIdentifier());
		// The collection is looked up after the record here, so a missing collection is reported
		// only once a matching record exists.
		Collection collection = checkCollectionAvailablity(categoryAttributeDO);
		String defaultLocale = commonProcess.getDefaultLocale(collection);
		if (categoryAttributeDO.getLocale() != null && categoryAttribute.getProperties() != null
				&& !categoryAttribute.getProperties().isEmpty()) {
			getCategoryAttributePropertiesBasedonLocale(categoryAttribute, defaultLocale,categoryAttributeDO.getLocale());
		}
		LOGGER.debug("### {} {} ###", "findById", "Exit");
		return new CategoryAttributeDO().fromEntity(categoryAttribute);
	}

	/**
	 * getListFromIterator takes categoryAttribute iterator and adds all
	 * remaining categoryAttributes into a list
	 * 
	 * @param iterator
	 * @return List
	 */
	private static ArrayList<CategoryAttribute> getListFromIterator(Iterator<CategoryAttribute> iterator) {
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Entered");
		ArrayList<CategoryAttribute> categoryAttributes = new ArrayList<>();
		iterator.forEachRemaining(categoryAttributes::add);
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Exit");
		return categoryAttributes;
	}

	/**
	 * the calling this method will update the mandatory, properties and status
	 * of the category Attribute from categoryAttributeDO; a DELETED category
	 * Attribute is only updated when allowDeleted is true.
	 * 
	 * @param categoryAttributeDO
	 * @param allowDeleted
	 * @return CategoryAttributeDO
	 */
	public CategoryAttributeDO update(CategoryAttributeDO categoryAttributeDO, boolean allowDeleted) {
		LOGGER.debug("### {} {} ###", "update", "Entered");
		checkCollectionAvailablity(categoryAttributeDO);
		String versionId = merchandiseInternalProcess.getVersionId(categoryAttributeDO.getCollectionId());
		CategoryAttribute categoryAttribute = isCategoryAttributeExists(categoryAttributeDO, versionId);
		// A DELETED record counts as missing unless allowDeleted is true; create is the caller
		// that passes true.
		if (categoryAttribute == null || (categoryAttribute.getStatus().equals(ItemStatus.DELETED) && !allowDeleted))
			throw new CategoryAttributeNotFoundException(categoryAttributeDO.getIdentifier());
		CategoryAttribute existingCategoryAttributeEntity = categoryAttribute;
		CategoryAttribute entityToBeUpdated = categoryAttributeDO.toEntity();

		// A full update: mandatory, properties and status are all replaced, including by null when
		// the request leaves them out.
		existingCategoryAttributeEntity.setMandatory(entityToBeUpdated.getMandatory())
				.setProperties(entityToBeUpdated.getProperties()).setStatus(entityToBeUpdated.getStatus())
				.setUpdatedBy(authTokenHandler.getUserId());
		existingCategoryAttributeEntity.setUpdatedOn(LocalDateTime.now());
		categoryAttributeRepository.updateCategoryAttribute(existingCategoryAttributeEntity);
		LOGGER.debug("### {} {} ###", "update", "Exit");
		return categoryAttributeDO;

	}

	/**
	 * Partially update the CategoryAttribute data from CategoryAttributeDO
	 * 
	 * @param categoryAttributeDO
	 * @return categoryAttributeDO
	 */
	public CategoryAttributeDO patchUpdate(CategoryAttributeDO categoryAttributeDO) {
		LOGGER.debug("### {} {} ###", "patchUpdate", "Entered");
		checkCollectionAvailablity(categoryAttributeDO);
		String versionId = merchandiseInternalProcess.getVersionId(categoryAttributeDO.getCollectionId());
		CategoryAttributeId id = new CategoryAttributeId(categoryAttributeDO.getCollectionId(), versionId,
				categoryAttributeDO.getIdentifier());
		CategoryAttribute existingCategoryAttribute = isCategoryAttributeExists(categoryAttributeDO, versionId);
		// Patching a DELETED record is rejected, so a status patch cannot revive one; only create
		// can do that.
		if (existingCategoryAttribute == null || (existingCategoryAttribute.getStatus().equals(ItemStatus.DELETED)))
			throw new CategoryAttributeNotFoundException(id.getIdentifier());
		CategoryAttribute existingCategoryAttributeEntity = existingCategoryAttribute;
		CategoryAttribute entityToBeUpdated = categoryAttributeDO.toEntity();
		updateCategoryAttributeFields(existingCategoryAttributeEntity, entityToBeUpdated);
		existingCategoryAttributeEntity.setUpdatedOn(LocalDateTime.now());
		categoryAttributeRepository.updateCategoryAttribute(existingCategoryAttributeEntity);
		LOGGER.debug("### {} {} ###", "patchUpdate", "Exit");
		return new CategoryAttributeDO().fromEntity(existingCategoryAttributeEntity);
	}

	/**
	 * update the CategoryAttribute fields(status, mandatory and properties) from entityToBeUpdated
	 * 
	 * @param existingCategoryAttributeEntity
	 * @param entityToBeUpdated
	 * @return CategoryAttribute
	 */
	private CategoryAttribute updateCategoryAttributeFields(CategoryAttribute existingCategoryAttributeEntity,
			CategoryAttribute entityToBeUpdated) {
		LOGGER.debug("### {} {} ###", "updateCategoryAttributeFields", "Entered");

		boolean isUpdated = false;

		// Only non-null status and mandatory are copied, so fields left out of the patch keep
		// their stored values.
		if (entityToBeUpdated.getStatus() != null) {
			existingCategoryAttributeEntity.setStatus(entityToBeUpdated.getStatus());
			isUpdated = true;
		}

		if (entityToBeUpdated.getMandatory() != null) {
			existingCategoryAttributeEntity.setMandatory(entityToBeUpdated.getMandatory());
			isUpdated = true;
		}

		// When nothing is stored yet the new properties are taken as they are, even if null; this
		// still counts as an update, so such a patch never fails the empty check below.
		if (existingCategoryAttributeEntity.getProperties() == null) {
			existingCategoryAttributeEntity.setProperties(entityToBeUpdated.getProperties());
			isUpdated = true;
		} else if (existingCategoryAttributeEntity.getProperties() != null
				&& entityToBeUpdated.getProperties() != null) {
			// Merging works on a new list so the stored list is not changed while it is scanned;
			// the merged list then replaces it.
			List<CategoryAttributeProperty> properties = new ArrayList<>();
			properties.addAll(existingCategoryAttributeEntity.getProperties());
			List<CategoryAttributeProperty> newProperties = entityToBeUpdated.getProperties();
			patchProperties(properties, newProperties);
			existingCategoryAttributeEntity.setProperties(properties);
			isUpdated = true;
		}

		// A patch that changes nothing is rejected with a validation error instead of only
		// touching the update time.
		if (!isUpdated) {
			throw new ValidateException(
					CategoryAttributeResponseCode.ERROR_CREATIVE_EMPTY_NOT_ACCEPTED.getCode());
		}
		existingCategoryAttributeEntity.setUpdatedBy(authTokenHandler.getUserId());
		LOGGER.debug("### {} {} ###", "updateCategoryAttributeFields", "Exit");
		return existingCategoryAttributeEntity;
	}

	/**
	 * merges newProperties into properties: a property with the same locale
	 * is replaced, otherwise the new property is appended
	 * 
	 * @param properties
	 * @param newProperties
	 */
	private static void patchProperties(List<CategoryAttributeProperty> properties,
			List<CategoryAttributeProperty> newProperties) {
		for (CategoryAttributeProperty newProp : newProperties) {
			boolean isDuplicate = true;
			for (CategoryAttributeProperty oldProp : properties) {
				// A property whose locale matches is removed and the new one appended, so replaced
				// entries move to the end of the list; the break keeps the loop from touching the
				// list again after the change, which would otherwise throw a concurrent
				// modification error. A null locale on a new property throws here.
				if (newProp.getLocale().equals(oldProp.getLocale())) {
					isDuplicate = false;
					properties.remove(oldProp);
					properties.add(newProp);
					break;
				}
			}
			if (isDuplicate) {
				properties.add(newProp);
			}
		}
	}

	/**
	 * search takes filters, sort, page, size and the composite predicate and based on it
	 * searches the category attributes
	 * 
	 * @param filters
	 * @param sort
	 * @param page
	 * @param size
	 * @param compositePredicate
	 * @return Page
	 */
	public Page<CategoryAttribute> search(String filters, Sort sort, int page, int size,
			BooleanExpression compositePredicate) {
		LOGGER.debug("### {} {} ###", "search", "Entered");
		Pageable pageable = null;
		PageRequest request;
		// Without a sort the request leaves the order unspecified.
		if (sort != null)
			request = PageRequest.of(page, size, sort);
		else {
			request = PageRequest.of(page, size);
		}
		// The key predicate and the filter predicate are joined with AND, so filters can only
		// narrow the results.
		Predicate predicate = ExpressionUtils
				.allOf(Arrays.asList(new Predicate[] { compositePredicate,
						PredicateUtil.getPredicate(CategoryAttribute.class, filters) }));

		LOGGER.debug("### {} {} ###", "search", "Exit");
		return categoryAttributeRepository.findAll(predicate, request);
	}

	/**
	 * the following method keeps, per property name, the categoryAttributeProperty
	 * of the given locale, falling back to the one of the default locale, and sets
	 * them as the properties of the categoryAttributeEntity
	 *
	 * @param categoryAttributeEntity
	 * @param defaultLocale
	 * @param locale
	 */
	public static void getCategoryAttributePropertiesBasedonLocale(CategoryAttribute categoryAttributeEntity,
			String defaultLocale, String locale) {
		List<CategoryAttributeProperty> properties = categoryAttributeEntity.getProperties();
		List<CategoryAttributeProperty> localeProperties = new ArrayList<>();
		List<String> attributeNameList = new ArrayList<>();
		propertiesListBasedOnLocale(locale, properties, localeProperties, attributeNameList);
		// Running the requested locale first means its property claims each name, so the
		// default-locale pass only fills names still missing. Example: with "fr" asked and "en" as
		// default, a name present in both keeps only the "fr" entry, and a name present only in
		// "en" keeps that entry.
		propertiesListBasedOnLocale(defaultLocale, properties, localeProperties, attributeNameList);
		categoryAttributeEntity.setProperties(localeProperties);
	}

	/**
	 * get list of category attribute properties based on locale
	 * 
	 * @param locale
	 * @param properties
	 * @param localeProperties
	 * @param attributeNameList
	 */
	private static void propertiesListBasedOnLocale(String locale, List<CategoryAttributeProperty> properties,
			List<CategoryAttributeProperty> localeProperties, List<String> attributeNameList) {
		for (CategoryAttributeProperty property : properties) {
			// Matching ignores case, and a property is kept only if its name has not been taken
			// yet, so within one locale the first entry for a name wins. Properties in neither
			// locale are dropped from the entity.
			if (property.getLocale().equalsIgnoreCase(locale) && !attributeNameList.contains(property.getName())) {
				attributeNameList.add(property.getName());
				localeProperties.add(property);
			}
		}
	}



}
