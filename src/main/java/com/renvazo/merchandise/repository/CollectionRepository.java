/*
 * Stores collections in Mongo under a long id and caches lookups by id and by id plus business id
 * in "cache_collection". updateCollection saves and evicts both entries. existsById answers
 * through the cached findById, so VersionProcess's collection check can be served from the cache.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.entity.QCollection;

import java.util.Optional;

import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.stereotype.Repository;

@Repository
@CacheConfig(cacheNames = {"cache_collection"})
public interface CollectionRepository extends MongoRepository<Collection, Long>, QuerydslPredicateExecutor<Collection> {

	// Evicts both keys built from the saved collection; their strings must match the keys built by
	// findById and findByIdAndBusinessId below.
	@Caching(evict = {
			@CacheEvict(key="'COL-ID_'+#collection.id"+"+'*collection*FindById'", condition = "#collection!=null"),
			@CacheEvict(key="'COL-ID_'+#collection.id"+"+'*collection*FindByIdAndBusinessId_'+#collection.businessId", condition = "#collection!=null")
			})

	default Collection updateCollection(Collection collection) {		
		return save(collection);					
	}

	@Cacheable(key="'COL-ID_'+#p0+'*collection*FindById'", unless="#result==null")
	Optional<Collection> findById(long id);
	
	@Cacheable(key="'COL-ID_'+#p0+'*collection*FindByIdAndBusinessId_'+#p1", unless="#result==null")
	Optional<Collection> findByIdAndBusinessId(long id, long businessId);

	// Not cached; it matches the business id exactly and the name without regard to case.
	default Optional<Collection> findByBusinessIdAndNameIgnoreCase(long businessId,String name){
		QCollection root = QCollection.collection;
		return	findOne(root.businessId.eq(businessId).and(root.name.equalsIgnoreCase(name)));
	}

	// This primitive-long overload is distinct from the inherited existsById(Long); a caller that
	// passes a long resolves to this one and reaches the cached findById.
	default boolean existsById(long id){
		boolean isExist = false;
		Optional<Collection> optional = findById(id);
			if (optional.isPresent())  {
				isExist = true;
			}
		return isExist;	
	}
	
}
