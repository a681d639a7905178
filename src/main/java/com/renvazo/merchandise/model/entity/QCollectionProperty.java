/*
 * Query type for CollectionProperty, exposing attributeId and value as string paths. It has no
 * nested query types, so each constructor only passes type and metadata to EntityPathBase.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCollectionProperty is a Querydsl query type for CollectionProperty
 */
public class QCollectionProperty extends EntityPathBase<CollectionProperty> {

    private static final long serialVersionUID = 1182188871L;

    /**
     * Root path named "collectionproperty", which becomes its alias in queries.
     */
    public static final QCollectionProperty collectionproperty = new QCollectionProperty("collectionproperty");

    public final StringPath attributeId = createString("attributeId");

    public final StringPath value = createString("value");

    public QCollectionProperty(String variable) {
        super(CollectionProperty.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses type and metadata of the given path, so both objects point at the same query node.
     */
    public QCollectionProperty(Path<? extends CollectionProperty> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCollectionProperty(PathMetadata metadata) {
        super(CollectionProperty.class, metadata);
    }

}
