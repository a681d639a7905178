/*
 * Stand-in for the company framework library com.renvazo.core: a Querydsl query on MongoDB that
 * can fetch only some fields of the matching documents.
 */
package com.renvazo.core.qdsl.filter.mongodb;

import com.querydsl.core.QueryMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;

import java.util.List;

import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.repository.support.SpringDataMongodbQuery;

public class EcomSpringDataMongodbQuery<T> extends SpringDataMongodbQuery<T> {

	private final MongoOperations operations;
	private final Class<? extends T> type;

	public EcomSpringDataMongodbQuery(MongoOperations operations, Class<? extends T> type) {
		super(operations, type);
		this.operations = operations;
		this.type = type;
	}

	@Override
	public EcomSpringDataMongodbQuery<T> where(Predicate predicate) {
		super.where(predicate);
		return this;
	}

	/**
	 * The matching documents with only the given fields read.
	 */
	@SuppressWarnings("unchecked")
	public List<T> fetch(Path<?>... paths) {
		QueryMetadata metadata = getQueryMixin().getMetadata();
		return (List<T>) operations.find(createQuery(createFilter(metadata), Projections.tuple(paths),
				metadata.getModifiers(), metadata.getOrderBy()), type);
	}
}
