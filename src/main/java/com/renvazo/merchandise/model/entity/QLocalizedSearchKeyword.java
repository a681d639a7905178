/*
 * Query type for the LocalizedSearchKeyword bean, exposing locale, redirectionURL, searchKeyword
 * and synonyms as string paths. It holds no nested query types, so its constructors only pass type
 * and metadata to BeanPath and take no init settings.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QLocalizedSearchKeyword is a Querydsl query type for LocalizedSearchKeyword
 */
public class QLocalizedSearchKeyword extends BeanPath<LocalizedSearchKeyword> {

    private static final long serialVersionUID = 599205914L;

    /**
     * Root path named "localizedSearchKeyword", which becomes its alias.
     */
    public static final QLocalizedSearchKeyword localizedSearchKeyword = new QLocalizedSearchKeyword("localizedSearchKeyword");

    public final StringPath locale = createString("locale");

    public final StringPath redirectionURL = createString("redirectionURL");

    public final StringPath searchKeyword = createString("searchKeyword");

    /**
     * A single string path, so conditions treat synonyms as one string value, for example with
     * like or contains.
     */
    public final StringPath synonyms = createString("synonyms");

    public QLocalizedSearchKeyword(String variable) {
        super(LocalizedSearchKeyword.class, PathMetadataFactory.forVariable(variable));
    }

    public QLocalizedSearchKeyword(Path<? extends LocalizedSearchKeyword> path) {
        super(path.getType(), path.getMetadata());
    }

    public QLocalizedSearchKeyword(PathMetadata metadata) {
        super(LocalizedSearchKeyword.class, metadata);
    }

}
