/*
 * Drives the search controller through a real DispatcherServlet over the webapp folder, sending
 * mock GET requests to /searchobjects and checking the body for each output stylesheet and for
 * errors. The index is reset once, and the servlet is created once and shared by all tests.
 */
package gov.daltedor.mercury3.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.daltedor.mercury3.services.SolrTestIndex;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.servlet.DispatcherServlet;

public class PilotCatalogControllerTest {

	private static DispatcherServlet dispatcher;

	@BeforeClass
	public static void setUp() throws Exception {
		SolrTestIndex.reset();
		dispatcher = new DispatcherServlet();
		// By Spring's naming convention, the servlet name mercury makes the dispatcher load
		// WEB-INF/mercury-servlet.xml under src/main/webapp.
		dispatcher.init(new MockServletConfig(new MockServletContext("src/main/webapp", new FileSystemResourceLoader()), "mercury"));
	}

	/** GET /searchobjects with the given Accept header (or none) and parameter names and values. */
	private static MockHttpServletResponse get(String accept, String... parameters) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/searchobjects");
		request.setServletPath("/searchobjects");
		// Parameters come as name, value pairs, so the array must have even length.
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		if (accept != null) {
			request.addHeader("Accept", accept);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		dispatcher.service(request, response);
		return response;
	}

	private static String search(String stylesheet, String... parameters) throws Exception {
		String[] all = new String[parameters.length + 6];
		// The six defaults go first and the caller's pairs are appended after them.
		System.arraycopy(new String[] {"start", "0", "pageSize", "10", "stylesheet", stylesheet}, 0, all, 0, 6);
		System.arraycopy(parameters, 0, all, 6, parameters.length);
		MockHttpServletResponse response = get(null, all);
		// The body is the failure message, so an error page shows up in the test report.
		assertEquals(response.getContentAsString(), 200, response.getStatus());
		return response.getContentAsString();
	}

	@Test
	public void searchAnswersInXmlJsonAndCsv() throws Exception {
		String xml = search("opensearch_xml", "query", "rain");
		assertTrue(xml, xml.contains("<opensearch:totalResults>2</opensearch:totalResults>")
				&& xml.contains("<opensearch:startIndex>0</opensearch:startIndex>")
				&& xml.contains("<opensearch:itemsPerPage>10</opensearch:itemsPerPage>")
				&& xml.contains("<title>Snow cover maps</title>"));

		String json = search("opensearch_json", "query", "rain");
		// JSON escapes the quotes and the backslash from d1's text; dates come back in the stored
		// Solr form.
		assertTrue(json, json.startsWith("{\"totalResults\":2,\"startIndex\":0,\"itemsPerPage\":10,\"items\":[{\"id\":\"d1\","
				+ "\"title\":\"Rain gauge observations\",\"abstract\":\"Daily \\\"rain\\\" totals from C:\\\\gauges\","
				+ "\"beginDate\":\"1995-03-04T00:00:00Z\",\"endDate\":\"1999-12-31T00:00:00Z\"},{\"id\":\"d2\""));

		// CSV quotes every value, doubles inner quotes and leaves the backslash as it is, with a
		// header row first.
		assertEquals("id,title,abstract,beginDate,endDate\n"
				+ "\"d1\",\"Rain gauge observations\",\"Daily \"\"rain\"\" totals from C:\\gauges\",\"1995-03-04T00:00:00Z\",\"1999-12-31T00:00:00Z\"\n"
				+ "\"d2\",\"Snow cover maps\",\"Snow and rain mix over the mountains\",\"2005-01-01T00:00:00Z\",\"2006-01-01T00:00:00Z\"\n",
				search("opensearch_csv", "query", "rain"));
	}

	@Test
	public void datesNarrowAndSortAttributeOrders() throws Exception {
		// (?s) lets .* run over line breaks; each pattern admits the header and exactly the listed
		// rows in that order.
		assertTrue(search("opensearch_csv", "query", "rain", "startTime", "2000-01-01").matches("(?s)[^\n]*\n\"d2\"[^\n]*\n"));
		assertTrue(search("opensearch_csv", "query", "rain", "endTime", "2000-01-01T00:00:00Z").matches("(?s)[^\n]*\n\"d1\"[^\n]*\n"));
		assertTrue(search("opensearch_csv", "query", "", "sortattribute", "datasource").matches("(?s)[^\n]*\n\"d2\".*\n\"d1\".*\n\"d3\"[^\n]*\n"));
	}

	private static void assertError(MockHttpServletResponse response, int status, String body) throws Exception {
		assertEquals(response.getContentAsString(), status, response.getStatus());
		assertTrue(response.getContentAsString(), response.getContentAsString().startsWith(body));
	}

	@Test
	public void errorsAnswerWithStatusAndBodyInTheAcceptedFormat() throws Exception {
		// Without a stylesheet the request is rejected with 400 and detail code 4300, in XML when
		// no Accept header is sent.
		assertError(get(null, "query", "rain", "start", "0", "pageSize", "10"), 400,
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><error detailCode=\"4300\" errorCode=\"400\" name=\"InvalidRequest\">");
		// The error body follows the Accept header: JSON for application/json, and the next call
		// shows HTML for text/csv.
		assertError(get("application/json", "query", "rain", "start", "0", "pageSize", "10", "stylesheet", "nosuch"), 400,
				"{'errorCode': 400,\n 'detailCode': 4300,");
		assertError(get("text/csv", "query", "rain", "start", "0", "pageSize", "10", "stylesheet", "example"), 400,
				"<html>\n<body>\n  <p>\n    <dl>\n      <dt>Code</dt><dd class='errorCode'>400</dd>\n      <dt>Detail Code</dt><dd class='detailCode'>4300</dd>");
		// A startTime failing the date pattern is named in the description.
		assertError(get(null, "query", "rain", "start", "0", "pageSize", "10", "stylesheet", "opensearch_xml", "startTime", "yesterday"), 400,
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><error detailCode=\"4300\" errorCode=\"400\" name=\"InvalidRequest\">\n    <description>Invalid value for: 'startTime'");
		MockHttpServletResponse badStart = get(null, "query", "rain", "start", "x", "pageSize", "10", "stylesheet", "opensearch_xml");
		// A start that is not a number gives 500 with detail code 4310, and the body holds no
		// stack trace lines from the application's packages.
		assertError(badStart, 500,
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><error detailCode=\"4310\" errorCode=\"500\" name=\"ServiceFailure\">");
		assertFalse(badStart.getContentAsString(), badStart.getContentAsString().contains("at gov.daltedor"));
		// An unbalanced bracket in the query also answers 500, here in JSON.
		assertError(get("application/json", "query", "rain[", "start", "0", "pageSize", "10", "stylesheet", "opensearch_xml"), 500,
				"{'errorCode': 500,\n 'detailCode': 4310,");
	}
}
