/*
 * Stand-in for the company framework library com.renvazo.core: the factory of the service's
 * MongoDB repositories, with their Querydsl support.
 */
package com.renvazo.core.qdsl.filter.mongodb;

import java.io.Serializable;

import org.springframework.data.mongodb.repository.support.MongoRepositoryFactoryBean;
import org.springframework.data.repository.Repository;

public class EcomMongoRepositoryFactoryBean<T extends Repository<S, ID>, S, ID extends Serializable>
		extends MongoRepositoryFactoryBean<T, S, ID> {

	public EcomMongoRepositoryFactoryBean(Class<? extends T> repositoryInterface) {
		super(repositoryInterface);
	}
}
