/*
 * Adapts ShareSDK platform callbacks to ThirdPartLoginCallback. On completion it pulls the user
 * id, name, nickname and avatar URLs either from the result map or from the platform's stored
 * data, depending on the login type. All three events are posted to the main thread through a
 * Handler, and a null callback turns every event into a no-op.
 */
package com.pritavio.nhshop.utils.share;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 第三方登录监听
 */
public class ThirdPartLoginListener implements PlatformActionListener {

    private Handler handler ;
    private ShareType shareType;
    private ThirdPartLoginCallback thirdPartLoginCallback;


    public ThirdPartLoginListener(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        this.shareType = shareType;
        this.thirdPartLoginCallback = thirdPartLoginCallback;
        // The Handler is bound to the main looper, so every callback runs on the main thread,
        // whatever thread the SDK reports from.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (thirdPartLoginCallback != null) {
            String uname = "";
            String nickName = "";
            String iconUrl = "";
            String iconTinyUrl = "";
            // QQ takes the stored user id plus map keys for nickname and avatars; Wechat uses
            // unionid, nickname and headimgurl for both icons; Sina reads all four from the stored
            // data. Any other type, such as QZone, passes empty strings.
            if (shareType == ShareType.QQ) {
                //QQ
                uname = platform.getDb().getUserId();
                nickName = (String) hashMap.get("nickname");
                iconUrl = (String) hashMap.get("figureurl_qq_2");
                iconTinyUrl = (String) hashMap.get("figureurl_qq_1");
            } else if (shareType == ShareType.Wechat) {
                //微信
                uname = (String) hashMap.get("unionid");
                nickName = (String) hashMap.get("nickname");
                iconUrl = (String) hashMap.get("headimgurl");
                iconTinyUrl = (String) hashMap.get("headimgurl");
            } else if (shareType == ShareType.Sina) {
                //微博
                uname = platform.getDb().getUserId();
                nickName = platform.getDb().getUserName();
                iconUrl = platform.getDb().getUserIcon();
                iconTinyUrl = platform.getDb().getUserIcon();
            }
            // For Wechat the id is openid while uname holds unionid; for every other type both
            // come from the stored user id, so for QQ and Sina they are equal.
            String userId = "";
            if (shareType==ShareType.Wechat) {
                userId = (String) hashMap.get("openid");
            }else {
                userId = platform.getDb().getUserId();
            }
            // Copies into final locals so the posted Runnable can capture them.
            final String finalUname = uname;
            final String finalNickName = nickName;
            final String finalIconUrl = iconUrl;
            final String finalIconTinyUrl = iconTinyUrl;
            String finalUserId = userId;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    thirdPartLoginCallback.success(finalUserId, finalUname, finalNickName, finalIconUrl, finalIconTinyUrl,shareType);
                }
            });
        }
    }

    @Override
    public void onError(final Platform platform, int i, final Throwable throwable) {
        if (thirdPartLoginCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    thirdPartLoginCallback.error(platform,throwable);
                }
            });

        }
    }

    @Override
    public void onCancel(final Platform platform, int i) {
        if (thirdPartLoginCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    thirdPartLoginCallback.cancel(platform);
                }
            });
        }
    }

}
