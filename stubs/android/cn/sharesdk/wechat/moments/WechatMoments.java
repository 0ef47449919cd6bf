package cn.sharesdk.wechat.moments;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * Stand-in for ShareSDK's WeChat moments platform (not served): the same WeChat account as {@link Wechat}, under
 * its own name.
 */
public class WechatMoments extends Wechat {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
