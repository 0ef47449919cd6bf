package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Api.ORDER_API: the user's orders and their moves. States: 0 cancelled, 10 unpaid, 15 group
 * forming, 20 paid, 25 in customs, 30 shipped, 40 received, 50 closed. Every endpoint needs a session.
 */
final class OrderService extends Service {

    OrderService(ShopServer server) {
        super("order", server);
        on("detail", r -> orderDto(order(r)));
        on("cancelOrder", r -> move(order(r), 10, 0, "只有待付款订单可以取消"));
        on("finish", r -> {
            JsonObject order = order(r);
            move(order, 30, 40, "只有已发货订单可以确认收货");
            order.addProperty("receiveTime", now());
            order.addProperty("evaluateState", 0);
            return null;
        });
        on("deleteOrder", r -> {
            JsonObject order = order(r);
            if (i(order, "state") != 0 && i(order, "state") != 50) {
                throw refuse("只有已取消或已关闭的订单可以删除");
            }
            table("orders").remove(order);
            return null;
        });
        on("orderRemind", r -> {
            JsonObject order = order(r);
            if (i(order, "state") != 20) {
                throw refuse("只有待发货订单可以提醒发货");
            }
            if (i(order, "isRemind") == 1) {
                throw refuse("已提醒卖家发货");
            }
            order.addProperty("isRemind", 1);
            return null;
        });
        on("checkLogistics", this::checkLogistics);
        on("checkJdLogistics", r -> {
            List<JsonObject> out = new ArrayList<>();
            String orderId = s(order(r), "orderId");
            where("jdShipping", j -> is(j, "orderId", orderId)).forEach(j -> out.add(pick(j, "content", "msgTime")));
            return out;
        });
        on("toPayment", this::toPayment);
    }

    /** The user's order named by orderId. */
    JsonObject order(Req r) {
        String userId = r.userId();
        JsonObject order = find("orders", "orderId", r.need("orderId", "缺少订单编号"));
        if (order == null || !is(order, "userId", userId)) {
            throw refuse("订单不存在");
        }
        return order;
    }

    private static Object move(JsonObject order, int from, int to, String refusal) {
        if (i(order, "state") != from) {
            throw refuse(refusal);
        }
        order.addProperty("state", to);
        return null;
    }

    /** An order as OrderDetailsDto; the receiver is the order's or else the user's default address. */
    JsonObject orderDto(JsonObject order) {
        JsonObject out = pick(order, "orderId", "orderSn", "paySn", "storeId", "type", "orderType", "state", "groupId",
                "orderTime", "payTime", "shippingTime", "receiveTime", "isJdOrder", "goodsAmount", "shippingFee",
                "couponPrice", "orderAmount", "orderMessage", "shippingCode", "expressCode");
        out.addProperty("storeName", s(find("stores", "storeId", s(order, "storeId")), "storeName"));
        out.addProperty("isRemind", i(order, "isRemind"));
        out.addProperty("isInvoice", i(order, "isInvoice"));
        out.addProperty("evaluateState", i(order, "evaluateState"));
        long payUntil = order.has("payUntilMs") ? order.get("payUntilMs").getAsLong() : 0;
        out.addProperty("overTime", Math.max(0, (payUntil - System.currentTimeMillis()) / 1000));
        List<JsonObject> defaults = where("addresses", a -> is(a, "userId", s(order, "userId")) && i(a, "isDefaul") == 1);
        JsonObject address = order.has("receiverName") || defaults.isEmpty() ? null : defaults.get(0);
        out.addProperty("receiverName", address == null ? s(order, "receiverName") : s(address, "name"));
        out.addProperty("receiverMobile", address == null ? s(order, "receiverMobile") : s(address, "mobPhone"));
        out.addProperty("receiverAddress", address == null ? s(order, "receiverAddress") : s(address, "areaInfo") + s(address, "address"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = find("goods", "goodsId", s(line, "goodsId"));
            JsonObject item = pick(line, "id", "goodsId", "activityId", "specInfo", "storePrice", "goodsPayAmount", "goodsNum",
                    "refundState", "refundId");
            item.addProperty("goodsName", s(g, "goodsName"));
            item.addProperty("goodsImage", s(g, "goodsImage"));
            item.addProperty("isPresentation", i(line, "isPresentation"));
            lines.add(item);
        }
        out.add("orderGoodsList", lines);
        return out;
    }

    private JsonObject checkLogistics(Req r) {
        JsonObject order = order(r);
        String code = r.str("shippingCode") != null ? r.str("shippingCode") : s(order, "shippingCode");
        JsonObject record = find("shipping", "shippingCode", code);
        JsonObject out = new JsonObject();
        out.addProperty("shippingCode", code);
        out.addProperty("expressName", s(record, "expressName"));
        JsonObject detail = new JsonObject();
        detail.addProperty("message", record == null ? "暂无物流信息" : "ok");
        detail.add("data", record == null ? new JsonArray() : record.get("data"));
        out.add("detail", detail);
        return out;
    }

    /** What paying the unpaid orders of a pay number costs. */
    private JsonObject toPayment(Req r) {
        String userId = r.userId();
        String paySn = r.need("paySn", "缺少支付单号");
        List<JsonObject> orders = where("orders", o -> is(o, "paySn", paySn) && is(o, "userId", userId) && i(o, "state") == 10);
        if (orders.isEmpty()) {
            throw refuse("没有待支付的订单");
        }
        double amount = 0;
        for (JsonObject o : orders) {
            amount += d(o, "orderAmount");
        }
        JsonObject out = new JsonObject();
        out.addProperty("paySn", paySn);
        out.addProperty("orderAmount", Math.round(amount * 100) / 100.0);
        return out;
    }
}
