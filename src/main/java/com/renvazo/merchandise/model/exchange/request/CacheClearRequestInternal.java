package com.renvazo.merchandise.model.exchange.request;

import com.renvazo.core.validation.InputModel;

/**
 * Cache Clear Request Internal class
 *
 * <p>
 * This model holds the details of a cache clear request such as auth token,
 * collection id, locale and cache key
 * </p>
 * 
 */
public class CacheClearRequestInternal extends InputModel {

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	private String authToken;

	private long collectionId;

	private String locale;

	private String cacheKey;

	/**
	 * Default Constructor
	 */
	public CacheClearRequestInternal() {
		super();
	}

	/**
	 * Constructor with Cache Clear Request Builder
	 * 
	 * @param cacheClearRequestInternalBuilder
	 */
	private CacheClearRequestInternal(CacheClearRequestInternalBuilder cacheClearRequestInternalBuilder) {
		// The builder's values are copied field by field, so later changes to the builder do not
		// reach a request already built.
		super();
		this.authToken = cacheClearRequestInternalBuilder.authToken;
		this.collectionId = cacheClearRequestInternalBuilder.collectionId;
		this.locale = cacheClearRequestInternalBuilder.locale;
		this.cacheKey = cacheClearRequestInternalBuilder.cacheKey;
	}

	/**
	 * Accessor Methods for above instance variables.
	 * 
	 * 
	 */
	public String getAuthToken() {
		return authToken;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getLocale() {
		return locale;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}
	
	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	/**
	 * Cache Clear Builder Class for building Cache clear model
	 * 
	 */
	public static class CacheClearRequestInternalBuilder extends InputModel {

		/**
		 * The builder extends InputModel, so it is serializable on its own and keeps its own
		 * serial version id.
		 */
		private static final long serialVersionUID = 1704936960605331504L;

		private long collectionId;

		private String authToken;

		private String locale;

		private String cacheKey;

		/**
		 * Locale has no setter or constructor argument here, so a request built through this
		 * builder always carries a null locale.
		 */
		public CacheClearRequestInternalBuilder(long collectionId, String authToken, String cacheKey) {
			super();
			this.collectionId = collectionId;
			this.cacheKey = cacheKey;
			this.authToken = authToken;
		}

		/**
		 * Build Method for Cache Clear Request with Builder
		 * 
		 * @return the built cache clear request
		 */
		public CacheClearRequestInternal build() {
			return new CacheClearRequestInternal(this);
		}

		/**
		 * Accessor Methods for above instance variables.
		 * 
		 * 
		 */
		public long getCollectionId() {
			return collectionId;
		}

		public String getAuthToken() {
			return authToken;
		}

		public String getLocale() {
			return locale;
		}

		public String getCacheKey() {
			return cacheKey;
		}

		/**
		 * The no-argument builder leaves collectionId at 0 and every string null; build() does not
		 * check them.
		 */
		public CacheClearRequestInternalBuilder() {
		}
	}
}
