// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The update check at start: the published versions of seed/versions.json. */
final class MainRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        router.get("app/version", request -> Reply.ok(newest(store, request.query("type"), false)));

        router.get("app/version/forced", request -> {
            JsonObject forced = newest(store, request.query("type"), true);
            return Reply.ok(forced != null ? forced : newest(store, request.query("type"), false));
        });
    }

    /** The highest version of that client type (only the forced ones if asked), or null. */
    private static JsonObject newest(Store store, String type, boolean forcedOnly) {
        JsonObject best = null;
        for (JsonElement element : store.array("versions")) {
            JsonObject record = element.getAsJsonObject();
            if (!record.get("type").getAsString().equals(type)
                    || forcedOnly && record.get("isForced").getAsInt() != 1) {
                continue;
            }
            if (best == null || compare(record.get("version").getAsString(), best.get("version").getAsString()) > 0) {
                best = record;
            }
        }
        if (best == null && !forcedOnly) {
            throw new Reply.Failure(404, "暂无版本信息");
        }
        return best;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
