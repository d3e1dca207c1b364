/*
 * Replaces the contents of the configured Solr core with three fixed documents, d1 to d3, so
 * search tests can expect exact ids, counts and facets. reset deletes everything and then adds
 * DOCS, each through post, which commits on every update.
 */
package gov.daltedor.mercury3.services;

import gov.daltedor.mercury3.commands.Configuration;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Test helper: empties the Solr core of Mercury3Properties.xml and puts three small documents in it.
 */
public class SolrTestIndex {

	public static final String DOCS = "<add>"
			+ doc("d1", "Rain gauge observations", "Daily \"rain\" totals from C:\\gauges", "rain climate", "ornldaac", "1995-03-04", "1999-12-31")
			+ doc("d2", "Snow cover maps", "Snow and rain mix over the mountains", "snow climate", "lter", "2005-01-01", "2006-01-01")
			+ doc("d3", "Soil moisture", "Soil water content", "soil", "usgs", "2010-06-01", "2011-06-01")
			+ "</add>";

	private static String doc(String id, String title, String text, String keywords, String datasource, String begin, String end) {
		// Only double quotes in the text become &quot; for the XML; the backslash in d1 is left as
		// is, so tests can check how each output format escapes both.
		String doc = "<doc><field name=\"id\">" + id + "</field><field name=\"title\">" + title
				+ "</field><field name=\"abstract\">" + text.replace("\"", "&quot;") + "</field><field name=\"datasource\">"
				+ datasource + "</field><field name=\"beginDate\">" + begin + "T00:00:00Z</field><field name=\"endDate\">"
				+ end + "T00:00:00Z</field>";
		// Each space-separated keyword becomes its own keyword field, so rain climate gives a
		// two-valued field.
		for (String keyword : keywords.split(" ")) {
			doc += "<field name=\"keyword\">" + keyword + "</field>";
		}
		return doc + "</doc>";
	}

	public static String solrUrl() {
		ClassPathXmlApplicationContext factory = new ClassPathXmlApplicationContext("Mercury3Properties.xml");
		return (String) ((Configuration) factory.getBean("propertiesBean")).getProperties().get("solr_url");
	}

	public static void reset() throws Exception {
		post("<delete><query>*:*</query></delete>");
		post(DOCS);
	}

	private static void post(String xml) throws Exception {
		// Derives the update handler from the select URL by replacing /select; commit=true makes
		// the change visible to the next search.
		PostMethod post = new PostMethod(solrUrl().replace("/select", "/update?commit=true"));
		post.setRequestEntity(new StringRequestEntity(xml, "text/xml", "UTF-8"));
		if (new HttpClient().executeMethod(post) != 200) {
			throw new IllegalStateException("Solr refused the update: " + post.getResponseBodyAsString());
		}
	}
}
