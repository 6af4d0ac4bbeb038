/*
 * Stand-in for the content server behind Constant's addresses, which can't be had here. It serves
 * the files of a folder, by the request's path, to GET and POST on this machine's loopback address
 * (a POST's body is read and left unused). In an .xml file, {host} stands for this server's
 * host:port, so that the files can point at each other.
 * Start it alone: java -cp target/classes contentserver.ContentServer [folder] [port]
 */
package contentserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ContentServer {

	private HttpServer server;

	public ContentServer(final File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				exchange.getRequestBody().readAllBytes();
				File file = new File(folder, exchange.getRequestURI().getPath());
				byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
				int status = 404;
				if (file.isFile()) {
					status = 200;
					body = Files.readAllBytes(file.toPath());
					if (file.getName().endsWith(".xml"))
						body = new String(body, StandardCharsets.UTF_8).replace("{host}", host())
								.getBytes(StandardCharsets.UTF_8);
				}
				exchange.sendResponseHeaders(status, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
	}

	public String host() {
		return server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
	}

	public String url(String path) {
		return "http://" + host() + path;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ContentServer server = new ContentServer(new File(args.length > 0 ? args[0] : "stubs/contentserver/files"),
				args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("serving " + server.url("/s/facechanger.xml"));
	}
}
