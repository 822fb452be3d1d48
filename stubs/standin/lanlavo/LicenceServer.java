/*
 * Stand-in of the printer SDK's vendor server (ApiClient: /api/oauth/token, /api/device/names,
 * /api/device/login, /device/printer/firmware, /api/config/geturlbyname). That server activates
 * the SDK and its printers, a licence server: this stand-in ALWAYS refuses, answering each POST
 * with a non-zero errNo that names the refused path. It listens on this machine's loopback; the
 * setting lanlavo.sdk.baseUrl (system property read by ApiClient) points the SDK at it.
 */
package standin.lanlavo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds an ephemeral loopback port, then answers every request on any path and method with HTTP
 * 200 whose JSON body carries errNo 401. It reads each body to the end and counts the request for
 * getRefused. Call stop to release the port.
 */
public class LicenceServer {
    private final HttpServer server;
    private final AtomicInteger refused = new AtomicInteger();

    public LicenceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                while (in.read() != -1) {
                    // the body is read and not looked at: every client is refused
                }
            }
            refused.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            byte[] body = ("{\"errNo\":401,\"errstr\":\"Client not activated: " + path + "\",\"data\":null}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL to give as lanlavo.sdk.baseUrl. */
    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public int getRefused() {
        return refused.get();
    }

    public void stop() {
        server.stop(0);
    }
}
