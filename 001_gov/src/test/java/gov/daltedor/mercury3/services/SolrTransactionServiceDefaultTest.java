/*
 * Runs whole searches through the service classes over the SolrTestIndex documents and compares
 * found counts and result ids. terms fills term1, term4 and term5 with fullText, beginDate and
 * endDate, and search reduces a response to a found-count-then-ids string.
 */
package gov.daltedor.mercury3.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.daltedor.mercury3.commands.Field;
import gov.daltedor.mercury3.commands.Response;
import gov.daltedor.mercury3.commands.Search_Terms;
import gov.daltedor.mercury3.commands.Solr_datasource;
import gov.daltedor.mercury3.commands.Terms;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class SolrTransactionServiceDefaultTest {

	@BeforeClass
	public static void index() throws Exception {
		SolrTestIndex.reset();
	}

	private static Terms term(String attribute, String value) {
		Terms term = new Terms();
		term.setAttribute(attribute);
		term.setValue(value);
		return term;
	}

	private static Search_Terms terms(String text, String begin, String end, String sort, int start, int pageSize) {
		Search_Terms st = new Search_Terms();
		st.setTerm1(term("fullText", text));
		st.setTerm4(term("beginDate", begin));
		st.setTerm5(term("endDate", end));
		st.setSortattribute(sort);
		st.setStart(start);
		st.setPageSize(pageSize);
		return st;
	}

	private static List<String> ids(Response res) {
		List<String> ids = new ArrayList<String>();
		for (Map<String, Field> doc : res.getDocuments()) {
			ids.add(doc.get("id").getValue());
		}
		return ids;
	}

	private static String search(Search_Terms st) {
		Response res = new SolrTransactionServiceDefault().getSolrTransactionDetail(st, null).getRes();
		return res.getFound() + " " + ids(res);
	}

	@Test
	public void searchesTextTemporalTermsSortAndPages() {
		assertEquals("2 [d1, d2]", search(terms("rain", "", "", "default", 0, 10)));
		// Whitespace-only text counts as no text, so all three documents match.
		assertEquals("3 [d1, d2, d3]", search(terms(" ", "", "", "default", 0, 10)));
		// beginDate from 2000-01-01 drops d1, which began in 1995; the end bound in the next line
		// applies to endDate, where d1 ends 1999-12-31 and d2 2006-01-01.
		assertEquals("1 [d2]", search(terms("rain", "2000-01-01", "", "default", 0, 10)));
		assertEquals("1 [d1]", search(terms("rain", "", "2000-01-01T00:00:00Z", "default", 0, 10)));
		// Ascending data-source values put d2 first, then d1, then d3.
		assertEquals("3 [d2, d1, d3]", search(terms("", "", "", "datasource", 0, 10)));
		// With start 1 and page size 1, found still counts all three, but only the second sorted
		// document, d1, comes back.
		assertEquals("3 [d1]", search(terms("", "", "", "datasource", 1, 1)));
	}

	@Test
	public void datasourcesNarrowTheDelegateSearch() {
		Solr_datasource datasources = new Solr_datasource();
		datasources.setDatasourcearray("lter,usgs");
		Response res = new SolrTransactionServiceDelegate().getSolrTransactionDetail(
				terms("", "", "", "default", 0, 10), null, datasources).getRes();
		// The delegate ANDs on a datasource clause ORing the two values, which leaves d2 and d3.
		assertEquals("[d2, d3]", ids(res).toString());
	}

	@Test
	public void browseCountsEveryValueOfEveryFilterField() {
		Response res = new SolrTransactionServiceDefault().get_browse_details(terms("", "", "", "default", 0, 10)).getRes();

		// Browsing asks for no rows, so documents stay empty while facets cover the whole index,
		// including soil from d3.
		assertEquals(3, res.getFound().intValue());
		assertTrue(res.getDocuments().isEmpty());
		assertEquals("{Data Source=lter=1 (LTER Network) ornldaac=1 (ORNL DAAC) usgs=1 (USGS), "
				+ "Keywords=climate=2 (null) rain=1 (null) snow=1 (null) soil=1 (null)}",
				SolrSearcherTest.facets(res).toString());
	}
}
