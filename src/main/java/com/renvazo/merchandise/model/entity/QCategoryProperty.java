/*
 * Query type for CategoryProperty with attributeId, locale, locked, name and value paths. It
 * serves as the element type of QCategory.properties, so
 * category.properties.any().attributeId.eq(x) reaches these fields; it holds no nested query
 * types, so unlike QCategory it takes no init settings.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCategoryProperty is a Querydsl query type for CategoryProperty
 */
public class QCategoryProperty extends EntityPathBase<CategoryProperty> {

    private static final long serialVersionUID = 270307495L;

    /**
     * Root path whose variable name "categoryproperty" becomes its alias.
     */
    public static final QCategoryProperty categoryproperty = new QCategoryProperty("categoryproperty");

    public final StringPath attributeId = createString("attributeId");

    public final StringPath locale = createString("locale");

    public final BooleanPath locked = createBoolean("locked");

    public final StringPath name = createString("name");

    public final StringPath value = createString("value");

    public QCategoryProperty(String variable) {
        super(CategoryProperty.class, PathMetadataFactory.forVariable(variable));
    }

    public QCategoryProperty(Path<? extends CategoryProperty> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when this path hangs below another, as list elements do; the metadata carries that
     * parent link.
     */
    public QCategoryProperty(PathMetadata metadata) {
        super(CategoryProperty.class, metadata);
    }

}
