/*
 * Stand-in for the coordinating node, a server that can't be had here: serves the node list
 * nodelist/node.xml at http://localhost:<port>/cn/v1/node/ (port 8090 unless given), the
 * node_list_url of Mercury3Properties.xml.
 */
package nodelist;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class NodeListServer {

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
	}

	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/cn/v1/node/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				InputStream in = NodeListServer.class.getResourceAsStream("node.xml");
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				for (int b = in.read(); b >= 0; b = in.read()) {
					buffer.write(b);
				}
				in.close();
				byte[] body = buffer.toByteArray();
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}
}
