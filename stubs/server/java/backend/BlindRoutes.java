// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import static backend.Json.md5;
import static backend.Json.now;
import static backend.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Blind boxes (seed/blindboxes.json, blindbox_categories.json) and their orders (blindbox_orders.json): an order is
 * placed unpaid, paid from the balance ("money") with the pay password, then its prizes are drawn by probability over
 * the prizes in stock; a paid order is shipped to an address (addresses) or recovered online for its prizes' worth.
 */
final class BlindRoutes implements Routes {

    private static final Random RANDOM = new Random();

    @Override
    public void register(Router router, Store store) {
        router.get("blindbox/categories", request -> Reply.ok(store.array("blindbox_categories")));

        router.get("blindbox/list", request -> {
            String categoryId = request.query("categoryId", "");
            String isHot = request.query("isHot", "");
            String name = request.query("blindBoxName", "");
            JsonArray found = new JsonArray();
            for (JsonElement element : store.array("blindboxes")) {
                JsonObject box = element.getAsJsonObject();
                if ((categoryId.isEmpty() || text(box, "categoryId").equals(categoryId))
                        && (isHot.isEmpty() || text(box, "isHot").equals(isHot))
                        && text(box, "blindBoxName").contains(name)) {
                    found.add(box);
                }
            }
            return Reply.ok(Paging.page(request, found));
        });

        router.get("blindbox/{id}", request -> Reply.ok(box(store, request.param("id"))));

        // every prize drawn from this box, newest order first, as "<nickname> 抽中了 <prize>"
        router.get("blindbox/{id}/winners", request -> {
            JsonArray orders = store.array("blindbox_orders");
            JsonArray lines = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (!text(order, "blindBoxId").equals(request.param("id"))) {
                    continue;
                }
                JsonObject account = store.find("accounts", "id", text(order, "userId"));
                for (JsonElement prize : prizes(order)) {
                    lines.add((account != null ? text(account, "nickName") : "用户") + " 抽中了 "
                            + text(prize.getAsJsonObject(), "goodsName"));
                }
            }
            return Reply.ok(lines);
        });

        router.get("blindbox/goods/{id}", request -> {
            for (JsonElement box : store.array("blindboxes")) {
                for (JsonElement prize : box.getAsJsonObject().getAsJsonArray("blindBoxGoods")) {
                    if (text(prize.getAsJsonObject(), "id").equals(request.param("id"))) {
                        return Reply.ok(prize);
                    }
                }
            }
            return Reply.fail(404, "奖品不存在");
        });

        // {"blindBoxId","num"}: a new unpaid order for num draws
        router.post("blindbox/order/submit", request -> {
            JsonObject account = request.account();
            JsonObject box = box(store, text(request.body(), "blindBoxId"));
            int num = request.body().get("num").getAsInt();
            int stock = 0;
            for (JsonElement prize : box.getAsJsonArray("blindBoxGoods")) {
                stock += prize.getAsJsonObject().get("stock").getAsInt();
            }
            if (num < 1 || stock < num) {
                return Reply.fail(400, "盲盒库存不足");
            }
            String price = new BigDecimal(text(box, "onePrice")).multiply(new BigDecimal(num)).setScale(2).toPlainString();
            JsonObject order = new JsonObject();
            order.addProperty("id", store.nextId());
            order.add("userId", account.get("id"));
            order.add("blindBoxId", box.get("id"));
            order.add("blindBoxName", box.get("blindBoxName"));
            order.add("blindBoxCover", box.get("blindBoxCover"));
            order.addProperty("orderNo", store.orderNo());
            order.addProperty("payType", 0);
            order.addProperty("orderStatus", 0);
            order.addProperty("isSend", 0);
            order.addProperty("num", num);
            order.addProperty("goodsPrice", price);
            order.addProperty("orderPrice", price);
            order.addProperty("logisticsFee", "0.00");
            order.addProperty("createTime", now());
            JsonObject detail = new JsonObject();
            detail.add("orderDetailList", new JsonArray());
            order.add("blindBoxOrderDetail", detail);
            store.array("blindbox_orders").add(order);
            JsonObject data = new JsonObject();
            data.add("orderNo", order.get("orderNo"));
            data.add("orderPrice", order.get("orderPrice"));
            return Reply.ok(data);
        });

        // {"orderNo","payType","password"}: payType 3 pays from the balance; 409 until the pay password (MD5) is sent
        router.post("blindbox/order/pay", request -> {
            JsonObject account = request.account();
            JsonObject order = order(store, account, request.body());
            if (order.get("orderStatus").getAsInt() != 0) {
                return Reply.fail(400, "订单已支付");
            }
            if (request.body().get("payType").getAsInt() != 3) {
                return Reply.fail(400, "该支付方式暂不可用");
            }
            String password = text(request.body(), "password");
            if (password.isEmpty()) {
                return Reply.fail(409, "请输入支付密码");
            }
            if (!password.equals(md5(text(account, "payPassword")))) {
                return Reply.fail(400, "支付密码错误");
            }
            BigDecimal money = account.get("money").getAsBigDecimal();
            BigDecimal price = new BigDecimal(text(order, "orderPrice"));
            if (money.compareTo(price) < 0) {
                return Reply.fail(400, "余额不足");
            }
            account.addProperty("money", money.subtract(price));
            UserRoutes.record(store, account, "1", "-" + text(order, "orderPrice"), "盲盒支付");
            order.addProperty("payType", 3);
            order.addProperty("orderStatus", 1);
            order.addProperty("payTime", now());
            JsonObject data = new JsonObject();
            data.addProperty("payType", 0);
            data.addProperty("payChannel", 0);
            return Reply.ok(data);
        });

        // {"orderNo"}: the paid order's prizes, drawn once (by probability over the prizes still in stock)
        router.post("blindbox/order/ogsd", request -> {
            JsonObject order = order(store, request.account(), request.body());
            if (order.get("orderStatus").getAsInt() < 1) {
                return Reply.fail(400, "订单未支付");
            }
            JsonArray list = prizes(order);
            if (list.size() == 0) {
                JsonArray stocked = box(store, text(order, "blindBoxId")).getAsJsonArray("blindBoxGoods");
                for (int i = 0; i < order.get("num").getAsInt(); i++) {
                    JsonObject prize = draw(stocked);
                    if (prize == null) {
                        break;
                    }
                    prize.addProperty("stock", prize.get("stock").getAsInt() - 1);
                    addPrize(list, prize);
                }
            }
            JsonArray drawn = new JsonArray();
            for (JsonElement element : list) {
                JsonObject prize = element.getAsJsonObject().deepCopy();
                for (int i = prize.remove("goodsNum").getAsInt(); i > 0; i--) {
                    drawn.add(prize);
                }
            }
            return Reply.ok(drawn);
        });

        router.post("blindbox/order/recovery-info", request ->
                Reply.ok(recovery(unsent(order(store, request.account(), request.body())))));

        // {"orderNo"}: the prizes' worth back to the balance instead of shipping them
        router.post("blindbox/order/recovery", request -> {
            JsonObject account = request.account();
            JsonObject order = unsent(order(store, account, request.body()));
            account.addProperty("money", account.get("money").getAsBigDecimal().add(new BigDecimal(recovery(order))));
            UserRoutes.record(store, account, "1", "+" + recovery(order), "盲盒回收");
            order.addProperty("orderStatus", 5);
            order.addProperty("recoveryTime", now());
            return Reply.ok();
        });

        // {"addrId","orderNo"}: ship the prizes to one of the user's addresses
        router.post("blindbox/order/send", request -> {
            JsonObject account = request.account();
            JsonObject order = unsent(order(store, account, request.body()));
            JsonObject address = store.find("addresses", "id", text(request.body(), "addrId"));
            if (address == null || !text(address, "userId").equals(text(account, "id"))) {
                return Reply.fail(400, "请选择收货地址");
            }
            JsonObject copy = new JsonObject();
            for (String key : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) {
                copy.add(key, address.get(key));
            }
            order.add("orderUserAddr", copy);
            order.addProperty("isSend", 1);
            return Reply.ok();
        });

        router.post("blindbox/order/receipt", request -> {
            JsonObject order = order(store, request.account(), request.body());
            if (order.get("orderStatus").getAsInt() != 2) {
                return Reply.fail(400, "订单未发货");
            }
            order.addProperty("orderStatus", 3);
            order.addProperty("finishTime", now());
            return Reply.ok();
        });

        // the user's orders, newest first, of one orderStatus if given
        router.get("blindbox/order/list", request -> {
            String userId = text(request.account(), "id");
            String status = request.query("orderStatus", "");
            JsonArray orders = store.array("blindbox_orders");
            JsonArray mine = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (text(order, "userId").equals(userId) && (status.isEmpty() || text(order, "orderStatus").equals(status))) {
                    order.addProperty("recoveryMoney", recovery(order));
                    mine.add(order);
                }
            }
            return Reply.ok(Paging.page(request, mine));
        });

        router.get("blindbox/order/{id}", request -> {
            JsonObject order = store.find("blindbox_orders", "id", request.param("id"));
            if (order == null || !text(order, "userId").equals(text(request.account(), "id"))) {
                return Reply.fail(404, "订单不存在");
            }
            return Reply.ok(order);
        });
    }

    private static JsonObject box(Store store, String id) {
        JsonObject box = store.find("blindboxes", "id", id);
        if (box == null) {
            throw new Reply.Failure(404, "盲盒不存在");
        }
        return box;
    }

    /** The signed-in user's order named by the body's orderNo. */
    private static JsonObject order(Store store, JsonObject account, JsonObject body) {
        JsonObject order = store.find("blindbox_orders", "orderNo", text(body, "orderNo"));
        if (order == null || !text(order, "userId").equals(text(account, "id"))) {
            throw new Reply.Failure(404, "订单不存在");
        }
        return order;
    }

    /** The order if it is paid and neither shipped nor recovered (the only state that may be shipped or recovered). */
    private static JsonObject unsent(JsonObject order) {
        if (order.get("orderStatus").getAsInt() != 1 || order.get("isSend").getAsInt() != 0) {
            throw new Reply.Failure(400, "该订单不能发货或回收");
        }
        return order;
    }

    private static JsonArray prizes(JsonObject order) {
        return order.getAsJsonObject("blindBoxOrderDetail").getAsJsonArray("orderDetailList");
    }

    /** The recovery amount: the worth of the order's prizes. */
    private static String recovery(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : prizes(order)) {
            JsonObject prize = element.getAsJsonObject();
            sum = sum.add(new BigDecimal(text(prize, "goodsPrice")).multiply(prize.get("goodsNum").getAsBigDecimal()));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One prize of those in stock, weighted by probability; null when none is left. */
    private static JsonObject draw(JsonArray prizes) {
        double total = 0;
        for (JsonElement prize : prizes) {
            if (prize.getAsJsonObject().get("stock").getAsInt() > 0) {
                total += prize.getAsJsonObject().get("probability").getAsDouble();
            }
        }
        double at = RANDOM.nextDouble() * total;
        JsonObject last = null;
        for (JsonElement element : prizes) {
            JsonObject prize = element.getAsJsonObject();
            if (prize.get("stock").getAsInt() > 0) {
                last = prize;
                at -= prize.get("probability").getAsDouble();
                if (at < 0) {
                    return prize;
                }
            }
        }
        return last;
    }

    private static void addPrize(JsonArray list, JsonObject prize) {
        for (JsonElement element : list) {
            JsonObject line = element.getAsJsonObject();
            if (text(line, "id").equals(text(prize, "id"))) {
                line.addProperty("goodsNum", line.get("goodsNum").getAsInt() + 1);
                return;
            }
        }
        JsonObject line = new JsonObject();
        for (String key : new String[]{"id", "goodsName", "goodsCover", "goodsPrice"}) {
            line.add(key, prize.get(key));
        }
        line.addProperty("goodsNum", 1);
        list.add(line);
    }
}
