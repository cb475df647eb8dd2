// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state: each seed file /seed/&lt;name&gt;.json (stubs/server/resources/seed) loaded on first use and then
 * changed in memory, the sign-in tokens, uploaded files and the id counters. {@link #reset()} forgets all of it, so
 * the next use reloads the seed files.
 */
public final class Store {

    private final String baseUrl;
    private final Map<String, JsonElement> seeds = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Request.Part> files = new HashMap<>();
    private long lastId;
    private int lastOrderNo;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Back to the seed data: collections reload on next use; tokens, files and counters are dropped. */
    public void reset() {
        seeds.clear();
        tokens.clear();
        files.clear();
        lastId = 100000;
        lastOrderNo = 0;
    }

    /** The seed file whose root is an array (live: changes stay until reset). */
    public JsonArray array(String name) {
        return seed(name).getAsJsonArray();
    }

    /** The seed file whose root is an object (live: changes stay until reset). */
    public JsonObject object(String name) {
        return seed(name).getAsJsonObject();
    }

    /** The first object of collection {@code name} whose {@code key} reads as {@code value}, or null. */
    public JsonObject find(String name, String key, Object value) {
        for (JsonElement element : array(name)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    /** A new numeric id (seed data keeps its ids below 100000). */
    public long nextId() {
        return ++lastId;
    }

    /** A new order number: time stamp plus a sequence, e.g. "202405011230450001". */
    public String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++lastOrderNo % 10000);
    }

    /** This server's url for a path, e.g. url("files/a.png"). */
    public String url(String path) {
        return baseUrl + path;
    }

    /** A new random token (32 hex digits). */
    public static String randomToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Signs the account in: a new access token for it. */
    public String newToken(JsonObject account) {
        String token = randomToken();
        tokens.put(token, account.get("id").getAsString());
        return token;
    }

    /** Ends the session of this access token. */
    public void signOut(String token) {
        tokens.remove(token);
    }

    /** The account signed in with this access token, or null. */
    public JsonObject accountByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("accounts", "id", id);
    }

    /** Keeps an uploaded file; returns the url it is served at (GET files/{name}). */
    public String putFile(Request.Part part) {
        String filename = part.filename != null ? part.filename : "";
        int dot = filename.lastIndexOf('.');
        String name = nextId() + (dot >= 0 ? filename.substring(dot) : "");
        files.put(name, part);
        return url("files/" + name);
    }

    /** An uploaded file, or else one of the seed pictures (/seed/files/&lt;name&gt;), or null. */
    public Request.Part file(String name) {
        Request.Part part = files.get(name);
        if (part != null) {
            return part;
        }
        try (InputStream in = Store.class.getResourceAsStream("/seed/files/" + name)) {
            return in == null ? null : new Request.Part("file", name, null, in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Seed text may say ${server} for this server's url (e.g. "${server}files/avatar.png"). */
    private JsonElement seed(String name) {
        JsonElement loaded = seeds.get(name);
        if (loaded == null) {
            try (InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json")) {
                if (in == null) {
                    throw new IllegalStateException("no seed file /seed/" + name + ".json");
                }
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${server}", baseUrl);
                loaded = JsonParser.parseString(text);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            seeds.put(name, loaded);
        }
        return loaded;
    }
}
