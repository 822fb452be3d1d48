/*
 * Stand-in for the app's server (the hosts in envconfig/BaseUrl are not reachable here): a small HTTP server on
 * loopback with its data in memory, answering the endpoints of api/Api.kt that the app's jobs call, in the
 * shape BaseResponse reads ({code, data, fail, msg, succ, version}). Each answer is computed from the request
 * (path, token header, JSON body) and the store. Point the app at it with -Dthacustomer.baseUrl=<url()>.
 */
package com.obreno.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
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

    private static final String PREFIX = "/vipcustomer-app-api/api/";
    private final Gson gson = new Gson();
    private HttpServer server;

    // the store
    /** Users by phone number: PeopleBean's fields plus passWord. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Phone number of each token handed out. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Menus (AppMenu: id, menuName, moduleName, status 1 shown, userType 0 customer, 1 VIP, 2 guest). */
    public final List<Map<String, Object>> menus = new ArrayList<>();
    /** Adverts (BannerBean: fid, ftype, fstate 1 shown, fimg, fcontent, fcontentType). */
    public final List<Map<String, Object>> adverts = new ArrayList<>();
    /** App versions (FindMaxVersionBean: versionCode, downloadUrl, pkg, ...) by platform. */
    public final Map<String, List<Map<String, Object>>> versions = new ConcurrentHashMap<>();
    /** Notices (Message) and, per phone number, the ids already read. */
    public final List<Map<String, Object>> notices = new ArrayList<>();
    public final Map<String, Set<String>> noticesRead = new ConcurrentHashMap<>();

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
        user.put("passWord", password);
        users.put(phone, user);
        String token = UUID.randomUUID().toString();
        sessions.put(token, phone);
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject parameter = json.has("parameter") ? json.getAsJsonObject("parameter") : json;
        String token = exchange.getRequestHeaders().getFirst("token");
        String phone = token == null ? null : sessions.get(token);
        Object[] reply;
        try {
            // a token that names no session (logged out, or from another server) has expired; no token is a guest
            reply = token != null && !token.isEmpty() && phone == null && !path.endsWith("Login")
                    ? new Object[]{TOKEN_EXPIRED, null, "token expired"} : answer(path, parameter, phone);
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

    /** {code, data[, msg]} for a path. */
    private Object[] answer(String path, JsonObject parameter, String phone) {
        if (path.equals("other/findVipMenu")) {
            return new Object[]{OK, menus};
        }
        if (path.startsWith("other/findAppAdv/")) {
            int type = Integer.parseInt(path.substring("other/findAppAdv/".length()));
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> advert : adverts) {
                if (((Number) advert.get("ftype")).intValue() == type && ((Number) advert.get("fstate")).intValue() == 1) {
                    shown.add(advert);
                }
            }
            return new Object[]{OK, shown};
        }
        if (path.equals("other/findMaxVersion")) {
            List<Map<String, Object>> list = versions.get(string(parameter, "platform"));
            Map<String, Object> newest = null;
            for (Map<String, Object> version : list == null ? new ArrayList<Map<String, Object>>() : list) {
                if (newest == null || Integer.parseInt((String) version.get("versionCode"))
                        > Integer.parseInt((String) newest.get("versionCode"))) {
                    newest = version;
                }
            }
            return new Object[]{OK, newest};
        }
        if (path.equals("customer/ordinaryLogin") || path.equals("customer/vipLogin")) {
            Map<String, Object> user = users.get(string(parameter, "phoneNumber"));
            if (user == null || !user.get("passWord").equals(string(parameter, "passWord"))) {
                return new Object[]{FAILED, null, "wrong phone number or password"};
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, (String) user.get("phoneNumber"));
            Map<String, Object> login = new LinkedHashMap<>(user);
            login.remove("passWord");
            login.put("token", token);
            return new Object[]{OK, login};
        }
        // the rest need a session
        if (phone == null) {
            return new Object[]{TOKEN_EXPIRED, null, "token expired"};
        }
        switch (path) {
            case "customer/getCustomerInfo": {
                Map<String, Object> user = new LinkedHashMap<>(users.get(phone));
                user.remove("passWord");
                return new Object[]{OK, user};
            }
            case "customer/queryUnreadMessage": {
                Set<String> read = noticesRead.getOrDefault(phone, new HashSet<String>());
                int unread = 0;
                for (Map<String, Object> notice : notices) {
                    if (!read.contains(String.valueOf(notice.get("id")))) {
                        unread++;
                    }
                }
                return new Object[]{OK, String.valueOf(unread)};
            }
            case "user/loginOut.do":
                sessions.values().removeIf(phone::equals);
                return new Object[]{OK, null};
            default:
                return new Object[]{FAILED, null, "no such endpoint: " + path};
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
