/*
 * Gives VersionProcess paged Querydsl searches over versions keyed by VersionId, with no caching.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.Version;
import com.renvazo.merchandise.model.entity.VersionId;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface VersionRepository
		extends MongoRepository<Version, VersionId>, QuerydslPredicateExecutor<Version> {

	
}
