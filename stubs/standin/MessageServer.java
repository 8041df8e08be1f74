/*
 * Stand-in for the message server (WebSocket) that CkbMessageService connects to, which can't be
 * had here: a Java-WebSocket server on a loopback address. It keeps the connected clients, records
 * each text that they send (page statistics and the like), and sends each notice typed on its
 * console (one JSON line, such as {"unique_id":1,"notice_type":"shop","title":"...","content":"..."})
 * to all of them.
 *
 * The app connects to the host of its server setting on the port of NetworkConstant.CHAT_MESSAGE_URL
 * (8585), so start it on that port:
 *   mvn -q compile exec:java -Dexec.mainClass=standin.MessageServer [-Dexec.args="PORT [HOST]"]
 */
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class MessageServer extends WebSocketServer {
	/** The connected clients. */
	public final List<WebSocket> clients = new CopyOnWriteArrayList<WebSocket>();
	/** Each text that a client sent, in order. */
	public final List<String> received = new CopyOnWriteArrayList<String>();
	private final CountDownLatch started = new CountDownLatch(1);

	public MessageServer(String host, int port) {
		super(new InetSocketAddress(host, port));
		setReuseAddr(true);
	}

	/** Starts listening and returns once it does. */
	public MessageServer begin() throws InterruptedException {
		start();
		started.await();
		return this;
	}

	/** Sends a notice (one JSON line) to every connected client. */
	public void send(String notice) {
		for (WebSocket client : clients) {
			client.send(notice);
		}
	}

	@Override
	public void onStart() {
		started.countDown();
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		clients.add(conn);
		System.out.println("client connected: " + conn.getRemoteSocketAddress());
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
		clients.remove(conn);
		System.out.println("client gone: " + conn.getRemoteSocketAddress());
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		received.add(message);
		System.out.println("received: " + message);
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		System.out.println("error: " + ex);
		started.countDown();
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8585;
		String host = args.length > 1 ? args[1] : "127.0.0.1";
		MessageServer server = new MessageServer(host, port).begin();
		System.out.println("Stand-in message server on ws://" + host + ":" + server.getPort() + "/ : type a notice (one JSON line) to send it");
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			if (line.trim().length() > 0) {
				server.send(line.trim());
				System.out.println("sent to " + server.clients.size() + " client(s)");
			}
		}
		server.stop();
	}
}
