/*
 * Describes the Version document as typed query paths covering publish type and status, notes, a
 * storage path and a version identifier. Audit fields come through _super, and the composite key
 * is exposed as id, a nested path that is built only when the PathInits include it. All
 * constructors pass through the three-argument one. For example,
 * version.status.eq(value).and(version.id.collectionId.eq(3L)) filters one collection's versions
 * by status.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QVersion is a Querydsl query type for Version
 */
@SuppressWarnings("serial")
public class QVersion extends EntityPathBase<Version> {

    private static final long serialVersionUID = -2134674780L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QVersion version = new QVersion("version");

    /**
     * Must precede the inherited audit fields, which copy its paths during field initialization.
     */
    public final QMerchandiseAuditEntry _super = new QMerchandiseAuditEntry(this);

    //inherited
    public final NumberPath<Long> createdBy = _super.createdBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    /**
     * Named id rather than versionId, matching the Version field of that name; null when the init
     * set leaves it out.
     */
    public final QVersionId id;

    public final StringPath notes = createString("notes");

    public final StringPath s3path = createString("s3path");

    public final EnumPath<com.renvazo.merchandise.model.PublishStatus> status = createEnum("status", com.renvazo.merchandise.model.PublishStatus.class);

    public final EnumPath<com.renvazo.merchandise.model.PublishType> type = createEnum("type", com.renvazo.merchandise.model.PublishType.class);

    //inherited
    public final NumberPath<Long> updatedBy = _super.updatedBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public final StringPath versionIdentifier = createString("versionIdentifier");

    public QVersion(String variable) {
        this(Version.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QVersion(Path<? extends Version> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QVersion(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QVersion(PathMetadata metadata, PathInits inits) {
        this(Version.class, metadata, inits);
    }

    public QVersion(Class<? extends Version> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The final id path is assigned here only, after super(...) has set the metadata that
        // forProperty builds on.
        this.id = inits.isInitialized("id") ? new QVersionId(forProperty("id")) : null;
    }

}
