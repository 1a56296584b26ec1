/* Stand-in for the shop server, which can't be had: it counts the shares of each product.
 * Start: java -cp target/classes shopserver.ShopServer (on 8089, the apps_server setting's port). */
package shopserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {

	public static final Map<String, Integer> shareCounts = new HashMap<>();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/EPlus/product_addShareAppProduct.action", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				form.put(field.split("=")[0], URLDecoder.decode(field.substring(field.indexOf('=') + 1), UTF_8));
			}
			String productId = form.get("productId");
			String answer = form.get("memberId").isEmpty() || productId.isEmpty() ? "0\""
					: "1\",\"shareCount\":" + shareCounts.merge(productId, 1, Integer::sum);
			byte[] body = (form.get("jsoncallback") + "({\"isSuccess\":\"" + answer + "})").getBytes(UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(8089);
	}
}
