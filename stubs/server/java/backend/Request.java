// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One call: path params, query params, headers, JSON body, multipart parts and the signed-in account. */
public final class Request {

    /** One multipart part; {@code filename} is null for a plain form field. */
    public static final class Part {

        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final HttpExchange exchange;
    private final Store store;
    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final JsonObject body;
    private final List<Part> parts = new ArrayList<>();

    Request(HttpExchange exchange, Store store, String method, String path, Map<String, String> params)
            throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.method = method;
        this.path = path;
        this.params = params;
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!key.isEmpty()) {
                    query.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        JsonObject json = new JsonObject();
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (boundary.find()) {
                readParts(raw, boundary.group(1));
            }
        } else if (raw.length > 0) {
            JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        }
        body = json;
    }

    public String method() {
        return method;
    }

    /** The path without the leading slash, e.g. "auth/login". */
    public String path() {
        return path;
    }

    /** A {name} segment of the route's pattern. */
    public String param(String name) {
        return params.get(name);
    }

    /** A query param, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public String query(String name, String fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int queryInt(String name, int fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
    }

    public Map<String, String> queries() {
        return query;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body (an empty object when there is none). */
    public JsonObject body() {
        return body;
    }

    public List<Part> parts() {
        return parts;
    }

    /** The multipart part of that name, or null. */
    public Part part(String name) {
        for (Part part : parts) {
            if (part.name.equals(name)) {
                return part;
            }
        }
        return null;
    }

    /** The token of the Authorization header. */
    public String token() {
        return header("Authorization");
    }

    /** The signed-in account (the live record in the store); answers code 401 when the token is unknown. */
    public JsonObject account() {
        JsonObject account = store.accountByToken(token());
        if (account == null) {
            throw new Reply.Failure(401, "未登录或登录已过期");
        }
        return account;
    }

    private void readParts(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(raw, delimiter, start);
            int headersEnd = indexOf(raw, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
            parts.add(new Part(find(headers, "(?i)(?:^|[;\\s])name=\"([^\"]*)\""),
                    find(headers, "(?i)filename=\"([^\"]*)\""),
                    find(headers, "(?im)^content-type:\\s*(\\S+)"),
                    Arrays.copyOfRange(raw, headersEnd + blank.length, next - 2)));
            at = next;
        }
    }

    private static String find(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
