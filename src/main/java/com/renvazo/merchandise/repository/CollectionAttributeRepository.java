/*
 * Reads collection property attributes by name and by string id. Each lookup is cached in
 * "cache_collection_attribute" under its own key, so an attribute fetched both ways is stored
 * twice, and no method in this interface evicts either entry.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.CollectionPropertyAttribute;

import java.util.Optional;

import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.stereotype.Service;

@Service
@CacheConfig(cacheNames = {"cache_collection_attribute"})
public interface CollectionAttributeRepository extends
		MongoRepository<CollectionPropertyAttribute, String>, QuerydslPredicateExecutor<CollectionPropertyAttribute> {

	// The key embeds the name exactly as given, so names that differ only in case get separate
	// entries.
	@Cacheable(key="'COLL_ATTR_NAME_'+#p0+'*collectionattribute*findByName'", unless = "#result==null")
	Optional<CollectionPropertyAttribute> findByName(String name);
	
	@Override
	@Cacheable(key="'COLL_ATTR_ID_'+#p0+'*collectionattribute*findById'", unless = "#result==null")
	Optional<CollectionPropertyAttribute> findById(String id);
	
}
