/*
 * Both public methods share buildQuery, which parses the free text of term1, wraps it in
 * parentheses and ANDs on the temporal and data-source clauses. They differ only in paging, sort
 * and which facets they ask for.
 */
package gov.daltedor.mercury3.services;

import gov.daltedor.mercury3.commands.Configuration;
import gov.daltedor.mercury3.commands.Query_fields;
import gov.daltedor.mercury3.commands.Search_Terms;
import gov.daltedor.mercury3.commands.SolrTransactionDetail;
import gov.daltedor.mercury3.commands.Solr_Terms;
import gov.daltedor.mercury3.commands.Solr_datasource;
import gov.daltedor.mercury3.commands.Terms;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang.StringUtils;
import org.dataone.service.types.v1.Session;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Builds Solr queries from Search_Terms and runs them through one SolrSearcher for the solr_url
 * of Mercury3Properties.xml.
 */
public class SolrTransactionServiceDelegate {

	private SolrSearcher solrSearcher = null;
	private Query_fields query_fields = new Query_fields();

	public SolrTransactionServiceDelegate() {
		ClassPathXmlApplicationContext factory = new ClassPathXmlApplicationContext("Mercury3Properties.xml");
		Configuration cv = (Configuration) factory.getBean("propertiesBean");
		// The Configuration bean stays usable after the context is closed, because only its map is
		// read from here on.
		factory.close();
		try {
			solrSearcher = new SolrSearcher((String) cv.getProperties().get("solr_url"));
		} catch (MalformedURLException e) {
			// Construction fails outright when solr_url is not a URL, so no delegate exists
			// without a searcher.
			throw new IllegalStateException("solr_url is not a URL", e);
		}
	}

	/**
	 * The session is not read. A null datasources searches all data sources.
	 */
	public SolrTransactionDetail getSolrTransactionDetail(Search_Terms st, Session session, Solr_datasource datasources) {
		String sort = null;
		// Any value but default sorts ascending on that field; datasource gives datasource asc,
		// which the tests see ordering d2, d1, d3.
		if (!"default".equals(st.getSortattribute())) {
			sort = st.getSortattribute() + " asc";
		}
		SolrTransactionDetail detail = new SolrTransactionDetail();
		// The term1 text also goes in as the last argument, the spell text used for suggestions,
		// and more-like-this is off.
		detail.setRes(solrSearcher.search(buildQuery(st, datasources), st.getStart(), st.getPageSize(),
				Arrays.asList(Solr_Terms.sl), null, null, sort, "true", query_fields.limit,
				Arrays.asList(query_fields.facet_fields), st.isRSS(), st.getFeedValue(), false,
				st.getTerm1().getValue()));
		return detail;
	}

	/**
	 * No rows; every value of every field of the Filterslist_map bean, in index order.
	 */
	public SolrTransactionDetail get_browse_details(Search_Terms st) {
		SolrTransactionDetail detail = new SolrTransactionDetail();
		detail.setRes(solrSearcher.search(buildQuery(st, null), 0, 0, Arrays.asList(Solr_Terms.sl), null, null,
				null, "true", "-1", new ArrayList<String>(solrSearcher.filterslist.keySet()), false,
				st.getFeedValue(), false, st.getTerm1().getValue()));
		return detail;
	}

	private String buildQuery(Search_Terms st, Solr_datasource datasources) {
		String text = st.getTerm1().getValue();
		String query = "*:*";
		if (text != null && text.trim().length() > 0) {
			Mercury3_EditBoxParser parser = new Mercury3_EditBoxParser(text, st.getTerm1().getAttribute());
			query = parser.getStringwithBools(parser.parseSearchText());
		}
		// The parentheses keep ORs in the parsed text from binding with the clauses ANDed on
		// below. Example: begin 2000-01-01 gives (<parsed text>) AND
		// beginDate:[2000-01-01T00:00:00Z TO *].
		query = "(" + query + ")";
		if (isSet(st.getTerm4())) {
			query += " AND " + st.getTerm4().getAttribute() + ":[" + toSolrDate(st.getTerm4().getValue()) + " TO *]";
		}
		if (isSet(st.getTerm5())) {
			query += " AND " + st.getTerm5().getAttribute() + ":[* TO " + toSolrDate(st.getTerm5().getValue()) + "]";
		}
		if (datasources != null) {
			// Values are ORed inside one clause: lter,usgs gives datasource:(lter OR usgs).
			query += " AND datasource:(" + StringUtils.join(datasources.getDatasourcearray(), " OR ") + ")";
		}
		return query;
	}

	private boolean isSet(Terms term) {
		// Null, empty and whitespace-only values all count as unset, so no range clause is added
		// for them.
		return term != null && term.getValue() != null && term.getValue().trim().length() > 0;
	}

	/** A bare date, yyyy-MM-dd, gets the start of its day. */
	private String toSolrDate(String value) {
		value = value.trim();
		// A value that already has a T passes unchanged, so the yyyy-MM-ddTHH:mm:ssZ form is kept.
		return value.indexOf('T') < 0 ? value + "T00:00:00Z" : value;
	}
}
