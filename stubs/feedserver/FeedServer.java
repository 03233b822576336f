// Stand-in for the promo feed server that HomeScreen and AdScreen read: answers the feed request
// with feed.json and image requests with the PNG of that name, all from this folder. The app's fixed
// URLs reach it through the JVM's http.proxyHost and http.proxyPort, which start() points at it.
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FeedServer {
    private static final File FOLDER = new File("stubs/feedserver");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Adminpanel/", FeedServer::answer);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = null;
        if (path.endsWith("/CategoryJson.php") && "adz".equals(exchange.getRequestURI().getQuery())) {
            file = new File(FOLDER, "feed.json");
        } else if (path.startsWith("/Adminpanel/image/")) {
            file = new File(FOLDER, new File(path).getName());
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png" : "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
