/*
 * Hands out increasing numbers from a single counter document in MongoDB.
 */
package com.renvazo.merchandise.repository;

import com.renvazo.merchandise.model.entity.Sequence;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.FindAndModifyOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Component;

@Component
public class SequenceRepository {

	@Autowired
	private MongoTemplate mongo;

	/**
	 * The increment and the read happen in one findAndModify, so concurrent callers get distinct
	 * values. upsert creates the document on the first call, which returns 1, and returnNew makes
	 * each later call return the value after the increment.
	 */
	public long getNextSequenceId() {
		Query query = new Query(Criteria.where("id").is("SequenceId"));
		Update update = new Update().inc("lastCollectionId", 1L);
		FindAndModifyOptions options = FindAndModifyOptions.options().returnNew(true).upsert(true);
		Sequence sequence = mongo.findAndModify(query, update, options, Sequence.class);
		return sequence.getLastCollectionId();
	}

}
