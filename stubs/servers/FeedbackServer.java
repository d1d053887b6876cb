package servers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the remote feedback server: a local HTTP server that records the "feedback"
 * query parameter of each request to /feed-b.php and answers 200.
 */
public final class FeedbackServer {
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    private FeedbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed-b.php", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("feedback=")) {
                    received.add(URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8));
                }
            }
            byte[] body = "OK".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static FeedbackServer start() throws IOException {
        return new FeedbackServer();
    }

    /** The address for FeedbackActivity.feedbackUrl: the text goes in place of %s. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed-b.php?feedback=%s";
    }

    public void stop() {
        server.stop(0);
    }
}
