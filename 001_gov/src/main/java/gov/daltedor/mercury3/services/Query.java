/*
 * Concrete query record, stored through Mercury_db_ServiceImpl.saveQuery. Its constructors only
 * forward to AbstractQuery: the short one gives the id, time and search type, and the long one
 * adds four search-kind flags and the query string.
 */
package gov.daltedor.mercury3.services;

import java.util.Date;

public class Query extends AbstractQuery implements java.io.Serializable {

	// Constructors

	/** default constructor */
	public Query() {
	}

	/** minimal constructor */
	public Query(QueryId id, Date queryDatetime, String searchType) {
		super(id, queryDatetime, searchType);
	}

	/** full constructor */
	public Query(QueryId id, Date queryDatetime, String searchType,
			Short spatialSearch, Short freeTextSearch, Short temporalSearch,
			Short fieldedSearch, String queryString) {
		super(id, queryDatetime, searchType, spatialSearch, freeTextSearch,
				temporalSearch, fieldedSearch, queryString);
	}

}
