package com.pritavio.nhshop.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for the shop's server (see ShopServer).
 * Api.USER_API: profile, password, social bindings (here WeChat 1, Sina 2, QQ 3), favourites,
 * footprints, messages, addresses, the user's coupons and uploads. Every endpoint needs a session.
 */
final class UserService extends Service {

    static final String[] SOCIAL_BY_BIND_TYPE = {null, "wechat", "weibo", "qq"};

    UserService(ShopServer server) {
        super("user", server);
        on("profile", r -> pick(r.user(), "avatar", "birthday", "nickName", "truename", "sign", "sex"));
        on("updateProfile", this::updateProfile);
        on("updatePassword", this::updatePassword);
        on("validMemberPassword", r -> {
            password(r.user(), r.str("oldPassword"));
            return null;
        });
        on("bindStatus", this::bindStatus);
        on("bindUser", this::bindUser);
        on("unBindUser", r -> {
            if (r.user().getAsJsonObject("social").remove(platform(r.integer("type"))) == null) {
                throw refuse("尚未绑定");
            }
            return null;
        });
        on("createHxId", r -> {
            JsonObject user = r.user();
            user.addProperty("hxId", "hx" + s(user, "userId"));
            return s(user, "hxId");
        });
        on("collect", this::collect);
        on("collectRemove", this::collectRemove);
        on("goodsBrowse", this::goodsBrowse);
        on("messageCentre", this::messageCentre);
        on("addressList", this::addressList);
        on("myCouponList", this::myCouponList);
        on("uploadFile", this::uploadFile);
        on("messageList", this::messageList);
        on("saveAddress", this::saveAddress);
        on("deleteBrowse", r -> {
            String userId = r.userId();
            List<String> ids = Arrays.asList(r.need("ids", "请选择要删除的日期").split(","));
            table("footprints").removeIf(f -> is(f, "userId", userId) && ids.contains(s(f, "goodsId")));
            return null;
        });
        on("setPayPassword", r -> {
            JsonObject user = r.user();
            password(user, r.str("password"));
            if (!r.need("payPassword", "请输入支付密码").matches("\\d{6}")) {
                throw refuse("支付密码为6位数字");
            }
            user.addProperty("payPassword", r.str("payPassword"));
            return null;
        });
    }

    private static void password(JsonObject user, String password) {
        if (!is(user, "password", password)) {
            throw refuse("原密码错误");
        }
    }

    private Object updateProfile(Req r) {
        JsonObject user = r.user();
        String birthday = r.str("birthday");
        if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw refuse("生日格式错误");
        }
        Integer sex = r.integer("sex");
        if (sex != null && sex != 0 && sex != 1) {
            throw refuse("性别错误");
        }
        for (String key : new String[]{"nickName", "truename", "birthday", "sign", "avatar"}) {
            if (r.str(key) != null) {
                user.addProperty(key, r.str(key));
            }
        }
        if (sex != null) {
            user.addProperty("sex", sex);
        }
        return null;
    }

    /** A new password closes the user's sessions; the answer is a new login. */
    private JsonObject updatePassword(Req r) {
        JsonObject user = r.user();
        password(user, r.str("oldPassword"));
        String password = newPassword(r.need("newPassword", "请输入新密码"));
        user.addProperty("password", password);
        server.sessions.values().removeIf(id -> id.equals(s(user, "userId")));
        return session(user);
    }

    private static String platform(Integer type) {
        if (type == null || type < 1 || type >= SOCIAL_BY_BIND_TYPE.length) {
            throw refuse("不支持的绑定类型");
        }
        return SOCIAL_BY_BIND_TYPE[type];
    }

    private JsonObject bindStatus(Req r) {
        JsonObject social = r.user().getAsJsonObject("social");
        JsonObject out = new JsonObject();
        out.addProperty("bind_qq", social.has("qq") ? 1 : 0);
        out.addProperty("bind_wechat", social.has("wechat") ? 1 : 0);
        out.addProperty("bind_weibo", social.has("weibo") ? 1 : 0);
        return out;
    }

    /** Binds the identity of the type (QQ: oid, WeChat: wechatUid, Sina: accessToken) unless another user has it. */
    private Object bindUser(Req r) {
        JsonObject user = r.user();
        if (Integer.valueOf(BIND_PHONE).equals(r.integer("type"))) {
            return bindPhone(r, user);
        }
        String platform = platform(r.integer("type"));
        String identity = r.need(platform.equals("qq") ? "oid" : platform.equals("wechat") ? "wechatUid" : "accessToken", "缺少第三方账号");
        for (JsonObject other : table("users")) {
            if (other != user && is(other.getAsJsonObject("social"), platform, identity)) {
                throw refuse("该第三方账号已绑定其他用户");
            }
        }
        user.getAsJsonObject("social").addProperty(platform, identity);
        return null;
    }

    private List<JsonObject> collect(Req r) {
        String userId = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject fav : where("favorites", f -> is(f, "userId", userId))) {
            JsonObject g = find("goods", "goodsId", s(fav, "goodsId"));
            JsonObject item = new JsonObject();
            item.addProperty("favId", s(g, "goodsId"));
            item.addProperty("id", s(g, "goodsId"));
            item.addProperty("picPath", s(g, "goodsImage"));
            item.addProperty("title", s(g, "goodsName"));
            item.addProperty("goodsPrice", price(g));
            item.add("marketPrice", g.get("marketPrice"));
            withActivity(item, s(g, "goodsId"));
            out.add(item);
        }
        return page(out, r.page());
    }

    /** Adds the id and type of the activity running for goodsId, if one is, to a favourite or footprint row. */
    private void withActivity(JsonObject item, String goodsId) {
        JsonObject a = runningActivity(goodsId);
        if (a != null) {
            item.addProperty("activityId", s(a, "activityId"));
            item.add("activityType", a.get("activityType"));
        }
    }

    /** Removes the favourites of the goods ids given comma-separated. */
    private Object collectRemove(Req r) {
        String userId = r.userId();
        List<String> ids = Arrays.asList(r.need("ids", "请选择商品").split(","));
        table("favorites").removeIf(f -> is(f, "userId", userId) && ids.contains(s(f, "goodsId")));
        return null;
    }

    private List<JsonObject> goodsBrowse(Req r) {
        String userId = r.userId();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> footprints = where("footprints", f -> is(f, "userId", userId));
        footprints.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        for (JsonObject f : footprints) {
            JsonObject g = find("goods", "goodsId", s(f, "goodsId"));
            JsonObject item = new JsonObject();
            item.addProperty("browseGoodsId", s(g, "goodsId"));
            item.addProperty("browseGoodsImage", s(g, "goodsImage"));
            item.addProperty("goodsStorePrice", price(g));
            item.add("createTime", f.get("createTime"));
            withActivity(item, s(g, "goodsId"));
            out.add(item);
        }
        return page(out, r.page());
    }

    /** The latest system (type 1) and order (type 3) message and the unread count of each. */
    private JsonObject messageCentre(Req r) {
        String userId = r.userId();
        JsonObject out = new JsonObject();
        for (int t : new int[]{1, 3}) {
            List<JsonObject> messages = where("messages", m -> is(m, "userId", userId) && i(m, "type") == t);
            String prefix = t == 1 ? "" : "order";
            JsonObject latest = null;
            int unread = 0;
            for (JsonObject m : messages) {
                if (latest == null || s(m, "messageTime").compareTo(s(latest, "messageTime")) > 0) {
                    latest = m;
                }
                unread += b(m, "read") ? 0 : 1;
            }
            out.addProperty(prefix.isEmpty() ? "content" : "orderContent", s(latest, "content"));
            out.addProperty(prefix.isEmpty() ? "messageTime" : "orderMessageTime", s(latest, "messageTime"));
            out.addProperty(prefix.isEmpty() ? "count" : "orderCount", unread);
        }
        return out;
    }

    private JsonObject addressList(Req r) {
        String userId = r.userId();
        List<JsonObject> addresses = new ArrayList<>();
        where("addresses", a -> is(a, "userId", userId))
                .forEach(a -> addresses.add(pick(a, "addressId", "name", "mobPhone", "areaInfo", "address", "isDefaul")));
        JsonObject out = new JsonObject();
        out.add("addressList", array(addresses));
        return out;
    }

    /** Counts of unused, used and expired coupons and one page of the list asked for (listType 1, 2 or 3). */
    private JsonObject myCouponList(Req r) {
        String userId = r.userId();
        List<List<JsonObject>> lists = new ArrayList<>();
        for (int n = 0; n < 3; n++) {
            lists.add(new ArrayList<>());
        }
        for (JsonObject claim : where("userCoupons", c -> is(c, "userId", userId))) {
            JsonObject c = find("coupons", "id", s(claim, "couponId"));
            JsonObject dto = pick(c, "activityId", "storeId", "couponType");
            dto.addProperty("couponId", s(c, "id"));
            dto.addProperty("couponName", s(c, "activityTitle"));
            dto.addProperty("couponAmount", s(c, "couponValue"));
            dto.addProperty("useLimit", s(c, "limitWhere"));
            dto.addProperty("startTime", s(c, "startDate"));
            dto.addProperty("endTime", s(c, "endDate"));
            lists.get(b(claim, "used") ? 1 : expired(c) ? 2 : 0).add(dto);
        }
        Integer listType = r.integer("listType");
        JsonObject out = new JsonObject();
        out.addProperty("notUsedNum", lists.get(0).size());
        out.addProperty("userdNum", lists.get(1).size());
        out.addProperty("expiredNum", lists.get(2).size());
        out.add("couponList", array(page(lists.get(listType == null || listType < 1 || listType > 3 ? 0 : listType - 1), r.page())));
        return out;
    }

    /** Keeps the multipart field "file"; it is served back at the answered URL. */
    private JsonObject uploadFile(Req r) {
        r.user();
        byte[] file = r.files.get("file");
        if (file == null) {
            throw refuse("请选择文件");
        }
        String path = "/upload/" + db().newId() + "-" + r.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
        server.uploads.put(path, file);
        JsonObject out = new JsonObject();
        out.addProperty("result", server.baseUrl + path.substring(1));
        return out;
    }

    // ---- the endpoints of the screens the first commit lacks ----

    /** bindUser type 4: the phone the code was sent to becomes the user's, unless another user has it. */
    static final int BIND_PHONE = 4;

    private Object bindPhone(Req r, JsonObject user) {
        String mobile = r.need("mobile", "请输入手机号");
        JsonObject other = find("users", "mobile", mobile);
        if (other != null && other != user) {
            throw refuse("该手机号已绑定其他账号");
        }
        if (!server.checkCode(mobile, r.str("code"), true)) {
            throw refuse("验证码错误或已过期");
        }
        user.addProperty("mobile", mobile);
        return null;
    }

    /** One page of the user's messages of a type (1 system, 3 order), newest first; they are read from now on. */
    private List<JsonObject> messageList(Req r) {
        String userId = r.userId();
        Integer type = r.integer("type");
        List<JsonObject> messages = where("messages", m -> is(m, "userId", userId) && is(m, "type", type));
        messages.sort((a, b) -> s(b, "messageTime").compareTo(s(a, "messageTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(messages, r.page())) {
            JsonObject dto = pick(m, "id", "title", "content", "image");
            dto.addProperty("createTime", s(m, "messageTime"));
            dto.addProperty("isRead", b(m, "read") ? 1 : 0);
            m.addProperty("read", true);
            out.add(dto);
        }
        return out;
    }

    /** Adds (no addressId) or changes one of the user's addresses; a default one makes the others not default. */
    private Object saveAddress(Req r) {
        String userId = r.userId();
        String[][] fields = {{"name", "请输入收货人姓名"}, {"mobPhone", "请输入收货人手机号"}, {"areaInfo", "请输入所在地区"}, {"address", "请输入详细地址"}};
        for (String[] field : fields) {
            r.need(field[0], field[1]);
        }
        if (!r.str("mobPhone").matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号");
        }
        JsonObject address;
        if (r.str("addressId") == null) {
            address = new JsonObject();
            address.addProperty("addressId", db().newId());
            address.addProperty("userId", userId);
            table("addresses").add(address);
        } else {
            address = find("addresses", "addressId", r.str("addressId"));
            if (address == null || !is(address, "userId", userId)) {
                throw refuse("地址不存在");
            }
        }
        for (String[] field : fields) {
            address.addProperty(field[0], r.str(field[0]));
        }
        int isDefaul = r.integer("isDefaul") != null && r.integer("isDefaul") == 1 ? 1 : 0;
        if (isDefaul == 1) {
            where("addresses", a -> is(a, "userId", userId)).forEach(a -> a.addProperty("isDefaul", 0));
        }
        address.addProperty("isDefaul", isDefaul);
        return null;
    }
}
