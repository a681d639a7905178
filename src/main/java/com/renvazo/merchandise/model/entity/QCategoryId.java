/*
 * Query type for the CategoryId bean, with collectionId, identifier, projectId and versionId
 * paths. Inside QCategory it is built through forProperty("categoryId"), so its paths render as
 * category.categoryId.projectId and so on; it holds no nested query types and needs no init
 * settings.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCategoryId is a Querydsl query type for CategoryId
 */
public class QCategoryId extends BeanPath<CategoryId> {

    private static final long serialVersionUID = -843463315L;

    /**
     * Standalone root path named "categoryId", usable only where the id bean itself is the query
     * root.
     */
    public static final QCategoryId categoryId = new QCategoryId("categoryId");

    public final NumberPath<Long> collectionId = createNumber("collectionId", Long.class);

    public final StringPath identifier = createString("identifier");

    public final StringPath projectId = createString("projectId");

    public final StringPath versionId = createString("versionId");

    public QCategoryId(String variable) {
        super(CategoryId.class, PathMetadataFactory.forVariable(variable));
    }

    public QCategoryId(Path<? extends CategoryId> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCategoryId(PathMetadata metadata) {
        super(CategoryId.class, metadata);
    }

}
