/*
 * Creates, pages through, reads and updates collections, stamping audit fields and wiring in
 * sequence-generated ids, category attributes and a default navigation. create checks that the
 * name is unique within the business, takes the id from a sequence and inserts the collection. It
 * then derives category attributes from two named properties and inserts a default navigation for
 * the collection's version. findAll turns a 1-based page, size, filter string and sort into a
 * predicate search scoped to the business id. findById and update look collections up by id plus
 * business id and delegate property reads and writes to CollectionPropertyProcess, with update
 * keeping the stored "defaultprojectaccess" value.
 */
package com.renvazo.merchandise.process;

import com.renvazo.core.ECommerceException;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.qdsl.filter.EComFilterOperation;
import com.renvazo.core.qdsl.filter.EcomFilter;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.exception.CollectionAlreadyExistsException;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.model.ItemStatus;
import com.renvazo.merchandise.model.domain.CollectionDO;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.CategoryAttributeId;
import com.renvazo.merchandise.model.entity.CategoryAttributeProperty;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.CollectionProperty;
import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;
import com.renvazo.merchandise.model.entity.Navigation;
import com.renvazo.merchandise.model.entity.NavigationId;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CategoryAttributeRepository;
import com.renvazo.merchandise.repository.CollectionAttributeRepository;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.repository.NavigationRepository;
import com.renvazo.merchandise.repository.SequenceRepository;
import com.renvazo.merchandise.util.PredicateUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

@Component
public class CollectionProcess {

    private static final Logger LOGGER = LoggerFactory.getLogger(CollectionProcess.class);

    @Autowired
    private CollectionRepository collectionRepo;

    @Autowired
    private SequenceRepository sequenceRepository;

    @Autowired
    private CategoryAttributeRepository categoryAttributeRepository;

    @Autowired
    private CollectionAttributeRepository collectionAttributeRepository;

    @Autowired
    private NavigationRepository navigationRepository;

    @Autowired
    private CommonProcess commonProcess;

    @Autowired
    private MerchandiseInternalProcess merchandiseInternalProcess;

    @Autowired
    private AuthTokenHandler authTokenHandler;

    /**
     * Filter field name that findAll rewrites to the entity field "id" before building the
     * predicate.
     */
    public static final String IDENTIFIER ="identifier";
    /**
     * Used for both the first and last parts of the default NavigationId built in create.
     */
    public static final String DEFAULT = "default";
    /**
     * Passed for both boolean arguments of the default Navigation created in create.
     */
    public static final boolean DEFAULT_NAVIGATION = true;

    @Autowired
    private CollectionPropertyProcess collectionPropertyProcess;

    public CollectionDO create(CollectionDO collectionDO) {
        LOGGER.debug("### {} {} ###", "create", "Entered");
        Collection collection = collectionDO.toEntity();
        // Name uniqueness is case-insensitive within one business, so an existing "Summer" blocks
        // creating "summer" for the same business id.
        Optional<Collection> result = collectionRepo.findByBusinessIdAndNameIgnoreCase(collection.getBusinessId(),
                collection.getName());
        if (result.isPresent()) {
            throw new CollectionAlreadyExistsException(collection.getName());
        }

        // The next sequence value becomes the collection's id; if a collection with that id
        // already exists, creation fails with COLLECTION_ID_ALREADY_EXISTS and HTTP 409 CONFLICT.
        long businessId = sequenceRepository.getNextSequenceId();
        result = collectionRepo.findById(businessId);
        if (result.isPresent()) {
            throw new ECommerceException(CollectionResponseCode.COLLECTION_ID_ALREADY_EXISTS.getCode(), null, null,
                    HttpStatus.CONFLICT.value(), new Object[]{String.valueOf(businessId)});
        }
        collection.setId(businessId);
        // The user id and LocalDateTime.now() are each fetched twice, so created and updated
        // timestamps can differ by a tiny amount.
        collection.setCreatedBy(authTokenHandler.getUserId());
        collection.setUpdatedBy(authTokenHandler.getUserId());
        collection.setCreatedOn(LocalDateTime.now());
        collection.setUpdatedOn(LocalDateTime.now());
        // The entity returned by insert is used from here on, and its id is copied back onto the
        // request DO that is returned.
        collection = collectionRepo.insert(collection);
        collectionDO.setId(collection.getId());
        // Category attributes are only derived when the new collection carries properties:
        // mandatory ones from "category_mandatory_properties", optional ones from
        // "category_optional_properties".
        if (collection.getProperties() != null) {
            createCategoryAttribute(collection, "category_mandatory_properties", true);
            createCategoryAttribute(collection, "category_optional_properties", false);
        }
        
        //create default navigation while creating project
        String versionId = merchandiseInternalProcess.getVersionId(collection.getId());
        // The default navigation is keyed by the new collection id and the version id fetched for
        // it, and is stored as ACTIVE under the name "Site-Navigation".
        navigationRepository.insert(new Navigation(new NavigationId(collection.getId(),DEFAULT,versionId,DEFAULT), 
        		"Site-Navigation", ItemStatus.ACTIVE, DEFAULT_NAVIGATION, DEFAULT_NAVIGATION));
        LOGGER.debug("### {} {} ###", "create", "Exit");
        return collectionDO;
    }

    /**
     * Does nothing if no attribute definition has this name, or the collection has no property for
     * it, or that property's value is null. Otherwise it inserts one CategoryAttribute per
     * comma-separated entry. For example, the value "Color, Size" inserts two records whose ids
     * end in "Color" and "Size" after trimming, each flagged with isMandatory.
     */
    private void createCategoryAttribute(Collection collection, String name, boolean isMandatory) {
        LOGGER.debug("### {} {} ###", "createCategoryAttribute", "Entered");
        final Optional<CollectionPropertyAttribute> optional = collectionAttributeRepository.findByName(name);
        if (optional.isPresent()) {
            final CollectionPropertyAttribute collectionPropertyAttribute = optional.get();
            final CollectionProperty collectionProp = collection.getProperties().stream()
                    .filter(property -> property.getAttributeId().equals(collectionPropertyAttribute.getId())).findFirst()
                    .orElse(null);

            if (collectionProp != null && collectionProp.getValue() != null) {
                // String.split drops trailing empty entries, so "Color,Size," yields two values,
                // not three.
                String values[] = collectionProp.getValue().split(",");
                // Locale and version id are resolved once per call and shared by every inserted
                // attribute.
                String locale = commonProcess.getDefaultLocale(collection);
                String versionId = merchandiseInternalProcess.getVersionId(collection.getId());
                for (String value : values) {
                    categoryAttributeRepository.insert(new CategoryAttribute(
                            new CategoryAttributeId(collection.getId(), versionId, value.trim()),
                            ItemStatus.ACTIVE, isMandatory, getCategoryAttributeProperty(value.trim(), locale))
                    );
                }
            }
        }
        LOGGER.debug("### {} {} ###", "createCategoryAttribute", "Exit");

    }

    /**
     * Builds a single-element list holding one CategoryAttributeProperty for the given name and
     * locale.
     */
    public List<CategoryAttributeProperty> getCategoryAttributeProperty(String name, String locale) {
        LOGGER.debug("### {} {} ###", "getCategoryAttributeProperty", "Entered");
        List<CategoryAttributeProperty> categoryPropertyArray = new ArrayList<>();
        categoryPropertyArray.add(new CategoryAttributeProperty(name, locale));
        LOGGER.debug("### {} {} ###", "getCategoryAttributeProperty", "Exit");
        return categoryPropertyArray;
    }

    public PageableDO<CollectionDO> findAll(CollectionDO collectionDO) {
        LOGGER.debug("### {} {} ###", "findAll", "Entered");

        long businessId = collectionDO.getBusinessId();
        // Clients send 1-based page numbers while Spring pages are 0-based, so page 1 becomes 0
        // here and is converted back from getNumber() below.
        int page = collectionDO.getPage() - 1;
        int size = collectionDO.getSize();
        String filters = collectionDO.getFilters();
        // A business id of 0 means no business scoping; appendBusinessIdInFilter also ignores
        // negative ids, leaving filters unchanged.
        if (businessId != 0) {
            filters = appendBusinessIdInFilter(businessId, filters);
        }
        EcomSorts ecomSort = collectionDO.getSort();
        Sort sort = PredicateUtil.getSort(Collection.class, ecomSort);

        if (filters != null) {
            // replaceAll treats IDENTIFIER as a regex and replaces every occurrence anywhere in
            // the filter string with "id", including inside filter values.
            filters = filters.replaceAll(IDENTIFIER, "id");
        }
        final Page<Collection> collectionable = search(filters, sort, page, size);
        final ArrayList<CollectionDO> collectionsDO = new ArrayList<>();
        PageableDO<CollectionDO> pageableDO = null;
        // If search returns null, the method returns null rather than a PageableDO.
        if (collectionable != null) {
            final ArrayList<Collection> collectionsEntity = getList(collectionable);
            // An empty page fails with CollectionNotFoundException carrying the business id, which
            // is "0" when the query was not business-scoped.
            if (collectionsEntity.isEmpty()) {
                throw new CollectionNotFoundException(String.valueOf(businessId));
            }
            for (Collection collection : collectionsEntity) {
                CollectionDO collectionDOtemp = new CollectionDO();
                // Properties are cleared on every listed collection, so list results never carry
                // them; findById is the call that fills them in.
                collectionsDO.add(collectionDOtemp.fromEntity(collection).setProperties(null));
            }
            // Paging info comes from the returned Page, e.g. the second page of 10 with 13 matches
            // gives page 2, size 10, count 3, total 13.
            page = collectionable.getNumber() + 1;
            size = collectionable.getSize();
            final int count = collectionable.getNumberOfElements();
            final long totalCount = collectionable.getTotalElements();
            final PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);
            pageableDO = new PageableDO<>(collectionsDO, pageableInfo);
        }
        LOGGER.debug("### {} {} ###", "findAll", "Exit");
        return pageableDO;
    }

    /**
     * Builds a single businessId EQUALS filter and serialises it alone, or together with the
     * existing filter string when one is given.
     */
    private static String appendBusinessIdInFilter(long businessId, String filters) {
        LOGGER.debug("### {} {} ###", "appendBusinessIdInFilter", "Entered");
        if (businessId > 0) {
            EcomFilters ecomFilters = new EcomFilters();
            ecomFilters.setFilters(new EcomFilter[]{
                    new EcomFilter("businessId", EComFilterOperation.EQUALS, String.valueOf(businessId))});
            if (filters == null) {
                filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters);
            } else {
                filters = EcomPredicatesBuilder.ecomFiltersToString(ecomFilters, filters);
            }
        }
        LOGGER.debug("### {} {} ###", "appendBusinessIdInFilter", "Exit");
        return filters;
    }

    public CollectionDO findById(CollectionDO collectionDO) {
        LOGGER.debug("### {} {} ###", "findById", "Entered");
        final long id = collectionDO.getId();
        Optional<Collection> collection = collectionRepo.findByIdAndBusinessId(id, collectionDO.getBusinessId());
        if (!collection.isPresent()) {
            throw new CollectionNotFoundException(String.valueOf(id));
        }
        // The DO is rebuilt from the stored entity, so any field on the request other than id and
        // business id is discarded.
        collectionDO = new CollectionDO().fromEntity(collection.get());
        final List<CollectionPropertyDO> collectionAttributesList = collectionPropertyProcess
                .findAll(setConfigObj(collectionDO));
        collectionDO.setProperties(collectionAttributesList);
        LOGGER.debug("### {} {} ###", "findById", "Exit");
        return collectionDO;
    }

    /**
     * Only the collection id is copied onto the new CollectionPropertyDO; no business id or other
     * field is set.
     */
    private static CollectionPropertyDO setConfigObj(CollectionDO collectionDO) {
        LOGGER.debug("### {} {} ###", "setConfigObj", "Entered");
        CollectionPropertyDO collectionAttributeDO = new CollectionPropertyDO();
        collectionAttributeDO.setCollectionId(collectionDO.getId());
        LOGGER.debug("### {} {} ###", "setConfigObj", "Exit");
        return collectionAttributeDO;

    }

    /**
     * Copies the page's content into a new list in page order.
     */
    private static ArrayList<Collection> getList(Page<Collection> collectionable) {
        LOGGER.debug("### {} {} ###", "getList", "Entered");
        final ArrayList<Collection> collections = new ArrayList<>();
        for (Collection collection : collectionable) {
            collections.add(collection);
        }
        LOGGER.debug("### {} {} ###", "getList", "Exit");
        return collections;
    }

    public CollectionDO update(CollectionDO collectionDO) {
        LOGGER.debug("### {} {} ###", "update", "Entered");
        final long id = collectionDO.getId();
        final Optional<Collection> collection = collectionRepo.findByIdAndBusinessId(id, collectionDO.getBusinessId());
        if (!collection.isPresent()) {
            throw new CollectionNotFoundException(String.valueOf(id));
        }
        final Collection updateEntity = collectionDO.toEntity();
        Optional<Collection> result = collectionRepo.findByBusinessIdAndNameIgnoreCase(collectionDO.getBusinessId(),
                updateEntity.getName());
        // Only a different collection holding the name blocks the update, so keeping the
        // collection's own name, or changing only its case, is allowed.
        if (result.isPresent() && result.get().getId() != id) {
            throw new CollectionAlreadyExistsException(updateEntity.getName());
        }
        // Only name, description, status and the audit fields are copied onto the stored entity;
        // its properties are not replaced here and are written separately through updateAll below.
        Collection collectionEntity = collection.get();
        collectionEntity.setName(updateEntity.getName());
        collectionEntity.setDescription(updateEntity.getDescription());
        collectionEntity.setStatus(updateEntity.getStatus());
        collectionEntity.setUpdatedBy(authTokenHandler.getUserId());
        collectionEntity.setUpdatedOn(LocalDateTime.now());
        if (collectionEntity.getProperties() != null) {
            // This runs only when the stored entity has properties, and it overwrites the
            // requested "defaultprojectaccess" value before updateAll runs.
            restrictDefaultProjectUpdate(collectionEntity, updateEntity, collectionDO);
        }
        collectionEntity = collectionRepo.updateCollection(collectionEntity);

        final CollectionDO toRet = new CollectionDO().fromEntity(collectionEntity);
        // When the request has no properties, updateAll is skipped and the returned DO keeps
        // whatever fromEntity produced from the saved entity.
        if (collectionDO.getProperties() != null)
            toRet.setProperties(
                    collectionPropertyProcess.updateAll(collectionDO.getProperties(), id, updateEntity.getBusinessId()));
        LOGGER.debug("### {} {} ###", "update", "Exit");
        return toRet;

    }

    // Keeps the stored default project access value, ignoring any change requested in the update
    private void restrictDefaultProjectUpdate(Collection collectionEntity, Collection updateEntity,
                                              CollectionDO collectionDO) {
        // The stored value is written back onto both updateEntity and the request's property list,
        // which is what updateAll later persists. Nothing changes if the attribute definition, the
        // stored property or the requested property is absent.
        Optional<CollectionPropertyAttribute> attributeOpt = collectionAttributeRepository.findByName("defaultprojectaccess");
        if (attributeOpt.isPresent()) {
            String attributeId = attributeOpt.get().getId();
            Optional<CollectionProperty> collectionPropertyOpt = collectionEntity.getProperties()
                    .stream()
                    .filter(p -> p.getAttributeId().equals(attributeId))
                    .findFirst();
            if (collectionPropertyOpt.isPresent()) {
                Optional<CollectionProperty> updatePropertyOpt = updateEntity.getProperties()
                        .stream()
                        .filter(p -> p.getAttributeId().equals(attributeId))
                        .findFirst();
                if (updatePropertyOpt.isPresent()) {
                    String dbValue = collectionPropertyOpt.get().getValue();
                    updatePropertyOpt.get().setValue(dbValue);
                    updateProperty(collectionDO, dbValue);
                }
            }
        }
    }

    /**
     * The request's properties are matched by name rather than attribute id, and only the first
     * property named "defaultprojectaccess" is changed.
     */
    private static void updateProperty(CollectionDO collectionDO, String dbValue) {
        Optional<CollectionPropertyDO> collectionPropertyDOOpt = collectionDO.getProperties()
                .stream()
                .filter(p -> p.getName().equals("defaultprojectaccess"))
                .findFirst();
        if (collectionPropertyDOOpt.isPresent()) {
            collectionPropertyDOOpt.get().setValue(dbValue);
        }
    }

    public Page<Collection> search(String filters, Sort sort, int page, int size) {
        LOGGER.debug("### {} {} ###", "search", "Entered");
        Pageable pageable = null;
        PageRequest request;
        // PageRequest.of rejects a negative page or a size below 1 with IllegalArgumentException,
        // so a client page of 0 or less or a size of 0 fails here.
        if (sort != null)
            request = PageRequest.of(page, size, sort);
        else
            request = PageRequest.of(page, size);

        LOGGER.debug("### {} {} ###", "search", "Exit");
        // The "Exit" log is written before the query runs; the filter string is converted to a
        // predicate on Collection by PredicateUtil.
        return collectionRepo.findAll(PredicateUtil.getPredicate(Collection.class, filters),
                request);
    }
}
