// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Small readers of the JSON records shared by the routes. */
final class Json {

    private Json() {
    }

    /** The value as text, "" when absent or null (also for a null object). */
    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The value as a number, 0 when absent, empty or not a number. */
    static double num(JsonObject object, String key) {
        return num(text(object, key));
    }

    static double num(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The time as the app shows it: yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Lower-case hex MD5, as the app sends the pay password. */
    static String md5(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
