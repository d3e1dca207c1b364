/*
 * Sends search requests to a Solr select URL over HTTP GET and turns the XML reply into a Response
 * holding documents, facets, more-like-this entries, a spelling collation and, on request, an
 * XSLT-rendered feed. The constructor reads term maps, filter names, mail addresses, a shard list
 * and an optional public filter query from two Spring XML contexts, and keeps the term-map context
 * open for later bean and stylesheet lookups. Both shorter search overloads delegate to the
 * 14-argument search. That method builds the parameter list, runs the request and calls
 * createResponse. It then optionally strips illegal XML characters with getCleanString and applies
 * an RSS or MLT stylesheet through getTransform. Failures during the request are printed and
 * mailed together with the parameters that caused them, while the per-field facet limit is
 * instance state that carries from one search into the next.
 */
package gov.daltedor.mercury3.services;

import gov.daltedor.mercury3.commands.Configuration;
import gov.daltedor.mercury3.commands.Field;
import gov.daltedor.mercury3.commands.FilterCatField;
import gov.daltedor.mercury3.commands.Response;
import gov.daltedor.mercury3.commands.SearchException;
import gov.daltedor.mercury3.email_utils.EmailGenerator;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.SourceLocator;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.util.EncodingUtil;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.xpath.XPath;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.xml.sax.SAXException;

public class SolrSearcher {
	/**
	 * Controls only whether createResponse reads the collation back from the reply; the spellcheck
	 * parameters are sent on every search regardless. It is set from the spellCheck property and
	 * stays false when that property is absent.
	 */
	private boolean spellCheck = false;
	public SimpleMapBean mlt_bean = new SimpleMapBean();
	public DataSourceMapNamesBean dsmnb = new DataSourceMapNamesBean();
	public FilterslistMapBean flmb = new FilterslistMapBean();
	/**
	 * Name of one facet field and the limit given to it alone, sent as f.<field>.facet.limit. Only
	 * the 16-argument search sets them, and they are kept afterwards, so later calls through the
	 * other overloads still send them; both must be non-empty for the parameter to be added.
	 */
	private String limitlessField = "";
	private String limitlessFieldLimit = "";
	/**
	 * Defaults used by the 10-argument search, which resets isRSS, isMLT and spell before
	 * delegating; feedValue keeps its common default there.
	 */
	private boolean isRSS = false;
	private boolean isMLT = false;
	private String spell = "";
	private final String COMMON = "common";
	private String feedValue = COMMON;
	private String toEMAIL = "";
	private String fromEMAIL = "";
	private String source = "";
	/**
	 * Read from the shards property and passed through as the shards parameter only when
	 * non-empty.
	 */
	private String shards = "";
	/**
	 * Filter query from public_fq_part, set only when show_public_only is true; when non-empty it
	 * is added as fq to every search.
	 */
	private String publicFqPart = "";

	/**
	 * One map per similar document from the moreLikeThis section, rebuilt for each response that
	 * has that section.
	 */
	private ArrayList <HashMap<String,String>> mlt_list = new ArrayList<HashMap<String,String>>();

	String url = null;

	/**
	 * Term-map context kept open for the life of the searcher; search uses it again for the
	 * MLT_Map bean and to locate stylesheets.
	 */
	ApplicationContext factory3 = null;
	public HashMap<String,String> datasourceMapNames = new HashMap<String,String>();
	public HashMap<String,String> filterslist = new HashMap<String,String>();
	public HashMap<String,String> mlt_terms = new HashMap<String,String>();

	/**
	 * The Z is quoted, so it is matched as a literal character and times are read in the JVM
	 * default time zone.
	 */
	public SimpleDateFormat Solr_ISO8601FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
	public SimpleDateFormat Brief_Format = new SimpleDateFormat("MM/dd/yyyy");
//      pubDate:Fri, 13 Jul 2007 15:48:56 +0000
	public SimpleDateFormat Solr_RFC822DATEFORMAT = new SimpleDateFormat("EEE', 'dd' 'MMM' 'yyyy' 'HH:mm:ss' 'Z",Locale.US);
	public SimpleDateFormat PRT_Format = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Converts a Solr timestamp to month/day/year and gives an empty string for unparseable input;
	 * createResponse uses it for the date fields of MLT documents.
	 */
	public String convertToBrief(String date){
	try
	{
          // The result is read from the format's own calendar, which parse() updates as a side
          // effect. Unparseable input throws, and the catch gives an empty string.
          Solr_ISO8601FORMAT.parse(date);
	}
	catch(Exception pex) {
		pex.printStackTrace();
		return "";
	}

	return (Brief_Format.format(Solr_ISO8601FORMAT.getCalendar().getTime()));

	}


       /**
        * Reverse direction for brief dates: month/day/year goes in and year-month-day comes out.
        */
       public String convertToPRT(String date){
	try
	{
          // Same calendar side effect and empty result on failure as convertToBrief, reading
          // MM/dd/yyyy and writing yyyy-MM-dd.
          Brief_Format.parse(date);
	}
	catch(Exception pex) {
		pex.printStackTrace();
		return "";
	}

	return (PRT_Format.format(Brief_Format.getCalendar().getTime()));

	}


  /**
   * Initializes the searcher with a URL like:
   *
   *<pre>http://localhost:8080/solr/select/</pre>
   */
	public SolrSearcher(String _url) throws MalformedURLException {

		// validates the URL
		new URL(_url);

		// Maps from this context supply descriptions for facet values (datasourceMapNames) and
		// display names for facet fields (filterslist).
		factory3 = new ClassPathXmlApplicationContext("gov/daltedor/mercury3/services/Mercury_term_maps.xml");
		dsmnb = (DataSourceMapNamesBean)factory3.getBean("datasource_map_names");
		datasourceMapNames = dsmnb.getDatasourceMapNames();

		flmb = (FilterslistMapBean)factory3.getBean("Filterslist_map");
		filterslist = flmb.getFilterslist();

		url = _url;
		// Properties come from a second context, which is closed once read, unlike factory3.
		ClassPathXmlApplicationContext factory = new ClassPathXmlApplicationContext("Mercury3Properties.xml");
		Configuration cv = (Configuration)factory.getBean("propertiesBean");
		HashMap hmProps = cv.getProperties();
		factory.close();

		// A non-String property value makes a cast throw; both addresses then fall back to
		// defaults, and shards is read again in the block below.
		try {
			toEMAIL = (String) hmProps.get("toEMAIL");
			fromEMAIL = (String) hmProps.get("fromEMAIL");
			shards = (String) hmProps.get("shards");
		} catch (Exception exc) {
			exc.printStackTrace();
			toEMAIL = "support@mercury.example";
			fromEMAIL = "noreply@mercury.example";
		}

		try {
			if(null != hmProps.get("spellCheck")) {
			spellCheck = Boolean.parseBoolean((String) hmProps.get("spellCheck"));
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			shards = (String) hmProps.get("shards");
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		// Missing or empty addresses also fall back to the defaults, so mail() has a sender and a
		// recipient.
		if (null == toEMAIL || toEMAIL.length() == 0)
			toEMAIL = "support@mercury.example";
		if (null == fromEMAIL || fromEMAIL.length() == 0)
			fromEMAIL = "noreply@mercury.example";


		// parseBoolean gives false for a missing property, so publicFqPart stays empty and no fq
		// is sent.
		boolean public_only = Boolean.parseBoolean((String) hmProps.get("show_public_only"));
		if (public_only){
			publicFqPart = (String) hmProps.get("public_fq_part");
		}
	}



	/**
	 * Stores the per-field facet limit in instance fields before delegating; the values stay set
	 * for later searches on this instance.
	 */
	public Response search(String _query,
		int _start,
		int _rows,
		List<String> _fields,
		String _type,
		String _schema,
		String _dismaxSort,
		String _facet,
		String _facetLimit,
		List<String> _facetField,
		String limitlessFacet,
		String limitlessFieldValue,
		boolean isRSS, String feedValue, boolean isMLT, String spell) {

		limitlessField=limitlessFacet;
		limitlessFieldLimit = limitlessFieldValue;
		return search(_query, _start, _rows, _fields, _type, _schema, _dismaxSort, _facet, _facetLimit, _facetField, isRSS, feedValue, isMLT, spell);

	}

	/**
	 * Resets the RSS, MLT and spell fields, then delegates with them and the feedValue field, so
	 * this overload produces no feed.
	 */
	public Response search(String _query,
		int _start,
		int _rows,
		List<String> _fields,
		String _type,
		String _schema,
		String _dismaxSort,
		String _facet,
		String _facetLimit,
		List<String> _facetField) {

		this.isRSS = false;
		this.isMLT = false;
		this.spell = "";
		return search(_query, _start, _rows, _fields, _type, _schema, _dismaxSort, _facet, _facetLimit, _facetField, this.isRSS, this.feedValue, this.isMLT, this.spell);

	}

	/**
	 * Errors inside the request are caught, so callers receive a Response. The exceptions are a
	 * non-numeric _facetLimit and a null query or feedValue, which throw before the try.
	 */
	public Response search(String _query,
		int _start,
		int _rows,
		List<String> _fields,
		String _type,
		String _schema,
		String _dismaxSort,
		String _facet,
		String _facetLimit,
		List<String> _facetField, boolean isRSS, String feedValue, boolean isMLT, String spell) {


	// Creates an HttpClient
		HttpClient client = new HttpClient();
		// The 5000 ms limit applies to connection setup.
		client.getHttpConnectionManager().getParams().setConnectionTimeout(5000);

	// Collects the Solr request parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String q3 = _query;

		String q2 = _query;

		if (q2.trim().replaceAll(" ", "").equalsIgnoreCase("((*))"))
				q2 = "((*:*))";

		// The replacement is built from _query, not from q2, so it overrides the rewrite above
		// whenever both match. For example, "( * )" becomes "((*:*))", turning a bare star into
		// Solr's match-all.
		if (q2.trim().replaceAll(" ", "").contains("(*)"))
				q2 = _query.trim().replaceAll("( \\* )", "(\\*:\\*)");

		// For the gfis feed the query is narrowed with Solr date math to pubDate values from the
		// start of the year ten years back onward. For example, title:x becomes title:x AND
		// pubDate:[NOW/YEAR-10YEAR TO * ].
		if (feedValue.equalsIgnoreCase("gfis"))
				q3 = q2.concat(" AND pubDate:[NOW/YEAR-10YEAR TO * ]");
		else
				q3 = q2;

		System.out.println("_query => " + _query);
		System.out.println("q2 => " + q2);
		System.out.println("q3 => " + q3);


		// Only q3 is sent: q2, with the pubDate limit for the gfis feed.
		params.add(new NameValuePair("q", q3));

		// spellcheck
		params.add(new NameValuePair("spellcheck.q", spell));
		// spell is sent as the spellcheck query even when spellCheck is false and the collation is
		// not read back.
		params.add(new NameValuePair("spellcheck", "true"));
		params.add(new NameValuePair("spellcheck.collate", "true"));

		// Every entry of the MLT_Map bean is added as a raw request parameter, so its keys act
		// directly as Solr parameter names.
		if (isMLT){
			mlt_bean = (SimpleMapBean) factory3.getBean("MLT_Map");
			mlt_terms = mlt_bean.getTerm1Map();

			for (String var : mlt_terms.keySet()) {

			params.add(new NameValuePair(var, mlt_terms.get(var)));

			}

		}

		if (_dismaxSort != null) {
				params.add(new NameValuePair("sort", _dismaxSort));
		}

		// start is left out for zero or negative values, which leaves Solr's default offset.
		if (_start > 0) {
				params.add(new NameValuePair("start", _start + ""));
		}

		params.add(new NameValuePair("rows", _rows + ""));

		if (_type != null) {
				params.add(new NameValuePair("qt", _type));
		}

		if (_schema != null) {
			params.add(new NameValuePair("df", _schema));
		}

                if (null != shards && shards.length() > 0) {
			params.add(new NameValuePair("shards", shards));
		}
		// Each name is followed by a comma, so the list id, title gives fl=id,title, with a
		// trailing comma.
		if (_fields != null) {
			StringBuilder sb = new StringBuilder();
			for (String string : _fields) {
				sb.append(string);
				sb.append(",");
			}
			params.add(new NameValuePair("fl", sb.toString()));
		}

		if (_facet != null) {
			params.add(new NameValuePair("facet", "true"));
		}

		if (_facetLimit != null) {
				params.add(new NameValuePair("facet.limit", _facetLimit));
		}

		// A limit of -1, Solr's unlimited value, turns facet.sort off, so facet values come back
		// in index order rather than by count.
		int facetLimit = (_facetLimit != null) ? Integer.parseInt(_facetLimit) : 0;

		if (facetLimit == -1)
		{
				params.add(new NameValuePair("facet.sort","false"));
		}


		if (_facetField != null) {
			for (String string : _facetField) {

					params.add(new NameValuePair("facet.field",string ));

           }

		}

		// createResponse also drops zero counts on its own.
		params.add(new NameValuePair("facet.zeros","false"));

		HttpMethod method = new GetMethod(url);
		if (limitlessField.length() > 0 && limitlessFieldLimit.length() > 0)
		{
			params.add(new NameValuePair("f." + limitlessField + ".facet.limit",limitlessFieldLimit));
		}
		if (publicFqPart != null && !"".equals(publicFqPart)) {
			params.add(new NameValuePair("fq",publicFqPart));
		}
		// All parameters are form-encoded as UTF-8 into the GET query string, so q=a b becomes
		// q=a+b.
		String encoded = EncodingUtil.formUrlEncode(params.toArray(new NameValuePair[0]),"UTF-8");
		method.setQueryString(encoded);
		Response res = new Response();
		try {

		   client.executeMethod(method);

		   // The SearchException is caught by the outer catch, which prints and mails it; res then
		   // stays an empty Response.
		   if (method.getStatusCode() != 200) {
					throw new SearchException("Received bad status code from Solr: " + method.getStatusCode());
		   }

		   String responseBody = method.getResponseBodyAsString();

		   // createResponse compares each field against _fields.get(0), so _fields must be
		   // non-empty whenever the reply holds document fields.
		   res = createResponse(responseBody, _fields);

		    if(isRSS){

			File xslFilename = null;

		try {
		    // The feed name picks the stylesheet: common or empty uses example_rss.xsl, and any
		    // other value v uses v_rss.xsl in the same folder.
		    if(feedValue.equalsIgnoreCase(COMMON) || feedValue.length()<1)
			{
			    xslFilename = factory3.getResource("gov/daltedor/mercury3/services/example_rss.xsl").getFile();
			}
			else
			{
		    	    xslFilename = factory3.getResource("gov/daltedor/mercury3/services/"+feedValue+"_rss.xsl").getFile();
		    	    File xslFolder = factory3.getResource("gov/daltedor/mercury3/services/example_rss.xsl").getFile().getParentFile();
		    	    // Both paths are made canonical first, so a feedValue such as ../x that
		    	    // resolves outside the folder of example_rss.xsl is refused with an
		    	    // IOException; the catch below handles it and rss1 stays unset.
		    	    if (!isInsideFolder(xslFilename, xslFolder)) {
		    	        throw new IOException("Feed stylesheet is outside of the services folder: " + feedValue);
		    	    }
			}

				// The reply is stripped of characters illegal in XML before the stylesheet sees
				// it, using the same rule createResponse applies.
				String inputString = getCleanString(responseBody);
				InputStream is = new ByteArrayInputStream(inputString.getBytes("UTF8"));

				String rss1=getTransform(xslFilename,is);
				res.setRss1(rss1);
		}catch(Exception e)
		{
			// Stylesheet failures are only printed; the parsed search result is still returned,
			// without rss1.
			e.printStackTrace();
		}

	}


				// When both isRSS and isMLT are set, this transform runs second and its output
				// replaces the RSS text in rss1.
				if(isMLT){

		File xslFilename = null;
		try {

				xslFilename = factory3.getResource("gov/daltedor/mercury3/services/mlt.xsl").getFile();


				String inputString = getCleanString(responseBody);
				InputStream is = new ByteArrayInputStream(inputString.getBytes("UTF8"));

				String rss1=getTransform(xslFilename,is);
				res.setRss1(rss1);
		}catch(Exception e)
		{
			e.printStackTrace();
		}

				}
		} catch (Exception ex) {
			// This catches any failure from executing the request, the status check or parsing,
			// and reports it by mail with the full parameter list.
			ex.printStackTrace();
			mail("Error in solrSearcher ", ex, params);
		} finally {
			// Releases the connection.
			method.releaseConnection();
		}
		// Runs after the connection is released. The status code and query string are still held
		// by the method object. When Solr was not reached there is no status line and no status.
		res.setQueryString(method.getQueryString());				if (method.getStatusLine() != null) res.setStatus(method.getStatusCode());
		return res;
	}


/**
 * Applies the stylesheet file to the XML stream and returns the output text. It returns null when
 * the stylesheet fails to compile or run, and those errors are printed, not thrown. A new
 * TransformerFactory and Transformer are made on each call.
 */
public String getTransform(File xslFilename, InputStream is) {

					// perform the translation
					StreamResult strResult = new StreamResult(new StringWriter());
					String rss = null;

					try {
					Source xmlSource3 = new	StreamSource(is);
					Source xsltSource = new	StreamSource(xslFilename);

					TransformerFactory transFact = TransformerFactory.newInstance();
					Transformer trans = transFact.newTransformer(xsltSource);
					trans.transform(xmlSource3, strResult);
					rss = strResult.getWriter().toString();

					} catch (javax.xml.transform.TransformerConfigurationException e)  {
			                 e.printStackTrace();
			                 System.out.println("An error occurred in the XSL file" + e);
			        } catch (javax.xml.transform.TransformerException e) {
			                 e.printStackTrace();
					SourceLocator locator = e.getLocator();
			                 int col = locator == null ? -1 : locator.getColumnNumber();
			                 int line = locator == null ? -1 : locator.getLineNumber();

					 System.out.println(" An error occurred while applying the XSL file");
			                 System.out.println("line : " + line + "  col : " + col);
			      }
					return rss;
	}



	/**
	 * This method converts the passed in XML (as a String) into a Solr
	 * Response object.
	 *
	 * @return Response -- the response from Solr with all of the requested
	 * fields returned.
	 */

	protected Response createResponse(String _xml, List<String> _fields)
			throws SAXException, IOException, ParserConfigurationException, org.jdom.JDOMException {

			// Fills a fresh Response in three stages: filter out illegal characters and parse with
			// JDOM, read the named lst sections under the root, then read the documents of the
			// result element.
			Response res = new Response();
			byte[] xmlBytes = _xml.getBytes("UTF8");

			StringBuffer buffer = new StringBuffer();

			InputStream is = new ByteArrayInputStream(xmlBytes);

			InputStreamReader isr2 = new InputStreamReader(is, "UTF8");
			Reader in2 = new BufferedReader(isr2);
			int ch;

			// drop characters that are not legal in XML
			while ((ch = in2.read()) > -1) {

				// Keeps only characters legal in XML 1.0: tab, LF, CR, 32–55295, 57344–65533 and
				// 65536–1114111. read() yields UTF-16 units, so a character above 65535 arrives as
				// two surrogate halves in 55296–57343, which are kept with them as 32–65533;
				// decoded UTF-8 holds them only in pairs.
				if (ch != 9 && ch != 10 && ch != 13 && (ch < 32 || ch > 65533) && (ch < 65536 || ch > 1114111)) {
					System.out.println("Filtering characters = > " + ch);
					System.out.println("");
					continue;
				}
				buffer.append((char) ch);

			}

			in2.close();

			String myString = buffer.toString();

			byte[] xmlBytes2 = myString.getBytes("UTF8");

			InputStream is2 = new ByteArrayInputStream(xmlBytes2);

			org.jdom.input.SAXBuilder saxBuilder = new org.jdom.input.SAXBuilder();
			// Rejecting DOCTYPE declarations makes the build fail on any reply that carries one;
			// the exception goes back to search, which mails it.
			saxBuilder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			org.jdom.Document doc = saxBuilder.build(is2);


			if ( spellCheck) {
					// XPath ignores the spaces after each slash, and valueOf yields an empty
					// string when the reply has no collation.
					String collationExpression = "//response/ lst[@name='spellcheck']/ lst[@name='suggestions']/ str[@name='collation']/text()";
					XPath collationPath = XPath.newInstance(collationExpression);
					String collation = collationPath.valueOf(doc);
					res.setSuggestion(collation);
	
					System.out.println("SpellChecker suggestion => " + collation);
			}

                        Element root = doc.getRootElement();

                        List  responseHeaderList = root.getChildren("lst");
			Iterator rhLIT = responseHeaderList.iterator();
			while (rhLIT.hasNext()){
				Element rDocument = (Element)rhLIT.next();
				if (rDocument.getAttributeValue("name").equals("responseHeader")) {
					Iterator rDIT =  rDocument.getChildren("int").iterator();
					while (rDIT.hasNext()) {
						Element intElm = (Element)rDIT.next();
						if (intElm.getAttributeValue("name").equals("status")) {
							// These values come from Solr's own header; search later overwrites
							// the status with the HTTP code whenever the response has a status
							// line.
							res.setStatus(new Integer(intElm.getValue()));
						}
						if (intElm.getAttributeValue("name").equals("QTime")) {
							res.setQtime(new Integer(intElm.getValue()));
						}
					}
				}
				else if (rDocument.getAttributeValue("name").equals("moreLikeThis")) {
					// Each response starts a new mlt_list, so no entries carry over from earlier
					// calls on the same searcher.
					mlt_list = new ArrayList<HashMap<String,String>>();
					Iterator rDIT =  rDocument.getChildren("result").iterator();

					while (rDIT.hasNext()) {

						Element intElm = (Element)rDIT.next();

						Iterator rDIT2 =  intElm.getChildren("doc").iterator();

						while (rDIT2.hasNext()) {

						HashMap<String,String> mlt_hm= new HashMap<String,String>();

						Element intElm2 = (Element)rDIT2.next();

							Iterator rDIT3 =  intElm2.getChildren("str").iterator();

							while (rDIT3.hasNext()) {

							Element intElm3 = (Element)rDIT3.next();
							String s2 = intElm3.getText();
							String s3= intElm3.getAttributeValue("name");

								// An id is stored twice: once as is, and once as mlt_id with each
								// backslash doubled, so a\b is also stored as a\\b.
								if (s3.equals("id"))
								{
									mlt_hm.put(s3, s2);
									mlt_hm.put("mlt_id", s2.replaceAll("\\\\","\\\\\\\\"));
								}
								else
								mlt_hm.put(s3, s2);

							}

							Iterator rDIT4 = intElm2.getChildren("date").iterator();
							while (rDIT4.hasNext()) {
							Element intElm4 = (Element)rDIT4.next();
							String s2 = intElm4.getText();

							String s3= intElm4.getAttributeValue("name");

							// Date fields are stored in brief form, or as an empty string when the
							// value does not parse.
							String date=this.convertToBrief(s2);

							mlt_hm.put(s3, date);

							}


							mlt_list. add(mlt_hm);

						}

						// This runs once per result element, each time with the same growing list.
						res.setMlt_list(mlt_list);
					}

				}
	 			else if (rDocument.getAttributeValue("name").equals("facet_counts")) {

					Iterator rDIT =  rDocument.getChildren("lst").iterator();

					while (rDIT.hasNext()) {

						Element facetElm = (Element)rDIT.next();
						if (facetElm.getAttributeValue("name").equals("facet_fields"))
						{
							Iterator ffIT = facetElm.getChildren("lst").iterator();
							// LinkedHashMap keeps the facet fields in the order they appear in the
							// reply.
							LinkedHashMap<FilterCatField, List> facetFieldsList = new LinkedHashMap<FilterCatField, List>();
							HashMap<String,String> datasourceParameterHash = new HashMap<String,String>();
							while ( ffIT.hasNext())
							{
									Element facetFldElm = (Element)ffIT.next();
									List<Field> facetValues = new ArrayList<Field>();
									Iterator fvlIT = facetFldElm.getChildren("int").iterator();
									while (fvlIT.hasNext() )
									{
											Element facetChildElm = (Element) fvlIT.next();
											// Facet values with a blank name or a zero count are
											// skipped, and a facet field left with no values is
											// not added at all.
											if (facetChildElm.getAttributeValue("name").trim().length()>0)
											{
												Field aField = new Field();
												aField.setName(facetChildElm.getAttributeValue("name"));
												// The encoded name uses form encoding, so a b
												// becomes a+b.
												aField.setEncodedString( URLEncoder.encode(facetChildElm.getAttributeValue("name"),"UTF-8"));
												aField.setValue(facetChildElm.getValue());
												aField.setType(facetChildElm.getName());
												// The description is null for names not listed in
												// the datasource map.
												aField.setDescription(datasourceMapNames.get(facetChildElm.getAttributeValue("name")));

												if (Integer.parseInt(aField.getValue()) != 0)
												facetValues.add(aField);

											}
									}

											if (!facetValues.isEmpty())
											{
												FilterCatField filtercatField = new FilterCatField();
												filtercatField.setFilterCatCode(facetFldElm.getAttributeValue("name"));
												// The display name comes from filterslist and falls
												// back to the raw field name when the entry is
												// missing or empty.
												String localvalue = filterslist.get(facetFldElm.getAttributeValue("name"));
												   if (null != localvalue && localvalue.length() > 0)
													filtercatField.setFilterCatName(localvalue);
												   else
												  	filtercatField.setFilterCatName(facetFldElm.getAttributeValue("name"));


												facetFieldsList.put(filtercatField,facetValues);
											}
							}

							res.setFacets(facetFieldsList);
						}
					}
				}
	   }

		// result
		Element result = root.getChild("result");

		// The result element and its numFound and start attributes must be present, or this
		// throws; maxScore is optional and is set only when sent.
		Integer numFound = new Integer(result.getAttributeValue("numFound"));
		if(null !=result.getAttributeValue("maxScore"))
		{

			Float maxScore = new Float(result.getAttributeValue("maxScore"));
			res.setMaxScore(maxScore);
		}
		res.setFound(numFound);

		Integer start = new Integer(result.getAttributeValue("start"));
		res.setStart(start);

		ArrayList al= new ArrayList();
		// al2 collects the distinct values of the first requested field across all documents read
		// so far.
		ArrayList al2= new ArrayList();

		Iterator dox = result.getChildren("doc").iterator();
		int count = 0;

		int childctr =0;

		while (dox.hasNext()) {
			Element resultDocument = (Element)dox.next();
			List fieldList = resultDocument.getChildren();
			childctr++;

			Map<String,Field> docFields = new HashMap<String,Field>();

			Iterator iter = fieldList.iterator();

			    while (iter.hasNext()) {
				Element triple = (Element)iter.next();
				Field f = new Field();
				f.setName(triple.getAttributeValue("name"));
				f.setValue(triple.getValue());

				// The Field value is the element's joined text. valueList holds separate entries:
				// one per child for arr, the trimmed text for str, and nothing from these branches
				// for other types.
				List tripleContents = triple.getContent();
				ArrayList extractedValues = new ArrayList();

				if (triple.getName().trim().equalsIgnoreCase("arr"))
				{
						for (int k=0;k<tripleContents.size();k++) {
						extractedValues.add(((org.jdom.Element)tripleContents.get(k)).getValue());
						}

				}
				if (triple.getName().trim().equalsIgnoreCase("str"))
				{
					for (int k=0;k<tripleContents.size();k++) {
						// Adds the trimmed text once per content node; a plain str has a single
						// text node, so it gives one entry.
						extractedValues.add(triple.getTextTrim());
					}
				}
				// When there are hits, an element with no content gets an error entry naming its
				// first attribute.
				if (res.getFound().intValue() > 0 && tripleContents.size() == 0)
				{
						extractedValues.add("MetaData Error Encountered "+ " " + triple.getAttributes().get(0).toString());
				}

				f.setType(triple.getName());
				f.setValueList(extractedValues);
				docFields.put(f.getName(),f);
				al.add(f.getValue());

				// Only the field whose name matches the first entry of _fields, ignoring case,
				// feeds al2, and values already present are skipped.
				if (f.getName().equalsIgnoreCase(_fields.get(0))) {

				ArrayList tempValues = f.getValueList();
				Iterator tempiter = tempValues.iterator();
				while (tempiter.hasNext())
				{
					String kvalue = (String) tempiter.next();
					if (!al2.contains(kvalue)) {
					al2.add(kvalue);
				}
				}
				}

			 }

			// al2 is re-sorted after each document and the same list is set again, so j_docs ends
			// as the sorted distinct values over all documents.
			Collections.sort(al2);
			// Documents keep their reply order, each as a map from field name to Field; a repeated
			// name keeps the last one.
			res.getDocuments().add(count, docFields);
			res.setJ_Docs(al2);
			count++;

		}

			return res;


	}



/**
 * The separator is appended so a sibling folder such as services2 does not pass as inside
 * services; canonical paths also resolve .. segments and links.
 */
private static boolean isInsideFolder(File file, File folder) throws IOException {
	String folderPath = folder.getCanonicalPath() + File.separator;
	return file.getCanonicalPath().startsWith(folderPath);
}

/**
 * Returns the text with characters outside the XML 1.0 set removed, using the same test as
 * createResponse but without logging.
 */
private String getCleanString(String stringToClean) throws java.io.IOException {

	byte[] xmlBytes = stringToClean.getBytes("UTF8");

	StringBuffer buffer = new StringBuffer();

	InputStream is = new ByteArrayInputStream(xmlBytes);

	InputStreamReader isr2 = new InputStreamReader(is, "UTF8");
	Reader in2 = new BufferedReader(isr2);
	int ch;

	while ((ch = in2.read()) > -1) {
		if(ch == 9 || ch == 10 || ch == 13 || (ch >= 32 && ch <= 65533) || (ch >= 65536 && ch <= 1114111))  { //valid
			buffer.append((char)ch);
		}
	}

	in2.close();

//filtered xml string on output
return buffer.toString();

}


	/**
	 * Quick and dirty email support.
	 *
	 * @param message -- the simple message to send
	 * @param ex -- the associated exception
	 * @param params -- the parameters that caused the error.
	 */
	private void mail(String message, Throwable ex, List<NameValuePair> params) {
		// The mail body holds the message, each parameter as name -> value on its own line, and
		// the stack trace.
		StringBuffer solrInput = new StringBuffer();
		for (NameValuePair param : params) {
			String name = param.getName();
			String value = param.getValue();
			solrInput.append(name + " -> " + value + "\n");
		}

		Writer result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		ex.printStackTrace(printWriter);

		mail(message + "\n\n" + solrInput.toString() + "\n\n" + result.toString());


	}


	/**
	 * Quick and dirty email support.
	 *
	 * @param _message -- the simple email message to send
	 */
	private void mail(String _message) {

		// The subject is source in upper case followed by Search Error. Sending failures are
		// printed and not rethrown, so reporting does not break the search.
		try {
			EmailGenerator.sendTextMail( toEMAIL,
						     source.toUpperCase() + " Search Error",
						     _message,
						     fromEMAIL );
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
}
