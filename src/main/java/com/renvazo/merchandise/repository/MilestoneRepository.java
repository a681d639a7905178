/*
 * Stores milestones in Mongo under a composite id of collection, project, version and identifier.
 * findByMilestoneId is cached in "merchandiseCache" under a lower-cased identifier, and
 * updateMilestone evicts that same lower-cased key after saving. The other lookups are derived
 * queries that are never cached.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.MilestoneType;
import com.renvazo.merchandise.model.entity.Milestone;
import com.renvazo.merchandise.model.entity.MilestoneId;
import com.renvazo.merchandise.model.entity.QMilestone;

import java.util.List;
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
public interface MilestoneRepository extends MongoRepository<Milestone, MilestoneId>, QuerydslPredicateExecutor<Milestone>{
	
	// Lower-casing the identifier here matches the key of findByMilestoneId, so saving "MS-1"
	// evicts the entry cached for "ms-1", "MS-1" or any other spelling.
	@Caching(evict = {
		@CacheEvict(key="'COL-ID_'+#milestone.milestoneId.collectionId+'*milestone*FindByMilestoneId_'"
			    +"+#milestone.milestoneId.projectId+"
				+"'&versionId_'+#milestone.milestoneId.versionId+'&milestoneId_'+#milestone.milestoneId.identifier?.toLowerCase()",
		condition = "#milestone!=null")
	})
	default Milestone updateMilestone(Milestone milestone) {		
			return save(milestone);				
	}

	// The milestones of one item within its collection, project and version; an item may have
	// several.
	List<Milestone> findByMilestoneIdCollectionIdAndMilestoneIdProjectIdAndMilestoneIdVersionIdAndTypeAndItemId(
			long collectionId, String projectId, String versionId, MilestoneType type, String itemId);

	// A derived query that is true only when all six values match, with the name compared exactly.
	boolean existsByMilestoneIdCollectionIdAndMilestoneIdProjectIdAndMilestoneIdVersionIdAndNameAndItemIdAndType(long collectionId, String projectId, 
			String versionId, String name, String itemId, MilestoneType type);

	// Like the lookup above, but it matches on the ChildrenItemId property instead of ItemId, and
	// it also returns a list.
	List<Milestone> findByMilestoneIdCollectionIdAndMilestoneIdProjectIdAndMilestoneIdVersionIdAndTypeAndChildrenItemId(
			long collectionId, String projectId, String versionId, MilestoneType type, String childrenItemId);

	// The identifier is matched ignoring case, and the key uses its lower-case form, so every
	// spelling shares one cache entry.
	@Cacheable(key="'COL-ID_'+#p0+'*milestone*FindByMilestoneId_'"
			+"+#p1+'&versionId_'+"
			+"#p2+'&milestoneId_'+#p3?.toLowerCase()",unless="#result==null")
	default Optional<Milestone> findByMilestoneId(long collectionId, String projectId, String versionId, String identifier){
		// Only the identifier is compared without regard to case; findOne throws if more than one
		// milestone matches.
		QMilestone root = QMilestone.milestone;
		return findOne(root.milestoneId.collectionId.eq(collectionId).and(root.milestoneId.projectId.eq(projectId)
				.and(root.milestoneId.versionId.eq(versionId).and(root.milestoneId.identifier.equalsIgnoreCase(identifier)))));
	}
	
}
