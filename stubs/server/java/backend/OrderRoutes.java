// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import static backend.Json.md5;
import static backend.Json.now;
import static backend.Json.num;
import static backend.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop orders (seed/orders.json) and their payment (seed/payconfig.json): the preview of goods or cart lines (kept on
 * the account as its draft), submit (an unpaid order from the draft), pay with the balance ("money"), points
 * ("integral") or the member card ("clMemberCarMoney") after the pay password, or a bank card (accounts' bankcards)
 * with the SMS step; Alipay pays nothing here (billing). Then cancel, ship or recycle, confirm receipt, activate, the
 * lists by status and the detail. Supply goods (goodsForm 7) go to a warehouse (warehouses) instead of an address.
 */
final class OrderRoutes implements Routes {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("pay/methods", req -> Reply.ok(config().get("methods")));
        router.get("pay/config", req -> {
            req.account();
            return Reply.ok(config().get("methods"));
        });
        router.get("config/switch", req -> {
            JsonElement value = config().getAsJsonObject("switches").get(req.query("key", ""));
            return value == null ? Reply.fail(404, "配置不存在") : Reply.ok(value);
        });
        router.get("user/money-data", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("money", num(req.account(), "money"));
            data.addProperty("clMemberCarMoney", num(req.account(), "clMemberCarMoney"));
            return Reply.ok(data);
        });

        router.post("order/confirm", req -> Reply.ok(preview(req.account(), req.body())));
        router.post("order/submit", req -> submit(req.account(), req.body()));
        router.post("order/pay", req -> pay(req.account(), req.body()));
        router.post("order/pay/sms-confirm", req -> {
            JsonObject order = order(req.account(), text(req.body(), "orderNo"));
            JsonObject pending = order.getAsJsonObject("bankPay");
            if (pending == null || !text(pending, "hanpayOrderId").equals(text(req.body(), "hanpayOrderId"))
                    || !text(pending, "payNo").equals(text(req.body(), "payNo"))) {
                return Reply.fail(404, "支付单不存在");
            }
            if (!text(req.body(), "smsCode").equals(text(order, "smsCode"))) {
                return Reply.fail(400, "验证码错误");
            }
            order.remove("bankPay");
            order.remove("smsCode");
            paid(req.account(), order, 5);
            return ok("支付成功");
        });

        router.post("order/cancel", req -> change(req, 0, o -> o.addProperty("orderStatus", -1), "当前订单不可取消"));
        router.post("order/receive", req -> change(req, 2, o -> {
            o.addProperty("orderStatus", 3);
            o.addProperty("finishTime", now());
        }, "当前订单不可确认收货"));
        router.post("order/comment", req -> change(req, 3, o -> comment(req.account(), o, text(req.body(), "content")), "当前订单不可评价"));
        router.post("order/activate", req -> {
            JsonObject order = order(req.account(), text(req.body(), "orderNo"));
            if (num(order, "orderStatus") != 1 || num(order, "orderForm") != 1 || num(order, "isActivate") != 0) {
                return Reply.fail(400, "当前订单不可激活");
            }
            order.addProperty("isActivate", 1);
            return ok("激活成功");
        });
        // type 1 ships the startup goods to the order's address, type 2 recycles them
        router.post("order/consignment", req -> {
            JsonObject order = order(req.account(), req.query("orderNo", ""));
            String type = req.query("type", "");
            if (num(order, "orderStatus") != 1 || num(order, "orderType") != 5 || num(order, "startupStatus") != 5) {
                return Reply.fail(400, "当前订单不可发货或回收");
            }
            if (line(order, req.query("orderDetailId", "")) == null) {
                return Reply.fail(404, "订单商品不存在");
            }
            if (!req.query("goodsNum", "").equals(text(order, "goodsNum"))) {
                return Reply.fail(400, "商品数量不符");
            }
            if (type.equals("1")) {
                order.addProperty("orderStatus", 2);
                order.addProperty("sendTime", now());
                return ok("发货成功");
            } else if (type.equals("2")) {
                order.addProperty("startupStatus", 2);
                order.addProperty("consignmentTime", now());
                return ok("回收申请已提交");
            }
            return Reply.fail(400, "类型错误");
        });

        router.get("order/list/all", req -> Reply.ok(Paging.page(req, orders(req.account(), null, null))));
        router.get("order/list", req -> Reply.ok(Paging.page(req, orders(req.account(), "orderStatus", req.query("status", "")))));
        router.get("order/list/sell", req -> Reply.ok(Paging.page(req, orders(req.account(), "startupStatus", req.query("status", "")))));
        router.get("order/detail", req -> {
            String orderNo = req.query("orderNo", "");
            // a blind-box order's detail too: it holds shippingName and shippingNo (查看物流)
            JsonObject box = store.find("blindbox_orders", "orderNo", orderNo);
            boolean own = box != null && text(box, "userId").equals(text(req.account(), "id"));
            return Reply.ok(own ? box : SupplyRoutes.presaleLeft(order(req.account(), orderNo)));
        });
    }

    private JsonObject config() {
        return store.object("payconfig");
    }

    /**
     * The goods of cartIds (the account's cart lines) or of orderItem {goodsId, goodsSkuId, goodsNum}, by seller, with
     * the address (addrId, 0: the first one) or for supply goods the warehouse (addrId), the bound service centre, the
     * account's coupons that apply (couponId picks one) and the totals. Kept as the account's draft for submit.
     */
    private JsonObject preview(JsonObject account, JsonObject body) {
        List<JsonObject> items = new ArrayList<>();
        if (body.has("cartIds")) {
            for (JsonElement id : body.getAsJsonArray("cartIds")) {
                JsonObject cart = store.find("carts", "id", id.getAsString());
                if (cart == null || !text(cart, "userId").equals(text(account, "id"))) {
                    throw new Reply.Failure(404, "购物车中没有该商品");
                }
                items.add(item(cart, text(cart, "id")));
            }
        } else if (body.has("orderItem")) {
            items.add(item(body.getAsJsonObject("orderItem"), ""));
        }
        if (items.isEmpty()) {
            throw new Reply.Failure(400, "请选择商品");
        }
        Map<String, JsonObject> sellers = new LinkedHashMap<>();
        BigDecimal goodsTotal = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        double give = 0;
        double deduct = 0;
        int form = 0;
        for (JsonObject item : items) {
            JsonObject seller = sellers.get(text(item, "sellerId"));
            if (seller == null) {
                seller = new JsonObject();
                seller.addProperty("sellerId", text(item, "sellerId"));
                JsonObject s = store.find("sellers", "id", text(item, "sellerId"));
                seller.addProperty("sellerName", s == null ? "" : text(s, "sellerName"));
                seller.addProperty("total", "0");
                seller.add("sellerCartItemList", new JsonArray());
                sellers.put(text(item, "sellerId"), seller);
            }
            BigDecimal sum = new BigDecimal(text(item, "goodsPrice")).multiply(BigDecimal.valueOf((long) num(item, "goodsNum")));
            seller.addProperty("total", new BigDecimal(text(seller, "total")).add(sum).toPlainString());
            seller.getAsJsonArray("sellerCartItemList").add(item);
            goodsTotal = goodsTotal.add(sum);
            fee = fee.add(new BigDecimal(text(item, "transportFee")).multiply(BigDecimal.valueOf((long) num(item, "goodsNum"))));
            give += num(item, "giveCloudWarehouseFund") * num(item, "goodsNum");
            deduct += num(item, "deductCloudWarehouseFund") * num(item, "goodsNum");
            form = Math.max(form, (int) num(item, "goodsForm"));
        }
        JsonArray coupons = new JsonArray();
        BigDecimal couponMoney = BigDecimal.ZERO;
        JsonArray couponIds = account.has("couponIds") ? account.getAsJsonArray("couponIds") : new JsonArray();
        for (JsonElement id : couponIds) {
            JsonObject coupon = store.find("coupons", "id", id.getAsString());
            JsonObject seller = coupon == null ? null : sellers.get(text(coupon, "sellerId"));
            if (seller != null && new BigDecimal(text(seller, "total")).compareTo(new BigDecimal(text(coupon, "minPrice"))) >= 0) {
                JsonObject c = coupon.deepCopy();
                boolean chosen = text(coupon, "id").equals(text(body, "couponId"));
                c.addProperty("isSelect", chosen ? 1 : 0);
                coupons.add(c);
                if (chosen) {
                    couponMoney = new BigDecimal(text(coupon, "money"));
                }
            }
        }
        JsonObject data = new JsonObject();
        JsonObject address = new JsonObject();
        String addrId = text(body, "addrId");
        if (form == 7) {
            JsonObject warehouse = store.find("warehouses", "id", addrId);
            data.addProperty("supplyWarehouse", warehouse == null ? "" : text(warehouse, "supplyWarehouse"));
        } else {
            for (JsonElement e : store.array("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (text(a, "userId").equals(text(account, "id")) && (addrId.equals("0") || text(a, "id").equals(addrId))) {
                    address = a;
                    break;
                }
            }
        }
        data.add("userAddress", address);
        JsonObject centre = store.find("sellers", "id", text(account, "serviceCenterId"));
        data.add("userBindSellerInfo", centre == null ? new JsonObject() : centre);
        data.addProperty("myStartupFund", text(account, "myStartupFund"));
        data.addProperty("myRedCodeCoupon", text(account, "redCodeCoupon"));
        data.addProperty("couponsMoney", String.valueOf(couponMoney.doubleValue()));
        data.add("couponsList", coupons);
        JsonArray sellerList = new JsonArray();
        sellers.values().forEach(sellerList::add);
        data.add("sellerCartList", sellerList);
        data.addProperty("goodsPriceTotal", goodsTotal.toPlainString());
        data.addProperty("transportFee", fee.toPlainString());
        data.addProperty("orderPriceTotal", goodsTotal.add(fee).subtract(couponMoney).max(BigDecimal.ZERO).toPlainString());
        data.addProperty("giveCloudWarehouseFund", give);
        data.addProperty("deductCloudWarehouseFund", deduct);
        JsonObject draft = data.deepCopy();
        draft.addProperty("couponId", couponMoney.signum() > 0 ? text(body, "couponId") : "");
        draft.addProperty("logisticsType", body.has("logisticsType") ? text(body, "logisticsType") : "2");
        draft.addProperty("goodsForm", form);
        account.add("orderDraft", draft);
        return data;
    }

    /** One confirm line from a cart line or an orderItem: the goods (and SKU) as they are now. */
    private JsonObject item(JsonObject from, String cartId) {
        JsonObject goods = store.find("goods", "id", text(from, "goodsId"));
        if (goods == null) {
            throw new Reply.Failure(404, "商品不存在");
        }
        int num = (int) num(from, "goodsNum");
        if (num < 1) {
            throw new Reply.Failure(400, "请输入商品数量");
        }
        JsonObject sku = null;
        if (goods.has("goodsSkuList")) {
            for (JsonElement e : goods.getAsJsonArray("goodsSkuList")) {
                if (text(e.getAsJsonObject(), "id").equals(text(from, "goodsSkuId"))) {
                    sku = e.getAsJsonObject();
                }
            }
            if (sku == null) {
                throw new Reply.Failure(400, "请选择商品规格");
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("cartId", cartId);
        item.addProperty("goodsId", text(goods, "id"));
        item.addProperty("sellerId", text(goods, "sellerId"));
        item.addProperty("categoryId", text(goods, "categoryId"));
        item.addProperty("goodsName", text(goods, "goodsName"));
        item.addProperty("goodsImg", sku != null && !text(sku, "img").isEmpty() ? text(sku, "img") : text(goods, "goodsImg"));
        item.addProperty("spec", sku == null ? "" : text(sku, "spec"));
        item.addProperty("goodsSpec", sku == null ? "" : text(sku, "spec").replaceAll("[{}\"]", ""));
        item.addProperty("goodsPrice", text(sku != null ? sku : goods, "goodsPrice"));
        item.addProperty("transportFee", text(goods, "transportFee").isEmpty() ? "0" : text(goods, "transportFee"));
        item.addProperty("goodsType", (int) num(goods, "goodsType"));
        item.addProperty("goodsForm", (int) num(goods, "goodsForm"));
        item.addProperty("goodsNum", num);
        item.addProperty("goodsTotal", (int) num(sku != null ? sku : goods, sku != null ? "goodsStock" : "goodsStocksTotal"));
        item.addProperty("isLimitRegion", 0);
        item.addProperty("isServiceCenter", (int) num(goods, "isServiceCenter"));
        for (String key : new String[]{"giveBeans", "giveHmbc", "giveCloudWarehouseFund", "deductCloudWarehouseFund"}) {
            item.addProperty(key, num(goods, key));
        }
        return item;
    }

    /** {"orderShopList":[{"sellerId","remarks"}]}: one unpaid order of those sellers' lines of the draft. */
    private Reply submit(JsonObject account, JsonObject body) {
        JsonObject draft = account.getAsJsonObject("orderDraft");
        if (draft == null) {
            return Reply.fail(400, "请先确认订单");
        }
        int form = (int) num(draft, "goodsForm");
        JsonObject address = draft.getAsJsonObject("userAddress");
        if (form == 7 ? text(draft, "supplyWarehouse").isEmpty() : !address.has("consignee")) {
            return Reply.fail(400, form == 7 ? "请选择供应链仓" : "请选择收货地址");
        }
        List<String> names = new ArrayList<>();
        List<String> remarks = new ArrayList<>();
        JsonArray lines = new JsonArray();
        JsonObject first = null;
        int goodsNum = 0;
        double beans = 0;
        double hmbc = 0;
        boolean centre = false;
        for (JsonElement e : body.has("orderShopList") ? body.getAsJsonArray("orderShopList") : new JsonArray()) {
            JsonObject shop = e.getAsJsonObject();
            for (JsonElement s : draft.getAsJsonArray("sellerCartList")) {
                if (!text(s.getAsJsonObject(), "sellerId").equals(text(shop, "sellerId"))) {
                    continue;
                }
                names.add(text(s.getAsJsonObject(), "sellerName"));
                if (!text(shop, "remarks").isEmpty() && !remarks.contains(text(shop, "remarks"))) {
                    remarks.add(text(shop, "remarks"));
                }
                for (JsonElement i : s.getAsJsonObject().getAsJsonArray("sellerCartItemList")) {
                    JsonObject item = i.getAsJsonObject();
                    first = first == null ? item : first;
                    goodsNum += (int) num(item, "goodsNum");
                    beans += num(item, "giveBeans") * num(item, "goodsNum");
                    hmbc += num(item, "giveHmbc") * num(item, "goodsNum");
                    centre |= num(item, "isServiceCenter") == 1;
                    JsonObject detail = new JsonObject();
                    for (String key : new String[]{"goodsId", "categoryId", "goodsName", "goodsImg", "goodsPrice", "goodsNum", "goodsType", "goodsForm"}) {
                        detail.add(key, item.get(key));
                    }
                    detail.addProperty("id", text(item, "goodsId"));
                    detail.addProperty("goodsSpec", text(item, "spec"));
                    detail.addProperty("goodsPriceTotal", new BigDecimal(text(item, "goodsPrice"))
                            .multiply(BigDecimal.valueOf((long) num(item, "goodsNum"))).toPlainString());
                    JsonObject line = new JsonObject();
                    line.addProperty("id", String.valueOf(store.nextId()));
                    line.addProperty("goodsId", text(item, "goodsId"));
                    line.addProperty("refundStatus", 0);
                    line.add("orderDetail", detail);
                    lines.add(line);
                    if (!text(item, "cartId").isEmpty()) {
                        store.array("carts").remove(store.find("carts", "id", text(item, "cartId")));
                    }
                }
            }
        }
        if (first == null) {
            return Reply.fail(400, "请选择商品");
        }
        if (centre && !draft.getAsJsonObject("userBindSellerInfo").has("sellerName")) {
            return Reply.fail(400, "请选择服务中心");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(store.nextId()));
        order.add("userId", account.get("id"));
        order.addProperty("orderNo", store.orderNo());
        order.addProperty("sellerId", text(first, "sellerId"));
        order.addProperty("sellerName", String.join("、", names));
        order.addProperty("orderStatus", 0);
        order.addProperty("payStatus", 0);
        order.addProperty("payType", 0);
        order.addProperty("orderType", (int) num(first, "goodsType"));
        order.addProperty("orderForm", (int) num(first, "goodsForm"));
        order.addProperty("startupStatus", 0);
        order.addProperty("isActivate", 0);
        order.addProperty("logisticsType", (int) num(draft, "logisticsType"));
        order.addProperty("goodsNum", goodsNum);
        order.add("goodsPrice", draft.get("goodsPriceTotal"));
        order.add("orderPrice", draft.get("orderPriceTotal"));
        order.addProperty("couponMoney", text(draft, "couponsMoney"));
        order.addProperty("startupFund", "0.0");
        order.add("logisticsFee", draft.get("transportFee"));
        order.addProperty("giveHmbc", (int) hmbc);
        order.addProperty("giveBeans", (int) beans);
        order.add("giveCloudWarehouseFund", draft.get("giveCloudWarehouseFund"));
        order.add("deductCloudWarehouseFund", draft.get("deductCloudWarehouseFund"));
        order.addProperty("supplyWarehouse", text(draft, "supplyWarehouse"));
        order.addProperty("sellerRemark", String.join("；", remarks));
        order.addProperty("createTime", now());
        for (String key : new String[]{"payTime", "sendTime", "consignmentTime", "finishTime", "shippingName", "shippingNo"}) {
            order.addProperty(key, "");
        }
        if (form != 7) {
            order.add("orderUserAddr", address);
        }
        order.add("orderDetailList", lines);
        if (form == 7) {
            SupplyRoutes.supplyOrder(store, order);
        }
        store.array("orders").add(order);
        if (!text(draft, "couponId").isEmpty()) {
            account.getAsJsonArray("couponIds").remove(store.find("coupons", "id", text(draft, "couponId")).get("id"));
        }
        account.remove("orderDraft");
        JsonObject data = new JsonObject();
        data.add("orderNo", order.get("orderNo"));
        return Reply.ok(data);
    }

    /**
     * {"orderNo","payType","password"|"bankId"}: 1 Alipay answers its pay page and leaves the order unpaid; 5 starts
     * the bank-card payment (its SMS step confirms it); 3 balance, 4 points (points goods only), 6 member card answer
     * 409 until the pay password (MD5) is sent, then take the order price from the account.
     */
    private Reply pay(JsonObject account, JsonObject body) throws Exception {
        JsonObject order = order(account, text(body, "orderNo"));
        if (num(order, "orderStatus") != 0) {
            return Reply.fail(400, "订单不是待付款状态");
        }
        int payType = (int) num(body, "payType");
        JsonObject data = new JsonObject();
        data.addProperty("payType", 0);
        data.addProperty("payChannel", payType == 6 ? 6 : 0);
        data.addProperty("data", "");
        if (payType == 1) {
            JsonObject payInfo = new JsonObject();
            payInfo.addProperty("pay_info", store.url("pay/alipay?orderNo=" + text(order, "orderNo")));
            JsonObject h5 = new JsonObject();
            h5.add("expend", payInfo);
            data.addProperty("payType", 1);
            data.addProperty("payChannel", 1);
            data.addProperty("data", h5.toString());
            return Reply.ok(data);
        }
        if (num(account, "cloudWarehouseFund") < num(order, "deductCloudWarehouseFund")) {
            return Reply.fail(400, "云仓值不足");
        }
        if (payType == 5) {
            JsonObject card = store.find("bankcards", "id", text(body, "bankId"));
            if (card == null || !text(card, "userId").equals(text(account, "id"))) {
                return Reply.fail(404, "银行卡不存在");
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("hanpayOrderId", "H" + store.nextId());
            pending.addProperty("payNo", "P" + store.nextId());
            order.add("bankPay", pending);
            // The code the bank texts to the card's phone: kept on the order, never sent to the app.
            order.addProperty("smsCode", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            data.addProperty("payChannel", 5);
            data.addProperty("data", pending.toString());
            return Reply.ok(data);
        }
        String field = payType == 3 ? "money" : payType == 4 ? "integral" : payType == 6 ? "clMemberCarMoney" : null;
        if (field == null || (payType == 4) != (num(order, "orderType") == 2) || payType == 6 && num(account, "clStatus") != 1) {
            return Reply.fail(400, "该订单不支持此支付方式");
        }
        if (text(body, "password").isEmpty()) {
            return Reply.fail(409, "请输入支付密码");
        }
        if (!text(body, "password").equals(md5(text(account, "payPassword")))) {
            return Reply.fail(401, "支付密码错误");
        }
        BigDecimal left = new BigDecimal(text(account, field)).subtract(new BigDecimal(text(order, "orderPrice")));
        if (left.signum() < 0) {
            return Reply.fail(400, payType == 4 ? "积分不足" : "余额不足");
        }
        account.addProperty(field, left);
        if (payType != 6) {
            UserRoutes.record(store, account, payType == 3 ? "1" : "2", "-" + text(order, "orderPrice"), "订单支付");
        }
        paid(account, order, payType);
        return Reply.ok(data);
    }

    private void paid(JsonObject account, JsonObject order, int payType) {
        order.addProperty("orderStatus", 1);
        order.addProperty("payStatus", 1);
        order.addProperty("payType", payType);
        order.addProperty("payTime", now());
        if (num(order, "orderType") == 5) {
            order.addProperty("startupStatus", 5);
        }
        if (num(order, "giveBeans") > 0) {
            account.addProperty("beans", (int) (num(account, "beans") + num(order, "giveBeans")));
        }
        double fund = num(order, "giveCloudWarehouseFund") - num(order, "deductCloudWarehouseFund");
        if (fund != 0) {
            account.addProperty("cloudWarehouseFund", num(account, "cloudWarehouseFund") + fund);
        }
    }

    private interface Change {
        void apply(JsonObject order);
    }

    /** {"orderNo"}: applies the change when the order is in status from, else 400 with refused. */
    private Reply change(Request req, int from, Change change, String refused) {
        JsonObject order = order(req.account(), text(req.body(), "orderNo"));
        if (num(order, "orderStatus") != from) {
            return Reply.fail(400, refused);
        }
        change.apply(order);
        return ok("操作成功");
    }

    /** The account's comment (content) on each goods of the order, newest first; the order is then commented (4). */
    private void comment(JsonObject account, JsonObject order, String content) {
        for (JsonElement e : order.getAsJsonArray("orderDetailList")) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(store.nextId()));
            comment.addProperty("goodsId", text(e.getAsJsonObject(), "goodsId"));
            comment.addProperty("nickName", text(account, "nickName"));
            comment.addProperty("avatar", text(account, "avatar"));
            comment.addProperty("content", content);
            comment.addProperty("createTime", now());
            store.array("comments").asList().add(0, comment);
        }
        order.addProperty("orderStatus", 4);
    }

    /** The account's order of that number, or 404. */
    private JsonObject order(JsonObject account, String orderNo) {
        JsonObject order = store.find("orders", "orderNo", orderNo);
        if (order == null || !text(order, "userId").equals(text(account, "id"))) {
            throw new Reply.Failure(404, "订单不存在");
        }
        return order;
    }

    private static JsonObject line(JsonObject order, String id) {
        for (JsonElement e : order.getAsJsonArray("orderDetailList")) {
            JsonObject line = e.getAsJsonObject();
            if (text(line, "id").equals(id) || text(line.getAsJsonObject("orderDetail"), "id").equals(id)) {
                return line;
            }
        }
        return null;
    }

    /** The account's shop orders (not the supply warehouse ones, form 7), newest first; key == value when given. */
    private JsonArray orders(JsonObject account, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, "userId").equals(text(account, "id")) && num(o, "orderForm") != 7
                    && (key == null || text(o, key).equals(value) && (!key.equals("startupStatus") || num(o, "orderType") == 5))) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).thenComparingDouble(o -> num(o, "id")).reversed());
        JsonArray sorted = new JsonArray();
        found.forEach(sorted::add);
        return sorted;
    }

    private static Reply ok(String msg) {
        Reply reply = Reply.ok();
        reply.json.addProperty("msg", msg);
        return reply;
    }
}
