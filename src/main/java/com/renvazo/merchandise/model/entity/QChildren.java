/*
 * Describes the fields of Children as typed Querydsl paths, so queries can filter and sort on them
 * without string property names. Extending BeanPath rather than an entity path base lets it serve
 * as a nested path inside another query type, built from a parent path through the PathMetadata
 * constructor.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QChildren is a Querydsl query type for Children
 */
public class QChildren extends BeanPath<Children> {

    private static final long serialVersionUID = 1436426089L;

    public static final QChildren children = new QChildren("children");

    public final StringPath itemId = createString("itemId");

    public final StringPath link = createString("link");

    public final StringPath name = createString("name");

    public final StringPath parentId = createString("parentId");

    /**
     * sequence is a Double path, so comparisons and ordering are numeric rather than text order.
     */
    public final NumberPath<Double> sequence = createNumber("sequence", Double.class);

    public final EnumPath<com.renvazo.merchandise.model.ChildrenType> type = createEnum("type", com.renvazo.merchandise.model.ChildrenType.class);

    public QChildren(String variable) {
        super(Children.class, PathMetadataFactory.forVariable(variable));
    }

    public QChildren(Path<? extends Children> path) {
        super(path.getType(), path.getMetadata());
    }

    public QChildren(PathMetadata metadata) {
        super(Children.class, metadata);
    }

}
