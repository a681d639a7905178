/*
 * Describes the Milestone document as a tree of typed query paths, so Querydsl predicates and sort
 * orders can name its properties without raw strings. Every field is a path rooted at this
 * object's metadata, and the static milestone instance is the usual root. Audit properties come
 * through _super. Embedded objects come through nested paths that are built only when the
 * PathInits ask for them. List and set properties come through collection paths whose elements
 * have their own query types.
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
import com.querydsl.core.types.dsl.SetPath;
import com.querydsl.core.types.dsl.StringPath;
import com.renvazo.merchandise.model.MilestoneType;

/**
 * QMilestone is a Querydsl query type for Milestone
 */
@SuppressWarnings("serial")
public class QMilestone extends EntityPathBase<Milestone> {

    private static final long serialVersionUID = 1913924668L;

    /**
     * Default init set for a root variable: embedded paths are built two levels deep, so
     * milestone.milestoneId.identifier and milestone.uxData.data can be used without null checks.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QMilestone milestone = new QMilestone("milestone");

    /**
     * Must stay above the inherited fields, because field initializers run in declaration order
     * and those fields copy _super's paths. _super is built on this object, so createdBy here and
     * _super.createdBy refer to the same stored property.
     */
    public final QMerchandiseAuditEntry _super = new QMerchandiseAuditEntry(this);

    public final EnumPath<com.renvazo.merchandise.model.NavigationType> action = createEnum("action", com.renvazo.merchandise.model.NavigationType.class);

    /**
     * children.any() yields a QChildren, so a predicate can test the properties of a list element;
     * the same DIRECT2 depth applies inside each element path.
     */
    public final ListPath<Children, QChildren> children = this.<Children, QChildren>createList("children", Children.class, QChildren.class, PathInits.DIRECT2);

    //inherited
    public final NumberPath<Long> createdBy = _super.createdBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final DateTimePath<java.time.LocalDateTime> endTime = createDateTime("endTime", java.time.LocalDateTime.class);

    public final StringPath itemId = createString("itemId");

    /**
     * Null when the active PathInits omit milestoneId, which can happen when this path is nested
     * inside another query type; reading a property through it then throws NullPointerException.
     */
    public final QMilestoneId milestoneId;

    public final StringPath name = createString("name");

    public final NumberPath<Integer> priority = createNumber("priority", Integer.class);

    /**
     * Strings in a set, so a predicate such as products.contains(value) checks whether a milestone
     * holds that value.
     */
    public final SetPath<String, StringPath> products = this.<String, StringPath>createSet("products", String.class, StringPath.class, PathInits.DIRECT2);

    public final StringPath productSortOrder = createString("productSortOrder");

    public final StringPath rule = createString("rule");

    public final ListPath<LocalizedRule, QLocalizedRule> rules = this.<LocalizedRule, QLocalizedRule>createList("rules", LocalizedRule.class, QLocalizedRule.class, PathInits.DIRECT2);

    public final StringPath searchKeyword = createString("searchKeyword");

    public final ListPath<LocalizedSearchKeyword, QLocalizedSearchKeyword> searchKeywords = this.<LocalizedSearchKeyword, QLocalizedSearchKeyword>createList("searchKeywords", LocalizedSearchKeyword.class, QLocalizedSearchKeyword.class, PathInits.DIRECT2);

    public final DateTimePath<java.time.LocalDateTime> startTime = createDateTime("startTime", java.time.LocalDateTime.class);

    public final EnumPath<com.renvazo.merchandise.model.ItemStatus> status = createEnum("status", com.renvazo.merchandise.model.ItemStatus.class);

    public final StringPath templateId = createString("templateId");

    public final StringPath templateUrl = createString("templateUrl");

    public final EnumPath<MilestoneType> type = createEnum("type", MilestoneType.class);

    //inherited
    public final NumberPath<Long> updatedBy = _super.updatedBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public final QUxData uxData;

    public final ListPath<LocalizedUXData, QLocalizedUXData> uxDatas = this.<LocalizedUXData, QLocalizedUXData>createList("uxDatas", LocalizedUXData.class, QLocalizedUXData.class, PathInits.DIRECT2);

    public QMilestone(String variable) {
        // Starts a new root variable. For example, new QMilestone("m2") gives a second alias for a
        // subquery, with the full INITS depth.
        this(Milestone.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QMilestone(Path<? extends Milestone> path) {
        // Takes over another path's type and metadata; PathInits.getFor chooses the init set from
        // that metadata, so a nested position can leave some nested paths unset.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMilestone(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMilestone(PathMetadata metadata, PathInits inits) {
        this(Milestone.class, metadata, inits);
    }

    public QMilestone(Class<? extends Milestone> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Every other constructor delegates here, so this is the only place where the two final
        // nested paths are assigned. It runs after super(...), so forProperty can attach each
        // child to this parent's metadata.
        this.milestoneId = inits.isInitialized("milestoneId") ? new QMilestoneId(forProperty("milestoneId")) : null;
        this.uxData = inits.isInitialized("uxData") ? new QUxData(forProperty("uxData")) : null;
    }

}
