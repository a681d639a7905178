/*
 * Query paths for the composite key of a navigation. The key has a numeric collectionId and string
 * projectId, versionId and identifier, the same shape as the milestone key. Being a BeanPath, all
 * four paths are created at construction with no init checks. QNavigation attaches an instance by
 * property name, so a predicate such as navigation.navigationId.collectionId.eq(5L) reaches the
 * stored key field.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QNavigationId is a Querydsl query type for NavigationId
 */
@SuppressWarnings("serial")
public class QNavigationId extends BeanPath<NavigationId> {

    private static final long serialVersionUID = -223918077L;

    public static final QNavigationId navigationId = new QNavigationId("navigationId");

    public final NumberPath<Long> collectionId = createNumber("collectionId", Long.class);

    public final StringPath identifier = createString("identifier");

    public final StringPath projectId = createString("projectId");

    public final StringPath versionId = createString("versionId");

    public QNavigationId(String variable) {
        super(NavigationId.class, PathMetadataFactory.forVariable(variable));
    }

    public QNavigationId(Path<? extends NavigationId> path) {
        super(path.getType(), path.getMetadata());
    }

    public QNavigationId(PathMetadata metadata) {
        super(NavigationId.class, metadata);
    }

}
