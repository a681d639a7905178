package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.Category;
import com.renvazo.merchandise.model.entity.CategoryId;
import com.renvazo.merchandise.model.entity.QCategory;
import com.renvazo.merchandise.model.entity.QCategoryId;

import java.util.Optional;

import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.stereotype.Repository;

/**
 * Category keys add projectId, versionId and categoryId to the collection id in merchandiseCache.
 */
@Repository
@CacheConfig(cacheNames = {"merchandiseCache"})
public interface CategoryRepository extends MongoRepository<Category, CategoryId>, QuerydslPredicateExecutor<Category> {
	
	// Evicts the entry for the exact-match lookup and the lower-case entry of findByCategoryId.
	@Caching(evict = {
			@CacheEvict(key="'COL-ID_'+#category.categoryId.collectionId+'*category*FindById_'+#category.categoryId.projectId+ '&versionId_'"
					+"+#category.categoryId.versionId+ '&categoryId_'+#category.categoryId.identifier", condition = "#category!=null"),
			@CacheEvict(key="'COL-ID_'+#category.categoryId.collectionId+'*category*FindById_'+#category.categoryId.projectId+ '&versionId_'"
					+"+#category.categoryId.versionId+ '&categoryId_'+#category.categoryId.identifier?.toLowerCase()", condition = "#category!=null")
	})

	default Category updateCategory(Category category) {		
		return save(category);					
	}

	// Both lookups below build the same key for a lower-case identifier, and then share one entry.
	@Cacheable(key="'COL-ID_'+#p0+'*category*FindById_'+#p1+ '&versionId_'"
			+"+#p2+'&categoryId_'+#p3",unless="#result==null")
	default Optional<Category> findByCategoryIdCollectionIdAndCategoryIdProjectIdAndCategoryIdIdentifier(long collectionId, String projectId, String versionId, String identifier){
		return findById(new CategoryId(collectionId, projectId, versionId, identifier));
	}
	
	// The identifier is matched ignoring case, and the key uses its lower-case form, so every
	// spelling shares one cache entry, which a save evicts.
	@Cacheable(key="'COL-ID_'+#p0+'*category*FindById_'+#p1+ '&versionId_'"
			+"+#p2+'&categoryId_'+#p3?.toLowerCase()",unless="#result==null")
	default Optional<Category> findByCategoryId(long collectionId, String projectId, String versionId, String identifier) {
		QCategoryId root =QCategory.category.categoryId;
		return findOne(root.collectionId.eq(collectionId).and(root.projectId.eq(projectId).and(root.versionId.eq(versionId).and(root.identifier.equalsIgnoreCase(identifier)))));
	}
	
}
