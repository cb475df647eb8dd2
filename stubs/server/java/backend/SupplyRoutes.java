// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import static backend.Json.now;
import static backend.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Supply chain: warehouses and their settings, the user's goodsForm 7 orders ("orders", orderForm 7) with their
 * supplyType (1 kept in the warehouse, 2 pick-up applied for, 0 consigned: settled as the warehouse supplies it),
 * pick-up and sell quotes, settlement records and rule texts (seed/supply.json, seed/warehouses.json).
 */
final class SupplyRoutes implements Routes {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;

        router.get("supply/warehouse-config", req -> {
            JsonObject config = new JsonObject();
            config.add("startShopNum", supply().get("startShopNum"));
            return Reply.ok(config);
        });
        router.get("supply/page", req -> {
            req.account();
            return Reply.ok(Paging.page(req, store.array("warehouses")));
        });
        router.get("supply/orders", req -> {
            String id = text(req.account(), "id");
            String status = req.query("orderStatus", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.array("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (text(o, "userId").equals(id) && text(o, "orderForm").equals("7")
                        && (status.isEmpty() || text(o, "orderStatus").equals(status))) {
                    supplyOrder(store, o);
                    found.add(o);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
            JsonArray records = new JsonArray();
            found.forEach(records::add);
            return Reply.ok(Paging.page(req, records));
        });
        router.get("supply/order/pickup-info", req -> {
            JsonObject account = req.account();
            JsonObject order = order(account, req.query("orderNo", ""));
            JsonObject warehouse = store.find("warehouses", "supplyWarehouse", text(order, "supplyWarehouse"));
            JsonObject info = new JsonObject();
            info.add("consignee", account.get("realName"));
            info.add("mobile", account.get("phone"));
            info.add("supplyWarehouse", order.get("supplyWarehouse"));
            boolean approved = order.has("pickupApproved") && order.get("pickupApproved").getAsBoolean();
            info.addProperty("supplyWarehouseAddress", approved && warehouse != null ? text(warehouse, "address") : "");
            return Reply.ok(info);
        });
        router.get("supply/order/sell-info", req -> {
            JsonObject order = order(req.account(), req.query("orderNo", ""));
            int left = order.get("goodsNum").getAsInt() - order.get("supplyNum").getAsInt();
            BigDecimal price = new BigDecimal(text(goods(order), "supplyPrice"));
            JsonObject quote = new JsonObject();
            quote.addProperty("goodsNum", left);
            quote.addProperty("supplyPrice", price.toPlainString());
            quote.addProperty("supplyPriceTotal", price.multiply(BigDecimal.valueOf(left)).toPlainString());
            return Reply.ok(quote);
        });
        // {"orderNo", "supplyType"}: "2" applies for pick-up (kept, pick-up time reached), "1" withdraws that
        // application, "0" consigns the kept goods to the warehouse.
        router.post("supply/order/supply-type", req -> {
            JsonObject order = order(req.account(), text(req.body(), "orderNo"));
            String wanted = text(req.body(), "supplyType");
            int now = order.get("supplyType").getAsInt();
            if (order.get("orderStatus").getAsInt() != 1) {
                return Reply.fail(400, "订单当前状态不可操作");
            }
            String handle = text(order, "handleDateTime");
            if (wanted.equals("2") && now == 1 && !handle.equals("-1") && !handle.equals("0")) {
                return Reply.fail(400, text(order, "handleDateTimeStr"));
            }
            if (!(wanted.equals("2") && now == 1 || wanted.equals("1") && now == 2 || wanted.equals("0") && now == 1)) {
                return Reply.fail(400, now == 2 ? "提货申请审核中" : "订单当前状态不可操作");
            }
            order.addProperty("supplyType", Integer.parseInt(wanted));
            order.remove("pickupApproved");
            if (wanted.equals("0")) {
                order.addProperty("consignmentTime", now());
            }
            return Reply.ok();
        });
        router.get("supply/rules", req -> {
            JsonObject rule = supply().getAsJsonObject("rules").getAsJsonObject(req.query("ruleKey", ""));
            return rule == null ? Reply.fail(404, "规则不存在") : Reply.ok(rule);
        });
        router.get("supply/settle-records", req -> {
            String orderNo = text(order(req.account(), req.query("orderNo", "")), "orderNo");
            JsonArray records = new JsonArray();
            for (JsonElement e : supply().getAsJsonArray("settles")) {
                if (text(e.getAsJsonObject(), "orderNo").equals(orderNo)) {
                    records.add(e);
                }
            }
            return Reply.ok(Paging.page(req, records));
        });
        router.get("supply/settle-records/{id}", req -> {
            JsonObject account = req.account();
            for (JsonElement e : supply().getAsJsonArray("settles")) {
                JsonObject record = e.getAsJsonObject();
                if (text(record, "id").equals(req.param("id"))) {
                    order(account, text(record, "orderNo"));
                    return Reply.ok(record);
                }
            }
            return Reply.fail(404, "结算记录不存在");
        });
    }

    /**
     * Makes a goodsForm 7 order a supply order kept in its warehouse (supplyWarehouse), unless it is one already: for
     * order/submit. Presale goods may be picked up presaleDay days after the order (presaleEnd).
     */
    static void supplyOrder(Store store, JsonObject order) {
        if (order.has("supplyType")) {
            presaleLeft(order);
            return;
        }
        String goodsId = text(order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject(), "goodsId");
        JsonObject goods = store.find("goods", "id", goodsId);
        boolean presale = text(goods, "isPresale").equals("1");
        order.addProperty("supplyType", 1);
        order.addProperty("supplyNum", 0);
        order.addProperty("handleDateTime", presale ? String.valueOf(goods.get("presaleDay").getAsLong() * 86400000L) : "-1");
        if (presale) {
            order.addProperty("presaleEnd", System.currentTimeMillis() + Long.parseLong(text(order, "handleDateTime")));
        }
        order.addProperty("handleDateTimeStr", presale ? "预售商品，预售期满后可申请提货" : "");
    }

    /** A presale order's handleDateTime answers the ms left until its presaleEnd, 0 once passed. */
    static JsonObject presaleLeft(JsonObject order) {
        if (order.has("presaleEnd")) {
            long left = order.get("presaleEnd").getAsLong() - System.currentTimeMillis();
            order.addProperty("handleDateTime", String.valueOf(Math.max(0, left)));
        }
        return order;
    }

    private JsonObject supply() {
        return store.object("supply");
    }

    /** The account's supply order of that number: 404 when there is none. */
    private JsonObject order(JsonObject account, String orderNo) {
        JsonObject order = store.find("orders", "orderNo", orderNo);
        if (order == null || !text(order, "userId").equals(text(account, "id"))
                || !text(order, "orderForm").equals("7")) {
            throw new Reply.Failure(404, "订单不存在");
        }
        supplyOrder(store, order);
        return order;
    }

    private JsonObject goods(JsonObject order) {
        String id = text(order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject(), "goodsId");
        return store.find("goods", "id", id);
    }
}
