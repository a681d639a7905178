/*
 * Stores category attributes in Mongo under a key of collection id, version id and identifier.
 * Single lookups are cached in "merchandiseCache", and updateCategoryAttribute saves and evicts
 * the entry for the same key, so the two key expressions must build identical strings.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.CategoryAttribute;
import com.renvazo.merchandise.model.entity.CategoryAttributeId;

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
public interface CategoryAttributeRepository
		extends MongoRepository<CategoryAttribute, CategoryAttributeId>,
		QuerydslPredicateExecutor<CategoryAttribute> {

	// Builds the key from the attribute's own id in the same order as the lookup key: collection
	// 7, identifier "a" and version "v1" give "COL-ID_7*categoryAttribute*FindById_a&versionIdv1".
	@Caching(evict = {
			@CacheEvict(key="'COL-ID_'+#p0.categoryAttributeId.collectionId+'*categoryAttribute*FindById_'+#p0.categoryAttributeId.identifier"+"+'&versionId'"+"+#p0.categoryAttributeId.versionId", condition = "#attribute!=null")
			})
	default CategoryAttribute updateCategoryAttribute(CategoryAttribute attribute) {		
		return save(attribute);					
	}
	
	// The parameter order differs from the key order: #p0 is the collection, #p2 the identifier
	// and #p1 the version. An absent result is not cached.
	@Cacheable(key="'COL-ID_'+#p0+'*categoryAttribute*FindById_'+#p2"+"+'&versionId'+#p1",unless="#result==null")
	default Optional<CategoryAttribute> findByCategoryAttributeIdCollectionIdAndCategoryAttributeIdIdentifier(
			long collectionId, String versionId, String identifier) {
		return findById(new CategoryAttributeId( collectionId,  versionId,  identifier));
	}

}
