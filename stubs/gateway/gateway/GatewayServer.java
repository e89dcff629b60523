/*
 * Stand-in for the SDK's gateway server, which cannot be had: not the real server. A small HTTP
 * server on 127.0.0.1 for the tests and the example. It knows one game, and points the JVM's
 * http.proxyHost/http.proxyPort at itself, so that the plug-in's requests to
 * http://sdk-gateway.example/... reach it.
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayServer {

	/** The last request each api was sent, by its file name ("init.php", "auth.php", ...). */
	public final Map<String, JSONObject> received = new ConcurrentHashMap<>();
	private final String gameAppId;
	private final JSONObject mainChannel;
	private final AtomicInteger orders = new AtomicInteger();
	private final HttpServer server;

	/** Knows the game gameAppId, which runs on the kudong channel under the given appid, appkey and orientation. */
	public GatewayServer(String gameAppId, String appid, String appkey, String orientation) throws IOException, JSONException {
		this.gameAppId = gameAppId;
		mainChannel = new JSONObject().put("appid", appid).put("appkey", appkey).put("orientation", orientation);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String api = path.substring(path.lastIndexOf('/') + 1);
		byte[] reply;
		int status = 200;
		try {
			JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			received.put(api, request);
			reply = answer(api, request).toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			status = 400;
			reply = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	private JSONObject answer(String api, JSONObject request) throws JSONException {
		JSONObject data = new JSONObject();
		JSONObject user = request.optJSONObject("ChannelUserInfo");
		switch (api) {
		case "init.php":
			if (!gameAppId.equals(request.getJSONObject("PLPlatformInfo").optString("appId"))) {
				return state(1, "unknown game");
			}
			data.put("channelData", new JSONObject().put("mainChannel", mainChannel));
			break;
		case "auth.php":
			if (!user.has("userId") || !user.has("token")) {
				return state(2, "no user");
			}
			data.put("uid", user.getString("userId")).put("token", user.getString("token"));
			break;
		case "payment.php":
			JSONObject order = request.getJSONObject("ChannelPayInfo");
			JSONObject buyer = order.optJSONObject("channelUserInfo");
			if (buyer == null || !buyer.has("userId") || order.optInt("itemPrice") <= 0) {
				return state(3, "no user or price");
			}
			data.put("orderid", "DL" + System.currentTimeMillis() + orders.incrementAndGet());
			break;
		default:
			break;
		}
		return state(0, "ok").put("data", data);
	}

	private static JSONObject state(int code, String msg) throws JSONException {
		return new JSONObject().put("state", new JSONObject().put("code", code).put("msg", msg));
	}
}
