// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend, replaced: a JDK HttpServer on 127.0.0.1 with in-memory state seeded from
 * stubs/server/resources/seed/*.json. Tests: {@code Backend.start(0)}, {@code url()}, {@code reset()} between tests,
 * {@code stop()}. Alone: {@code java -Dbackend.port=8848 backend.Backend}.
 *
 * <p>Adding an area: write {@code class XRoutes implements Routes} whose {@code register(router, store)} calls e.g.
 * {@code router.get("order/{id}", req -> Reply.ok(store.find("orders", "id", req.param("id"))))}, and add one line
 * {@code new XRoutes(),} to {@link #ROUTES}. Patterns have no leading slash and match APIService's paths. In a handler:
 * {@code req.account()} (the signed-in account or code 401), {@code req.body()}, {@code req.query(..)},
 * {@code req.part("file")}; answer {@code Reply.ok(data)}, {@code Reply.fail(code, msg)} or throw
 * {@code new Reply.Failure(code, msg)}; lists page with {@code Paging.page(req, array)}.
 *
 * <p>Adding data: a file seed/&lt;name&gt;.json (a leading // comment is allowed), read as {@code store.array(name)} or
 * {@code store.object(name)}; the live copy is changed in place and reloaded by {@code reset()}. Seed ids stay below
 * 100000 ({@code store.nextId()} counts on from there); "${server}" in seed text becomes this server's url, and
 * pictures under seed/files/ are served at "${server}files/&lt;name&gt;".
 */
public final class Backend {

    /** Each area's routes: one line per area. */
    static final Routes[] ROUTES = {
            new CoreRoutes(),
            new UserRoutes(),
            new IndexRoutes(),
            new MainRoutes(),
            new BlindRoutes(),
            new OrderRoutes(),
            new SupplyRoutes(),
            new RefundRoutes(),
    };

    private final HttpServer server;
    private final ExecutorService executor;
    final Store store;
    final Router router;

    private Backend(HttpServer server) {
        this.server = server;
        this.store = new Store(url());
        this.router = new Router(store);
        for (Routes routes : ROUTES) {
            routes.register(router, store);
        }
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.createContext("/", router);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at {@code port} (0: a free port). */
    public static Backend start(int port) {
        try {
            return new Backend(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The live state, for tests that check what the server holds. */
    public Store store() {
        return store;
    }

    /** All state back to the seed data (sign-ins and uploads are dropped). */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        Backend backend = start(Integer.getInteger("backend.port", 8848));
        System.out.println(backend.url());
    }
}
