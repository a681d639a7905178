/*
 * Exposes the fields of Collection as typed Querydsl paths for type-checked queries. The audit
 * fields come from the QMerchandiseAuditEntry path held in _super, which is created with this path
 * as its parent. As a result, createdBy, createdOn, updatedBy and updatedOn are the very path
 * objects on _super and resolve relative to a collection.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCollection is a Querydsl query type for Collection
 */
public class QCollection extends EntityPathBase<Collection> {

    private static final long serialVersionUID = -1346281717L;

    public static final QCollection collection = new QCollection("collection");

    /**
     * Must be declared before the inherited fields below, because field initialisers run in
     * textual order and those fields read from _super; moving them above would throw a
     * NullPointerException at construction.
     */
    public final QMerchandiseAuditEntry _super = new QMerchandiseAuditEntry(this);

    public final NumberPath<Long> businessId = createNumber("businessId", Long.class);

    //inherited
    public final NumberPath<Long> createdBy = _super.createdBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final StringPath description = createString("description");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath name = createString("name");

    /**
     * Each element of properties is navigated through a QCollectionProperty path, and
     * PathInits.DIRECT2 sets how deep that element path's own nested paths are built.
     */
    public final ListPath<CollectionProperty, QCollectionProperty> properties = this.<CollectionProperty, QCollectionProperty>createList("properties", CollectionProperty.class, QCollectionProperty.class, PathInits.DIRECT2);

    public final EnumPath<com.renvazo.merchandise.model.CollectionStatus> status = createEnum("status", com.renvazo.merchandise.model.CollectionStatus.class);

    //inherited
    public final NumberPath<Long> updatedBy = _super.updatedBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public QCollection(String variable) {
        super(Collection.class, PathMetadataFactory.forVariable(variable));
    }

    public QCollection(Path<? extends Collection> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCollection(PathMetadata metadata) {
        super(Collection.class, metadata);
    }

}
