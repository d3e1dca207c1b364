package gov.daltedor.mercury3.web.util;

import gov.daltedor.mercury3.commands.Configuration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * MemberNodeSourcesMapCache is a singleton class, that provides access to the lookup map, which
 * allows mapping of MN identifiers to MN names.
 */
public class MemberNodeSourcesMapCache {
    private static final String NODE_LIST_URL_KEY = "node_list_url";
    private static String NODE_LIST_URL = "http://localhost/cn/v1/node/";
    private static final String MN_TYPE_KEY = "mn_type";
    private static String MN_NODE_TYPE = "mn";
    private static final String CACHE_EXPIRATION_KEY = "cache_expiration_period";
    private static long CACHE_EXPIRATION_PERIOD = 5 * 60 * 1000;
    
    private static Map<String, String> mnSourceMap = new HashMap<String, String>();
    private static long mnSourceCacheTimestamp = 0;
    
    private static XPathExpression nodeListExpression;
    private static XPathExpression nodeNameExpression;
    private static XPathExpression nodeDescriptionExpression;
    private static XPathExpression nodeIdExpression;
    private static XPathExpression nodeTypeExpression;
    
    /**
     * Must stay below the static defaults: the constructor overwrites them from configuration, and
     * a static initializer placed later would reset them.
     */
    public static final MemberNodeSourcesMapCache INSTANCE = new MemberNodeSourcesMapCache();

    private MemberNodeSourcesMapCache() {
        configureProperties();
        initializeXPathExpressions();
    }

    /**
     * Returns the map by reference; a refresh swaps in a new map, so callers keep whatever map
     * they already got. Synchronized, so one thread refreshes and every reader sees its map.
     */
    public synchronized Map<String, String> getMNSourceMap() {
        if (timeToRefresh()) {
            mnSourceMap = refreshMNSourceMap();
        }
        return mnSourceMap;
    }

    private boolean timeToRefresh() {
        // The timestamp starts at 0, so the first call always refreshes. With the default period
        // of 5 * 60 * 1000 = 300000 ms, a fetched map is rebuilt at most every five minutes.
        return mnSourceCacheTimestamp + CACHE_EXPIRATION_PERIOD < System.currentTimeMillis();
    }

    /**
     * Builds a new map and never edits the current one. Readers of the old map see no partial
     * update.
     */
    private synchronized Map<String, String> refreshMNSourceMap() {
        Map<String, String> freshMap = new HashMap<String, String>();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities or DTDs from the fetched node list
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // The configured value is passed to the parser as a URI and fetched on every refresh.
            Document doc = db.parse(NODE_LIST_URL);
            NodeList values = (NodeList) nodeListExpression.evaluate(doc, XPathConstants.NODESET);
            for (int i = 0; i < values.getLength(); i++) {
                Node n = values.item(i);
                String nodeName = (String) nodeNameExpression.evaluate(n, XPathConstants.STRING);
                String nodeDescription = (String) nodeDescriptionExpression
                        .evaluate(n, XPathConstants.STRING);
                String nodeId = (String) nodeIdExpression.evaluate(n, XPathConstants.STRING);
                String nodeType = (String) nodeTypeExpression.evaluate(n, XPathConstants.STRING);

                // Keeps only nodes whose type attribute matches exactly. A missing attribute
                // evaluates to an empty string. A repeated identifier keeps the last name seen.
                if (MN_NODE_TYPE.equals(nodeType)) {
                    freshMap.put(nodeId, nodeName);
                }
            }
            // Only a successful fetch restarts the period and replaces the map.
            mnSourceCacheTimestamp = System.currentTimeMillis();
            return freshMap;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (XPathExpressionException xpee) {
            xpee.printStackTrace();
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        } catch (SAXException se) {
            se.printStackTrace();
        }
        // A failed fetch keeps the current map and the timestamp, so the next call tries again.
        return mnSourceMap;
    }

    private void initializeXPathExpressions() {
        XPathFactory xpathFactory = XPathFactory.newInstance();
        XPath xpath = xpathFactory.newXPath();
        try {
            nodeListExpression = xpath.compile("//node");
            nodeNameExpression = xpath.compile("name/text()");
            nodeDescriptionExpression = xpath.compile("description/text()");
            nodeIdExpression = xpath.compile("identifier/text()");
            nodeTypeExpression = xpath.compile("attribute::type");
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
    }
    
    private void configureProperties()  {
        ApplicationContext factory = new ClassPathXmlApplicationContext(
        "Mercury3Properties.xml");
        Configuration cv =
            (Configuration) factory.getBean("propertiesBean");
        HashMap<String, Object> hmProps = cv.getProperties();
        
        String nodeUrlString = (String)hmProps.get(NODE_LIST_URL_KEY);
        if (nodeUrlString != null && !("").equals(nodeUrlString)) {
            NODE_LIST_URL = nodeUrlString.trim();
        }
        String mnTypeString = (String)hmProps.get(MN_TYPE_KEY);
        if (mnTypeString != null && !("").equals(mnTypeString)) {
            MN_NODE_TYPE = mnTypeString.trim();
        }
        String cacheExpirationString = (String)hmProps.get(CACHE_EXPIRATION_KEY);
        if (cacheExpirationString != null && !("").equals(cacheExpirationString)) {
            // The value is in milliseconds. A non-numeric value throws out of the constructor and
            // stops INSTANCE from being created.
            CACHE_EXPIRATION_PERIOD = Long.valueOf(cacheExpirationString.trim());
        }
    }
    
}
