/*
 * Stand-in for the company framework library com.renvazo.core: evicts the entries of a named cache
 * whose keys match a glob pattern, where * stands for any text.
 */
package com.renvazo.core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.stereotype.Component;

@Component
public class CacheUtil {

	@Autowired
	private CacheManager cacheManager;

	/**
	 * Tells whether any entry was evicted; an unknown cache evicts nothing.
	 */
	public boolean clearCache(String cacheName, String keyPattern) {
		Cache cache = cacheManager.getCache(cacheName);
		if (cache == null || !(cache.getNativeCache() instanceof Map)) {
			return false;
		}
		StringBuilder regex = new StringBuilder();
		for (String part : keyPattern.split("\\*", -1)) {
			regex.append(regex.length() == 0 ? "" : ".*").append(Pattern.quote(part));
		}
		Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
		List<Object> keys = new ArrayList<>();
		for (Object key : ((Map<?, ?>) cache.getNativeCache()).keySet()) {
			if (pattern.matcher(String.valueOf(key)).matches()) {
				keys.add(key);
			}
		}
		keys.forEach(cache::evict);
		return !keys.isEmpty();
	}
}
