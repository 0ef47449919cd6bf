/*
 * Initialises MobSDK and starts third-party login through ShareSDK. Only Wechat maps to a
 * platform; any other type returns without calling the callback. Results arrive through a
 * ThirdPartLoginListener set on that platform.
 */
package com.pritavio.nhshop.utils.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;

public class ShareSdkUtil {

    public static void init(Context context, String appkey,String appSecret){
        MobSDK.init(context,appkey,appSecret);
    }

    /**
     * 第三方登录
     * @param shareType
     * @param thirdPartLoginCallback
     */
    public static void thirdPartLogin(Context context, ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback){
        //第三方登录，目前只支持微信
        MobSDK.init(context);
        String name = "";
        if (shareType == ShareType.Wechat) {
            name = Wechat.NAME;
        }
        // A type other than Wechat leaves name empty and ends here, so the callback is never
        // called.
        if ("".equals(name)) {
            return;
        }
        Platform thirdPartyPlatform = ShareSDK.getPlatform(name);
        thirdPartyPlatform.setPlatformActionListener(new ThirdPartLoginListener(shareType, thirdPartLoginCallback));
        thirdPartyPlatform.SSOSetting(false);

        // A still-valid earlier authorisation is removed first, so showUser starts with no stored
        // authorisation.
        if (thirdPartyPlatform.isAuthValid()) {
            thirdPartyPlatform.removeAccount(true);
        }
        thirdPartyPlatform.showUser(null);
    }

}
