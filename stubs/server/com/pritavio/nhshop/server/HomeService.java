package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the shop's server (see ShopServer). Api.HOME_API: home page, goods and store details, coupons to claim, fresh-produce traces.
 */
final class HomeService extends Service {

    HomeService(ShopServer server) {
        super("home", server);
        on("getIndexData", r -> indexData());
        on("goodsDetail", this::goodsDetail);
        on("storeDetail", this::storeDetail);
        on("hotKey", this::hotKey);
        on("listCoupon", this::listCoupon);
        on("getCouponItem", this::getCouponItem);
        on("fishCatchs", r -> need("traces", "id", r.need("id", "缺少溯源编号"), "溯源信息不存在"));
        on("recommendGoods", this::recommendGoods);
    }

    private JsonObject indexData() {
        JsonObject out = new JsonObject();
        out.add("bannerAdv", array(table("banners")));
        JsonArray groups = new JsonArray();
        JsonArray subjects = new JsonArray();
        List<JsonObject> activities = where("activities", a -> activityStatus(a) != ACTIVITY_ENDED);
        activities.sort(Comparator.comparingInt(a -> i(a, "sort")));
        for (JsonObject a : activities) {
            if (i(a, "activityType") == 10) {
                continue; // seckill has its own section (ATI_API.seckGroup)
            }
            JsonObject group = pick(a, "activityId", "activityName", "activitySub", "sort", "activityType");
            JsonArray goods = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("goods")) {
                JsonObject ag = e.getAsJsonObject();
                JsonObject g = find("goods", "goodsId", s(ag, "goodsId"));
                JsonObject item = pick(g, "goodsId", "goodsName", "goodsImage", "storeId", "marketPrice");
                item.addProperty("goodsPrcie", d(ag, "activityPrice"));
                item.add("groupNum", ag.get("groupNum"));
                item.addProperty("activityId", s(a, "activityId"));
                goods.add(item);
            }
            group.add("activityGoodsResults", goods);
            groups.add(group);
            if (i(a, "activityType") == 20 || i(a, "activityType") == 40) {
                JsonObject subject = pick(a, "activityId", "activityType");
                subject.addProperty("id", s(a, "activityId"));
                subject.addProperty("name", s(a, "activityTitle"));
                subject.addProperty("pic", goods.size() > 0 ? s(goods.get(0).getAsJsonObject(), "goodsImage") : null);
                subjects.add(subject);
            }
        }
        out.add("activityGroupInfo", groups);
        out.add("subjectActivtyList", subjects);
        out.add("roomInfo", childCategories("room"));
        out.add("meiChaoInfo", childCategories("meichao"));
        List<JsonObject> hot = where("goods", Service::onSale);
        hot.sort(Comparator.comparingInt((JsonObject g) -> i(g, "saleNum")).reversed());
        out.add("hotSearchInfo", infoBeans(hot.subList(0, Math.min(6, hot.size()))));
        JsonArray goodsList = new JsonArray();
        where("goods", Service::onSale).forEach(g -> goodsList.add(goodsDto(g)));
        out.add("goodsListResults", goodsList);
        return out;
    }

    /** The children of the top category marked gcMark, as the home sections show them (id, name, pic). */
    private JsonArray childCategories(String gcMark) {
        JsonObject top = find("categories", "gcMark", gcMark);
        JsonArray out = new JsonArray();
        for (JsonObject c : where("categories", c -> top != null && is(c, "parentId", s(top, "categoryId")))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", s(c, "categoryId"));
            bean.addProperty("name", s(c, "categoryName"));
            bean.addProperty("pic", s(c, "cateLogo"));
            out.add(bean);
        }
        return out;
    }

    private JsonArray infoBeans(List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject bean = goodsDto(g);
            bean.addProperty("id", s(g, "goodsId"));
            bean.addProperty("name", s(g, "goodsName"));
            bean.addProperty("pic", s(g, "goodsImage"));
            bean.add("goodsType", g.get("goodsType"));
            out.add(bean);
        }
        return out;
    }

    private JsonObject goodsDetail(Req r) {
        String goodsId = r.need("goodsId", "缺少商品编号");
        JsonObject g = need("goods", "goodsId", goodsId, "商品不存在");
        JsonObject user = r.userOrNull();
        JsonObject store = find("stores", "storeId", s(g, "storeId"));
        JsonObject activity = r.str("activityId") == null ? null : find("activities", "activityId", r.str("activityId"));
        JsonObject ag = activity == null ? null : activityGoods(activity, goodsId);
        if (ag == null || activityStatus(activity) == ACTIVITY_ENDED) {
            activity = null;
            ag = null;
        }

        JsonObject info = pick(g, "goodsId", "goodsName", "goodsImage", "goodsVedio", "goodsType", "storePrice", "marketPrice",
                "freightAmount", "saleNum", "stock", "praiseDegree", "shareDescription", "fishCatchId");
        info.addProperty("storeId", Long.valueOf(s(g, "storeId")));
        info.addProperty("storeName", s(store, "storeName"));
        info.addProperty("storeImg", s(store, "storeImage"));
        info.add("goodsBanner", g.has("goodsBanner") ? g.get("goodsBanner") : Db.strings(listOf(s(g, "goodsImage"))));
        info.addProperty("mobileBody", g.has("mobileBody") ? s(g, "mobileBody") : "<p>" + s(g, "goodsName") + "</p>");
        info.addProperty("goodsShow", g.has("goodsShow") ? i(g, "goodsShow") : 1);
        info.addProperty("refundType", g.has("refundType") ? i(g, "refundType") : 1);
        info.addProperty("maxNumBuy", 99);
        info.addProperty("favGoods", user != null && favourite(user, goodsId) ? 1 : 0);
        info.addProperty("shareUrl", server.baseUrl + "h5/goods-detail.html?id=" + goodsId);
        info.add("specItemList", g.has("specItemList") ? g.get("specItemList") : new JsonArray());
        JsonArray products = new JsonArray();
        JsonArray seeded = g.has("products") ? g.getAsJsonArray("products") : new JsonArray();
        if (seeded.size() == 0) {
            JsonObject only = new JsonObject();
            only.addProperty("sku", "");
            only.addProperty("goodsPrice", d(g, "storePrice"));
            only.addProperty("stock", i(g, "stock"));
            seeded.add(only);
        }
        for (int n = 0; n < seeded.size(); n++) {
            JsonObject product = seeded.get(n).getAsJsonObject().deepCopy();
            if (ag != null) {
                product.add("activityPrice", ag.get("activityPrice"));
                product.add("singlePrice", ag.get("singlePrice"));
                product.addProperty("activityGoodsId", s(ag, "activityGoodsId"));
                product.addProperty("activitySkuId", s(ag, "activityGoodsId") + "-" + n);
                product.addProperty("stock", Math.min(i(product, "stock"), i(ag, "stock") - i(ag, "saleNum")));
            }
            products.add(product);
        }
        info.add("products", products);
        List<JsonObject> evaluations = where("evaluations", e -> is(e, "goodsId", goodsId));
        info.addProperty("countEvaluate", evaluations.size());
        if (!g.has("praiseDegree")) {
            long good = evaluations.stream().filter(e -> i(e, "scores") >= 4).count();
            info.addProperty("praiseDegree", (evaluations.isEmpty() ? 100 : good * 100 / evaluations.size()) + "%");
        }
        info.add("evaluateVos", array(evaluations.subList(0, Math.min(2, evaluations.size()))));

        JsonObject out = new JsonObject();
        if (activity != null) {
            info.addProperty("activityId", s(activity, "activityId"));
            info.add("activityPrice", ag.get("activityPrice"));
            info.add("singlePrice", ag.get("singlePrice"));
            info.add("activitySaleNum", ag.get("saleNum"));
            info.add("stock", ag.get("stock"));
            JsonObject a = pick(activity, "activityId", "activityType", "activityTitle");
            a.addProperty("activityGoodsId", s(ag, "activityGoodsId"));
            a.addProperty("activityStatus", activityStatus(activity));
            a.addProperty("startTime", time(activity.get("startMs").getAsLong()));
            a.addProperty("times", secondsLeft(activity));
            a.addProperty("isRemind", user != null && remind(user, s(ag, "activityGoodsId")) != null ? 1 : 0);
            out.add("activityInfo", a);
            if (i(activity, "activityType") == 30) {
                JsonArray groups = new JsonArray();
                for (JsonObject group : openGroups(s(activity, "activityId"), goodsId)) {
                    groups.add(groupMember(group, user));
                }
                out.add("groupList", groups);
            }
        }
        out.add("goodsDetailInfo", info);
        if (user != null) {
            table("footprints").removeIf(f -> is(f, "userId", s(user, "userId")) && is(f, "goodsId", goodsId));
            JsonObject footprint = new JsonObject();
            footprint.addProperty("userId", s(user, "userId"));
            footprint.addProperty("goodsId", goodsId);
            footprint.addProperty("activityId", activity == null ? null : s(activity, "activityId"));
            footprint.addProperty("createTime", System.currentTimeMillis());
            table("footprints").add(0, footprint);
        }
        return out;
    }

    private JsonObject storeDetail(Req r) {
        JsonObject store = need("stores", "storeId", r.need("storeId", "缺少店铺编号"), "店铺不存在");
        JsonObject user = r.userOrNull();
        JsonObject out = pick(store, "storeId", "storeName", "storeImage", "logo", "phone", "bannerAdv");
        JsonArray coupons = new JsonArray();
        where("coupons", c -> is(c, "storeId", s(store, "storeId")) && !expired(c)).forEach(c -> coupons.add(couponDto(c, user)));
        out.add("coupons", coupons);
        JsonArray goods = new JsonArray();
        where("goods", g -> onSale(g) && is(g, "storeId", s(store, "storeId"))).forEach(g -> goods.add(goodsDto(g)));
        out.add("goodsListResults", goods);
        return out;
    }

    private List<String> hotKey(Req r) {
        List<String> words = new ArrayList<>();
        String type = r.str("type") == null ? "1" : r.str("type");
        where("hotKeys", k -> is(k, "type", type)).forEach(k -> words.add(s(k, "word")));
        return words;
    }

    private List<JsonObject> listCoupon(Req r) {
        JsonObject user = r.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        where("coupons", c -> !expired(c)).forEach(c -> out.add(couponDto(c, user)));
        return page(out, r.page());
    }

    private Object getCouponItem(Req r) {
        JsonObject user = r.user();
        JsonObject coupon = need("coupons", "id", r.need("couponId", "缺少优惠券编号"), "优惠券不存在");
        if (expired(coupon)) {
            throw refuse("优惠券已过期");
        }
        if (claimed(user, s(coupon, "id"))) {
            throw refuse("您已领取过该优惠券");
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("userId", s(user, "userId"));
        claim.addProperty("couponId", s(coupon, "id"));
        claim.addProperty("used", false);
        table("userCoupons").add(claim);
        return null;
    }

    /** goods: up to 6 other goods on sale in the same store, the best sold first (RecommendProducts). */
    private List<JsonObject> recommendGoods(Req r) {
        JsonObject goods = need("goods", "goodsId", r.need("goodsId", "缺少商品编号"), "商品不存在");
        List<JsonObject> rows = where("goods", g -> onSale(g) && is(g, "storeId", s(goods, "storeId"))
                && !is(g, "goodsId", s(goods, "goodsId")));
        rows.sort(Comparator.comparingInt((JsonObject g) -> i(g, "saleNum")).reversed());
        List<JsonObject> out = new ArrayList<>();
        rows.subList(0, Math.min(6, rows.size())).forEach(g -> out.add(goodsDto(g)));
        return out;
    }
}
