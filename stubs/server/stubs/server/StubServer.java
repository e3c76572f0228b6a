// Stand-in for the app's ad server, consent server and the store listing page.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * One loopback HTTP server for all three: GET /app/getAds (data/{@link #adsFile}), GET /logo/N.png,
 * GET /consent/privacy-policy (data/consent.json), GET /privacy.html, POST /consent/policy-button
 * (body kept in {@link #postedChoices}) and GET /store/apps/details?id= (version and date from data/store.properties, no Updated row without a date, 404 for an unknown package). In the JSON files
 * "{base}" stands for {@link #baseUrl()}.
 */
public class StubServer {
    static final Path DATA = Paths.get("stubs/server/data");

    /** The JSON bodies posted to /consent/policy-button, oldest first. */
    public final List<String> postedChoices = new CopyOnWriteArrayList<>();
    /** The data file /app/getAds answers; ads-status.json has the change status set. */
    public volatile String adsFile = "ads.json";
    private HttpServer server;

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/getAds", ex -> send(ex, 200, "application/json", read(adsFile)));
        server.createContext("/logo/", ex -> send(ex, 200, "image/png", logo(ex.getRequestURI().getPath())));
        server.createContext("/consent/privacy-policy", ex -> send(ex, 200, "application/json", read("consent.json")));
        server.createContext("/privacy.html", ex -> send(ex, 200, "text/html", "<html><body><h1>Privacy policy</h1></body></html>"));
        server.createContext("/consent/policy-button", ex -> {
            postedChoices.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(ex, 200, "application/json", "{\"isError\":false}");
        });
        server.createContext("/store/apps/details", this::storePage);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The store page URL without the package, to be followed by the package name. */
    public String storeUrl() {
        return baseUrl() + "store/apps/details?id=";
    }

    private void storePage(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String pkg = query == null ? "" : query.replaceFirst("^.*\\bid=([^&]*).*$", "$1");
        Properties store = new Properties();
        try (FileReader in = new FileReader(DATA.resolve("store.properties").toFile(), StandardCharsets.UTF_8)) {
            store.load(in);
        }
        String version = store.getProperty(pkg + ".version");
        if (version == null) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        String updated = store.getProperty(pkg + ".updated");
        send(ex, 200, "text/html", "<html><body><h1>" + pkg + "</h1>"
                + (updated == null ? "" : "<div><div>Updated</div><span>" + updated + "</span></div>")
                + "<div><div>Current Version</div><span>" + version + "</span></div></body></html>");
    }

    private static byte[] logo(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor(Integer.parseInt(path.replaceAll("\\D", "")) / 5f, 0.6f, 0.9f));
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String read(String name) throws IOException {
        return Files.readString(DATA.resolve(name)).replace("{base}", baseUrl());
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }
}
