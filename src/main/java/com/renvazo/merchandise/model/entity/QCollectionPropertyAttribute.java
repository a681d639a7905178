/*
 * Query type for CollectionPropertyAttribute, exposing id, name, description, default value, rule,
 * the nullable flag and the type enum as paths. It holds no nested query types, so each
 * constructor passes only type and metadata to EntityPathBase and no init settings are involved.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCollectionPropertyAttribute is a Querydsl query type for CollectionPropertyAttribute
 */
public class QCollectionPropertyAttribute extends EntityPathBase<CollectionPropertyAttribute> {

    private static final long serialVersionUID = 1525613845L;

    /**
     * Root path whose variable name "collectionpropertyattributes" becomes its alias; use the name
     * as it stands when matching aliases in rendered queries.
     */
    public static final QCollectionPropertyAttribute collectionpropertyattributes = new QCollectionPropertyAttribute("collectionpropertyattributes");

    public final StringPath defaultValue = createString("defaultValue");

    public final StringPath description = createString("description");

    public final StringPath id = createString("id");

    public final StringPath name = createString("name");

    /**
     * Boolean path, so conditions use isTrue() or isFalse() rather than string comparison.
     */
    public final BooleanPath nullable = createBoolean("nullable");

    public final StringPath rule = createString("rule");

    /**
     * Enum path over CollectionAttributeType; eq and in compare against constants of that enum.
     */
    public final EnumPath<com.renvazo.merchandise.model.CollectionAttributeType> type = createEnum("type", com.renvazo.merchandise.model.CollectionAttributeType.class);

    public QCollectionPropertyAttribute(String variable) {
        super(CollectionPropertyAttribute.class, PathMetadataFactory.forVariable(variable));
    }

    public QCollectionPropertyAttribute(Path<? extends CollectionPropertyAttribute> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCollectionPropertyAttribute(PathMetadata metadata) {
        super(CollectionPropertyAttribute.class, metadata);
    }

}
