/*
 * Checks that the member-node cache maps each node identifier to its name, as served by a local
 * node list server.
 */
package gov.daltedor.mercury3.web.util;

import static org.junit.Assert.assertEquals;

import gov.daltedor.mercury3.commands.Configuration;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import nodelist.NodeListServer;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.sun.net.httpserver.HttpServer;

public class MemberNodeSourcesMapCacheTest {

	@Test
	public void mapHoldsTheMemberNodesOfTheServedNodeList() throws Exception {
		ClassPathXmlApplicationContext factory = new ClassPathXmlApplicationContext("Mercury3Properties.xml");
		String nodeListUrl = (String) ((Configuration) factory.getBean("propertiesBean")).getProperties().get("node_list_url");
		// The server is started on the port of node_list_url from the configuration, so the cache
		// fetches from it instead of a remote service.
		HttpServer server = NodeListServer.start(new URL(nodeListUrl).getPort());
		try {
			Map<String, String> expected = new HashMap<String, String>();
			expected.put("urn:node:ORNLDAAC", "ORNL DAAC");
			expected.put("urn:node:LTER", "LTER Network");
			assertEquals(expected, MemberNodeSourcesMapCache.INSTANCE.getMNSourceMap());
		} finally {
			// Stopped with no delay whether the assertion passes or not.
			server.stop(0);
		}
	}
}
