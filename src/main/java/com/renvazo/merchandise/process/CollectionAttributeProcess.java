/*
 * Looks up collection property attributes by name, resolves the value a collection stores for one
 * of them, and lists all attribute definitions. Both findByName variants follow one path. They
 * fetch the attribute definition by name, load the collection, build a CollectionPropertyDO from
 * the attribute, then scan the collection's properties for a matching attribute id to fill in the
 * value. The first variant scopes the collection to a business id and checks it before anything
 * else; the second loads the collection by id alone. findAll drains the repository's Iterable into
 * a list and converts each entity to a CollectionAttributeDO.
 */
package com.renvazo.merchandise.process;

import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.CollectionResponseCode;
import com.renvazo.merchandise.exception.CollectionAttributeNotFoundException;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.model.domain.CollectionAttributeDO;
import com.renvazo.merchandise.model.domain.CollectionPropertyDO;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.CollectionProperty;
import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;
import com.renvazo.merchandise.repository.CollectionAttributeRepository;
import com.renvazo.merchandise.repository.CollectionRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CollectionAttributeProcess {

    private static final Logger LOGGER = LoggerFactory.getLogger(CollectionAttributeProcess.class);

    private static final String FIND_BY_NAME = "findByName";

    @Autowired
    private CollectionAttributeRepository collectionAttributeRepository;

    @Autowired
    private CollectionRepository collectionRepository;

    public CollectionPropertyDO findByName(CollectionPropertyDO collectionPropertiesDO) {
        LOGGER.debug("### {} {} ###", FIND_BY_NAME, "Entered");
        // This check runs before the attribute lookup, so a collection missing for the given
        // business fails with a ValidateException carrying COLLECTION_NOT_EXISTS, even when the
        // attribute name is also unknown.
        if (!collectionRepository.findByIdAndBusinessId(collectionPropertiesDO.getCollectionId(), collectionPropertiesDO.getBusinessId()).isPresent()) {
            throw new ValidateException(CollectionResponseCode.COLLECTION_NOT_EXISTS.getCode());
        }
        Optional<CollectionPropertyAttribute> collectionAttribute = collectionAttributeRepository.findByName(collectionPropertiesDO.getName());
        List<CollectionProperty> collectionPropertiesEntity = null;
        if (collectionAttribute.isPresent()) {
            Optional<Collection> collectionOpp = collectionRepository.findByIdAndBusinessId(
                    collectionPropertiesDO.getCollectionId(), collectionPropertiesDO.getBusinessId());
            if (!collectionOpp.isPresent()) {
                throw new CollectionNotFoundException(String.valueOf(collectionPropertiesDO.getCollectionId())); 
            }
            final Collection collection = collectionOpp.get();
            collectionPropertiesEntity = collection.getProperties();
            // The object returned by fromAttributeEntity replaces the local reference, and that
            // object is the one whose value is set and which is returned.
            collectionPropertiesDO = collectionPropertiesDO.fromAttributeEntity(collectionAttribute.get());
            // The loop does not stop at the first match, so if several properties share the
            // attribute id the last one's value wins; with no match the value stays as
            // fromAttributeEntity left it.
            for (CollectionProperty collectionProperty : collectionPropertiesEntity) {
                if (collectionProperty.getAttributeId().equals(collectionAttribute.get().getId())) {
                    collectionPropertiesDO.setValue(collectionProperty.getValue());
                }
            }
        } else {
            throw new CollectionAttributeNotFoundException(collectionPropertiesDO.getName());
        }
        LOGGER.debug("### {} {} ###", FIND_BY_NAME, "Exit");
        return collectionPropertiesDO;
    }

    /**
     * The attribute is looked up first, so an unknown name fails with
     * CollectionAttributeNotFoundException before the collection id is checked; the collection is
     * then loaded by id without any business scoping.
     */
    public CollectionPropertyDO findByName(long collectionId, String propertyName) {
        LOGGER.debug("### {} {} ###", FIND_BY_NAME, "Entered");
        Optional<CollectionPropertyAttribute> collectionAttribute = collectionAttributeRepository.findByName(propertyName);
        List<CollectionProperty> collectionPropertiesEntity = null;
        CollectionPropertyDO collectionPropertiesDO = new CollectionPropertyDO();
        if (collectionAttribute.isPresent()) {
            Optional<Collection> collectionOp = collectionRepository.findById(collectionId);
            if (!collectionOp.isPresent()) {
                throw new CollectionNotFoundException(String.valueOf(collectionId));
            }
            final Collection collection = collectionOp.get();
            collectionPropertiesEntity = collection.getProperties();
            collectionPropertiesDO = collectionPropertiesDO.fromAttributeEntity(collectionAttribute.get());
            for (CollectionProperty collectionPro : collectionPropertiesEntity) {
                if (collectionPro.getAttributeId().equals(collectionAttribute.get().getId())) {
                    collectionPropertiesDO.setValue(collectionPro.getValue());
                }
            }
        } else {
            throw new CollectionAttributeNotFoundException(propertyName);
        }
        LOGGER.debug("### {} {} ###", FIND_BY_NAME, "Exit");
        return collectionPropertiesDO;
    }

    /**
     * Every stored attribute definition is returned, converted in repository iteration order; an
     * empty repository gives an empty list.
     */
    public List<CollectionAttributeDO> findAll() {
        LOGGER.debug("### {} {} ###", "findAll", "Entered");
        final Iterable<CollectionPropertyAttribute> collectionPropertyList = collectionAttributeRepository.findAll();
        final List<CollectionPropertyAttribute> attributeList = getAttrListFromIterator(collectionPropertyList.iterator());
        final List<CollectionAttributeDO> collectionAttributes = new ArrayList<>();
        for (CollectionPropertyAttribute propAttr : attributeList) {
            CollectionAttributeDO temp = new CollectionAttributeDO();
            collectionAttributes.add(temp.fromEntity(propAttr));
        }
        LOGGER.debug("### {} {} ###", "findAll", "Exit");
        return collectionAttributes;
    }

    /**
     * Returns the repository's Iterable of entities as is, with no conversion; both log lines run
     * before the repository is queried.
     */
    public Iterable<CollectionPropertyAttribute> findAllCollectionAttribute() {
        LOGGER.debug("### {} {} ###", "findAllCollectionAttribute", "Entered");
        LOGGER.debug("### {} {} ###", "findAllCollectionAttribute", "Exit");
        return collectionAttributeRepository.findAll();
    }

    /**
     * Copies the iterator's remaining elements, in order, into a new list; an exhausted iterator
     * yields an empty list.
     */
    private static ArrayList<CollectionPropertyAttribute> getAttrListFromIterator(
            Iterator<CollectionPropertyAttribute> iterator) {
        LOGGER.debug("### {} {} ###", "getAttrListFromIterator", "Entered");
        ArrayList<CollectionPropertyAttribute> collectionAttrProperties = new ArrayList<>();
        iterator.forEachRemaining(collectionAttrProperties::add);
        LOGGER.debug("### {} {} ###", "getAttrListFromIterator", "Exit");
        return collectionAttrProperties;
    }

}
