/*
 * Query type for the LocalizedUXData bean, with a locale path and a nested uxData query type. Its
 * constructors mirror the entity ones: all overloads end in the three-argument constructor, which
 * hands the inits to BeanPath and then builds uxData only if the inits include it.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QLocalizedUXData is a Querydsl query type for LocalizedUXData
 */
public class QLocalizedUXData extends BeanPath<LocalizedUXData> {

    private static final long serialVersionUID = -2098583052L;

    /**
     * Init setting used when this path is a root; it decides whether uxData is built.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QLocalizedUXData localizedUXData = new QLocalizedUXData("localizedUXData");

    public final StringPath locale = createString("locale");

    /**
     * Null when the inits leave uxData out, so callers must check before reaching into it.
     */
    public final QUxData uxData;

    public QLocalizedUXData(String variable) {
        this(LocalizedUXData.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QLocalizedUXData(Path<? extends LocalizedUXData> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QLocalizedUXData(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QLocalizedUXData(PathMetadata metadata, PathInits inits) {
        this(LocalizedUXData.class, metadata, inits);
    }

    public QLocalizedUXData(Class<? extends LocalizedUXData> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // forProperty makes the nested path a child of this one, e.g. localizedUXData.uxData.
        this.uxData = inits.isInitialized("uxData") ? new QUxData(forProperty("uxData")) : null;
    }

}
