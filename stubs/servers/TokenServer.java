package servers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the push-token backend: a local HTTP server that records the "regId" query
 * parameter of each request to /reg_gcm and answers 200.
 */
public final class TokenServer {
    public final List<String> registered = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    private TokenServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/reg_gcm", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("regId=")) {
                    registered.add(URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8));
                }
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public static TokenServer start() throws IOException {
        return new TokenServer();
    }

    /** The address for FcmTokenRegistrar.registrationUrl: the token goes in place of %s. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/reg_gcm?bundle=com.caltefen.lcvideoslideshow&regId=%s";
    }

    public void stop() {
        server.stop(0);
    }
}
