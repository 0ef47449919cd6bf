package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's WeChat platform (not served). Authorising answers with the account in
 * {@link WechatSettings}, as WeChat's user info: "openid", "unionid", "nickname", "headimgurl".
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> authorise() {
        if (!WechatSettings.authorise) {
            return null;
        }
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("openid", WechatSettings.openid);
        profile.put("unionid", WechatSettings.unionid);
        profile.put("nickname", WechatSettings.nickname);
        profile.put("headimgurl", WechatSettings.headimgurl);
        return profile;
    }

    @Override
    protected String[] account(HashMap<String, Object> profile) {
        return new String[]{(String) profile.get("openid"), (String) profile.get("nickname"),
                (String) profile.get("headimgurl")};
    }
}
