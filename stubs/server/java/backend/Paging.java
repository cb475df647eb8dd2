// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** One page of a list: {"records":[...],"total":N,"size":S,"current":C,"pages":P}. */
public final class Paging {

    private Paging() {
    }

    /** Pages by the query params {@code current} (from 1, default 1) and {@code size} (default 10). */
    public static JsonObject page(Request request, JsonArray all) {
        return page(all, request.queryInt("current", 1), request.queryInt("size", 10));
    }

    public static JsonObject page(JsonArray all, int current, int size) {
        int total = all.size();
        JsonArray records = new JsonArray();
        if (size > 0) {
            for (int i = Math.max(0, (current - 1) * size); i < Math.min(total, current * size); i++) {
                records.add(all.get(i));
            }
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", total);
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", size > 0 ? (total + size - 1) / size : 0);
        return page;
    }
}
