/*
 * Gives the fields of Project as typed Querydsl paths for type-checked project queries. Unlike
 * QCollection, it holds no _super audit path: createdBy, createdOn, updatedBy and updatedOn are
 * declared directly on this class. Each constructor hands EntityPathBase either Project.class or
 * the given path's type and metadata, so every field path resolves relative to this root.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QProject is a Querydsl query type for Project
 */
public class QProject extends EntityPathBase<Project> {

    private static final long serialVersionUID = 1606352453L;

    /**
     * Shared root path with the alias variable project. When the same entity must appear twice in
     * one query, build a new QProject with another variable name.
     */
    public static final QProject project = new QProject("project");

    /**
     * Both completion dates are LocalDateTime paths, so targetCompletionDate and
     * actualCompletionDate can be compared with each other inside one predicate.
     */
    public final DateTimePath<java.time.LocalDateTime> actualCompletionDate = createDateTime("actualCompletionDate", java.time.LocalDateTime.class);

    public final NumberPath<Long> collectionId = createNumber("collectionId", Long.class);

    public final NumberPath<Long> createdBy = createNumber("createdBy", Long.class);

    public final DateTimePath<java.time.LocalDateTime> createdOn = createDateTime("createdOn", java.time.LocalDateTime.class);

    public final StringPath description = createString("description");

    public final StringPath id = createString("id");

    public final StringPath name = createString("name");

    public final EnumPath<com.renvazo.merchandise.model.ProjectStatus> status = createEnum("status", com.renvazo.merchandise.model.ProjectStatus.class);

    public final DateTimePath<java.time.LocalDateTime> targetCompletionDate = createDateTime("targetCompletionDate", java.time.LocalDateTime.class);

    public final NumberPath<Long> updatedBy = createNumber("updatedBy", Long.class);

    public final DateTimePath<java.time.LocalDateTime> updatedOn = createDateTime("updatedOn", java.time.LocalDateTime.class);

    public QProject(String variable) {
        super(Project.class, PathMetadataFactory.forVariable(variable));
    }

    public QProject(Path<? extends Project> path) {
        super(path.getType(), path.getMetadata());
    }

    public QProject(PathMetadata metadata) {
        super(Project.class, metadata);
    }

}
