/*
 * Lists the versions of one collection a page at a time. findAll checks that the collection
 * exists, restricts the query to that collection and rewrites filter field names. It then runs a
 * Querydsl search through VersionRepository and maps the page to VersionDO objects, using
 * one-based page numbers at both ends. getLiveVersion builds its own request, runs it through
 * findAll and returns the identifier of the newest completed, non-incremental version. An unknown
 * collection raises CollectionNotFoundException and an empty page raises VersionNotFoundException,
 * so callers never receive an empty result.
 */
package com.renvazo.merchandise.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.core.qdsl.filter.EComFilterOperation;
import com.renvazo.core.qdsl.filter.EcomFilter;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSort;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.qdsl.sort.SortDirection;
import com.renvazo.merchandise.exception.CollectionNotFoundException;
import com.renvazo.merchandise.exception.VersionNotFoundException;
import com.renvazo.merchandise.model.PublishStatus;
import com.renvazo.merchandise.model.PublishType;
import com.renvazo.merchandise.model.domain.PageableDO;
import com.renvazo.merchandise.model.domain.VersionDO;
import com.renvazo.merchandise.model.entity.QVersion;
import com.renvazo.merchandise.model.entity.Version;
import com.renvazo.merchandise.model.exchange.response.PageableInfo;
import com.renvazo.merchandise.repository.CollectionRepository;
import com.renvazo.merchandise.repository.VersionRepository;
import com.renvazo.merchandise.util.MerchandiseUtil;
import com.renvazo.merchandise.util.PredicateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

@Component
public class VersionProcess {
	private static final Logger LOGGER = LoggerFactory.getLogger(VersionProcess.class);

	/**
	 * Difference between the one-based page numbers callers use and the zero-based pages of Spring
	 * Data; findAll subtracts it on the way in and adds it back on the way out.
	 */
	public static final int PAGE_CONSTANT = 1;
	@Autowired
	private VersionRepository versionRepository;
	@Autowired
	private CollectionRepository collectionRepository;
	/**
	 * Filter field name that findAll replaces with the composite id path "id.identifier"; it is
	 * passed to replaceAll, so it is read as a regular expression and every occurrence in the
	 * filter string is replaced.
	 */
	public static final String IDENTIFIER = "identifier";
	/**
	 * getLiveVersion asks for the first page of up to SIZE versions but reads only the first one.
	 */
	private static final int PAGE = 1;
	private static final int SIZE = 50;

	/**
	 * Expects a one-based page: page 1 becomes Spring page 0, while page 0 becomes -1, which
	 * PageRequest.of rejects with IllegalArgumentException.
	 */
	public PageableDO<VersionDO> findAll(VersionDO versionDO) {
		LOGGER.debug("### {} {} ###", "findAll", "Entered");
		PageableDO<VersionDO> pageableDO = null;
		if (isValidCollection(versionDO.getCollectionId())) {
			int page = versionDO.getPage() - PAGE_CONSTANT, size = versionDO.getSize();
			String filters = versionDO.getFilters();

			EcomSorts ecomSorts = versionDO.getSort();
			// Only a non-empty sort array goes through sortWithIdentifier; a null or empty sort is
			// passed unchanged to PredicateUtil.getSort.
			if (ecomSorts != null && ecomSorts.getSort() != null && ecomSorts.getSort().length > 0) {
				ecomSorts = MerchandiseUtil.sortWithIdentifier(ecomSorts, "id");
			}
			QVersion root = QVersion.version;
			BooleanExpression compositePredicate = null;
			// search ANDs this condition with the caller's filters, so the results stay within the
			// requested collection whatever the filters contain.
			compositePredicate = root.id.collectionId.eq(versionDO.getCollectionId());

			Sort sort = PredicateUtil.getSort(Version.class, ecomSorts);

			if (filters != null) {
				// the identifier is stored inside the composite id
				filters = filters.replaceAll(IDENTIFIER, "id.identifier");
			}
			Page<Version> versions = search(filters, sort, page, size, compositePredicate);

			List<Version> versionList = versions.getContent();
			// A page past the end counts as not found: with 3 versions and size 50, page 2 maps to
			// Spring page 1, comes back empty and throws VersionNotFoundException.
			if (versionList != null && !versionList.isEmpty()) {
				ArrayList<VersionDO> versionsDO = new ArrayList<>();
				ArrayList<Version> versionsEntity = getListFromIterator(versions.iterator());
				for (Version versionObj : versionsEntity) {
					VersionDO versionDOtemp = new VersionDO();
					versionsDO.add(versionDOtemp.fromEntity(versionObj));
				}

				// Page and size are read back from the returned Page instead of the request; for
				// example, a request for page 1 queries page 0, and 0 + 1 is reported as page 1.
				page = versions.getNumber();
				size = versions.getSize();
				int count = versions.getNumberOfElements();
				long totalCount = versions.getTotalElements();

				// count is the number of versions on this page and totalCount is the number across
				// all pages that match.
				PageableInfo pageableInfo = new PageableInfo(page + PAGE_CONSTANT, size, count, totalCount);
				pageableDO = new PageableDO<>(versionsDO, pageableInfo);
				LOGGER.debug("### {} {} ###", "findAll", "Exit");
				return pageableDO;

			} else {
				// The exception carries the collection id, because no version identifier is known
				// at this point.
				throw new VersionNotFoundException(String.valueOf(versionDO.getCollectionId()));
			}
		} else {
			throw new CollectionNotFoundException(String.valueOf(versionDO.getCollectionId()));
		}

	}

	/**
	 * A null sort leaves the request unsorted. ExpressionUtils.allOf skips null entries, so if
	 * PredicateUtil returns no predicate for the filters, only the collection condition applies.
	 */
	private Page<Version> search(String filters, Sort sort, int page, int size, BooleanExpression compositePredicate) {
		LOGGER.debug("### {} {} ###", "search", "Entered");
		Pageable pageable = null;
		if (sort != null) {
			pageable = PageRequest.of(page, size, sort);
		} else {
			pageable = PageRequest.of(page, size);
		}
		Predicate predicate = ExpressionUtils.allOf(
				Arrays.asList(compositePredicate, PredicateUtil.getPredicate(Version.class, filters)));
		LOGGER.debug("### {} {} ###", "search", "Exit");
		return versionRepository.findAll(predicate, pageable);
	}

	/**
	 * Drains the iterator into a new list, leaving the iterator exhausted for any later caller.
	 */
	private static ArrayList<Version> getListFromIterator(Iterator<Version> versionable) {
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Entered");
		ArrayList<Version> versions = new ArrayList<Version>();
		versionable.forEachRemaining(versions::add);
		LOGGER.debug("### {} {} ###", "getListFromIterator", "Exit");
		return versions;
	}

	/**
	 * Depends on findAll's failure rules: an unknown collection or no matching version raises an
	 * exception instead of returning an empty result.
	 */
	public String getLiveVersion(long collectionId) {
		LOGGER.debug("### {} {} ###", "getLiveVersion", "Entered");
		VersionDO versionDO = new VersionDO();
		versionDO.setPage(PAGE);
		versionDO.setSize(SIZE);
		versionDO.setCollectionId(collectionId);
		EcomSorts sorts = new EcomSorts();
		List<EcomSort> sortList = new ArrayList<>();
		// Sorting by createdOn descending puts the newest version at index 0.
		EcomSort sort = new EcomSort("createdOn", SortDirection.DESC);
		sortList.add(sort);
		sorts.setSort(sortList.toArray(new EcomSort[sortList.size()]));
		versionDO.setSort(sorts);

		// newest completed, non-incremental version
		EcomFilters ecomFilters = new EcomFilters();
		// Both filters must hold: status COMPLETED and type anything other than INCREMENTAL.
		ecomFilters.setFilters(new EcomFilter[] {
				new EcomFilter("status", EComFilterOperation.EQUALS, PublishStatus.COMPLETED.toString()),
				new EcomFilter("type", EComFilterOperation.NOTEQUALS, PublishType.INCREMENTAL.toString()) });
		versionDO.setFilters(EcomPredicatesBuilder.ecomFiltersToString(ecomFilters));
		// The filters reach findAll as a string built by ecomFiltersToString, so they pass through
		// the same "identifier" rewrite as the filters of any other caller.
		PageableDO<VersionDO> pageableDO = findAll(versionDO);
		VersionDO versionDOtemp = pageableDO.getResponseData().get(0);
		LOGGER.debug("### {} {} ###", "getLiveVersion", "Exit");
		return versionDOtemp.getIdentifier();
	}

	/**
	 * Calls CollectionRepository.existsById(long), which goes through the cached findById, so
	 * repeated checks on the same collection can be answered from the cache.
	 */
	private boolean isValidCollection(long collectionId) {
		LOGGER.debug("### {} {} ###", "isValidCollection", "Entered");
		LOGGER.debug("### {} {} ###", "isValidCollection", "Exit");
		return collectionRepository.existsById(collectionId);
	}

}
