/*
 * Describes the Category entity as typed Querydsl paths, so queries can name its fields, its
 * embedded id, its audit columns and its two lists without string property names. Every
 * constructor overload ends in the three-argument one: super(...) fixes type and metadata, then
 * field initializers build the simple paths in declaration order, and the constructor body builds
 * categoryId only if the inits allow it. The audit paths are taken from a QMerchandiseAuditEntry
 * that shares this path's metadata, so category.createdBy renders as a property of the category
 * alias.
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
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCategory is a Querydsl query type for Category
 */
public class QCategory extends EntityPathBase<Category> {

    private static final long serialVersionUID = 285155506L;

    /**
     * Init setting used when this path is a root; it decides whether the nested categoryId query
     * type is built or left null.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Ready-made root path whose variable name "category" becomes its alias in queries; create
     * another instance with a different name when one query needs the entity twice, for example in
     * a self-join.
     */
    public static final QCategory category = new QCategory("category");

    /**
     * Built from this path, so it reports the same type and metadata. It must stay above the
     * inherited fields, because initializers run in textual order and createdBy = _super.createdBy
     * would otherwise read a null _super.
     */
    public final QMerchandiseAuditEntry _super = new QMerchandiseAuditEntry(this);

    /**
     * Null when the inits do not cover categoryId, so category.categoryId.identifier would throw a
     * NullPointerException on such an instance.
     */
    public final QCategoryId categoryId;

    //inherited
    public final NumberPath<Long> createdBy = _super.createdBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final StringPath keyword = createString("keyword");

    public final BooleanPath locked = createBoolean("locked");

    public final EnumPath<com.renvazo.merchandise.model.PageType> pageType = createEnum("pageType", com.renvazo.merchandise.model.PageType.class);

    /**
     * Element paths from any() or get(i) are QCategoryProperty instances rooted at this list.
     */
    public final ListPath<CategoryProperty, QCategoryProperty> properties = this.<CategoryProperty, QCategoryProperty>createList("properties", CategoryProperty.class, QCategoryProperty.class, PathInits.DIRECT2);

    public final ListPath<String, StringPath> semantics = this.<String, StringPath>createList("semantics", String.class, StringPath.class, PathInits.DIRECT2);

    public final EnumPath<com.renvazo.merchandise.model.ItemStatus> status = createEnum("status", com.renvazo.merchandise.model.ItemStatus.class);

    //inherited
    public final NumberPath<Long> updatedBy = _super.updatedBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public final BooleanPath visible = createBoolean("visible");

    public QCategory(String variable) {
        this(Category.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCategory(Path<? extends Category> path) {
        // Takes type and metadata from the given path; the init setting is picked from that
        // metadata, with INITS as the root setting.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCategory(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCategory(PathMetadata metadata, PathInits inits) {
        this(Category.class, metadata, inits);
    }

    public QCategory(Class<? extends Category> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.categoryId = inits.isInitialized("categoryId") ? new QCategoryId(forProperty("categoryId")) : null;
    }

}
