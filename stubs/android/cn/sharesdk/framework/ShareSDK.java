package cn.sharesdk.framework;

import com.mob.MobSDK;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's {@code ShareSDK} (not served): hands out the platforms by name, one instance each, after
 * {@code MobSDK.init}. Only WeChat friends ({@link Wechat#NAME}) and moments
 * ({@link WechatMoments#NAME}) are known; other names give null.
 */
public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        if (MobSDK.getContext() == null) {
            throw new IllegalStateException("MobSDK.init was not called");
        }
        Platform platform = PLATFORMS.get(name);
        if (platform == null && (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name))) {
            platform = Wechat.NAME.equals(name) ? new Wechat() : new WechatMoments();
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
