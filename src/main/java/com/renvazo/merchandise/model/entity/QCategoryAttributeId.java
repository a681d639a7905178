/*
 * Query type for the CategoryAttributeId bean: its collectionId, identifier and versionId paths
 * become child properties of whatever metadata the instance is built with, so inside
 * QCategoryAttribute they resolve to categoryattribute.categoryAttributeId.identifier and so on.
 * It extends BeanPath rather than EntityPathBase and holds no nested query types, so it needs no
 * init settings.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCategoryAttributeId is a Querydsl query type for CategoryAttributeId
 */
public class QCategoryAttributeId extends BeanPath<CategoryAttributeId> {

    private static final long serialVersionUID = -2000486203L;

    public static final QCategoryAttributeId categoryAttributeId = new QCategoryAttributeId("categoryAttributeId");

    public final NumberPath<Long> collectionId = createNumber("collectionId", Long.class);

    public final StringPath identifier = createString("identifier");

    public final StringPath versionId = createString("versionId");

    public QCategoryAttributeId(String variable) {
        super(CategoryAttributeId.class, PathMetadataFactory.forVariable(variable));
    }

    public QCategoryAttributeId(Path<? extends CategoryAttributeId> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCategoryAttributeId(PathMetadata metadata) {
        super(CategoryAttributeId.class, metadata);
    }

}
