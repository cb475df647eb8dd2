// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import static backend.Json.text;

import com.google.gson.JsonObject;

import java.net.URLConnection;

/** Sign-in (accounts from seed/accounts.json) and the served files. */
final class CoreRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        // {"username","password"}: the username or the phone of a seeded account
        router.post("auth/login", request -> {
            String username = text(request.body(), "username");
            String password = text(request.body(), "password");
            JsonObject account = store.find("accounts", "username", username);
            if (account == null) {
                account = store.find("accounts", "phone", username);
            }
            if (account == null || !text(account, "password").equals(password)) {
                return Reply.fail(400, "用户名或密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", store.newToken(account));
            data.addProperty("refreshToken", Store.randomToken());
            data.add("userId", account.get("id"));
            data.addProperty("nickname", text(account, "nickName"));
            data.addProperty("avatar", text(account, "avatar"));
            data.addProperty("phone", text(account, "phone"));
            return Reply.ok(data);
        });

        router.get("files/{name}", request -> {
            Request.Part file = store.file(request.param("name"));
            if (file == null) {
                return Reply.fail(404, "文件不存在");
            }
            return Reply.file(file.bytes, file.contentType != null ? file.contentType
                    : URLConnection.guessContentTypeFromName(request.param("name")));
        });
    }
}
