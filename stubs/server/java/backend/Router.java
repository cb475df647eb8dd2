// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers by method and path pattern ("order/{id}"; no leading slash). Where two patterns match, the one with more
 * literal segments wins. Calls run one at a time (locked on the store). Unknown route: code 404; a handler's
 * {@link Reply.Failure}: its reply; any other exception: code 500 with its message.
 */
public final class Router implements HttpHandler {

    /** Answers one call. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    Router(Store store) {
        this.store = store;
    }

    public void get(String pattern, Handler handler) {
        add("GET", pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        add("POST", pattern, handler);
    }

    public void put(String pattern, Handler handler) {
        add("PUT", pattern, handler);
    }

    public void delete(String pattern, Handler handler) {
        add("DELETE", pattern, handler);
    }

    public void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        synchronized (store) {
            reply = dispatch(exchange);
        }
        byte[] bytes = reply.json != null ? Reply.GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8) : reply.bytes;
        exchange.getResponseHeaders().set("Content-Type",
                reply.json != null ? "application/json;charset=UTF-8" : reply.contentType);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) {
        String method = exchange.getRequestMethod().toUpperCase();
        String[] path = split(exchange.getRequestURI().getRawPath());
        Route best = null;
        Map<String, String> bestParams = null;
        int bestLiterals = -1;
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != path.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            int literals = 0;
            for (int i = 0; i < path.length && params != null; i++) {
                String segment = route.segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), Request.decode(path[i]));
                } else if (segment.equals(path[i])) {
                    literals++;
                } else {
                    params = null;
                }
            }
            if (params != null && literals > bestLiterals) {
                best = route;
                bestParams = params;
                bestLiterals = literals;
            }
        }
        String shown = method + " " + String.join("/", path);
        if (best == null) {
            return Reply.fail(404, "接口不存在: " + shown);
        }
        try {
            Reply reply = best.handler.handle(new Request(exchange, store, method, String.join("/", path), bestParams));
            return reply != null ? reply : Reply.ok();
        } catch (Reply.Failure failure) {
            return failure.reply;
        } catch (Exception e) {
            System.err.println("backend: " + shown + " failed");
            e.printStackTrace();
            return Reply.fail(500, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
