/*
 * Describes the Navigation document as typed query paths. The document holds a name, a status, two
 * boolean flags and a composite key. The audit fields come through _super, which wraps this path,
 * and the nested navigationId path is built only when the PathInits include it. Every constructor
 * ends in the three-argument one, which assigns that nested path. For example,
 * navigation.defaultNavigation.isTrue() selects navigations whose default flag is set.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QNavigation is a Querydsl query type for Navigation
 */
@SuppressWarnings("serial")
public class QNavigation extends EntityPathBase<Navigation> {

    private static final long serialVersionUID = -277327672L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QNavigation navigation = new QNavigation("navigation");

    /**
     * Declared before the inherited audit fields because their initializers read from it, and
     * field initializers run top to bottom.
     */
    public final QMerchandiseAuditEntry _super = new QMerchandiseAuditEntry(this);

    //inherited
    public final NumberPath<Long> createdBy = _super.createdBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final BooleanPath defaultNavigation = createBoolean("defaultNavigation");

    public final StringPath name = createString("name");

    /**
     * Can be null when this path is nested deeper than the init set allows; for the static
     * navigation root, DIRECT2 builds it.
     */
    public final QNavigationId navigationId;

    public final EnumPath<com.renvazo.merchandise.model.ItemStatus> status = createEnum("status", com.renvazo.merchandise.model.ItemStatus.class);

    public final BooleanPath topNavigation = createBoolean("topNavigation");

    //inherited
    public final NumberPath<Long> updatedBy = _super.updatedBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public QNavigation(String variable) {
        this(Navigation.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QNavigation(Path<? extends Navigation> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QNavigation(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QNavigation(PathMetadata metadata, PathInits inits) {
        this(Navigation.class, metadata, inits);
    }

    public QNavigation(Class<? extends Navigation> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The only assignment of the final key path. It follows super(...) so that forProperty can
        // create the child under this path's metadata.
        this.navigationId = inits.isInitialized("navigationId") ? new QNavigationId(forProperty("navigationId")) : null;
    }

}
