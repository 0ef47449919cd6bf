package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the shop's server (see ShopServer).
 * Api.AFTER_API: refunds (type 1 money only, 2 return goods) of paid orders. Refund states:
 * 1 waiting for the shop, 2 waiting for the goods back, 4 waiting for the money, 5/6/9 refused,
 * 7 refunded, 8 withdrawn, 100 closed. An order line's refundState: 1 in progress, 2 withdrawn,
 * 3 refunded. Every endpoint needs a session.
 */
final class AfterService extends Service {

    private static final String[] STATE_INFO = {"", "待商家处理", "待买家退货", "", "待商家退款", "商家审核拒绝", "商家拒绝退款",
            "退款完成", "已取消", "商家拒绝申请"};

    AfterService(ShopServer server) {
        super("after", server);
        on("applyReturn", this::applyReturn);
        on("detail", r -> refundDto(refund(r)));
        on("refundList", r -> {
            String userId = r.userId();
            List<JsonObject> refunds = where("refunds", f -> is(f, "userId", userId));
            refunds.sort(Comparator.comparingLong((JsonObject f) -> f.get("applyTime").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            page(refunds, r.page()).forEach(f -> out.add(pick(refundDto(f), "refundId", "refundSn", "orderId", "refundType",
                    "state", "stateInfo", "refundAmount", "storeName", "shopRefundGoodses")));
            return out;
        });
        on("inputLogic", r -> {
            JsonObject refund = refund(r);
            if (i(refund, "state") != 2) {
                throw refuse("当前状态不能填写物流");
            }
            refund.addProperty("expressName", r.need("expressName", "请输入物流公司"));
            refund.addProperty("shippingCode", r.need("shippingCode", "请输入物流单号"));
            refund.addProperty("state", 4);
            return null;
        });
        on("withdrawRefund", r -> {
            JsonObject refund = refund(r);
            if (!Arrays.asList(1, 2, 4, 5, 6, 9).contains(i(refund, "state"))) {
                throw refuse("该售后不能撤销");
            }
            refund.addProperty("state", 8);
            lines(refund, 2);
            return null;
        });
    }

    private JsonObject refund(Req r) {
        return owned(r, "refunds", "refundId", "缺少售后编号", "售后不存在");
    }

    private JsonObject order(JsonObject refund) {
        return find("orders", "orderId", s(refund, "orderId"));
    }

    /** The order lines of the refund, each set to refundState (and pointing at the refund). */
    private void lines(JsonObject refund, int refundState) {
        JsonObject order = order(refund);
        for (JsonElement e : refund.getAsJsonArray("goods")) {
            JsonObject line = line(order, s(e.getAsJsonObject(), "orderGoodsId"));
            if (line != null) {
                line.addProperty("refundState", refundState);
                line.addProperty("refundId", s(refund, "refundId"));
            }
        }
    }

    /** The order's line with the given id, or null. */
    private static JsonObject line(JsonObject order, String id) {
        for (JsonElement l : order.getAsJsonArray("goods")) {
            if (is(l.getAsJsonObject(), "id", id)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A new application (or, with refundId, a changed one waiting for the shop or refused by it) for order lines
     * [{"id": orderGoodsId, "goodsNum": n}] of a paid order; the amount can't pass the order's.
     */
    private Object applyReturn(Req r) {
        String userId = r.userId();
        JsonObject order = owned(r, "orders", "orderId", "缺少订单编号", "订单不存在");
        int state = i(order, "state");
        if (state != 20 && state != 30 && state != 40) {
            throw refuse("该订单不能申请售后");
        }
        Integer refundType = r.integer("refundType");
        if (refundType == null || refundType != 1 && refundType != 2) {
            throw refuse("请选择售后类型");
        }
        String reason = r.need("reason", "请选择退款原因");
        Double amount = r.dbl("amount");
        if (amount == null || amount < 0 || amount > d(order, "orderAmount")) {
            throw refuse("退款金额不能大于订单总金额");
        }
        JsonObject refund = r.str("refundId") == null ? null : refund(r);
        if (refund != null && !Arrays.asList(1, 5, 6, 9).contains(i(refund, "state"))) {
            throw refuse("该售后不能修改");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : new JsonParser().parse(r.need("goodsJson", "请选择商品")).getAsJsonArray()) {
            String lineId = s(e.getAsJsonObject(), "id");
            JsonObject line = line(order, lineId);
            int num = i(e.getAsJsonObject(), "goodsNum");
            if (line == null || num < 1 || num > i(line, "goodsNum")) {
                throw refuse("商品数量错误");
            }
            if (refund == null && (i(line, "refundState") == 1 || i(line, "refundState") == 3)) {
                throw refuse("该商品已申请售后");
            }
            JsonObject item = new JsonObject();
            item.addProperty("orderGoodsId", lineId);
            item.addProperty("goodsNum", num);
            goods.add(item);
        }
        if (goods.size() == 0) {
            throw refuse("请选择商品");
        }
        if (refund == null) {
            refund = new JsonObject();
            refund.addProperty("refundId", db().newId());
            refund.addProperty("refundSn", "RF" + System.currentTimeMillis());
            refund.addProperty("userId", userId);
            refund.addProperty("orderId", s(order, "orderId"));
            refund.addProperty("applyTime", System.currentTimeMillis());
            table("refunds").add(refund);
        } else {
            lines(refund, 2);
        }
        refund.addProperty("state", 1);
        refund.addProperty("refundType", refundType);
        refund.addProperty("refundReason", reason);
        refund.addProperty("content", r.str("content"));
        refund.addProperty("images", r.str("images"));
        refund.addProperty("refundAmount", amount);
        refund.add("goods", goods);
        lines(refund, 1);
        return null;
    }

    /** A refund as RefundDetailDto; the shop's return address shows while the goods are to come back. */
    private JsonObject refundDto(JsonObject refund) {
        JsonObject out = pick(refund, "refundId", "refundSn", "orderId", "refundType", "state", "applyTime", "refundReason", "refundAmount");
        int state = i(refund, "state");
        out.addProperty("stateInfo", state < STATE_INFO.length ? STATE_INFO[state] : "已关闭");
        JsonObject order = order(refund);
        JsonObject store = find("stores", "storeId", s(order, "storeId"));
        out.addProperty("storeId", s(store, "storeId"));
        out.addProperty("storeName", s(store, "storeName"));
        if (state == 2) {
            out.add("shopRefundAddress", store.get("refundAddress"));
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : refund.getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = line(order, s(item, "orderGoodsId"));
            if (line != null) {
                JsonObject g = find("goods", "goodsId", s(line, "goodsId"));
                JsonObject bean = pick(line, "goodsId", "specInfo");
                bean.addProperty("id", s(line, "id"));
                bean.addProperty("orderGoodsId", s(line, "id"));
                bean.addProperty("goodsName", s(g, "goodsName"));
                bean.addProperty("goodsImage", s(g, "goodsImage"));
                bean.add("goodsNum", item.get("goodsNum"));
                goods.add(bean);
            }
        }
        out.add("shopRefundGoodses", goods);
        return out;
    }
}
