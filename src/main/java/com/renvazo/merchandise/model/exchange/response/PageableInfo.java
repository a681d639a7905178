/*
 * Paging summary shared by the list responses, storing page, size, count and totalCount exactly as
 * given, with no checks between them. It can be built in one call through the four-argument
 * constructor or step by step through setters that return this, e.g. new
 * PageableInfo().setPage(2).setSize(10).
 */
package com.renvazo.merchandise.model.exchange.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "This model contains paging related details, such as page, size, count, and totalcount.")
public class PageableInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${PageableInfo.page.ApiModelProperty.value}", required = false, readOnly = true)
	private int page;

	@ApiModelProperty(value = "${PageableInfo.size.ApiModelProperty.value}", required = false, readOnly = true)
	private int size;

	@ApiModelProperty(value = "${PageableInfo.count.ApiModelProperty.value}", required = false, readOnly = true)
	private int count;

	/**
	 * totalCount is a long while the other three are ints, so only the overall total can go past
	 * the int range.
	 */
	@ApiModelProperty(value = "${PageableInfo.totalCount.ApiModelProperty.value}", required = false, readOnly = true)
	private long totalCount;

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public int getCount() {
		return count;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public PageableInfo setPage(int page) {
		this.page = page;
		return this;
	}

	public PageableInfo setSize(int size) {
		this.size = size;
		return this;
	}

	public PageableInfo setCount(int count) {
		this.count = count;
		return this;
	}

	public PageableInfo setTotalCount(long totalCount) {
		this.totalCount = totalCount;
		return this;
	}

	/**
	 * Leaves all four values at zero until the setters are called.
	 */
	public PageableInfo() {
		super();
	}

	public PageableInfo(int page, int size, int count, long totalCount) {
		super();
		this.page = page;
		this.size = size;
		this.count = count;
		this.totalCount = totalCount;
	}
}
