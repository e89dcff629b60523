/*
 * Stand-in for the SDK's gateway server, which cannot be had: not the real server. A small HTTPS
 * server on 127.0.0.1 for the tests and the example. It knows one game. Its certificate, for
 * sdk-gateway.example, is made by keytool at each start and trusted by the JVM's HttpsURLConnection,
 * and it points the JVM's https.proxyHost/https.proxyPort at a tunnel to itself, so that the
 * plug-in's requests to https://sdk-gateway.example/... reach it.
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayServer {

	/** The last request each api was sent, by its file name ("init.php", "auth.php", ...). */
	public final Map<String, JSONObject> received = new ConcurrentHashMap<>();
	private final String gameAppId;
	private final JSONObject mainChannel;
	private final AtomicInteger orders = new AtomicInteger();
	private final HttpsServer server;
	private final ServerSocket proxy;

	/** Knows the game gameAppId, which runs on the kudong channel under the given appid, appkey and orientation. */
	public GatewayServer(String gameAppId, String appid, String appkey, String orientation) throws IOException, JSONException, GeneralSecurityException, InterruptedException {
		this.gameAppId = gameAppId;
		mainChannel = new JSONObject().put("appid", appid).put("appkey", appkey).put("orientation", orientation);
		SSLContext tls = tls();
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", this::handle);
		server.start();
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		proxy = new ServerSocket(0, 50, server.getAddress().getAddress());
		Thread tunnels = new Thread(this::tunnel);
		tunnels.setDaemon(true);
		tunnels.start();
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
	}

	public void stop() throws IOException {
		proxy.close();
		server.stop(0);
	}

	/** A new key and certificate for sdk-gateway.example, which this server shows and its clients trust. */
	private static SSLContext tls() throws IOException, GeneralSecurityException, InterruptedException {
		File file = File.createTempFile("gateway", ".p12");
		file.delete();
		file.deleteOnExit();
		char[] password = "gateway".toCharArray();
		Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
				"-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", new String(password), "-alias", "gateway",
				"-keyalg", "EC", "-dname", "CN=sdk-gateway.example", "-ext", "SAN=dns:sdk-gateway.example", "-validity", "2")
				.start();
		if (keytool.waitFor() != 0) {
			throw new IOException("keytool failed");
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(file)) {
			keys.load(in, password);
		}
		KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
		trusted.load(null, null);
		trusted.setCertificateEntry("gateway", keys.getCertificate("gateway"));
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagers.init(trusted);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		return tls;
	}

	/** Answers each CONNECT, whatever host it names, with a tunnel to this server. */
	private void tunnel() {
		while (!proxy.isClosed()) {
			try {
				Socket client = proxy.accept();
				InputStream in = client.getInputStream();
				for (int last4 = 0, c; last4 != 0x0D0A0D0A && (c = in.read()) != -1;) {
					last4 = last4 << 8 | c;
				}
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				Socket target = new Socket(server.getAddress().getAddress(), server.getAddress().getPort());
				pipe(in, target.getOutputStream(), target);
				pipe(target.getInputStream(), client.getOutputStream(), client);
			} catch (IOException e) {
				// the proxy is closed, or this client went away
			}
		}
	}

	private static void pipe(InputStream from, OutputStream to, Socket closeAtEnd) {
		Thread thread = new Thread(() -> {
			try (Socket socket = closeAtEnd) {
				from.transferTo(to);
			} catch (IOException e) {
				// either side closed
			}
		});
		thread.setDaemon(true);
		thread.start();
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
