/*
 * Runs SolrSearcher against the three-document core that SolrTestIndex loads once per class,
 * checking rows, counts, facets, suggestions, more-like-this, RSS, date conversion, and what a
 * failed search leaves behind and mails out.
 */
package gov.daltedor.mercury3.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.daltedor.mercury3.commands.Field;
import gov.daltedor.mercury3.commands.FilterCatField;
import gov.daltedor.mercury3.commands.Response;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

public class SolrSearcherTest {

	private static final List<String> FIELDS = Arrays.asList("id", "title", "keyword", "beginDate", "score");

	private SolrSearcher searcher;

	@BeforeClass
	public static void index() throws Exception {
		SolrTestIndex.reset();
	}

	@Before
	public void setUp() throws Exception {
		searcher = new SolrSearcher(SolrTestIndex.solrUrl());
	}

	/**
	 * Fixes paging to the first ten rows, sort to id ascending and facets to keyword and
	 * datasource, so only the query and the RSS, feed, more-like-this and spell arguments vary.
	 */
	private Response search(SolrSearcher solrSearcher, String query, boolean isRSS, String feedValue, boolean isMLT, String spell) {
		return solrSearcher.search(query, 0, 10, FIELDS, null, null, "id asc", "true", "10",
				Arrays.asList("keyword", "datasource"), isRSS, feedValue, isMLT, spell);
	}

	/** Facets as "display name: value=count (description), ...", by display name. */
	static Map<String, String> facets(Response res) {
		// A TreeMap sorts categories by display name, so the string is stable whatever order the
		// facets came in.
		Map<String, String> facets = new TreeMap<String, String>();
		for (FilterCatField category : res.getFacets().keySet()) {
			String values = "";
			for (Object value : res.getFacets().get(category)) {
				Field field = (Field) value;
				values += field.getName() + "=" + field.getValue() + " (" + field.getDescription() + ") ";
			}
			facets.put(category.getFilterCatName(), values.trim());
		}
		return facets;
	}

	@Test
	public void searchReadsDocumentsCountsAndFacets() {
		Response res = search(searcher, "fullText : rain", false, "common", false, "rain");

		assertEquals(200, res.getStatus().intValue());
		// Only d1 and d2 mention rain; facet counts cover just those two, so climate is 2 and each
		// data source 1.
		assertEquals(2, res.getFound().intValue());
		assertTrue(res.getMaxScore().floatValue() > 0);
		assertEquals(Arrays.asList("d1", "d2"), res.getJ_Docs());
		Map<String, Field> first = res.getDocuments().get(0);
		assertEquals("Rain gauge observations", first.get("title").getValue());
		assertEquals(Arrays.asList("rain", "climate"), first.get("keyword").getValueList());
		assertEquals("{Data Source=lter=1 (LTER Network) ornldaac=1 (ORNL DAAC), "
				+ "Keywords=climate=2 (null) rain=1 (null) snow=1 (null)}", facets(res).toString());
	}

	@Test
	public void misspeltWordGivesCollationAsSuggestion() {
		assertEquals("rain", search(searcher, "fullText : rian", false, "common", false, "rian").getSuggestion());
	}

	@Test
	public void moreLikeThisSendsMapParametersAndFillsList() {
		Response res = search(searcher, "id:d1", false, "common", true, "");

		assertTrue(res.getQueryString().contains("mlt.fl=fullText"));
		assertEquals(1, res.getMlt_list().size());
		assertEquals("d2", res.getMlt_list().get(0).get("id"));
		// beginDate comes back in the brief MM/dd/yyyy form, not as the stored
		// 2005-01-01T00:00:00Z.
		assertEquals("01/01/2005", res.getMlt_list().get(0).get("beginDate"));
		assertTrue(res.getRss1(), res.getRss1().contains("<similar to=\"d1\" numFound=\"1\">"));
		// A second identical search still lists one similar document, so the list does not grow
		// across searches.
		assertEquals(1, search(searcher, "id:d1", false, "common", true, "").getMlt_list().size());
	}

	@Test
	public void commonFeedGivesRssAndFeedOutsideServicesFolderGivesNone() {
		String rss = search(searcher, "fullText : rain", true, "common", false, "").getRss1();
		assertTrue(rss, rss.contains("<rss version=\"2.0\">") && rss.contains("<title>Snow cover maps</title>"));

		// A feed value that climbs out of the feed folder with ../ yields the empty RSS text.
		assertEquals("", search(searcher, "fullText : rain", true, "../outside", false, "").getRss1());
	}

	@Test
	public void solrDateConvertsToBriefAndBriefToPrt() {
		assertEquals("03/04/1995", searcher.convertToBrief("1995-03-04T00:00:00Z"));
		assertEquals("1995-03-04", searcher.convertToPRT("03/04/1995"));
		assertEquals("", searcher.convertToBrief("2005-01-01"));
	}

	@Test
	public void bareStarBecomesMatchAll() {
		Response res = search(searcher, "( * )", false, "common", false, "");
		// The percent-encoded start is ((*:*)): the bare star became *:* inside the extra
		// parentheses added around the query.
		assertTrue(res.getQueryString(), res.getQueryString().startsWith("q=%28%28*%3A*%29%29&"));
		assertEquals(3, res.getFound().intValue());
	}

	@Test
	public void failureLeavesResponseEmptyAndMailsParameters() throws Exception {
		GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP);
		greenMail.start();
		// GreenMail listens on the test SMTP port, and setting mail.smtp.port sends the failure
		// mail there through localhost.
		System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
		try {
			// Port 1 has no Solr, so the search fails before any answer and nothing in the
			// response is filled.
			Response unreachable = search(new SolrSearcher("http://localhost:1/solr/mercury/select"), "fullText : rain", true, "common", false, "");
			assertNull(unreachable.getStatus());
			assertNull(unreachable.getFound());
			assertTrue(unreachable.getDocuments().isEmpty());
			assertEquals("", unreachable.getRss1());

			// The unbalanced [ makes Solr refuse the query with 400, which sets status but not
			// found.
			Response refused = search(searcher, "fullText : rain[", true, "common", false, "");
			assertEquals(400, refused.getStatus().intValue());
			assertNull(refused.getFound());
			assertEquals("", refused.getRss1());

			MimeMessage[] mails = greenMail.getReceivedMessages();
			// One mail per failed search; the second one's body lists the request parameters as
			// name -> value.
			assertEquals(2, mails.length);
			assertEquals("support@mercury.example", mails[1].getAllRecipients()[0].toString());
			assertTrue((String) mails[1].getContent(), ((String) mails[1].getContent()).contains("q -> fullText : rain["));
		} finally {
			System.clearProperty("mail.smtp.port");
			greenMail.stop();
		}
	}
}
