/*
 * Describes one navigation document, keyed by NavigationId and inheriting the audit fields of
 * MerchandiseAuditEntry. Setters return this for chaining. The five-argument constructor fills
 * every field of this class but leaves the inherited audit fields at 0 and null.
 */
package com.renvazo.merchandise.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.merchandise.model.ItemStatus;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Table;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored as a JPA table and a MongoDB collection, both named navigation. Querydsl's generated type
 * uses navigation as its default variable name.
 */
@Table(name = "navigation")
@Document(collection = "navigation")
@Config(defaultVariableName = "navigation")
public class Navigation extends MerchandiseAuditEntry implements Serializable {

	private static final long serialVersionUID = -5565981064832974264L;
	@EmbeddedId
	@Id
	private NavigationId navigationId;

	private String name;

	private ItemStatus status;

	/**
	 * Both flags are primitive booleans that default to false. Nothing here stops several
	 * navigations from being marked as top or default at once.
	 */
	private boolean topNavigation;

	private boolean defaultNavigation;

	public NavigationId getNavigationId() {
		return navigationId;
	}

	public String getName() {
		return name;
	}

	public ItemStatus getStatus() {
		return status;
	}

	public boolean isTopNavigation() {
		return topNavigation;
	}

	public boolean isDefaultNavigation() {
		return defaultNavigation;
	}

	public Navigation setNavigationId(NavigationId navigationId) {
		this.navigationId = navigationId;
		return this;
	}

	public Navigation setName(String name) {
		this.name = name;
		return this;
	}

	public Navigation setStatus(ItemStatus status) {
		this.status = status;
		return this;
	}

	public Navigation setTopNavigation(boolean topNavigation) {
		this.topNavigation = topNavigation;
		return this;
	}

	public Navigation setDefaultNavigation(boolean defaultNavigation) {
		this.defaultNavigation = defaultNavigation;
		return this;
	}

	public Navigation() {

	}

	public Navigation(NavigationId navigationId, String name, ItemStatus status, boolean topNavigation,
			boolean defaultNavigation) {
		this.navigationId = navigationId;
		this.name = name;
		this.status = status;
		this.topNavigation = topNavigation;
		this.defaultNavigation = defaultNavigation;
	}

}
