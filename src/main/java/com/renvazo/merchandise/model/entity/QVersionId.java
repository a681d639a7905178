/*
 * Query paths for the composite key of a version. Unlike the milestone and navigation keys, it has
 * only two parts: a numeric collectionId and a string identifier. All paths are built at
 * construction. QVersion exposes an instance as version.id, so version.id.identifier.eq(x) matches
 * one key part.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QVersionId is a Querydsl query type for VersionId
 */
@SuppressWarnings("serial")
public class QVersionId extends BeanPath<VersionId> {

    private static final long serialVersionUID = 1571906271L;

    public static final QVersionId versionId = new QVersionId("versionId");

    public final NumberPath<Long> collectionId = createNumber("collectionId", Long.class);

    public final StringPath identifier = createString("identifier");

    public QVersionId(String variable) {
        super(VersionId.class, PathMetadataFactory.forVariable(variable));
    }

    public QVersionId(Path<? extends VersionId> path) {
        super(path.getType(), path.getMetadata());
    }

    public QVersionId(PathMetadata metadata) {
        super(VersionId.class, metadata);
    }

}
