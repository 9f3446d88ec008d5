/*
 * Stand-in for the house-ad server and the remote-config endpoint, which cannot be had: a small
 * HTTP server on this machine (JDK com.sun.net.httpserver) serving files from a data folder.
 *
 *   GET /mad.mobflex?act=1002&...   native house ads      <data>/mad_1002.json
 *   GET /mad.mobflex?act=1003&...   interstitial house ads <data>/mad_1003.json
 *   GET /config.mobflex?pkg=...      remote config (MobAPI.getConfigPegax) <data>/config.json
 *   GET /images/<name>               image files named by the ads  <data>/images/<name>
 *
 * In the JSON files "{base}" stands for this server's own address (http://host:port/).
 * Start: java -cp target/classes localserver.MAdLocalServer [port] [data folder]
 * (defaults: the port of androidx.appcompat.remoteconfig.api.AppUrl, 8765, and stubs/localserver-data).
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class MAdLocalServer {

    private final HttpServer server;
    private final File dataDir;
    private final String base;

    private MAdLocalServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
        this.base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on the loopback address; port 0 picks a free one. */
    public static MAdLocalServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MAdLocalServer local = new MAdLocalServer(server, dataDir);
        server.createContext("/", local::handle);
        server.start();
        return local;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            if ("/mad.mobflex".equals(path)) {
                String act = param(query, "act");
                if ("1002".equals(act) || "1003".equals(act)) {
                    sendJson(exchange, new File(dataDir, "mad_" + act + ".json"));
                } else {
                    send(exchange, 200, "application/json", "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
                }
            } else if ("/config.mobflex".equals(path)) {
                sendJson(exchange, new File(dataDir, "config.json"));
            } else if (path.startsWith("/images/") && path.substring(8).matches("[A-Za-z0-9_.-]+")) {
                File file = new File(new File(dataDir, "images"), path.substring(8));
                if (file.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private void sendJson(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{base}", base);
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("appurl.port", 8765);
        File data = new File(args.length > 1 ? args[1] : "stubs/localserver-data");
        MAdLocalServer server = start(port, data);
        System.out.println("house-ad and config server on " + server.base + " serving " + data.getAbsolutePath());
    }
}
