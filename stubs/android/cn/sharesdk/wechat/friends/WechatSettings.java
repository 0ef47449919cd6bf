package cn.sharesdk.wechat.friends;

/**
 * Settings of the WeChat stand-in ({@link Wechat}): the account a WeChat sign-in answers with, and whether the user
 * allows it (false: they cancel). A test may change them and must restore them.
 */
public class WechatSettings {

    public static String openid = "wx_openid_0001";
    public static String unionid = "wx_unionid_0001";
    public static String nickname = "微信用户";
    /** No picture: a sign-in must not make the app fetch from a remote address. */
    public static String headimgurl = "";
    public static boolean authorise = true;
}
