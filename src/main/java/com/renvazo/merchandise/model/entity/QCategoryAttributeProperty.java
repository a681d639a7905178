/*
 * Query type for CategoryAttributeProperty, offering locale and name string paths. Under
 * QCategoryAttribute.properties each element path is an instance of this class, so a condition
 * such as categoryattribute.properties.any().locale.eq(x) filters attributes by their properties.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCategoryAttributeProperty is a Querydsl query type for CategoryAttributeProperty
 */
public class QCategoryAttributeProperty extends BeanPath<CategoryAttributeProperty> {

    private static final long serialVersionUID = -550376961L;

    public static final QCategoryAttributeProperty categoryAttributeProperty = new QCategoryAttributeProperty("categoryAttributeProperty");

    public final StringPath locale = createString("locale");

    public final StringPath name = createString("name");

    public QCategoryAttributeProperty(String variable) {
        super(CategoryAttributeProperty.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies type and metadata from the given path, so the new instance names the same place in a
     * query.
     */
    public QCategoryAttributeProperty(Path<? extends CategoryAttributeProperty> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCategoryAttributeProperty(PathMetadata metadata) {
        super(CategoryAttributeProperty.class, metadata);
    }

}
