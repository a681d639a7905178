/*
 * Clears cached entries for one collection. process first confirms the collection exists in the
 * repository, then builds a wildcard key pattern from its id and an optional cache key. It asks
 * the cache utility to remove matching entries from the "merchandiseCache" cache and returns that
 * utility's result.
 */
package com.renvazo.merchandise.service.impl;

import com.renvazo.core.util.CacheUtil;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.model.entity.Collection;
import com.renvazo.merchandise.model.exchange.request.CacheClearRequestInternal;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.service.CacheClearService;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CacheClearServiceImpl implements CacheClearService{

	private static final Logger LOGGER = LoggerFactory.getLogger(CacheClearServiceImpl.class);

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private CacheUtil cacheUtil;

	@Override
	public Boolean process(CacheClearRequestInternal cacheClearRequestInternal) {
		LOGGER.debug("### {} {} ###", "process", "Entered");
		boolean result = false;
		Long collectionId = cacheClearRequestInternal.getCollectionId();
		// An unknown id raises CollectionNotFoundException with the id as text, before the cache
		// is touched at all.
		Optional<Collection> collection = collectionRepository.findById(collectionId);
		if (!collection.isPresent())
			throw new CollectionNotFoundException(String.valueOf(collectionId));

		String collectionPattern = "COL-ID_" + collectionId + "*";
		// Example: id 42 with cache key "nav" gives "COL-ID_42*nav*"; with no cache key the
		// pattern stays "COL-ID_42*".
		if (cacheClearRequestInternal.getCacheKey() != null)
			collectionPattern += cacheClearRequestInternal.getCacheKey() + "*";

		result = cacheUtil.clearCache("merchandiseCache", collectionPattern);
		LOGGER.debug("### {} {} ###", "process", "Exit");
		return result;
	}

}
