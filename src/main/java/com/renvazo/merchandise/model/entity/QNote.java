/*
 * Maps the fields of Note to typed Querydsl paths, so queries can filter notes by project,
 * collection, item or user. The shared static instance uses the variable name projectnotes, which
 * becomes the alias for this root in rendered queries.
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
 * QNote is a Querydsl query type for Note
 */
public class QNote extends EntityPathBase<Note> {

    private static final long serialVersionUID = -1893462117L;

    public static final QNote projectnotes = new QNote("projectnotes");

    public final NumberPath<Long> collectionId = createNumber("collectionId", Long.class);

    public final StringPath id = createString("id");

    public final StringPath itemId = createString("itemId");

    /**
     * itemType is an enum path, so predicates compare it against ItemType constants rather than
     * raw strings.
     */
    public final EnumPath<com.renvazo.merchandise.model.ItemType> itemType = createEnum("itemType", com.renvazo.merchandise.model.ItemType.class);

    public final StringPath notes = createString("notes");

    public final StringPath projectId = createString("projectId");

    /**
     * updatedTime is a LocalDateTime path, which supports before, after and between comparisons
     * and ordering by time.
     */
    public final DateTimePath<java.time.LocalDateTime> updatedTime = createDateTime("updatedTime", java.time.LocalDateTime.class);

    public final NumberPath<Long> userId = createNumber("userId", Long.class);

    public QNote(String variable) {
        super(Note.class, PathMetadataFactory.forVariable(variable));
    }

    public QNote(Path<? extends Note> path) {
        super(path.getType(), path.getMetadata());
    }

    public QNote(PathMetadata metadata) {
        super(Note.class, metadata);
    }

}
