/*
 * Stores projects in Mongo under a string id and caches the lookup by id and collection in
 * "merchandiseCache". updateProject saves and evicts that entry, and existsByIdAndCollectionId
 * answers through the cached lookup.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.Project;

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
public interface ProjectRepository extends MongoRepository<Project, String>, QuerydslPredicateExecutor<Project>{
	
	// Must build the same string as the key at findByIdAndCollectionId: collection 4 and project
	// "p1" give "COL-ID_4*project*FindByCollectionIdAndI_p1".
	@Caching(evict = {
			@CacheEvict(key="'COL-ID_'+#project.collectionId+'*project*FindByCollectionIdAndI_'"
					+"+#project.id",
					condition = "#project!=null")
	})
	default Project updateProject(Project project) {
		return save(project);
	}

	// Not cached; the collection is matched exactly and the name without regard to case.
	Optional<Project> findByCollectionIdAndNameIgnoreCase(long collectionId,String name);
	
	// The collection (#p1) comes first in the key even though it is the second parameter.
	@Cacheable(key="'COL-ID_'+#p1+'*project*FindByCollectionIdAndI_'+#p0",unless="#result==null")
	Optional<Project> findByIdAndCollectionId(String id, long collectionId);

	default boolean existsByIdAndCollectionId(String identifier, long collectionId) {
		boolean isExist = false;
		 Optional<Project> project = findByIdAndCollectionId( identifier,collectionId);
			if (project.isPresent())  {
				isExist = true;
			}
		return isExist;	
	}
	
}
