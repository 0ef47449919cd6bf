package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the shop's server (see ShopServer).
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
        on("orderList", this::orderList);
        on("pay", this::pay);
        on("evaluate", this::evaluate);
        on("evaluationList", this::evaluationList);
        on("invoiceList", r -> {
            String orderId = s(order(r), "orderId");
            List<JsonObject> out = new ArrayList<>();
            where("invoices", v -> is(v, "orderId", orderId)).forEach(v -> out.add(pick(v, "invoceType", "name", "sn", "email", "createTime")));
            return out;
        });
    }

    /** The user's order named by orderId. */
    JsonObject order(Req r) {
        return owned(r, "orders", "orderId", "缺少订单编号", "订单不存在");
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
                    "refundId");
            // null without an after-sale
            item.add("refundState", line.get("refundState"));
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
        JsonObject detail = new JsonObject();
        detail.addProperty("message", record == null ? "暂无物流信息" : "ok");
        detail.add("data", record == null ? new JsonArray() : record.get("data"));
        out.add("detail", detail);
        return out;
    }

    /** What paying the unpaid orders of a pay number costs, and the user's balance. */
    private JsonObject toPayment(Req r) {
        String paySn = r.need("paySn", "缺少支付单号");
        double amount = amount(unpaid(r.userId(), paySn));
        JsonObject out = new JsonObject();
        out.addProperty("paySn", paySn);
        out.addProperty("orderAmount", amount);
        out.addProperty("balance", d(r.user(), "balance"));
        return out;
    }

    /** The user's orders of a pay number still waiting to be paid; refused when there are none or the time to pay is over. */
    private List<JsonObject> unpaid(String userId, String paySn) {
        List<JsonObject> orders = where("orders", o -> is(o, "paySn", paySn) && is(o, "userId", userId) && i(o, "state") == 10);
        if (orders.isEmpty()) {
            throw refuse("没有待支付的订单");
        }
        for (JsonObject o : orders) {
            if (o.has("payUntilMs") && o.get("payUntilMs").getAsLong() < System.currentTimeMillis()) {
                throw refuse("订单已超时，请重新下单");
            }
            if (s(o, "groupId") != null) {
                needOpenGroup(s(o, "groupId"));
            }
        }
        return orders;
    }

    /** What the orders cost together. */
    private static double amount(List<JsonObject> orders) {
        double amount = 0;
        for (JsonObject o : orders) {
            amount += d(o, "orderAmount");
        }
        return cents(amount);
    }

    /**
     * Pays the unpaid orders of paySn. The balance is taken here and the orders are paid at once
     * (a group order joins its group or starts forming a new one); Alipay and WeChat get what their
     * SDKs need and the orders stay unpaid until those report a payment.
     */
    private JsonObject pay(Req r) {
        JsonObject user = r.user();
        String paySn = r.need("paySn", "缺少支付单号");
        List<JsonObject> orders = unpaid(s(user, "userId"), paySn);
        double amount = amount(orders);
        JsonObject out = new JsonObject();
        out.addProperty("payState", 0);
        switch (r.need("paymentCode", "请选择支付方式")) {
            case "balancePaymentPlugin":
                if (d(user, "balance") < amount) {
                    throw refuse("余额不足");
                }
                user.addProperty("balance", cents(d(user, "balance") - amount));
                for (JsonObject o : orders) {
                    paid(o);
                }
                out.addProperty("payState", 1);
                break;
            case "alipayMobilePaymentPlugin":
                out.addProperty("orderInfo", "app_id=nhshop&method=alipay.trade.app.pay&out_trade_no=" + paySn + "&total_amount=" + amount);
                break;
            case "weixinMobilePaymentPlugin":
                out.addProperty("appId", "wx-nhshop");
                out.addProperty("mchId", "nhshop-mch");
                out.addProperty("prepayId", "wx" + paySn);
                out.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
                out.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                out.addProperty("packageValue", "Sign=WXPay");
                out.addProperty("sign", Integer.toHexString((paySn + amount).hashCode()));
                break;
            default:
                throw refuse("不支持的支付方式");
        }
        return out;
    }

    private void paid(JsonObject order) {
        order.remove("payUntilMs");
        order.addProperty("payTime", now());
        order.addProperty("state", i(order, "orderType") == 1 ? 15 : 20);
        JsonObject joined = find("groups", "groupOrderId", s(order, "groupId"));
        if (joined != null) {
            joined.addProperty("diffNum", i(joined, "diffNum") - 1);
            if (i(joined, "diffNum") == 0) { // complete: it stops forming and its orders wait to be shipped
                joined.addProperty("endMs", System.currentTimeMillis());
                where("orders", o -> is(o, "groupId", s(joined, "groupOrderId")) && i(o, "state") == 15).forEach(o -> o.addProperty("state", 20));
            }
        } else if (i(order, "orderType") == 1) {
            JsonObject line = order.getAsJsonArray("goods").get(0).getAsJsonObject();
            JsonObject activity = find("activities", "activityId", s(line, "activityId"));
            JsonObject user = find("users", "userId", s(order, "userId"));
            JsonObject group = new JsonObject();
            group.addProperty("groupOrderId", db().newId());
            group.addProperty("activityId", s(line, "activityId"));
            group.addProperty("goodsId", s(line, "goodsId"));
            group.addProperty("memberId", s(user, "userId"));
            group.addProperty("nickName", s(user, "nickName"));
            group.addProperty("headImgsUrl", s(user, "avatar"));
            group.addProperty("diffNum", activity == null ? 1 : i(activityGoods(activity, s(line, "goodsId")), "groupNum") - 1);
            group.addProperty("endMs", System.currentTimeMillis() + 24 * 3600000L);
            table("groups").add(group);
            order.addProperty("groupId", s(group, "groupOrderId"));
        }
    }

    /** A page of the user's orders, newest first, in one state or (no state) all. */
    private List<JsonObject> orderList(Req r) {
        String userId = r.userId();
        Integer state = r.integer("state");
        List<JsonObject> orders = where("orders", o -> is(o, "userId", userId) && (state == null || i(o, "state") == state));
        orders.sort(Comparator.comparing((JsonObject o) -> s(o, "orderTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        page(orders, r.page()).forEach(o -> out.add(pick(orderDto(o), "orderId", "storeName", "state", "orderAmount", "orderGoodsList")));
        return out;
    }

    /** The evaluation of a received order: one score, text and pictures for each of its goods. */
    private Object evaluate(Req r) {
        JsonObject order = order(r);
        if (i(order, "state") != 40) {
            throw refuse("订单完成后才能评价");
        }
        if (i(order, "evaluateState") == 1) {
            throw refuse("该订单已评价");
        }
        Integer scores = r.integer("scores");
        if (scores == null || scores < 1 || scores > 5) {
            throw refuse("请为商品评分");
        }
        String content = r.need("content", "请输入评价内容");
        JsonObject user = find("users", "userId", s(order, "userId"));
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("id", db().newId());
            evaluation.addProperty("goodsId", s(line, "goodsId"));
            evaluation.addProperty("orderId", s(order, "orderId"));
            evaluation.addProperty("orderGoodsId", s(line, "id"));
            evaluation.addProperty("memberId", s(user, "userId"));
            evaluation.addProperty("memberName", s(user, "nickName"));
            evaluation.addProperty("memberAvatar", s(user, "avatar"));
            evaluation.addProperty("scores", scores);
            evaluation.addProperty("content", content);
            evaluation.addProperty("gevalImage", r.str("images") == null ? "" : r.str("images"));
            evaluation.addProperty("createTime", now());
            table("evaluations").add(evaluation);
        }
        order.addProperty("evaluateState", 1);
        return null;
    }

    /** One evaluation (evaluateId; anyone may read it) or the user's evaluations of an order (orderId). */
    private List<JsonObject> evaluationList(Req r) {
        List<JsonObject> rows;
        if (r.str("evaluateId") != null) {
            rows = where("evaluations", e -> is(e, "id", r.str("evaluateId")));
        } else {
            JsonObject order = order(r);
            rows = where("evaluations", e -> is(e, "orderId", s(order, "orderId")) && is(e, "memberId", s(order, "userId")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows) {
            JsonObject g = find("goods", "goodsId", s(e, "goodsId"));
            JsonObject item = pick(e, "scores", "content", "gevalImage", "createTime", "reply");
            item.addProperty("goodsName", s(g, "goodsName"));
            item.addProperty("goodsImage", s(g, "goodsImage"));
            JsonObject order = find("orders", "orderId", s(e, "orderId"));
            for (JsonElement l : order == null ? new JsonArray() : order.getAsJsonArray("goods")) {
                if (is(l.getAsJsonObject(), "goodsId", s(e, "goodsId"))) {
                    item.addProperty("specInfo", s(l.getAsJsonObject(), "specInfo"));
                }
            }
            out.add(item);
        }
        return out;
    }
}
