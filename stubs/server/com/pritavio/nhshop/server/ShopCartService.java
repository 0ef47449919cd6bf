package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the shop's server (see ShopServer). Api.SHOP_CART_API: the cart, the user's counters and invoices. Every endpoint needs a session.
 */
final class ShopCartService extends Service {

    ShopCartService(ShopServer server) {
        super("cart", server);
        on("add", this::add);
        on("update", this::update);
        on("count", this::count);
        on("saveInvoce", this::saveInvoce);
        on("cartList", r -> byStore(where("carts", c -> is(c, "userId", r.userId()) && !b(c, "buyNow"))));
        on("delete", r -> {
            table("carts").removeAll(lines(r.userId(), r.need("cartIds", "请选择商品")));
            return null;
        });
        on("moveToCollect", this::moveToCollect);
        on("settlement", r -> reckon(r, r.userId(), settledLines(r, r.userId())));
        on("submit", this::submit);
    }

    /** Goods (one SKU, one activity) go in once; adding again raises the number. */
    private Object add(Req r) {
        String userId = r.userId();
        JsonObject g = need("goods", "goodsId", r.need("goodsId", "缺少商品编号"), "商品不存在");
        if (!onSale(g)) {
            throw refuse("商品已下架");
        }
        Integer num = r.integer("goodsNum");
        if (num == null || num < 1) {
            throw refuse("请选择数量");
        }
        String sku = r.str("sku") == null ? "" : r.str("sku");
        String activityGoodsId = r.str("activityGoodsId");
        JsonObject item = null;
        for (JsonObject c : where("carts", c -> is(c, "userId", userId) && is(c, "goodsId", s(g, "goodsId")) && is(c, "sku", sku))) {
            if (activityGoodsId == null ? s(c, "activityGoodsId") == null : is(c, "activityGoodsId", activityGoodsId)) {
                item = c;
            }
        }
        if (item == null) {
            item = newLine(r, userId, g, 0);
        }
        item.addProperty("goodsNum", stock(g, i(item, "goodsNum") + num));
        return null;
    }

    /** A new cart line of num of goods for the user, with the request's SKU and the activity or group it is bought in. */
    private JsonObject newLine(Req r, String userId, JsonObject goods, int num) {
        JsonObject c = new JsonObject();
        c.addProperty("cartId", db().newId());
        c.addProperty("userId", userId);
        c.addProperty("goodsId", s(goods, "goodsId"));
        c.addProperty("sku", r.str("sku") == null ? "" : r.str("sku"));
        c.addProperty("goodsNum", num);
        for (String key : new String[]{"activityId", "activityGoodsId", "activitySkuId", "groupOrderId", "groupType"}) {
            c.addProperty(key, r.str(key));
        }
        table("carts").add(c);
        return c;
    }

    /** The number if the goods has that many in stock. */
    private static int stock(JsonObject goods, int num) {
        if (goods.has("stock") && num > i(goods, "stock")) {
            throw refuse("库存不足");
        }
        return num;
    }

    private Object update(Req r) {
        JsonObject item = owned(r, "carts", "cartId", "缺少购物车编号", "购物车商品不存在");
        Integer num = r.integer("goodsNum");
        if (num == null || num < 1) {
            throw refuse("数量不能小于1");
        }
        item.addProperty("goodsNum", stock(find("goods", "goodsId", s(item, "goodsId")), num));
        if (r.str("sku") != null) {
            item.addProperty("sku", r.str("sku"));
        }
        return null;
    }

    /** The shop's customer-service phone, answered with the counters. */
    static final String SERVICE_PHONE = "400-800-0000";

    /** Unread messages and the number of goods in the cart. */
    private JsonObject count(Req r) {
        String userId = r.userId();
        int goods = 0;
        for (JsonObject c : where("carts", c -> is(c, "userId", userId) && !b(c, "buyNow"))) {
            goods += i(c, "goodsNum");
        }
        JsonObject out = new JsonObject();
        out.addProperty("messageCount", where("messages", m -> is(m, "userId", userId) && !b(m, "read")).size());
        out.addProperty("carCount", goods);
        out.addProperty("serverPhone", SERVICE_PHONE);
        return out;
    }

    /**
     * Keeps the invoice of a paid order (type 1 company, needs the tax number; 2 personal); answers its id.
     * Without an orderId it is kept for the order being settled, which takes it when placed.
     */
    private Long saveInvoce(Req r) {
        String userId = r.userId();
        JsonObject order = r.str("orderId") == null ? null : find("orders", "orderId", r.str("orderId"));
        if (r.str("orderId") != null && (order == null || !is(order, "userId", userId))) {
            throw refuse("订单不存在");
        }
        if (order != null && i(order, "state") < 20) {
            throw refuse("订单未支付");
        }
        Integer type = r.integer("invoceType");
        if (type == null || type != 1 && type != 2) {
            throw refuse("请选择发票类型");
        }
        r.need("name", "请输入发票抬头");
        if (type == 1) {
            r.need("sn", "请输入税号");
        }
        JsonObject invoice = new JsonObject();
        long id = Long.parseLong(db().newId());
        invoice.addProperty("invoiceId", id);
        for (String key : new String[]{"invoceType", "name", "sn", "bank", "bankNo", "address", "phone", "email", "mark", "orderId"}) {
            invoice.addProperty(key, r.str(key));
        }
        invoice.addProperty("userId", userId);
        invoice.addProperty("createTime", now());
        table("invoices").add(invoice);
        if (order != null) {
            order.addProperty("isInvoice", 1);
        }
        return id;
    }

    // ---- the cart list, settlement and placing orders ----

    /** The user's cart lines named by cartIds ("a,b"). */
    private List<JsonObject> lines(String userId, String cartIds) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            JsonObject c = find("carts", "cartId", id.trim());
            if (c == null || !is(c, "userId", userId)) {
                throw refuse("购物车商品不存在");
            }
            out.add(c);
        }
        return out;
    }

    private Object moveToCollect(Req r) {
        JsonObject user = r.user();
        for (JsonObject c : lines(s(user, "userId"), r.need("cartIds", "请选择商品"))) {
            if (!favourite(user, s(c, "goodsId"))) {
                JsonObject fav = new JsonObject();
                fav.addProperty("userId", s(user, "userId"));
                fav.addProperty("goodsId", s(c, "goodsId"));
                table("favorites").add(fav);
            }
            table("carts").remove(c);
        }
        return null;
    }

    /** The SKU entry of goods, or null for goods without SKUs. */
    private static JsonObject product(JsonObject goods, String sku) {
        if (goods.has("products")) {
            for (JsonElement p : goods.getAsJsonArray("products")) {
                if (is(p.getAsJsonObject(), "sku", sku)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static double regularPrice(JsonObject goods, String sku) {
        JsonObject p = product(goods, sku);
        return p != null ? d(p, "goodsPrice") : d(goods, "storePrice");
    }

    /** One piece of a line: the running activity's price (a group's single price unless opening a group), else the regular one. */
    private double payPrice(JsonObject goods, JsonObject line) {
        JsonObject a = runningActivity(s(goods, "goodsId"));
        if (a == null) {
            return regularPrice(goods, s(line, "sku"));
        }
        JsonObject ag = activityGoods(a, s(goods, "goodsId"));
        return i(a, "activityType") == 30 && i(line, "groupType") != 2 ? d(ag, "singlePrice") : d(ag, "activityPrice");
    }

    private static int stockOf(JsonObject goods, String sku) {
        JsonObject p = product(goods, sku);
        return p != null ? i(p, "stock") : goods.has("stock") ? i(goods, "stock") : Integer.MAX_VALUE;
    }

    /** Cart lines as StoreCartListBean, one per store in the order the stores first come. */
    private List<JsonObject> byStore(List<JsonObject> lines) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonObject c : lines) {
            JsonObject g = find("goods", "goodsId", s(c, "goodsId"));
            JsonObject store = stores.computeIfAbsent(s(g, "storeId"), id -> {
                JsonObject st = new JsonObject();
                st.addProperty("storeId", id);
                st.addProperty("storeName", s(find("stores", "storeId", id), "storeName"));
                st.add("cartItemResultList", new JsonArray());
                return st;
            });
            JsonObject item = pick(c, "cartId", "goodsId", "goodsNum", "activityId", "activityGoodsId");
            item.addProperty("activitySpecId", s(c, "activitySkuId"));
            item.addProperty("goodsName", s(g, "goodsName"));
            item.addProperty("goodsImage", s(g, "goodsImage"));
            item.addProperty("specInfo", s(c, "sku"));
            item.addProperty("goodsPrice", regularPrice(g, s(c, "sku")));
            item.addProperty("goodsPayPrice", payPrice(g, c));
            store.getAsJsonArray("cartItemResultList").add(item);
        }
        return new ArrayList<>(stores.values());
    }

    /**
     * The cart lines named by cartIds, or a buy-now line for num of goodsId/sku (replacing the
     * user's earlier one), which may join the open group groupOrderId.
     */
    private List<JsonObject> settledLines(Req r, String userId) {
        if (r.str("cartIds") != null) {
            return lines(userId, r.str("cartIds"));
        }
        JsonObject g = need("goods", "goodsId", r.need("goodsId", "缺少商品编号"), "商品不存在");
        Integer num = r.integer("num");
        if (num == null || num < 1) {
            throw refuse("请选择数量");
        }
        if (r.str("groupOrderId") != null) {
            needOpenGroup(r.str("groupOrderId"));
        }
        table("carts").removeIf(c -> is(c, "userId", userId) && b(c, "buyNow"));
        JsonObject c = newLine(r, userId, g, num);
        c.addProperty("buyNow", true);
        List<JsonObject> out = new ArrayList<>();
        out.add(c);
        return out;
    }

    /** A store delivers everywhere unless it names the areas it serves. */
    private static boolean delivers(JsonObject store, String areaInfo) {
        if (!store.has("deliveryAreas")) {
            return true;
        }
        for (JsonElement area : store.getAsJsonArray("deliveryAreas")) {
            if (areaInfo != null && areaInfo.startsWith(area.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The least goods amount a coupon asks for, read from its condition ("满100可用"); 0 when it has none. */
    private static double threshold(JsonObject coupon) {
        Matcher m = Pattern.compile("满(\\d+(\\.\\d+)?)").matcher(String.valueOf(s(coupon, "limitWhere")));
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    /** The goods amount a coupon counts: its store's, or all for a platform coupon (storeId "0"). */
    private static double couponBase(JsonObject coupon, List<JsonObject> stores) {
        double base = 0;
        for (JsonObject st : stores) {
            if (is(coupon, "storeId", "0") || is(coupon, "storeId", s(st, "storeId"))) {
                base += d(st, "goodsAmount");
            }
        }
        return base;
    }

    /** Type 110 takes couponValue tenths of the price ("9" = 10% off), any other type couponValue yuan. */
    private static double discount(JsonObject coupon, double base) {
        double value = d(coupon, "couponValue");
        return cents(i(coupon, "couponType") == 110 ? base * (1 - value / 10) : Math.min(value, base));
    }

    /**
     * The settlement of lines (SettlementDto): the addresses the stores deliver to and the chosen one
     * (addressId, else the default), the lines per store with their goods amount and freight (the
     * dearest of the store's goods), the user's coupons that fit and the one chosen (couponId), and
     * the totals.
     */
    private JsonObject reckon(Req r, String userId, List<JsonObject> lines) {
        List<JsonObject> stores = byStore(lines);
        JsonObject out = new JsonObject();
        StringBuilder ids = new StringBuilder();
        for (JsonObject c : lines) {
            ids.append(ids.length() == 0 ? "" : ",").append(s(c, "cartId"));
        }
        out.addProperty("cartIds", ids.toString());

        JsonArray valid = new JsonArray();
        JsonArray invalid = new JsonArray();
        JsonObject chosen = null;
        for (JsonObject a : where("addresses", a -> is(a, "userId", userId))) {
            JsonObject dto = pick(a, "addressId", "name", "mobPhone", "areaInfo", "address", "isDefaul");
            if (stores.stream().allMatch(st -> delivers(find("stores", "storeId", s(st, "storeId")), s(a, "areaInfo")))) {
                valid.add(dto);
                boolean wanted = r.str("addressId") != null ? is(a, "addressId", r.str("addressId")) : i(a, "isDefaul") == 1;
                chosen = wanted || chosen == null && r.str("addressId") == null ? dto : chosen;
            } else {
                invalid.add(dto);
            }
        }
        out.add("address", chosen);
        out.add("addressList", valid);
        out.add("invalidAddressList", invalid);

        double goodsAmount = 0;
        double shippingFee = 0;
        for (JsonObject st : stores) {
            double amount = 0;
            double freight = 0;
            for (JsonElement e : st.getAsJsonArray("cartItemResultList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = find("goods", "goodsId", s(item, "goodsId"));
                if (!onSale(g)) {
                    throw refuse(s(g, "goodsName") + "已下架");
                }
                if (i(item, "goodsNum") > stockOf(g, s(item, "specInfo"))) {
                    throw refuse(s(g, "goodsName") + "库存不足");
                }
                amount += d(item, "goodsPayPrice") * i(item, "goodsNum");
                freight = Math.max(freight, d(g, "freightAmount"));
            }
            st.addProperty("goodsAmount", cents(amount));
            st.addProperty("shippingFee", freight);
            goodsAmount += amount;
            shippingFee += freight;
        }

        JsonArray couponList = new JsonArray();
        JsonObject coupon = null;
        double couponPrice = 0;
        for (JsonObject uc : where("userCoupons", uc -> is(uc, "userId", userId) && !b(uc, "used"))) {
            JsonObject cp = find("coupons", "id", s(uc, "couponId"));
            double base = cp == null || expired(cp) ? 0 : couponBase(cp, stores);
            if (base > 0 && base >= threshold(cp)) {
                JsonObject dto = new JsonObject();
                dto.addProperty("couponId", s(cp, "id"));
                dto.addProperty("couponName", s(cp, "activityTitle"));
                dto.addProperty("couponAmount", s(cp, "couponValue"));
                couponList.add(dto);
                if (is(cp, "id", r.str("couponId"))) {
                    coupon = dto;
                    couponPrice = discount(cp, base);
                }
            }
        }
        out.add("storeList", array(stores));
        out.add("couponList", couponList);
        out.add("coupon", coupon);
        out.addProperty("goodsAmount", cents(goodsAmount));
        out.addProperty("shippingFee", cents(shippingFee));
        out.addProperty("couponPrice", couponPrice);
        out.addProperty("orderAmount", cents(goodsAmount + shippingFee - couponPrice));
        return out;
    }

    /**
     * Places one unpaid order per store for the settled cart lines, all under one pay number: the
     * chosen address, coupon (shared out by goods amount) and invoice go with them, the stock goes
     * down and the lines leave the cart. Answers what is to be paid (SubmitOrderDto).
     */
    private JsonObject submit(Req r) {
        JsonObject user = r.user();
        String userId = s(user, "userId");
        List<JsonObject> lines = lines(userId, r.need("cartIds", "请选择商品"));
        JsonObject settled = reckon(r, userId, lines);
        if (settled.get("address").isJsonNull()) {
            throw refuse("请选择收货地址");
        }
        if (r.str("couponId") != null && settled.get("coupon").isJsonNull()) {
            throw refuse("该优惠券不可用");
        }
        JsonObject address = settled.getAsJsonObject("address");
        JsonObject invoice = r.str("invoiceId") == null ? null : find("invoices", "invoiceId", r.str("invoiceId"));
        if (invoice != null && !is(invoice, "userId", userId)) {
            throw refuse("发票不存在");
        }
        JsonObject cp = settled.get("coupon").isJsonNull() ? null : find("coupons", "id", r.str("couponId"));
        List<JsonObject> stores = new ArrayList<>();
        settled.getAsJsonArray("storeList").forEach(e -> stores.add(e.getAsJsonObject()));
        // The coupon's discount shared out by goods amount over the stores it counts; the last takes the cents left.
        Map<String, Double> shares = new LinkedHashMap<>();
        double left = d(settled, "couponPrice");
        String lastCounted = null;
        for (JsonObject st : stores) {
            if (cp != null && (is(cp, "storeId", "0") || is(cp, "storeId", s(st, "storeId")))) {
                double share = cents(d(settled, "couponPrice") * d(st, "goodsAmount") / couponBase(cp, stores));
                shares.put(s(st, "storeId"), share);
                left -= share;
                lastCounted = s(st, "storeId");
            }
        }
        if (lastCounted != null) {
            shares.put(lastCounted, cents(shares.get(lastCounted) + left));
        }
        String paySn = "P" + db().newId();
        double total = 0;
        for (JsonObject st : stores) {
            double share = shares.getOrDefault(s(st, "storeId"), 0.0);
            JsonObject order = new JsonObject();
            String orderId = db().newId();
            order.addProperty("orderId", orderId);
            order.addProperty("userId", userId);
            order.addProperty("orderSn", "NH" + System.currentTimeMillis() + orderId);
            order.addProperty("paySn", paySn);
            order.addProperty("storeId", s(st, "storeId"));
            order.addProperty("state", 10);
            order.addProperty("payUntilMs", System.currentTimeMillis() + 30 * 60000);
            order.addProperty("orderTime", now());
            order.addProperty("goodsAmount", d(st, "goodsAmount"));
            order.addProperty("shippingFee", d(st, "shippingFee"));
            order.addProperty("couponPrice", share);
            order.addProperty("orderAmount", cents(d(st, "goodsAmount") + d(st, "shippingFee") - share));
            order.addProperty("orderMessage", r.str("orderMessage"));
            order.addProperty("receiverName", s(address, "name"));
            order.addProperty("receiverMobile", s(address, "mobPhone"));
            order.addProperty("receiverAddress", s(address, "areaInfo") + s(address, "address"));
            order.addProperty("isInvoice", invoice == null ? 0 : 1);
            JsonArray goods = new JsonArray();
            for (JsonElement l : st.getAsJsonArray("cartItemResultList")) {
                JsonObject item = l.getAsJsonObject();
                JsonObject cart = find("carts", "cartId", s(item, "cartId"));
                JsonObject g = find("goods", "goodsId", s(item, "goodsId"));
                JsonObject line = pick(item, "goodsId", "activityId", "goodsNum", "specInfo");
                line.addProperty("id", db().newId());
                line.addProperty("storePrice", d(item, "goodsPrice"));
                line.addProperty("goodsPayAmount", d(item, "goodsPayPrice"));
                goods.add(line);
                JsonObject stockHolder = product(g, s(item, "specInfo")) != null ? product(g, s(item, "specInfo")) : g;
                if (stockHolder.has("stock")) {
                    stockHolder.addProperty("stock", i(stockHolder, "stock") - i(item, "goodsNum"));
                }
                order.addProperty("type", g.has("goodsType") ? i(g, "goodsType") - 3 : 1);
                order.addProperty("orderType", i(cart, "groupType") == 2 ? 1 : 2);
                if (i(cart, "groupType") == 2 && s(cart, "groupOrderId") != null) {
                    order.addProperty("groupId", s(cart, "groupOrderId"));
                }
            }
            order.add("goods", goods);
            table("orders").add(order);
            if (invoice != null) {
                JsonObject copy = invoice.deepCopy();
                copy.addProperty("invoiceId", Long.parseLong(db().newId()));
                copy.addProperty("orderId", orderId);
                table("invoices").add(copy);
            }
            total += d(order, "orderAmount");
        }
        if (invoice != null) {
            table("invoices").remove(invoice);
        }
        if (cp != null) {
            where("userCoupons", uc -> is(uc, "userId", userId) && is(uc, "couponId", s(cp, "id"))).get(0).addProperty("used", true);
        }
        table("carts").removeAll(lines);
        JsonObject out = new JsonObject();
        out.addProperty("paySn", paySn);
        out.addProperty("orderAmount", cents(total));
        out.addProperty("balance", d(user, "balance"));
        return out;
    }
}
