/*
 * Stand-in for the shop's HTTP back end, which can't be had here: a small server on a loopback port
 * that keeps its data in plain files (stubs/data) and computes each answer from the request. Each
 * endpoint that the app calls is one entry of ROUTES. GET requests for other paths serve the file of
 * that path under stubs/data/files (downloads and pictures; a folder's address serves its file "index").
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=standin.ShopServer [-Dexec.args="PORT"]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShopServer {
	/** One endpoint: the answer's body, from the request's form (query and body fields) and the data folder. */
	public interface Endpoint {
		String answer(Map<String, String> form, File data) throws IOException;
	}

	/** Path (without the query) to endpoint. */
	static final Map<String, Endpoint> ROUTES = new LinkedHashMap<String, Endpoint>();
	static {
		ROUTES.put("/App/phoneRechargeRecord-{sid}.html", new PhoneRechargeRecord());
		ROUTES.put("/App/login/index.html", new KeFuLogin());
	}

	private final HttpServer server;
	private final File data;
	/** Each request received, as "METHOD path?query" followed by its form. */
	public final List<String> received = new CopyOnWriteArrayList<String>();

	public ShopServer(int port, File data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	/** The same on another loopback address (such as 127.0.3.4), beside a message server on that host. */
	public ShopServer(String host, int port, File data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/", this::handle);
	}

	public ShopServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The base address for the app's server setting. */
	public String address() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> form = new LinkedHashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), form);
		parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
		received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form);
		Endpoint endpoint = ROUTES.get(path);
		if (endpoint == null) {
			endpoint = route(path);
		}
		byte[] body;
		int status = 200;
		String type = "application/json; charset=utf-8";
		if (endpoint != null) {
			body = endpoint.answer(Collections.unmodifiableMap(form), data).getBytes(StandardCharsets.UTF_8);
		} else {
			File file = new File(new File(data, "files"), path);
			if (file.isDirectory()) {
				file = new File(file, "index");
			}
			if (file.isFile() && file.getCanonicalPath().startsWith(new File(data, "files").getCanonicalPath())) {
				body = Files.readAllBytes(file.toPath());
				type = "application/octet-stream";
			} else {
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The endpoint whose path matches, where a {name} part of a route's path stands for any text without '/'. */
	static Endpoint route(String path) {
		for (Map.Entry<String, Endpoint> route : ROUTES.entrySet()) {
			String pattern = "\\Q" + route.getKey().replaceAll("\\{\\w+\\}", "\\\\E[^/]*\\\\Q") + "\\E";
			if (path.matches(pattern)) {
				return route.getValue();
			}
		}
		return null;
	}

	private static void parse(String encoded, Map<String, String> form) {
		if (encoded == null || encoded.isEmpty()) {
			return;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		ShopServer server = new ShopServer(port, new File("stubs/data")).start();
		System.out.println("Stand-in back end on " + server.address() + " (data: stubs/data)");
	}
}
