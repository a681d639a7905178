/*
 * Looks up project notes by collection, project and note id, and caches each result in
 * "merchandiseCache".
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.Note;

import java.util.Optional;

import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

@CacheConfig(cacheNames = {"merchandiseCache"})
public interface ProjectNotesRepository extends MongoRepository<Note, String>, QuerydslPredicateExecutor<Note>{

	// In the key the note id (#p2) comes before the project id (#p1), which reverses the order of
	// the parameters.
	@Cacheable(key="'COL-ID_'+#p0+'*note*FindByNoteId_'+#p2+'&projectId_'+#p1",unless="#result==null")
	Optional<Note> findByCollectionIdAndProjectIdAndId(long collectionId, String projectId, String id);

}
