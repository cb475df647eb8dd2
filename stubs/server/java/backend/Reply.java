// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * What a handler answers: the JSON envelope the app's beans read
 * ({"code":200,"success":true,"msg":"操作成功","data":...} or {"code":c,"success":false,"msg":m}, HTTP status 200),
 * or raw bytes (a served file).
 */
public final class Reply {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final JsonObject json;
    final byte[] bytes;
    final String contentType;

    private Reply(JsonObject json, byte[] bytes, String contentType) {
        this.json = json;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /** Success; {@code data} is a JsonElement or any object Gson can write (null for none). */
    public static Reply ok(Object data) {
        JsonObject json = envelope(200, true, "操作成功");
        json.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Reply(json, null, null);
    }

    public static Reply ok() {
        return ok(null);
    }

    /** Failure: 400 bad request, 401 not signed in, 404 not found, 409 pay password needed, 500 error. */
    public static Reply fail(int code, String msg) {
        return new Reply(envelope(code, false, msg), null, null);
    }

    /** Raw bytes with their content type (e.g. an uploaded picture). */
    public static Reply file(byte[] bytes, String contentType) {
        return new Reply(null, bytes, contentType != null ? contentType : "application/octet-stream");
    }

    /** Throw {@code new Reply.Failure(code, msg)} anywhere under a handler to answer {@link #fail}. */
    public static class Failure extends RuntimeException {

        final Reply reply;

        public Failure(int code, String msg) {
            super(msg);
            reply = fail(code, msg);
        }
    }

    private static JsonObject envelope(int code, boolean success, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("success", success);
        json.addProperty("msg", msg);
        return json;
    }
}
