package com.pritavio.nhshop.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the shop's server (see ShopServer).
 * Api.AUTH_API: log in (password or a bound social identity) opens a session; verification codes
 * for registering and resetting a password. Social types here: QQ 1, WeChat 2, Sina 3.
 */
final class AuthService extends Service {

    static final String[] SOCIAL_BY_LOGIN_TYPE = {null, "qq", "wechat", "weibo"};

    AuthService(ShopServer server) {
        super("auth", server);
        on("getCode", r -> sendCode(r, phone(r.need("phone", "请输入手机号"))));
        on("getCodeEmail", r -> sendCode(r, email(r.need("email", "请输入邮箱"))));
        on("msgCheck", r -> {
            checkCode(r, false);
            return null;
        });
        on("login", this::login);
        on("register", this::register);
        on("resetPassword", this::resetPassword);
        on("socialLogin", this::socialLogin);
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号");
        }
        return phone;
    }

    private static String email(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw refuse("请输入正确的邮箱");
        }
        return email;
    }

    private JsonObject account(String phone, String email) {
        return phone != null ? find("users", "mobile", phone) : email != null ? find("users", "email", email) : null;
    }

    /** Type 1 (register) refuses an account that already exists. */
    private Object sendCode(Req r, String target) {
        Integer type = r.integer("type");
        JsonObject existing = target.contains("@") ? find("users", "email", target) : find("users", "mobile", target);
        if (type != null && type == 1 && existing != null) {
            throw refuse("该账号已注册");
        }
        server.sendCode(target);
        return null;
    }

    /** The phone or e-mail the code was sent to; refused unless code is its unexpired code. */
    private String checkCode(Req r, boolean consume) {
        String target = r.str("phone") != null ? r.str("phone") : r.str("email");
        if (target == null) {
            throw refuse("请输入手机号或邮箱");
        }
        if (!server.checkCode(target, r.str("code"), consume)) {
            throw refuse("验证码错误或已过期");
        }
        return target;
    }

    private JsonObject login(Req r) {
        JsonObject user = account(r.str("phone"), r.str("email"));
        if (user == null || !is(user, "password", r.str("password"))) {
            throw refuse("账号或密码错误");
        }
        return session(user);
    }

    private JsonObject register(Req r) {
        String password = newPassword(r.need("password", "请输入密码"));
        if (account(r.str("phone"), r.str("email")) != null) {
            throw refuse("该账号已注册");
        }
        checkCode(r, true);
        JsonObject user = new JsonObject();
        user.addProperty("userId", db().newId());
        user.addProperty("mobile", r.str("phone") == null ? "" : r.str("phone"));
        user.addProperty("email", r.str("email") == null ? "" : r.str("email"));
        user.addProperty("password", password);
        user.addProperty("nickName", r.str("phone") != null ? r.str("phone") : r.str("email"));
        user.addProperty("sex", 0);
        user.addProperty("inviteCode", r.str("inviteCode"));
        user.add("social", new JsonObject());
        Integer type = r.integer("type");
        if (r.str("openId") != null && type != null && type > 0 && type < SOCIAL_BY_LOGIN_TYPE.length) {
            user.getAsJsonObject("social").addProperty(SOCIAL_BY_LOGIN_TYPE[type], r.str("openId"));
        }
        table("users").add(user);
        return session(user);
    }

    private Object resetPassword(Req r) {
        String password = newPassword(r.need("password", "请输入密码"));
        JsonObject user = account(r.str("phone"), r.str("email"));
        if (user == null) {
            throw refuse("该账号未注册");
        }
        checkCode(r, true);
        user.addProperty("password", password);
        return null;
    }

    /** A known identity logs in; an unknown one answers 40006 so the app can bind it. */
    private JsonObject socialLogin(Req r) {
        String openid = r.need("openid", "缺少第三方账号");
        Integer type = r.integer("type");
        String platform = type != null && type > 0 && type < SOCIAL_BY_LOGIN_TYPE.length ? SOCIAL_BY_LOGIN_TYPE[type] : null;
        for (JsonObject user : table("users")) {
            if (platform != null && is(user.getAsJsonObject("social"), platform, openid)) {
                return session(user);
            }
        }
        throw new ApiException(ShopServer.CODE_NOT_BOUND, "该账号尚未绑定，请先绑定");
    }
}
