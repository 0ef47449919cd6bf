package com.pritavio.nhshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the shop's server (see ShopServer). Api.CATEGORY_API: categories, brands, goods and store search, favourites.
 */
final class CategoryService extends Service {

    CategoryService(ShopServer server) {
        super("category", server);
        on("brandsList", r -> {
            List<JsonObject> brands = new ArrayList<>();
            table("brands").forEach(b -> brands.add(pick(b, "brandId", "brandName")));
            return brands;
        });
        on("categories", r -> tree("categories", parent(r), c -> true, true));
        on("storeCategories", r -> tree("storeCategories", parent(r), c -> is(c, "storeId", r.str("storeId")), false));
        on("storeCategoriesTree", r -> tree("storeCategories", "0", c -> is(c, "storeId", r.str("storeId")), true));
        on("favGoods", this::favGoods);
        on("search", this::search);
        on("searchStore", this::searchStore);
        on("goodsEvaluate", this::goodsEvaluate);
    }

    private static String parent(Req r) {
        return r.str("parentId") == null ? "0" : r.str("parentId");
    }

    /** The categories under parentId (with their subtrees in childCategories when deep). */
    private JsonArray tree(String table, String parentId, Predicate<JsonObject> filter, boolean deep) {
        JsonArray out = new JsonArray();
        for (JsonObject c : where(table, c -> is(c, "parentId", parentId) && filter.test(c))) {
            JsonObject node = pick(c, "categoryId", "categoryName", "gcMark", "cateLogo");
            node.add("childCategories", deep ? tree(table, s(c, "categoryId"), filter, true) : new JsonArray());
            out.add(node);
        }
        return out;
    }

    /** True when categoryId is ancestorId or lies below it in the table's tree. */
    static boolean under(Db db, String table, String categoryId, String ancestorId) {
        for (String id = categoryId; id != null && !"0".equals(id); ) {
            if (id.equals(ancestorId)) {
                return true;
            }
            id = s(db.find(table, "categoryId", id), "parentId");
        }
        return false;
    }

    private boolean underAny(String table, String categoryId, String ids) {
        return Arrays.stream(ids.split(",")).anyMatch(id -> under(db(), table, categoryId, id.trim()));
    }

    private String favGoods(Req r) {
        JsonObject user = r.user();
        String goodsId = need("goods", "goodsId", r.need("goodsId", "缺少商品编号"), "商品不存在").get("goodsId").getAsString();
        if (favourite(user, goodsId)) {
            table("favorites").removeIf(f -> is(f, "userId", s(user, "userId")) && is(f, "goodsId", goodsId));
            return "0";
        }
        JsonObject fav = new JsonObject();
        fav.addProperty("userId", s(user, "userId"));
        fav.addProperty("goodsId", goodsId);
        fav.addProperty("activityId", r.str("activityId"));
        table("favorites").add(fav);
        return "1";
    }

    /**
     * Goods on sale filtered by keyword, categoryId/categoryIds (platform tree), storeGcId/storeCategoryIds
     * (store tree), categoryKey (gcMark of the top category), storeId, brandIds,
     * activityId (an activity's goods; a coupon's own activity id filters nothing), couponId (the coupon's store) and minPrice/maxPrice on the price paid now; sorted by
     * sortField (all = as listed, salenum = most sold first, orderPrice = price, orderBy 1 high to low,
     * 2 low to high; type "rank", the sales ranking, sorts by sales unless another sortField is asked);
     * 10 per page.
     */
    private List<JsonObject> search(Req r) {
        String keyword = r.str("keyword");
        JsonObject activity = find("activities", "activityId", r.str("activityId"));
        JsonObject coupon = r.str("couponId") == null ? null : need("coupons", "id", r.str("couponId"), "优惠券不存在");
        JsonObject marked = r.str("categoryKey") == null ? null : find("categories", "gcMark", r.str("categoryKey"));
        Double min = r.dbl("minPrice");
        Double max = r.dbl("maxPrice");
        List<JsonObject> found = where("goods", g -> onSale(g)
                && (keyword == null || s(g, "goodsName").contains(keyword))
                && (r.str("storeId") == null || is(g, "storeId", r.str("storeId")))
                && (r.str("categoryId") == null || under(db(), "categories", s(g, "categoryId"), r.str("categoryId")))
                && (r.str("categoryIds") == null || underAny("categories", s(g, "categoryId"), r.str("categoryIds")))
                && (r.str("storeGcId") == null || under(db(), "storeCategories", s(g, "storeCategoryId"), r.str("storeGcId")))
                && (r.str("storeCategoryIds") == null || underAny("storeCategories", s(g, "storeCategoryId"), r.str("storeCategoryIds")))
                && (r.str("categoryKey") == null || marked != null && under(db(), "categories", s(g, "categoryId"), s(marked, "categoryId")))
                && (r.str("brandIds") == null || Arrays.asList(r.str("brandIds").split(",")).contains(s(g, "brandId")))
                && (activity == null || activityGoods(activity, s(g, "goodsId")) != null)
                && (coupon == null || is(coupon, "storeId", "0") || is(coupon, "storeId", s(g, "storeId")))
                && (min == null || price(g) >= min)
                && (max == null || price(g) <= max));
        String sortField = r.str("sortField") == null && "rank".equals(r.str("type")) ? "salenum" : r.str("sortField");
        if ("salenum".equals(sortField)) {
            found.sort(Comparator.comparingInt((JsonObject g) -> i(g, "saleNum")).reversed());
        } else if ("orderPrice".equals(sortField)) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(this::price);
            found.sort("1".equals(r.str("orderBy")) ? byPrice.reversed() : byPrice);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : page(found, r.page())) {
            JsonObject dto = goodsDto(g);
            if (activity != null) {
                dto.addProperty("activityId", s(activity, "activityId"));
                dto.add("activityPrice", activityGoods(activity, s(g, "goodsId")).get("activityPrice"));
            }
            out.add(dto);
        }
        return out;
    }

    private List<JsonObject> searchStore(Req r) {
        String keyword = r.str("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject store : where("stores", st -> keyword == null || s(st, "storeName").contains(keyword))) {
            JsonObject dto = pick(store, "storeId", "storeName", "storeImage", "logo", "phone");
            List<JsonObject> goods = where("goods", g -> onSale(g) && is(g, "storeId", s(store, "storeId")));
            JsonArray first = new JsonArray();
            goods.subList(0, Math.min(3, goods.size())).forEach(g -> first.add(goodsDto(g)));
            dto.add("goodsListResults", first);
            out.add(dto);
        }
        return page(out, r.page());
    }

    /** goods: a goods' evaluations (GoodsEvaluateDto), newest first. */
    private List<JsonObject> goodsEvaluate(Req r) {
        String goodsId = r.need("goodsId", "缺少商品编号");
        List<JsonObject> rows = where("evaluations", e -> is(e, "goodsId", goodsId));
        rows.sort((a, b) -> String.valueOf(s(b, "createTime")).compareTo(String.valueOf(s(a, "createTime"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : page(rows, r.page())) {
            JsonObject dto = pick(e, "id", "orderId", "content", "gevalImage", "reply", "memberId", "memberName", "memberAvatar", "createTime");
            dto.add("goodsScores", e.get("scores"));
            out.add(dto);
        }
        return out;
    }
}
