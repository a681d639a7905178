/*
 * Stores navigations in Mongo under a composite id of collection, project, version and identifier.
 * findByNavigationId is cached in "merchandiseCache" under a lower-cased identifier, and
 * updateNavigation evicts that key after saving. The lookup by name is not cached.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.Navigation;
import com.renvazo.merchandise.model.entity.NavigationId;
import com.renvazo.merchandise.model.entity.QNavigation;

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
public interface NavigationRepository extends MongoRepository<Navigation, NavigationId>, QuerydslPredicateExecutor<Navigation>{

	// Lower-casing the identifier matches the key of findByNavigationId, so one eviction clears
	// the entry that was cached under any spelling.
	@Caching(evict = {
			@CacheEvict(key="'COL-ID_'+#navigation.navigationId.collectionId+'*navigation*FindByNavigationId_'+#navigation.navigationId.projectId"
					+"+'&versionId_'+#navigation.navigationId.versionId+'&navigationId_'+#navigation.navigationId.identifier?.toLowerCase()",
			condition = "#navigation!=null")
			})
	default Navigation updateNavigation(Navigation navigation) {		
		return save(navigation);				
	}
	
	// Not cached, and the name is matched exactly; because the return type is a single Optional,
	// more than one match raises an exception.
	Optional<Navigation> findByNavigationIdCollectionIdAndNavigationIdProjectIdAndNavigationIdVersionIdAndName(long collectionId, String projectId,
			String versionId, String name);

	@Cacheable(key="'COL-ID_'+#p0+'*navigation*FindByNavigationId_'"
			+"+#p1+'&versionId_'+"
			+"#p2+'&navigationId_'+#p3?.toLowerCase()",unless="#result==null")
	default Optional<Navigation> findByNavigationId(long collectionId, String projectId, String versionId, String identifier) {
		// "Main" and "MAIN" both build the key ending "&navigationId_main" and match the same
		// document through equalsIgnoreCase.
		QNavigation root = QNavigation.navigation;
		return 	findOne(root.navigationId.collectionId.eq(collectionId)
	.and(root.navigationId.projectId.eq(projectId).and(root.navigationId.versionId.eq(versionId).and(root.navigationId.identifier.equalsIgnoreCase(identifier)))));
	}
}
