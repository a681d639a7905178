/*
 * Query type for the LocalizedRule bean, exposing locale and rule as string paths. It extends
 * BeanPath and holds no nested query types, so every constructor only passes type and metadata on.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QLocalizedRule is a Querydsl query type for LocalizedRule
 */
public class QLocalizedRule extends BeanPath<LocalizedRule> {

    private static final long serialVersionUID = -1678219805L;

    /**
     * Root path named "localizedRule", which becomes its alias.
     */
    public static final QLocalizedRule localizedRule = new QLocalizedRule("localizedRule");

    public final StringPath locale = createString("locale");

    public final StringPath rule = createString("rule");

    public QLocalizedRule(String variable) {
        super(LocalizedRule.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes type and metadata from the given path, so both refer to the same query node.
     */
    public QLocalizedRule(Path<? extends LocalizedRule> path) {
        super(path.getType(), path.getMetadata());
    }

    public QLocalizedRule(PathMetadata metadata) {
        super(LocalizedRule.class, metadata);
    }

}
