/*
 * Maps a document of the sequence collection that records the last collection id; the counter can
 * be read only through getLastCollectionId.
 */
package com.renvazo.merchandise.model.entity;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * @ Mongo collection
 */
@Document(collection = "sequence")
public class Sequence {

	/**
	 * Same text as the lastCollectionId field name, so a query naming this key reaches that stored
	 * value.
	 */
	public static final String KEY_LAST_COLLECTION_ID = "lastCollectionId";
	public static final long DEFAULT_SEQ = 1l;
	public static final String DEFAULT_ID = "SequenceId";
	
	@Id
	private String id;

	/**
	 * A primitive long, so a document lacking this field reads as 0 rather than null.
	 */
	private long lastCollectionId;

	public long getLastCollectionId() {
		return lastCollectionId;
	}

}
