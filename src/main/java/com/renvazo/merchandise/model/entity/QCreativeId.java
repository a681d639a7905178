/*
 * Query type for the CreativeId bean, with collectionId, identifier, projectId and versionId
 * paths. Inside QCreative it is built through forProperty("creativeId"), so its paths render as
 * creative.creativeId.identifier and so on; with no nested query types it needs no init settings.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCreativeId is a Querydsl query type for CreativeId
 */
public class QCreativeId extends BeanPath<CreativeId> {

    private static final long serialVersionUID = -766079010L;

    /**
     * Standalone root named "creativeId", for queries that take the id bean itself as their root.
     */
    public static final QCreativeId creativeId = new QCreativeId("creativeId");

    public final NumberPath<Long> collectionId = createNumber("collectionId", Long.class);

    public final StringPath identifier = createString("identifier");

    public final StringPath projectId = createString("projectId");

    public final StringPath versionId = createString("versionId");

    public QCreativeId(String variable) {
        super(CreativeId.class, PathMetadataFactory.forVariable(variable));
    }

    public QCreativeId(Path<? extends CreativeId> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCreativeId(PathMetadata metadata) {
        super(CreativeId.class, metadata);
    }

}
