// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import static backend.Json.now;
import static backend.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The Mine tab: profile, sign-out, uploads, bank cards (seed/bankcards.json, banks by card prefix in dict "bank_type"),
 * addresses (seed/addresses.json, regions.json), bulletins, red-code coupons and cloud beans (records.json, yd.json).
 */
final class UserRoutes implements Routes {

    private static final String[] ADDRESS_KEYS = {"consignee", "mobile", "province", "city", "district", "address"};

    @Override
    public void register(Router router, Store store) {
        router.get("user/info", req -> Reply.ok(profile(req.account())));
        router.get("user/member-card", req -> {
            JsonObject data = new JsonObject();
            data.add("status", req.account().get("clStatus"));
            return Reply.ok(data);
        });
        router.get("user/browse-records", req -> Reply.ok(Paging.page(req, browses(store, req.account()))));
        router.post("auth/logout", req -> {
            req.account();
            store.signOut(req.token());
            return Reply.ok();
        });
        router.post("file/upload", req -> {
            req.account();
            Request.Part file = req.part("file");
            if (file == null) {
                throw new Reply.Failure(400, "请选择文件");
            }
            JsonObject data = new JsonObject();
            data.addProperty("link", store.putFile(file));
            return Reply.ok(data);
        });
        router.post("user/update", req -> {
            JsonObject account = req.account();
            for (String key : new String[]{"nickName", "avatar"}) {
                if (req.body().has(key) && text(req.body(), key).isEmpty()) {
                    throw new Reply.Failure(400, "资料不能为空");
                }
                if (req.body().has(key)) {
                    account.addProperty(key, text(req.body(), key));
                }
            }
            return Reply.ok(profile(account));
        });

        router.get("bankcard/list", req -> Reply.ok(Paging.page(req, mine(store, "bankcards", req.account()))));
        router.get("bankcard/bank", req -> {
            req.account();
            return Reply.ok(bank(store, req.query("cardNo", "")));
        });
        router.post("bankcard/save", req -> {
            JsonObject account = req.account();
            if (text(account, "idCard").isEmpty()) {
                throw new Reply.Failure(400, "请先完成实名认证");
            }
            JsonObject card = card(store, req.body());
            for (JsonElement mine : mine(store, "bankcards", account)) {
                if (text(mine.getAsJsonObject(), "cardNo").equals(text(card, "cardNo"))) {
                    throw new Reply.Failure(400, "该银行卡已绑定");
                }
            }
            card.addProperty("id", String.valueOf(store.nextId()));
            card.add("userId", account.get("id"));
            store.array("bankcards").add(card);
            return Reply.ok();
        });
        router.post("bankcard/update", req -> {
            JsonObject card = own(store, "bankcards", req.account(), text(req.body(), "id"));
            JsonObject changed = card(store, req.body());
            for (String key : changed.keySet()) {
                card.add(key, changed.get(key));
            }
            return Reply.ok();
        });
        router.delete("bankcard/{id}", req -> {
            store.array("bankcards").remove(own(store, "bankcards", req.account(), req.param("id")));
            return Reply.ok();
        });

        router.get("address/list", req -> Reply.ok(mine(store, "addresses", req.account())));
        router.get("address/tree", req -> Reply.ok(store.array("regions")));
        router.post("address/delete", req -> {
            store.array("addresses").remove(own(store, "addresses", req.account(), text(req.body(), "id")));
            return Reply.ok();
        });
        router.post("address/submit", req -> {
            JsonObject account = req.account();
            for (String key : ADDRESS_KEYS) {
                if (text(req.body(), key).isEmpty()) {
                    throw new Reply.Failure(400, "请填写完整的收货信息");
                }
            }
            JsonObject address;
            if (req.body().has("id")) {
                address = own(store, "addresses", account, text(req.body(), "id"));
            } else {
                address = new JsonObject();
                address.addProperty("id", store.nextId());
                address.add("userId", account.get("id"));
                store.array("addresses").add(address);
            }
            for (String key : ADDRESS_KEYS) {
                address.addProperty(key, text(req.body(), key));
            }
            return Reply.ok();
        });

        router.get("bulletin/page", req -> Reply.ok(Paging.page(req, store.array("bulletins"))));
        router.get("bulletin/{id}", req -> {
            JsonObject bulletin = store.find("bulletins", "id", req.param("id"));
            if (bulletin == null) {
                throw new Reply.Failure(404, "公告不存在");
            }
            return Reply.ok(bulletin);
        });

        router.post("user/red-code/exchange", req -> {
            JsonObject account = req.account();
            BigDecimal amount = amount(req.query("amount"));
            BigDecimal beans = number(account, "beans");
            if (amount.compareTo(beans) > 0) {
                throw new Reply.Failure(400, "红豆不足");
            }
            account.addProperty("beans", beans.subtract(amount));
            account.addProperty("redCodeCoupon", number(account, "redCodeCoupon").add(amount));
            record(store, account, "9", "+" + amount.toPlainString(), "红豆兑换红码券");
            Reply reply = Reply.ok();
            reply.json.addProperty("msg", "兑换成功");
            return reply;
        });
        router.get("user/account-records", req -> Reply.ok(Paging.page(req, records(store, req.account(), req.query("type", "")))));

        router.get("supply/extend-list", req -> Reply.ok(Paging.page(req, records(store, req.account(), "yd"))));
        router.get("supply/yd-withdrawal", req -> {
            req.account();
            return Reply.ok(store.object("yd"));
        });
        router.get("supply/yd-withdrawal/fee", req -> {
            req.account();
            return Reply.ok(fee(store, amount(req.query("amount"))));
        });
        router.post("supply/yd-withdrawal", req -> {
            JsonObject account = req.account();
            BigDecimal amount = amount(req.query("amount"));
            String fixed = text(store.object("yd"), "fixed");
            if (amount.compareTo(new BigDecimal(fixed)) < 0) {
                throw new Reply.Failure(400, "兑换云豆需" + fixed);
            }
            BigDecimal cloud = number(account, "cloudMoney");
            if (amount.compareTo(cloud) > 0) {
                throw new Reply.Failure(400, "云豆不足");
            }
            BigDecimal fee = new BigDecimal(text(fee(store, amount), "subAmount"));
            account.addProperty("cloudMoney", cloud.subtract(amount));
            account.addProperty("money", number(account, "money").add(amount).subtract(fee));
            record(store, account, "yd", "-" + amount.toPlainString(), "兑换金豆");
            record(store, account, "1", "+" + amount.subtract(fee).toPlainString(), "云豆兑换");
            return Reply.ok();
        });
    }

    /** UserInfoBean.Data: the account without its passwords, with account (the id), mobile and totalCoupon. */
    private static JsonObject profile(JsonObject account) {
        JsonObject data = account.deepCopy();
        data.remove("password");
        data.remove("payPassword");
        data.addProperty("account", text(account, "id"));
        data.addProperty("mobile", text(account, "phone"));
        data.addProperty("totalCoupon", account.has("couponIds") ? account.getAsJsonArray("couponIds").size() : 0);
        return data;
    }

    private static JsonArray mine(Store store, String name, JsonObject account) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : store.array(name)) {
            if (text(element.getAsJsonObject(), "userId").equals(text(account, "id"))) {
                mine.add(element);
            }
        }
        return mine;
    }

    private static JsonObject own(Store store, String name, JsonObject account, String id) {
        JsonObject item = store.find(name, "id", id);
        if (item == null || !text(item, "userId").equals(text(account, "id"))) {
            throw new Reply.Failure(404, "记录不存在");
        }
        return item;
    }

    /** The account's browse records, each with the name and price of the goods looked at. */
    private static JsonArray browses(Store store, JsonObject account) {
        JsonArray browses = new JsonArray();
        for (JsonElement element : mine(store, "browses", account)) {
            JsonObject browse = element.getAsJsonObject().deepCopy();
            JsonObject goods = store.find("goods", "id", text(browse, "goodsId"));
            browse.add("goodsName", goods.get("goodsName"));
            browse.add("goodsPrice", goods.get("goodsPrice"));
            browses.add(browse);
        }
        return browses;
    }

    /** The bank of a card number: the "bank_type" entry one of whose cardBin prefixes starts it. */
    private static JsonObject bank(Store store, String cardNo) {
        for (JsonElement element : store.array("dicts")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has("cardBin")) {
                for (JsonElement bin : entry.getAsJsonArray("cardBin")) {
                    if (cardNo.startsWith(bin.getAsString())) {
                        JsonObject bank = new JsonObject();
                        bank.add("bankCode", entry.get("dictKey"));
                        bank.add("bankName", entry.get("dictValue"));
                        return bank;
                    }
                }
            }
        }
        throw new Reply.Failure(400, "无法识别该银行卡");
    }

    /** A card from the body: the number must belong to the chosen bank; a credit card needs its date and code. */
    private static JsonObject card(Store store, JsonObject body) {
        String cardNo = text(body, "cardNo");
        String cardType = text(body, "cardType");
        if (!cardNo.matches("\\d{12,19}") || !text(body, "mobileNo").matches("1\\d{10}")
                || !cardType.matches("[12]")
                || cardType.equals("2") && (text(body, "validDate").isEmpty() || text(body, "cvv").isEmpty())) {
            throw new Reply.Failure(400, "请填写完整的银行卡信息");
        }
        JsonObject bank = bank(store, cardNo);
        if (!text(bank, "bankCode").equals(text(body, "bankCode"))) {
            throw new Reply.Failure(400, "卡号与所选银行不符");
        }
        JsonObject card = new JsonObject();
        card.add("bankCode", bank.get("bankCode"));
        card.add("bankName", bank.get("bankName"));
        card.addProperty("cardNo", cardNo);
        card.addProperty("cardType", Integer.parseInt(cardType));
        card.addProperty("mobileNo", text(body, "mobileNo"));
        return card;
    }

    /** The account's records of one type, newest first. */
    private static JsonArray records(Store store, JsonObject account, String type) {
        JsonArray records = new JsonArray();
        for (JsonElement element : mine(store, "records", account)) {
            if (text(element.getAsJsonObject(), "type").equals(type)) {
                records.add(element);
            }
        }
        return records;
    }

    /**
     * Adds a record of a change to one of the account's amounts, newest first: type "1" gold beans, "2" points,
     * "9" red-code coupons, "yd" cloud beans.
     */
    static void record(Store store, JsonObject account, String type, String amount, String remark) {
        JsonObject record = new JsonObject();
        record.add("userId", account.get("id"));
        record.addProperty("type", type);
        record.addProperty("amount", amount);
        record.addProperty("remark", remark);
        record.addProperty("createTime", now());
        store.array("records").asList().add(0, record);
    }

    /** The exchange fee of a cloud-bean amount: subRatio percent of it. */
    private static JsonObject fee(Store store, BigDecimal amount) {
        String ratio = text(store.object("yd"), "subRatio");
        JsonObject fee = new JsonObject();
        fee.addProperty("amount", amount.toPlainString());
        fee.addProperty("subAmount", amount.multiply(new BigDecimal(ratio))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString());
        fee.addProperty("ratio", ratio);
        return fee;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw new Reply.Failure(400, "请输入正确的数量");
    }

    private static BigDecimal number(JsonObject object, String key) {
        return text(object, key).isEmpty() ? BigDecimal.ZERO : object.get(key).getAsBigDecimal();
    }
}
