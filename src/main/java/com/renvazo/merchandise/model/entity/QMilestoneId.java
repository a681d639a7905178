/*
 * Query paths for the composite key embedded in a milestone: a numeric collectionId and three
 * string parts. As a BeanPath it has no nested init logic, so all four fields are always built.
 * The static milestoneId instance starts a standalone variable, while QMilestone builds its own
 * copy through forProperty, so the paths read as milestone.milestoneId.projectId.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QMilestoneId is a Querydsl query type for MilestoneId
 */
@SuppressWarnings("serial")
public class QMilestoneId extends BeanPath<MilestoneId> {

    private static final long serialVersionUID = 1035605623L;

    public static final QMilestoneId milestoneId = new QMilestoneId("milestoneId");

    public final NumberPath<Long> collectionId = createNumber("collectionId", Long.class);

    public final StringPath identifier = createString("identifier");

    public final StringPath projectId = createString("projectId");

    public final StringPath versionId = createString("versionId");

    public QMilestoneId(String variable) {
        super(MilestoneId.class, PathMetadataFactory.forVariable(variable));
    }

    public QMilestoneId(Path<? extends MilestoneId> path) {
        super(path.getType(), path.getMetadata());
    }

    public QMilestoneId(PathMetadata metadata) {
        super(MilestoneId.class, metadata);
    }

}
