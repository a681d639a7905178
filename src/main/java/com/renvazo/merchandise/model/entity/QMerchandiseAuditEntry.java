/*
 * Query type for the MerchandiseAuditEntry bean, holding createdBy, createdOn, updatedBy and
 * updatedOn paths. QCategory, QCategoryAttribute and QCreative each build one as _super from their
 * own path and copy these four paths into inherited fields, so the audit columns resolve under the
 * entity alias, for example category.createdBy.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * QMerchandiseAuditEntry is a Querydsl query type for MerchandiseAuditEntry
 */
public class QMerchandiseAuditEntry extends BeanPath<MerchandiseAuditEntry> {

    private static final long serialVersionUID = 1877739078L;

    /**
     * Standalone root named "merchandiseAuditEntry", for queries that take the audit bean itself
     * as their root.
     */
    public static final QMerchandiseAuditEntry merchandiseAuditEntry = new QMerchandiseAuditEntry("merchandiseAuditEntry");

    public final NumberPath<Long> createdBy = createNumber("createdBy", Long.class);

    public final DateTimePath<java.time.LocalDateTime> createdOn = createDateTime("createdOn", java.time.LocalDateTime.class);

    public final NumberPath<Long> updatedBy = createNumber("updatedBy", Long.class);

    public final DateTimePath<java.time.LocalDateTime> updatedOn = createDateTime("updatedOn", java.time.LocalDateTime.class);

    public QMerchandiseAuditEntry(String variable) {
        super(MerchandiseAuditEntry.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * The constructor that _super uses: passing the entity path here gives this object that path's
     * type and metadata, so its four paths become properties of the entity.
     */
    public QMerchandiseAuditEntry(Path<? extends MerchandiseAuditEntry> path) {
        super(path.getType(), path.getMetadata());
    }

    public QMerchandiseAuditEntry(PathMetadata metadata) {
        super(MerchandiseAuditEntry.class, metadata);
    }

}
