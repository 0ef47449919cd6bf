package com.pritavio.nhshop.server;

import com.google.gson.JsonObject;

/** Api.SHOP_CART_API: the cart, the user's counters and invoices. Every endpoint needs a session. */
final class ShopCartService extends Service {

    ShopCartService(ShopServer server) {
        super("cart", server);
        on("add", this::add);
        on("update", this::update);
        on("count", this::count);
        on("saveInvoce", this::saveInvoce);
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
            item = new JsonObject();
            item.addProperty("cartId", db().newId());
            item.addProperty("userId", userId);
            item.addProperty("goodsId", s(g, "goodsId"));
            item.addProperty("sku", sku);
            item.addProperty("goodsNum", 0);
            for (String key : new String[]{"activityId", "activityGoodsId", "activitySkuId", "groupOrderId", "groupType"}) {
                item.addProperty(key, r.str(key));
            }
            table("carts").add(item);
        }
        item.addProperty("goodsNum", stock(g, i(item, "goodsNum") + num));
        return null;
    }

    /** The number if the goods has that many in stock. */
    private static int stock(JsonObject goods, int num) {
        if (goods.has("stock") && num > i(goods, "stock")) {
            throw refuse("库存不足");
        }
        return num;
    }

    private Object update(Req r) {
        String userId = r.userId();
        JsonObject item = find("carts", "cartId", r.need("cartId", "缺少购物车编号"));
        if (item == null || !is(item, "userId", userId)) {
            throw refuse("购物车商品不存在");
        }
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

    /** Unread messages and the number of goods in the cart. */
    private JsonObject count(Req r) {
        String userId = r.userId();
        int goods = 0;
        for (JsonObject c : where("carts", c -> is(c, "userId", userId))) {
            goods += i(c, "goodsNum");
        }
        JsonObject out = new JsonObject();
        out.addProperty("messageCount", where("messages", m -> is(m, "userId", userId) && !b(m, "read")).size());
        out.addProperty("carCount", goods);
        return out;
    }

    /** Keeps the invoice of a paid order (type 1 company, needs the tax number; 2 personal); answers its id. */
    private Long saveInvoce(Req r) {
        String userId = r.userId();
        JsonObject order = find("orders", "orderId", r.need("orderId", "缺少订单编号"));
        if (order == null || !is(order, "userId", userId)) {
            throw refuse("订单不存在");
        }
        if (i(order, "state") < 20) {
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
        table("invoices").add(invoice);
        order.addProperty("isInvoice", 1);
        return id;
    }
}
