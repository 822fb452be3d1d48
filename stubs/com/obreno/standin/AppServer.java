/*
 * Stand-in for the app's server (the hosts in envconfig/BaseUrl are not reachable here): a small HTTP server on
 * loopback with its data in memory, answering the endpoints of api/Api.kt that the app's jobs call, in the
 * shape BaseResponse reads ({code, data, fail, msg, succ, version}). Each answer is computed from the request
 * (path, token header, body) and the store, which its areas (one class each: Accounts, Home, ...) hold.
 * Point the app at it with -Dthacustomer.baseUrl=<url()>.
 */
package com.obreno.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    public static final int OK = 1;
    public static final int TOKEN_EXPIRED = 70001;
    public static final int FAILED = 500;

    /** One part of the server: answers {code, data[, msg]} for the paths it knows, null for the others. */
    public interface Area {
        Object[] answer(Request request);
    }

    private static final String PREFIX = "/vipcustomer-app-api/api/";
    private final Gson gson = new Gson();
    private HttpServer server;

    // the store
    /** Users by phone number: PeopleBean's fields plus passWord. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Phone number of each token handed out. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Paths that answer a server error until a test takes them out again. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    // the areas, each with its part of the store
    public final Accounts accounts = new Accounts(this);
    public final Home home = new Home(this);
    public final Addresses addresses = new Addresses(this);
    public final Freight freight = new Freight(this);
    public final Uploads uploads = new Uploads(this);
    public final Tracks tracks = new Tracks(this);
    public final Waybills waybills = new Waybills(this);
    public final Claims claims = new Claims(this);
    public final Pickups pickups = new Pickups(this);
    public final Orders orders = new Orders(this);
    public final Printing printing = new Printing(this);
    public final Sites sites = new Sites(this);
    private final List<Area> areas = new ArrayList<>(List.of(accounts, home, addresses, freight, uploads, tracks,
            waybills, claims, pickups, orders,
            printing, sites));

    public AppServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's Retrofit takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/vipcustomer-app-api/";
    }

    /** Adds a user and returns a token of a session for it (as a log-in would). */
    public String addUser(String phone, String password, String name, boolean vip) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "C" + (users.size() + 1));
        user.put("phoneNumber", phone);
        user.put("userName", name);
        user.put("name", name);
        user.put("vipType", vip ? "VIP" : "CUSTOMER");
        user.put("codMax", "20000"); // the COD limit the order screens check
        user.put("passWord", password);
        users.put(phone, user);
        return newSession(phone);
    }

    /** A new token for the user with this phone number. */
    public String newSession(String phone) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, phone);
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String token = exchange.getRequestHeaders().getFirst("token");
        String phone = token == null ? null : sessions.get(token);
        Object[] reply;
        try {
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    body, exchange.getRequestHeaders().getFirst("Content-Type"), phone);
            // a token that names no session (logged out, or from another server) has expired; no token is a guest
            reply = token != null && !token.isEmpty() && phone == null && !path.endsWith("Login")
                    ? new Object[]{TOKEN_EXPIRED, null, "token expired"}
                    : failing.contains(path) ? new Object[]{FAILED, null, "server error"} : answer(request);
        } catch (Request.NoSession e) {
            reply = new Object[]{TOKEN_EXPIRED, null, "token expired"};
        } catch (RuntimeException e) {
            reply = new Object[]{FAILED, null, String.valueOf(e.getMessage())};
        }
        Map<String, Object> response = new LinkedHashMap<>();
        int code = (Integer) reply[0];
        response.put("code", code);
        response.put("data", reply[1]);
        response.put("fail", code != OK);
        response.put("msg", reply.length > 2 ? reply[2] : "success");
        response.put("succ", code == OK);
        response.put("version", "1");
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object[] answer(Request request) {
        for (Area area : areas) {
            Object[] reply = area.answer(request);
            if (reply != null) {
                return reply;
            }
        }
        return new Object[]{FAILED, null, "no such endpoint: " + request.path};
    }
}
