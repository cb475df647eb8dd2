// Part of the backend stand-in for this app (stubs/server): the app's HTTP backend can't be had, so this small server replaces it.
package backend;

import static backend.Json.now;
import static backend.Json.num;
import static backend.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Home feed, goods, search, detail, comments, dictionaries, cart, stores and service centres. */
final class IndexRoutes implements Routes {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;

        router.get("banner/list", req -> Reply.ok(where("banners", "bannerType", req.query("bannerType", "0"))));
        router.get("home/pictures", req -> Reply.ok(where("categories", "parentId", req.query("isNand", "0"))));
        router.get("home/index-pictures", req -> {
            JsonArray shown = new JsonArray();
            for (JsonElement c : where("categories", "parentId", req.query("isNand", "0"))) {
                if (text(c.getAsJsonObject(), "isShow").equals(req.query("isShow", "1"))) {
                    shown.add(c);
                }
            }
            return Reply.ok(shown);
        });
        router.get("goods/like", req -> {
            JsonArray liked = new JsonArray();
            for (JsonObject g : goods()) {
                if (num(g, "goodsForm") < 7) {
                    liked.add(listed(g));
                }
            }
            return Reply.ok(Paging.page(req, liked));
        });
        router.get("goods/special", req -> Reply.ok(Paging.page(flagged("isSpecial"), 1, 3)));
        router.get("goods/recommend", req -> Reply.ok(Paging.page(flagged("isRecommend"), 1, 3)));
        router.get("goods/search", req -> Reply.ok(Paging.page(req, search(req.queries()))));
        router.get("goods/detail/{code}", req -> {
            JsonObject goods = goodsOr404(req.param("code"));
            JsonObject account = store.accountByToken(req.token());
            if (account != null) {
                // a signed-in user's look: one browse record per goods, newest first
                store.array("browses").asList().removeIf(b -> text(b.getAsJsonObject(), "userId").equals(text(account, "id"))
                        && text(b.getAsJsonObject(), "goodsId").equals(text(goods, "id")));
                JsonObject browse = new JsonObject();
                browse.add("userId", account.get("id"));
                browse.add("goodsId", goods.get("id"));
                browse.addProperty("createTime", now());
                store.array("browses").asList().add(0, browse);
            }
            return Reply.ok(detail(goods));
        });
        router.get("goods/{goodsId}/comments", req -> Reply.ok(Paging.page(req, where("comments", "goodsId", req.param("goodsId")))));
        router.get("dict/list", req -> Reply.ok(where("dicts", "dictType", req.query("dictType", ""))));

        router.post("cart/add", req -> {
            JsonObject account = req.account();
            JsonObject goods = goodsOr404(text(req.body(), "goodsId"));
            String skuId = text(req.body(), "goodsSkuId");
            JsonObject sku = sku(goods, skuId);
            if (sku == null && goods.has("goodsSkuList")) {
                return Reply.fail(400, "请选择商品规格");
            }
            int num = Integer.parseInt(text(req.body(), "goodsNum").isEmpty() ? "0" : text(req.body(), "goodsNum"));
            if (num < 1) {
                return Reply.fail(400, "请输入商品数量");
            }
            String giftId = text(req.body(), "giftId");
            JsonObject line = null;
            for (JsonObject c : cart(account)) {
                if (text(c, "goodsId").equals(text(goods, "id")) && text(c, "goodsSkuId").equals(sku == null ? "" : skuId)
                        && text(c, "giftId").equals(giftId)) {
                    line = c;
                }
            }
            int total = num + (line == null ? 0 : line.get("goodsNum").getAsInt());
            checkQuantity(goods, sku, total);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", String.valueOf(store.nextId()));
                line.add("userId", account.get("id"));
                line.addProperty("goodsId", text(goods, "id"));
                line.addProperty("goodsSkuId", sku == null ? "" : skuId);
                line.addProperty("giftId", giftId);
                line.addProperty("goodsPrice", text(sku != null ? sku : goods, "goodsPrice"));
                line.addProperty("sellerId", text(goods, "sellerId"));
                line.addProperty("goodsName", text(goods, "goodsName"));
                line.addProperty("goodsImg", sku != null && !text(sku, "img").isEmpty() ? text(sku, "img") : text(goods, "goodsImg"));
                line.addProperty("goodsSpec", sku == null ? "" : text(sku, "spec").replaceAll("[{}\"]", ""));
                store.array("carts").add(line);
            }
            line.addProperty("goodsNum", total);
            return ok(null, "加入购物车成功");
        });
        router.get("cart/count", req -> Reply.ok(String.valueOf(cart(req.account()).size())));
        router.get("cart/list", req -> {
            JsonArray lines = new JsonArray();
            for (JsonObject c : cart(req.account())) {
                JsonObject line = c.deepCopy();
                line.add("cartId", c.get("id"));
                lines.add(line);
            }
            return Reply.ok(lines);
        });
        router.post("cart/update", req -> {
            JsonObject account = req.account();
            JsonObject line = null;
            for (JsonObject c : cart(account)) {
                if (text(c, "id").equals(text(req.body(), "cartId"))) {
                    line = c;
                }
            }
            if (line == null) {
                return Reply.fail(404, "购物车中没有该商品");
            }
            int num = req.body().get("goodsNumber").getAsInt();
            if (num < 1) {
                store.array("carts").remove(line);
                return Reply.ok();
            }
            JsonObject goods = goodsOr404(text(line, "goodsId"));
            checkQuantity(goods, sku(goods, text(line, "goodsSkuId")), num);
            line.addProperty("goodsNum", num);
            return Reply.ok();
        });

        router.get("store/{storeId}/coupons", req -> Reply.ok(where("coupons", "sellerId", req.param("storeId"))));
        router.post("coupon/receive", req -> {
            JsonObject account = req.account();
            JsonObject coupon = store.find("coupons", "id", text(req.body(), "id"));
            if (coupon == null) {
                return Reply.fail(404, "优惠券不存在");
            }
            if (!account.has("couponIds")) {
                account.add("couponIds", new JsonArray());
            }
            JsonArray ids = account.getAsJsonArray("couponIds");
            if (ids.contains(coupon.get("id"))) {
                return Reply.fail(400, "已领取过该优惠券");
            }
            ids.add(coupon.get("id"));
            return ok(null, "领取成功");
        });
        router.get("store/{storeId}/classify", req -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : goods()) {
                if (!text(g, "sellerId").equals(req.param("storeId"))) {
                    continue;
                }
                JsonObject category = store.find("categories", "id", text(g, "categoryId"));
                String name = category == null ? "其他" : text(category, "categoryName");
                JsonObject group = null;
                for (JsonElement e : groups) {
                    if (text(e.getAsJsonObject(), "categoryName").equals(name)) {
                        group = e.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("categoryName", name);
                    group.add("goodsList", new JsonArray());
                    groups.add(group);
                }
                JsonObject item = listed(g);
                item.addProperty("isSpec", g.has("goodsSkuList") ? 1 : 0);
                group.getAsJsonArray("goodsList").add(item);
            }
            return Reply.ok(groups);
        });
        router.get("store/{storeId}/dynamics", req -> {
            JsonArray posts = new JsonArray();
            for (JsonElement e : where("dynamics", "sellerId", req.param("storeId"))) {
                JsonObject post = e.getAsJsonObject().deepCopy();
                post.addProperty("likeNum", post.getAsJsonArray("likeUserIds").size());
                post.addProperty("isLike", 0);
                post.remove("likeUserIds");
                posts.add(post);
            }
            return Reply.ok(Paging.page(req, posts));
        });
        router.get("dynamic/{dynamicId}", req -> {
            JsonObject seller = store.find("sellers", "id", req.param("dynamicId"));
            return seller == null ? Reply.fail(404, "店铺不存在") : Reply.ok(seller);
        });
        router.post("dynamic/like", req -> {
            JsonObject account = req.account();
            JsonObject post = store.find("dynamics", "id", text(req.body(), "dynamicId"));
            if (post == null) {
                return Reply.fail(404, "动态不存在");
            }
            JsonArray likers = post.getAsJsonArray("likeUserIds");
            likers.remove(account.get("id"));
            if (req.body().get("status").getAsInt() == 1) {
                likers.add(account.get("id"));
            }
            return ok(null, req.body().get("status").getAsInt() == 1 ? "点赞成功" : "已取消点赞");
        });

        router.get("service-center/nearby", req -> {
            double lat = Double.parseDouble(req.query("lat", "0"));
            double lng = Double.parseDouble(req.query("lng", "0"));
            List<JsonObject> centres = new ArrayList<>();
            for (JsonElement e : where("sellers", "sellerType", "3")) {
                JsonObject s = e.getAsJsonObject();
                if (text(s, "sellerName").contains(req.query("sellerName", ""))) {
                    JsonObject c = new JsonObject();
                    c.add("id", s.get("id"));
                    c.add("sellerName", s.get("sellerName"));
                    c.add("address", s.get("address"));
                    c.addProperty("distance", Math.hypot(num(s, "lat") - lat, num(s, "lng") - lng));
                    centres.add(c);
                }
            }
            centres.sort(Comparator.comparingDouble(c -> c.get("distance").getAsDouble()));
            JsonArray sorted = new JsonArray();
            centres.forEach(sorted::add);
            return Reply.ok(Paging.page(req, sorted));
        });
        router.post("service-center/bind", req -> {
            JsonObject account = req.account();
            JsonObject centre = store.find("sellers", "id", req.query("id", ""));
            if (centre == null || num(centre, "sellerType") != 3) {
                return Reply.fail(404, "服务中心不存在");
            }
            account.addProperty("serviceCenterId", text(centre, "id"));
            return ok(null, "绑定成功");
        });
    }

    private static Reply ok(Object data, String msg) {
        Reply reply = Reply.ok(data);
        reply.json.addProperty("msg", msg);
        return reply;
    }

    private List<JsonObject> goods() {
        List<JsonObject> all = new ArrayList<>();
        store.array("goods").forEach(e -> all.add(e.getAsJsonObject()));
        return all;
    }

    private JsonObject goodsOr404(String id) {
        JsonObject goods = store.find("goods", "id", id);
        if (goods == null) {
            throw new Reply.Failure(404, "商品不存在");
        }
        return goods;
    }

    private JsonArray where(String name, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.array(name)) {
            if (text(e.getAsJsonObject(), key).equals(value)) {
                found.add(e);
            }
        }
        return found;
    }

    private JsonArray flagged(String flag) {
        JsonArray found = new JsonArray();
        for (JsonObject g : goods()) {
            if (num(g, flag) == 1) {
                found.add(listed(g));
            }
        }
        return found;
    }

    private List<JsonObject> cart(JsonObject account) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : where("carts", "userId", text(account, "id"))) {
            lines.add(e.getAsJsonObject());
        }
        return lines;
    }

    /** goodsName (part of the name), categoryId (its own or its parent's), sellerId, goodsForm, the 0/1 flags; descs. */
    private JsonArray search(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods()) {
            boolean match = text(g, "goodsName").contains(query.getOrDefault("goodsName", ""));
            String sellerId = query.getOrDefault("sellerId", "");
            match &= sellerId.isEmpty() || text(g, "sellerId").equals(sellerId);
            for (String key : new String[]{"goodsForm", "isSpecial", "isRecommend", "isHot", "isCarousel"}) {
                String wanted = query.get(key);
                match &= wanted == null || wanted.isEmpty() || num(g, key) == num(wanted);
            }
            String categoryId = query.getOrDefault("categoryId", "");
            if (!categoryId.isEmpty()) {
                JsonObject category = store.find("categories", "id", text(g, "categoryId"));
                match &= text(g, "categoryId").equals(categoryId)
                        || category != null && text(category, "parentId").equals(categoryId);
            }
            if (match) {
                found.add(listed(g));
            }
        }
        String descs = query.getOrDefault("descs", "");
        if (descs.equals("goods_price")) {
            found.sort(Comparator.comparing((JsonObject g) -> new BigDecimal(text(g, "goodsPrice"))).reversed());
        } else if (descs.equals("sales_volume")) {
            found.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "salesVolume")).reversed());
        }
        JsonArray records = new JsonArray();
        found.forEach(records::add);
        return records;
    }

    /** A goods as lists show it: the defaults filled in, the stock summed over the SKUs, without detail and SKUs. */
    private JsonObject listed(JsonObject goods) {
        JsonObject g = goods.deepCopy();
        g.remove("goodsDetail");
        g.remove("goodsSkuList");
        fill(g, "giveBeans", 0);
        fill(g, "giveHmbc", 0);
        fill(g, "giveStartupFund", "0.0");
        fill(g, "startupFund", "0.0");
        fill(g, "unit", "件");
        fill(g, "goodsImgList", text(goods, "goodsImg"));
        if (goods.has("goodsSkuList")) {
            int total = 0;
            for (JsonElement sku : goods.getAsJsonArray("goodsSkuList")) {
                total += num(sku.getAsJsonObject(), "goodsStock");
            }
            g.addProperty("goodsStocksTotal", total);
        }
        for (String key : new String[]{"limitTimeBegin", "limitTimeEnd"}) {
            String t = text(g, key);
            if (t.startsWith("now")) {
                long days = Long.parseLong(t.substring(3, t.length() - 1).replace("+", ""));
                g.addProperty(key, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L)));
            }
        }
        return g;
    }

    /** The detail: listed fields plus the HTML detail, SKUs, spec options, gifts, seller and comments. */
    private JsonObject detail(JsonObject goods) {
        JsonObject g = listed(goods);
        fill(g, "goodsDetail", "");
        fill(g, "marketPrice", "");
        JsonArray skus = new JsonArray();
        JsonArray keys = new JsonArray();
        if (goods.has("goodsSkuList")) {
            for (JsonElement e : goods.getAsJsonArray("goodsSkuList")) {
                JsonObject sku = e.getAsJsonObject().deepCopy();
                fill(sku, "img", "");
                skus.add(sku);
                for (Map.Entry<String, JsonElement> option : JsonParser.parseString(text(sku, "spec")).getAsJsonObject().entrySet()) {
                    JsonObject key = null;
                    for (JsonElement k : keys) {
                        if (text(k.getAsJsonObject(), "specKey").equals(option.getKey())) {
                            key = k.getAsJsonObject();
                        }
                    }
                    if (key == null) {
                        key = new JsonObject();
                        key.addProperty("specKey", option.getKey());
                        key.add("goodsSpecList", new JsonArray());
                        keys.add(key);
                    }
                    JsonObject value = new JsonObject();
                    value.addProperty("specKey", option.getKey());
                    value.add("specValue", option.getValue());
                    if (!key.getAsJsonArray("goodsSpecList").contains(value)) {
                        key.getAsJsonArray("goodsSpecList").add(value);
                    }
                }
            }
        }
        g.add("goodsSkuList", skus);
        g.add("goodsSpecKeyList", keys);
        JsonArray gifts = new JsonArray();
        for (String id : text(goods, "giftIds").split(",")) {
            JsonObject gift = store.find("gifts", "id", id);
            if (gift != null) {
                gifts.add(gift);
            }
        }
        fill(g, "giftIds", "");
        g.add("goodsGiftList", gifts);
        JsonObject seller = store.find("sellers", "id", text(goods, "sellerId"));
        if (seller != null) {
            g.add("sellerName", seller.get("sellerName"));
            fill(g, "sellerLogo", text(seller, "sellerLogo"));
        }
        JsonArray comments = where("comments", "goodsId", text(goods, "id"));
        g.addProperty("goodsCommentCount", comments.size());
        g.add("goodsCommentList", Paging.page(comments, 1, 2).get("records"));
        return g;
    }

    private static JsonObject sku(JsonObject goods, String skuId) {
        if (goods.has("goodsSkuList")) {
            for (JsonElement e : goods.getAsJsonArray("goodsSkuList")) {
                if (text(e.getAsJsonObject(), "id").equals(skuId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Within the stock (of the SKU when there is one) and the goods' buyNum limit (0: none). */
    private static void checkQuantity(JsonObject goods, JsonObject sku, int quantity) {
        int stock = (int) (sku != null ? num(sku, "goodsStock") : num(goods, "goodsStocksTotal"));
        if (quantity > stock) {
            throw new Reply.Failure(400, "库存不足");
        }
        if (num(goods, "buyNum") > 0 && quantity > num(goods, "buyNum")) {
            throw new Reply.Failure(400, "最大购买数量为" + (int) num(goods, "buyNum"));
        }
    }

    private static void fill(JsonObject object, String key, Object value) {
        if (!object.has(key) || object.get(key).isJsonNull()) {
            object.add(key, value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(value.toString()));
        }
    }
}
