package servers;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stands in for the remote frame server: a local HTTP server that answers GET with the files of a
 * folder (with Content-Length, 404 for a file it does not have) and records each path asked for.
 * Frame overlays are put there as plain placeholder images: one solid colour, PNG data under the
 * .webp name the app asks for (the JDK writes no WebP; Android's decoder reads either).
 */
public final class FrameServer {
    public final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    public final File folder;
    private final HttpServer server;

    private FrameServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            File file = new File(folder, path);
            if ("GET".equals(exchange.getRequestMethod()) && file.isFile()) {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** Serves the files under folder, at their paths relative to it. */
    public static FrameServer start(File folder) throws IOException {
        return new FrameServer(folder);
    }

    /** The address of a folder on this server, e.g. url("ss-frames") for FrameDownloader.frameServerUrl. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path + "/";
    }

    /** Writes a plain image of one colour at path under the folder and returns the file. */
    public File putImage(String path, int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    public void stop() {
        server.stop(0);
    }
}
