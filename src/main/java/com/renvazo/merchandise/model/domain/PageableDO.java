/*
 * Carries one page of results of any type alongside its paging details, both set once by the
 * constructor.
 */
package com.renvazo.merchandise.model.domain;

import com.renvazo.merchandise.model.exchange.response.PageableInfo;

import java.util.List;

public class PageableDO<T> {

	private List<T> responseData;
	private PageableInfo pageableInfo;

	public boolean isEmpty() {
		// A null list counts as empty, so callers need no separate null check.
		return responseData == null || responseData.isEmpty();
	}

	/**
	 * @return the responseData
	 */
	public List<T> getResponseData() {
		return responseData;
	}

	/**
	 * @return the pageableInfo
	 */
	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public PageableDO(List<T> responseData, PageableInfo pageableInfo) {
		super();
		this.responseData = responseData;
		this.pageableInfo = pageableInfo;
	}

}
