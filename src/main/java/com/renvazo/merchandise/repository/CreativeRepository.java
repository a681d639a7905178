/*
 * Stores creatives in Mongo under a composite id of collection, project, version and identifier.
 * Lookups by that id are cached in "merchandiseCache", and updateCreative saves and evicts the
 * same key.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.Creative;
import com.renvazo.merchandise.model.entity.CreativeId;

import java.util.Optional;

import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.stereotype.Repository;

@Repository
@CacheConfig(cacheNames = {"merchandiseCache"})
public interface CreativeRepository extends MongoRepository<Creative, CreativeId>, QuerydslPredicateExecutor<Creative>{
	
	// The identifier is used as given, not lower-cased, so eviction hits only a lookup made with
	// the same spelling; collection 3, project "p", version "v", identifier "X" give
	// "COL-ID_3*creative*FindByCreativeId_p&versionId_v&creativeId_X".
	@Caching(evict = {
			@CacheEvict(key="'COL-ID_'+#creative.creativeId.collectionId+'*creative*FindByCreativeId_'"
					+"+#creative.creativeId.projectId+ '&versionId_'+#creative.creativeId.versionId"
					+" +'&creativeId_'+#creative.creativeId.identifier", condition = "#creative!=null")
	})
	default Creative updateCreative(Creative creative) {		
		return save(creative);					
	}


	// The identifier is matched exactly by findById, and absent results are not cached.
	@Cacheable(key="'COL-ID_'+#p0+'*creative*FindByCreativeId_'+#p1"
			+"+'&versionId_'+#p2+'&creativeId_'+#p3",unless="#result==null")
	default Optional<Creative> findByCreativeIdCollectionIdAndCreativeIdProjectIdAndCreativeIdIdentifier(
			long collectionId, String projectId, String versionId, String identifier) {
		return findById(new CreativeId(collectionId, projectId, versionId, identifier));
	}
}
