/*
 * Describes the Creative entity as typed Querydsl paths for its name, description, status, widget
 * id, a tag set, a widget property map, an embedded id and audit columns. Every overload ends in
 * the three-argument constructor: super(...) sets type and metadata, field initializers build the
 * simple paths in order, and the body builds creativeId only if the inits allow it. Audit paths
 * are borrowed from a QMerchandiseAuditEntry over this same path, so creative.updatedOn renders
 * under the creative alias.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.MapPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCreative is a Querydsl query type for Creative
 */
public class QCreative extends EntityPathBase<Creative> {

    private static final long serialVersionUID = 2055066467L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root path whose variable name "creative" becomes its alias.
     */
    public static final QCreative creative = new QCreative("creative");

    /**
     * Must be declared above createdBy and the other inherited fields, which read it during
     * initialization.
     */
    public final QMerchandiseAuditEntry _super = new QMerchandiseAuditEntry(this);

    //inherited
    public final NumberPath<Long> createdBy = _super.createdBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    /**
     * Null when the inits exclude creativeId; navigating through it then throws a
     * NullPointerException.
     */
    public final QCreativeId creativeId;

    public final StringPath description = createString("description");

    public final StringPath name = createString("name");

    public final EnumPath<com.renvazo.merchandise.model.ItemStatus> status = createEnum("status", com.renvazo.merchandise.model.ItemStatus.class);

    /**
     * Set of strings; tags.contains(x) tests membership and tags.any() yields a StringPath per
     * element.
     */
    public final SetPath<String, StringPath> tags = this.<String, StringPath>createSet("tags", String.class, StringPath.class, PathInits.DIRECT2);

    //inherited
    public final NumberPath<Long> updatedBy = _super.updatedBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public final StringPath widgetId = createString("widgetId");

    /**
     * Map with String keys and values; widgetProperties.get(key) yields a StringPath for the value
     * under that key.
     */
    public final MapPath<String, String, StringPath> widgetProperties = this.<String, String, StringPath>createMap("widgetProperties", String.class, String.class, StringPath.class);

    public QCreative(String variable) {
        this(Creative.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCreative(Path<? extends Creative> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCreative(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCreative(PathMetadata metadata, PathInits inits) {
        this(Creative.class, metadata, inits);
    }

    public QCreative(Class<? extends Creative> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Runs after all field initializers, so the nested id path is the last field set.
        this.creativeId = inits.isInitialized("creativeId") ? new QCreativeId(forProperty("creativeId")) : null;
    }

}
