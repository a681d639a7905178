/*
 * Query paths for the embedded UxData object, whose two properties are both plain strings, so a
 * predicate such as milestone.uxData.data.isNotNull() treats them as text. The static uxData
 * instance starts a standalone variable, while QMilestone builds its nested copy through the
 * PathMetadata constructor.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUxData is a Querydsl query type for UxData
 */
@SuppressWarnings("serial")
public class QUxData extends BeanPath<UxData> {

    private static final long serialVersionUID = -1882445407L;

    public static final QUxData uxData = new QUxData("uxData");

    public final StringPath creativeIds = createString("creativeIds");

    public final StringPath data = createString("data");

    public QUxData(String variable) {
        super(UxData.class, PathMetadataFactory.forVariable(variable));
    }

    public QUxData(Path<? extends UxData> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUxData(PathMetadata metadata) {
        super(UxData.class, metadata);
    }

}
