package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the shop's server (see ShopServer). Api.ATI_API: seckill slots and goods, activity and group-buy goods lists, start reminders, coupons shown with a goods.
 */
final class AtiService extends Service {

    AtiService(ShopServer server) {
        super("ati", server);
        on("seckGroup", r -> seckGroup());
        on("seckGoodsList", this::seckGoodsList);
        on("addRemindMsg", this::addRemindMsg);
        on("cancelRemindMsg", this::cancelRemindMsg);
        on("goodsDetailCoupon", this::goodsDetailCoupon);
        on("groupOrderList", this::groupOrderList);
        on("activityGoods", this::activityGoods);
        on("groupList", this::groupList);
    }

    /** The seckill slots not yet over, one per start time, each with the ids of its activities. */
    private List<JsonObject> seckGroup() {
        List<JsonObject> seckills = where("activities", a -> i(a, "activityType") == 10 && activityStatus(a) != ACTIVITY_ENDED);
        seckills.sort(Comparator.comparingLong(a -> a.get("startMs").getAsLong()));
        Map<Long, JsonObject> slots = new LinkedHashMap<>();
        for (JsonObject a : seckills) {
            long start = a.get("startMs").getAsLong();
            JsonObject slot = slots.get(start);
            if (slot == null) {
                slot = new JsonObject();
                slot.add("activityIds", new JsonArray());
                slot.addProperty("startTime", time(start));
                slot.addProperty("status", activityStatus(a));
                slot.addProperty("title", new SimpleDateFormat("HH:mm").format(new Date(start)));
                slots.put(start, slot);
            }
            slot.getAsJsonArray("activityIds").add(s(a, "activityId"));
        }
        return new ArrayList<>(slots.values());
    }

    private List<JsonObject> seckGoodsList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : new JsonParser().parse(r.need("activityIds", "缺少活动编号")).getAsJsonArray()) {
            JsonObject a = find("activities", "activityId", id.getAsString());
            if (a != null) {
                out.addAll(goodsRows(a, r.userOrNull()));
            }
        }
        return page(out, r.page());
    }

    /** An activity's goods as the seckill rows show them (SeckillGoodsResult). */
    private List<JsonObject> goodsRows(JsonObject a, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("goods")) {
            JsonObject ag = e.getAsJsonObject();
            JsonObject g = find("goods", "goodsId", s(ag, "goodsId"));
            JsonObject item = pick(g, "goodsId", "goodsImage", "goodsName", "marketPrice", "storePrice");
            item.addProperty("goodsPrcie", d(g, "storePrice"));
            item.addProperty("id", s(ag, "activityGoodsId"));
            item.addProperty("activityId", s(a, "activityId"));
            item.add("activityType", a.get("activityType"));
            item.addProperty("activityStatus", activityStatus(a));
            item.addProperty("activityGoodsTime", time(a.get("startMs").getAsLong()));
            item.add("activityPrice", ag.get("activityPrice"));
            item.add("stockNumber", ag.get("stock"));
            item.add("saleNum", ag.get("saleNum"));
            JsonObject remind = user == null ? null : remind(user, s(ag, "activityGoodsId"));
            item.addProperty("remindMsgId", remind == null ? null : s(remind, "remindMsgId"));
            out.add(item);
        }
        return out;
    }

    /** One activity (AtiGoodsDto): its header and a page of its goods in the seckill rows' form. */
    private JsonObject activityGoods(Req r) {
        JsonObject a = need("activities", "activityId", r.need("activityId", "缺少活动编号"), "活动不存在");
        JsonObject activity = pick(a, "activityId", "activityName", "activityTitle", "activityType");
        activity.addProperty("activityStatus", activityStatus(a));
        activity.addProperty("startTime", time(a.get("startMs").getAsLong()));
        activity.addProperty("endTime", time(a.get("endMs").getAsLong()));
        activity.addProperty("times", secondsLeft(a));
        JsonObject out = new JsonObject();
        out.add("activity", activity);
        out.add("goodList", array(page(goodsRows(a, r.userOrNull()), r.page())));
        return out;
    }

    /** The goods of a group-buy activity (GroupDto), 10 per page. */
    private List<JsonObject> groupList(Req r) {
        JsonObject a = need("activities", "activityId", r.need("activityId", "缺少活动编号"), "活动不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("goods")) {
            JsonObject ag = e.getAsJsonObject();
            JsonObject g = find("goods", "goodsId", s(ag, "goodsId"));
            JsonObject item = pick(g, "goodsId", "goodsName");
            item.addProperty("activityId", s(a, "activityId"));
            item.add("activityPrice", ag.get("activityPrice"));
            item.addProperty("goodsImg", s(g, "goodsImage"));
            item.add("goodsPrice", g.get("storePrice"));
            item.add("groupRestrict", ag.get("groupNum"));
            item.addProperty("shopActivityGoodsId", s(ag, "activityGoodsId"));
            out.add(item);
        }
        return page(out, r.page());
    }

    /** Sets a reminder for an activity goods that has not started yet (once; asking again answers the same). */
    private JsonObject addRemindMsg(Req r) {
        JsonObject user = r.user();
        JsonObject a = need("activities", "activityId", r.need("activityId", "缺少活动编号"), "活动不存在");
        String activityGoodsId = r.need("activityGoodsId", "缺少活动商品编号");
        JsonObject ag = null;
        for (JsonElement e : a.getAsJsonArray("goods")) {
            if (is(e.getAsJsonObject(), "activityGoodsId", activityGoodsId)) {
                ag = e.getAsJsonObject();
            }
        }
        if (ag == null) {
            throw refuse("活动商品不存在");
        }
        if (activityStatus(a) != ACTIVITY_UPCOMING) {
            throw refuse("活动已开始");
        }
        JsonObject remind = remind(user, activityGoodsId);
        if (remind == null) {
            remind = new JsonObject();
            remind.addProperty("remindMsgId", db().newId());
            remind.addProperty("userId", s(user, "userId"));
            remind.addProperty("activityId", s(a, "activityId"));
            remind.addProperty("goodsId", s(ag, "goodsId"));
            remind.addProperty("activityGoodsId", activityGoodsId);
            table("reminds").add(remind);
        }
        return remindResult(s(remind, "remindMsgId"));
    }

    private JsonObject cancelRemindMsg(Req r) {
        JsonObject user = r.user();
        String id = r.need("remindMsgId", "缺少提醒编号");
        if (!table("reminds").removeIf(m -> is(m, "remindMsgId", id) && is(m, "userId", s(user, "userId")))) {
            throw refuse("提醒不存在");
        }
        return remindResult("0");
    }

    private static JsonObject remindResult(String remindMsgId) {
        JsonObject out = new JsonObject();
        out.addProperty("remindMsgId", remindMsgId);
        out.addProperty("result", 1);
        return out;
    }

    /** The coupons that apply to a goods: its store's and the platform's, not expired. */
    private List<JsonObject> goodsDetailCoupon(Req r) {
        JsonObject g = need("goods", "goodsId", r.need("goodsId", "缺少商品编号"), "商品不存在");
        JsonObject user = r.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        where("coupons", c -> !expired(c) && (is(c, "storeId", "0") || is(c, "storeId", s(g, "storeId"))))
                .forEach(c -> out.add(couponDto(c, user)));
        return out;
    }

    /** goods: the groups of a group-buy goods still open, the soonest to end first. */
    private List<JsonObject> groupOrderList(Req r) {
        String goodsId = r.need("goodsId", "缺少商品编号");
        String activityId = r.need("activityId", "缺少活动编号");
        JsonObject user = r.userOrNull();
        List<JsonObject> open = openGroups(activityId, goodsId);
        open.sort(Comparator.comparingLong(g -> g.get("endMs").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject group : page(open, r.page())) {
            out.add(groupMember(group, user));
        }
        return out;
    }
}
