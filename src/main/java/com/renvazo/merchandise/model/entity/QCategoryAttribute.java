/*
 * Describes the CategoryAttribute entity as typed Querydsl paths for its mandatory flag, status,
 * property list, embedded id and audit columns. Every overload ends in the three-argument
 * constructor, which sets type and metadata, lets the field initializers build the simple paths,
 * and then builds categoryAttributeId only if the inits include it. The audit paths come from a
 * QMerchandiseAuditEntry built over this same path.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCategoryAttribute is a Querydsl query type for CategoryAttribute
 */
public class QCategoryAttribute extends EntityPathBase<CategoryAttribute> {

    private static final long serialVersionUID = 525292042L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root path with the variable name "categoryattribute", which becomes its alias in rendered
     * queries.
     */
    public static final QCategoryAttribute categoryattribute = new QCategoryAttribute("categoryattribute");

    /**
     * Declared before the inherited fields because their initializers read it and Java runs field
     * initializers top to bottom.
     */
    public final QMerchandiseAuditEntry _super = new QMerchandiseAuditEntry(this);

    /**
     * Stays null if the inits leave categoryAttributeId out; check before navigating into it.
     */
    public final QCategoryAttributeId categoryAttributeId;

    //inherited
    public final NumberPath<Long> createdBy = _super.createdBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final BooleanPath mandatory = createBoolean("mandatory");

    /**
     * Each element path, from any() or get(i), is typed as QCategoryAttributeProperty, so element
     * fields such as locale can be used in conditions.
     */
    public final ListPath<CategoryAttributeProperty, QCategoryAttributeProperty> properties = this.<CategoryAttributeProperty, QCategoryAttributeProperty>createList("properties", CategoryAttributeProperty.class, QCategoryAttributeProperty.class, PathInits.DIRECT2);

    public final EnumPath<com.renvazo.merchandise.model.ItemStatus> status = createEnum("status", com.renvazo.merchandise.model.ItemStatus.class);

    //inherited
    public final NumberPath<Long> updatedBy = _super.updatedBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public QCategoryAttribute(String variable) {
        this(CategoryAttribute.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCategoryAttribute(Path<? extends CategoryAttribute> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCategoryAttribute(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCategoryAttribute(PathMetadata metadata, PathInits inits) {
        this(CategoryAttribute.class, metadata, inits);
    }

    public QCategoryAttribute(Class<? extends CategoryAttribute> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Runs after the field initializers, so the nested id path is the last field set;
        // forProperty makes it a child of this path's metadata.
        this.categoryAttributeId = inits.isInitialized("categoryAttributeId") ? new QCategoryAttributeId(forProperty("categoryAttributeId")) : null;
    }

}
