// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import static backend.Json.now;
import static backend.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * After-sales over the shop orders (seed/orders.json): a goods line of a paid order may be refunded while it has no
 * request that is under way or done. Requests (seed/refunds.json) keep their log; refundStatus 0 review, 1 approved,
 * 2 return shipped, 3 refunded, -1 rejected, -2 cancelled; logs oldest first. Return firms: seed/logistics_firms.json.
 */
final class RefundRoutes implements Routes {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("refund/count", req -> {
            JsonObject order = order(req.account(), req.query("orderNo", ""));
            int count = 0;
            for (JsonElement line : order.getAsJsonArray("orderDetailList")) {
                count += refundable(order, line.getAsJsonObject()) ? 1 : 0;
            }
            return Reply.ok(String.valueOf(count));
        });
        router.get("refund/order-lines", req -> {
            JsonObject order = order(req.account(), req.query("orderNo", ""));
            JsonArray data = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("orderDetailList")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject refund = null;
                for (JsonElement r : store.array("refunds")) {
                    if (covers(r.getAsJsonObject(), text(line, "id"))) {
                        refund = r.getAsJsonObject();
                    }
                }
                JsonObject item = new JsonObject();
                item.add("id", line.get("id"));
                item.addProperty("refundId", refund == null ? "" : text(refund, "id"));
                item.addProperty("refundStatus", refundable(order, line) ? 1 : 0);
                item.add("orderDetail", detail(line));
                data.add(item);
            }
            return Reply.ok(data);
        });
        router.get("refund/order-lines/by-ids", req -> Reply.ok(chosen(req.account(), req.query("ids", ""))));
        router.post("refund/apply", req -> {
            JsonObject account = req.account();
            JsonObject body = req.body();
            JsonObject chosen = chosen(account, text(body, "orderDetailId"));
            JsonObject refund = new JsonObject();
            refund.addProperty("id", String.valueOf(store.nextId()));
            refund.add("userId", account.get("id"));
            refund.add("orderNo", chosen.get("orderNo"));
            refund.addProperty("orderDetailIds", text(body, "orderDetailId"));
            refund.addProperty("refundType", text(body, "refundType"));
            refund.addProperty("refundStatus", 0);
            refund.add("amount", chosen.get("payPriceTotal"));
            for (String key : new String[]{"refundTag", "userRemark", "mobile", "imgs"}) {
                refund.addProperty(key, text(body, key));
            }
            refund.addProperty("createTime", now());
            refund.add("logs", new JsonArray());
            log(refund, "提交售后申请");
            store.array("refunds").add(refund);
            return Reply.ok();
        });
        router.get("refund/detail", req -> {
            JsonObject refund = refund(req.account(), req.query("id", ""));
            JsonObject data = refund.deepCopy();
            data.remove("logs");
            JsonArray lines = new JsonArray();
            for (JsonElement line : order(req.account(), text(refund, "orderNo")).getAsJsonArray("orderDetailList")) {
                if (covers(refund, text(line.getAsJsonObject(), "id"))) {
                    JsonObject item = new JsonObject();
                    item.add("orderDetail", detail(line.getAsJsonObject()));
                    lines.add(item);
                }
            }
            data.add("orderDetailList", lines);
            return Reply.ok(data);
        });
        router.get("refund/records", req -> {
            JsonArray logs = refund(req.account(), req.query("id", "")).getAsJsonArray("logs");
            JsonArray newestFirst = new JsonArray();
            for (int i = logs.size() - 1; i >= 0; i--) {
                newestFirst.add(logs.get(i));
            }
            return Reply.ok(newestFirst);
        });
        router.post("refund/cancel", req -> {
            JsonObject refund = refund(req.account(), req.query("id", ""));
            if (refund.get("refundStatus").getAsInt() != 0) {
                return Reply.fail(400, "当前售后不可撤销");
            }
            refund.addProperty("refundStatus", -2);
            log(refund, "买家撤销售后申请");
            return Reply.ok();
        });
        router.get("refund/logistics-firms", req -> {
            req.account();
            return Reply.ok(store.array("logistics_firms"));
        });
        router.post("refund/logistics", req -> {
            JsonObject body = req.body();
            JsonObject refund = refund(req.account(), text(body, "id"));
            if (refund.get("refundStatus").getAsInt() != 1 || !text(refund, "refundType").equals("1")) {
                return Reply.fail(400, "当前售后无需寄回商品");
            }
            refund.addProperty("refundStatus", 2);
            refund.add("shippingName", body.get("shippingName"));
            refund.add("shippingNo", body.get("shippingNo"));
            log(refund, "买家已寄回商品：" + text(body, "shippingName") + " " + text(body, "shippingNo"));
            return Reply.ok();
        });
    }

    /** The chosen lines (comma-joined ids) of one of the account's orders, all refundable, and their amount. */
    private JsonObject chosen(JsonObject account, String ids) {
        JsonObject order = null;
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : ids.split(",")) {
            JsonObject line = null;
            for (JsonElement o : store.array("orders")) {
                for (JsonElement l : o.getAsJsonObject().getAsJsonArray("orderDetailList")) {
                    if (text(l.getAsJsonObject(), "id").equals(id) && (order == null || order == o)) {
                        order = o.getAsJsonObject();
                        line = l.getAsJsonObject();
                    }
                }
            }
            if (line == null || !text(order, "userId").equals(text(account, "id")) || !refundable(order, line)) {
                throw new Reply.Failure(400, "所选商品不可申请售后");
            }
            JsonObject item = new JsonObject();
            item.add("orderDetail", detail(line));
            lines.add(item);
            JsonObject goods = line.getAsJsonObject("orderDetail");
            total = total.add(new BigDecimal(text(goods, "goodsPrice")).multiply(new BigDecimal(text(goods, "goodsNum"))));
        }
        JsonObject data = new JsonObject();
        data.add("orderNo", order.get("orderNo"));
        data.addProperty("payPriceTotal", total.toPlainString());
        data.add("orderDetailVOList", lines);
        return data;
    }

    private JsonObject order(JsonObject account, String orderNo) {
        JsonObject order = store.find("orders", "orderNo", orderNo);
        if (order == null || !text(order, "userId").equals(text(account, "id"))) {
            throw new Reply.Failure(404, "订单不存在");
        }
        return order;
    }

    private JsonObject refund(JsonObject account, String id) {
        JsonObject refund = store.find("refunds", "id", id);
        if (refund == null || !text(refund, "userId").equals(text(account, "id"))) {
            throw new Reply.Failure(404, "售后单不存在");
        }
        return refund;
    }

    /** A line of a paid order with no request that is under review, approved, shipped back or refunded. */
    private boolean refundable(JsonObject order, JsonObject line) {
        if (order.get("orderStatus").getAsInt() < 1) {
            return false;
        }
        for (JsonElement r : store.array("refunds")) {
            if (covers(r.getAsJsonObject(), text(line, "id")) && r.getAsJsonObject().get("refundStatus").getAsInt() >= 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean covers(JsonObject refund, String lineId) {
        return Arrays.asList(text(refund, "orderDetailIds").split(",")).contains(lineId);
    }

    /** The line's goods as the refund screens read them: with goodsId and goodsForm (from the goods when missing). */
    private JsonObject detail(JsonObject line) {
        JsonObject detail = line.getAsJsonObject("orderDetail").deepCopy();
        detail.add("goodsId", line.get("goodsId"));
        if (!detail.has("goodsForm")) {
            JsonObject goods = store.find("goods", "id", text(line, "goodsId"));
            detail.addProperty("goodsForm", goods == null || !goods.has("goodsForm") ? 0 : goods.get("goodsForm").getAsInt());
        }
        return detail;
    }

    private static void log(JsonObject refund, String remark) {
        JsonObject entry = new JsonObject();
        entry.addProperty("remark", remark);
        entry.addProperty("createTime", now());
        refund.getAsJsonArray("logs").add(entry);
    }
}
