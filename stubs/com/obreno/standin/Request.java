/*
 * Part of the app server stand-in (see AppServer): one request as its areas read it.
 */
package com.obreno.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    /** Thrown by user() for a request without a session; the server answers it as an expired token. */
    static final class NoSession extends RuntimeException {
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The path after .../api/, as "customer/ordinaryLogin". */
    public final String path;
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    public final byte[] body;
    public final String contentType;
    /** A JSON body's "parameter" object (BizViewModel.getBody), or the body itself (getRequestBody); else empty. */
    public final JsonObject parameter;
    private final String phone;

    Request(String method, String path, String rawQuery, byte[] body, String contentType, String phone) {
        this.method = method;
        this.path = path;
        this.body = body;
        this.contentType = contentType == null ? "" : contentType;
        this.phone = phone;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int at = pair.indexOf('=');
                String key = URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8);
                String value = at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        JsonObject json = new JsonObject();
        String text = this.contentType.startsWith("multipart/") ? "" : new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonElement parsed = JsonParser.parseString(text);
            json = parsed.isJsonObject() ? parsed.getAsJsonObject() : json;
        }
        parameter = json.has("parameter") && json.get("parameter").isJsonObject() ? json.getAsJsonObject("parameter") : json;
    }

    /** The phone number of the session's user; a guest's request ends here with "token expired". */
    public String user() {
        if (phone == null) {
            throw new NoSession();
        }
        return phone;
    }

    /** The phone number of the session's user, or null for a guest. */
    public String userOrNull() {
        return phone;
    }

    /** A member of the JSON parameter as a string, or null. */
    public String string(String name) {
        JsonElement element = parameter.get(name);
        return element == null || element.isJsonNull() ? null : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** A text as a whole number, or otherwise when it is none. */
    static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Whether a value is missing or only blanks. */
    static boolean blank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The parts of a multipart/form-data body. */
    public List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2; // after the boundary and its CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2); // less the CRLF before the boundary
            parts.add(new Part(headerValue(headers, "name"), headerValue(headers, "filename"), bytes));
            start = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
