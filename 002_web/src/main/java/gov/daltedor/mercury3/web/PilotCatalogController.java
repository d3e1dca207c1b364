/*
 * Answers one search request: it checks that the requested XSL stylesheet matches an .xsl file in
 * the services classpath directory and has a supported suffix, validates the search bean, builds
 * Search_Terms and runs a Solr transaction, then writes the RSS text as UTF-8 bytes. Settings and
 * a Spring context are loaded once in the constructor and shared by every request. The Accept
 * header is read first and only decides the format of error bodies. A BaseException thrown along
 * the way is serialized in that format; any other exception is first wrapped in a ServiceFailure
 * with code 4310.
 */
package gov.daltedor.mercury3.web;

import gov.daltedor.mercury3.commands.Configuration;
import gov.daltedor.mercury3.commands.OpenSearchBean;
import gov.daltedor.mercury3.commands.Search_Terms;
import gov.daltedor.mercury3.commands.SolrTransactionDetail;
import gov.daltedor.mercury3.commands.Terms;
import gov.daltedor.mercury3.services.SolrTransactionServiceDefault;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dataone.service.exceptions.BaseException;
import org.dataone.service.exceptions.InvalidRequest;
import org.dataone.service.exceptions.ServiceFailure;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class PilotCatalogController extends SolrClientController 
{
	Properties mercuryCommonProp = new Properties();
	String webAppRoot = "";
	/**
	 * Filled from the propertiesBean map in the constructor; metadata_path, fullViewPage and debug
	 * are read from it, and a missing key gives null.
	 */
	HashMap<String, Object> hmProps = new HashMap<String, Object>();
	
	List<String> li =new ArrayList<String>();
	/**
	 * Stays open for the controller's lifetime; searchobjects resolves the stylesheet directory
	 * through it, so it must be set before any request.
	 */
	ApplicationContext factory2 = null;
	String metadata_path = "";
	/**
	 * Parsed with Boolean.parseBoolean, so a missing key or any text other than "true" (ignoring
	 * case) leaves it false; when true, searchobjects logs every header, attribute and parameter.
	 */
	public boolean debug = false;
	
	String fullViewPage = "";
	
	/**
	 * Serves two roles: the error format chosen from the Accept header, and the result type taken
	 * from the stylesheet name's suffix.
	 */
	private enum StylesheetType {
		XML,
		JSON,
		CSV,
		HTML
	}
	
    // Accepts files whose name starts with the given prefix and ends with the given extension.
    private class StylesheetFilter implements FilenameFilter {
    	private String nameStart;
    	private String extension;
    	
    	public StylesheetFilter(String nameStart, String extension) {
    		this.nameStart = nameStart;
    		this.extension = extension;
    	}

		/**
		 * A null prefix or extension skips that check; for example, with prefix "results" and
		 * extension "xsl", "results_json.xsl" and "resultsX.xsl" pass but "results.xslt" does not.
		 */
		public boolean accept(File directory, String filename) {
			boolean ok = true;
			if (nameStart != null) {
				ok &= filename.startsWith(nameStart);
			}
			if (extension != null) {
				// Char plus String gives a String, so "xsl" becomes ".xsl" and only a real
				// extension matches.
				ok &= filename.endsWith('.' + extension);
			}
			return ok;
		}
	}
        
	private static Log logger = LogFactory.getLog(PilotCatalogController.class);
	
	/**
	 * Loads settings from Mercury3Properties.xml. Any failure is printed and stops the controller
	 * from being created, so the web app does not start with a null factory2.
	 */
	public PilotCatalogController()
	{
		super();
		try {
			// This first context only supplies the properties map and is closed straight away; the
			// services context opened next is kept in factory2.
			ClassPathXmlApplicationContext factory = new ClassPathXmlApplicationContext("Mercury3Properties.xml");
			Configuration config = (Configuration) factory.getBean("propertiesBean");
			hmProps = config.getProperties();
			factory.close();
			factory2 = new ClassPathXmlApplicationContext("gov/daltedor/mercury3/services/applicationContext.xml");
			metadata_path = (String) hmProps.get("metadata_path");
			fullViewPage = (String) hmProps.get("fullViewPage");
			debug = Boolean.parseBoolean((String) hmProps.get("debug"));
			System.out.println("In PilotCatalog controller v2  debug = "+debug );
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalStateException("Mercury settings could not be loaded", ex);
		} 		
	}
	
	/**
	 * Needs a non-empty stylesheet, a matching .xsl file and numeric start and pageSize; each
	 * failure sets the HTTP status before throwing, so the handlers at the end only write the
	 * body.
	 */
	public void searchobjects( HttpServletRequest request,
							   HttpServletResponse response,
							   OpenSearchBean opensearch
    						 ) throws Exception
	{		
		// XML is the default; "json" is tested before "csv", so an Accept value containing both
		// gives JSON, and a later Accept header name overrides an earlier one.
		StylesheetType acceptHeaderValue = StylesheetType.XML;
		String stylesheet =  opensearch.getStylesheet();
		Enumeration<String> headerNames = request.getHeaderNames();
		while(headerNames.hasMoreElements()) { 
			String headerName = headerNames.nextElement();
			if (headerName.equalsIgnoreCase("Accept")) {
				if (request.getHeader(headerName).contains("json")) {
					acceptHeaderValue = StylesheetType.JSON;
				} else if (request.getHeader(headerName).contains("csv")) {
					acceptHeaderValue = StylesheetType.CSV;
				}
			}
		}
		
		if (debug) {
			logger.debug("Headers!\n");
			headerNames = request.getHeaderNames();
			while(headerNames.hasMoreElements()){
				String headerName = headerNames.nextElement();
				logger.debug(headerName + ": " + request.getHeader(headerName));
			}
			logger.debug("Attributes!\n");
			Enumeration<String> attributeNames = request.getAttributeNames();
			while(attributeNames.hasMoreElements()){
				String attributeName = attributeNames.nextElement();
				logger.debug(attributeName + ": " + request.getAttribute(attributeName));
			}
			logger.debug("Parameters!\n");
			Enumeration<String> parameterNames = request.getParameterNames();
			while(parameterNames.hasMoreElements()){
				String parameterName = parameterNames.nextElement();
				logger.debug(parameterName + ": " + request.getParameter(parameterName));
			}
		}
		
		StylesheetType stylesheetType = StylesheetType.HTML;

		try {
			// The InvalidRequest thrown here is caught by the BaseException handler at the end of
			// this method, which writes it with the 400 status already set.
			if (null==stylesheet || stylesheet.length() == 0) {
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
				throw new InvalidRequest("4300", "Xsl stylesheet is missing for this request: " + request.getServletPath()
						+ ": " + request.getQueryString());
			}

			// The stylesheet is matched as a prefix, but the type below comes from the requested
			// name, not the file: "results_json" matching "results_json.xsl" is JSON, while
			// "results" with only that file passes the lookup and then fails the suffix check with
			// 400.
			StylesheetFilter stylesheetFilter = new StylesheetFilter(stylesheet, "xsl");
			// Spring's getFile only works when the resource is a file-system directory; if it
			// throws, or listFiles returns null, the generic handler below answers 500.
			File path = factory2.getResource("classpath:gov/daltedor/mercury3/services").getFile();
			File [] files = path.listFiles(stylesheetFilter);
			logger.debug("Looking for a match in " + path.getAbsolutePath() + "\n");
			if (files.length == 0) {
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
				throw new InvalidRequest("4300",
						"Xsl stylesheet name: " + stylesheet + " is misspelled or is unavailable: "
							+ request.getServletPath() + request.getQueryString());
			} else if (stylesheet.endsWith("json")) {
				stylesheetType = StylesheetType.JSON;
			} else if (stylesheet.endsWith("xml")) {
				stylesheetType = StylesheetType.XML;
			} else if (stylesheet.endsWith("csv")) {
				stylesheetType = StylesheetType.CSV;
			} else {
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
				throw new InvalidRequest("4300", "Xsl stylesheet name: " + stylesheet
						+ " does not contain a supported mimetype: " + request.getServletPath()
						+ request.getQueryString());
			}

			
			logger.debug(new StringBuilder()
					.append("\nquery: ").append(opensearch.getQuery()).append("\n")
					.append("start: ").append(opensearch.getStart()).append("\n")
					.append("pageSize: ").append(opensearch.getPageSize()).append("\n")
					.append("stylesheet: ").append(opensearch.getStylesheet()).append("\n")
					.append("sortattribute: ").append(opensearch.getSortattribute()).append("\n")
					.append("startTime: ").append(opensearch.getStartTime()).append("\n")
					.append("endTime: ").append(opensearch.getEndTime())
					.toString()
			);
			
			// Only one violation is reported, and because the Set has no fixed order, which one
			// may vary when several properties are invalid.
			ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
	        Validator validator = factory.getValidator();
			Set<ConstraintViolation<OpenSearchBean>> violations = validator.validate(opensearch);
			Iterator<ConstraintViolation<OpenSearchBean>> violationIterator = violations.iterator();
			if (violationIterator.hasNext()) {
				ConstraintViolation<OpenSearchBean> violation = violationIterator.next();
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
				throw new InvalidRequest("4300",
						"Invalid value for: '" + violation.getPropertyPath().toString() + "': " + violation.getMessage());
			}
	        
	    	SolrTransactionServiceDefault stsd = new SolrTransactionServiceDefault();
	    	Search_Terms st = new Search_Terms();
	
			// Any failure while building the search terms becomes a 4310 ServiceFailure carrying
			// its class, cause and message; the stack trace goes to the server log only. Because
			// it is a BaseException, the handler below serializes it.
			try {
				logger.debug("get_base_st");
				st = get_base_st(request, response);	
	
				logger.debug("null != opensearch.getStartTime()");
				// Empty or null start and end times add no term; otherwise they become term4 and
				// term5 with the "during" operation on beginDate and endDate.
				if ( null != opensearch.getStartTime() && opensearch.getStartTime().length() > 0) {
					Terms temporal1 = new Terms();
					temporal1.setAttribute("beginDate");
					temporal1.setOperation("during");
					temporal1.setValue(opensearch.getStartTime());
					st.setTerm4(temporal1);
				}

				logger.debug("null != opensearch.getEndTime()");
				if ( null != opensearch.getEndTime() && opensearch.getEndTime().length() > 0) {
					Terms temporal2 = new Terms();
					temporal2.setAttribute("endDate");
					temporal2.setOperation("during");
					temporal2.setValue(opensearch.getEndTime());
					st.setTerm5(temporal2);
				}
				
				if ( null != opensearch.getSortattribute() && opensearch.getSortattribute().length() > 0) {
					st.setSortattribute( opensearch.getSortattribute() );
				} else {
					st.setSortattribute( "default" );
					}
				
				logger.debug("st.setFeedValue");
				st.setFeedValue(opensearch.getStylesheet());
				// Integer.parseInt throws NumberFormatException on null or non-numeric text, which
				// the catch below turns into a 4310 ServiceFailure with status 500.
				st.setStart(Integer.parseInt(opensearch.getStart()));
				st.setPageSize(Integer.parseInt(opensearch.getPageSize()));
				
				// The query goes in unchanged as the fullText term, including when it is null or
				// empty.
				Terms term1 = new Terms();
				term1.setValue(opensearch.getQuery());
				term1.setAttribute("fullText");
				st.setTerm1(term1);
			} catch (Exception exc) {
				// The full stack trace is rendered to a string for the server log, while the
				// client only sees class, cause and message.
				ByteArrayOutputStream printExceptionTraceStream = new ByteArrayOutputStream();
		    	PrintWriter printExceptionTraceWriter = new PrintWriter(printExceptionTraceStream);
		    	exc.printStackTrace(printExceptionTraceWriter);
		    	printExceptionTraceWriter.flush();
		    	printExceptionTraceStream.flush();
		    	logger.error(printExceptionTraceStream.toString());
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				throw new ServiceFailure("4310", "Class: " + exc.toString()
						+ " Cause: " + exc.getCause()
						+ " Message: " + exc.getMessage());
			}
		
			logger.debug("st.setRSS");
			st.setRSS(true);
			try {
			logger.debug("getSolrTransactionDetail");	
			
			// Passing null as the second argument is what the service receives here; an empty RSS
			// string is treated as a failure and reaches the catch below.
			SolrTransactionDetail solrTransactionDetail = stsd.getSolrTransactionDetail(st, null);
				if (solrTransactionDetail.getRes().getRss1().isEmpty() ){
					logger.error("getRss returned an Empty String. No Result returned from Solr");
					throw new Exception("getRss returned an Empty String. No Result returned from Solr");
				}
				
		        ServletOutputStream outputStream = response.getOutputStream();
		        String rssResult = solrTransactionDetail.getRes().getRss1();
		        logger.debug("print solrTransactionDetail Rss1 :" + rssResult);
		        byte[] resultArray = rssResult.getBytes("UTF-8");
				outputStream.write(resultArray, 0, resultArray.length);
		
				outputStream.flush();
				outputStream.close();
			} catch (Exception ex) {
					 // The message is cause plus text, so the empty-result exception above, having
					 // no cause, becomes "null getRss returned an Empty String. No Result returned
					 // from Solr".
					 response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					 throw new ServiceFailure("4310", 
							 ex.getCause()  + " " + ex.getMessage());	
				}
		
		} catch (BaseException baseException) {
			// The status was set where the exception was thrown; the body format comes from the
			// Accept header, with CSV and HTML both written as HTML.
			ServletOutputStream outputStream = response.getOutputStream();
			switch (acceptHeaderValue) {
			case CSV:
				byte[] exceptionArray = baseException.serialize(BaseException.FMT_HTML)
						.getBytes("UTF-8");
				outputStream.write(exceptionArray, 0, exceptionArray.length);
				break;
			case JSON:
				exceptionArray = baseException.serialize(BaseException.FMT_JSON).getBytes("UTF-8");
				outputStream.write(exceptionArray, 0, exceptionArray.length);
				break;
			case XML:
				exceptionArray = baseException.serialize(BaseException.FMT_XML).getBytes("UTF-8");
				outputStream.write(exceptionArray, 0, exceptionArray.length);
				break;
			case HTML:
				// TODO: How do we get an error page back?
				exceptionArray = baseException.serialize(BaseException.FMT_HTML).getBytes("UTF-8");
				outputStream.write(exceptionArray, 0, exceptionArray.length);
				break;
			}
			outputStream.flush();
			outputStream.close();
		} catch (Exception e) {
			// Catches everything that is not a BaseException, such as stylesheet lookup or stream
			// errors, and wraps it in a 4310 ServiceFailure serialized like the branch above.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			ServiceFailure serviceException = new ServiceFailure("4310", 
					e.getCause()  + " " + e.getMessage());
			ServletOutputStream outputStream = response.getOutputStream();
			byte[] exceptionArray = null;
			switch (acceptHeaderValue) {
			case CSV:
				exceptionArray = serviceException.serialize(BaseException.FMT_HTML).getBytes("UTF-8");
				break;
			case JSON:
				exceptionArray = serviceException.serialize(BaseException.FMT_JSON).getBytes("UTF-8");
				break;
			case XML:
				exceptionArray = serviceException.serialize(BaseException.FMT_XML).getBytes("UTF-8");
				break;
			case HTML:
				// TODO: How do we get an error page back?
				exceptionArray = serviceException.serialize(BaseException.FMT_HTML).getBytes("UTF-8");
				break;
			}
			outputStream.write(exceptionArray, 0, exceptionArray.length);
			outputStream.flush();
			outputStream.close();
		} 
	}
}
