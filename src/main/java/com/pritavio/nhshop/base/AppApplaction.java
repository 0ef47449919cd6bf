/*
 * Application entry point: installs multidex, then initialises Hawk storage, the HTTP layer,
 * Glide, ZXing and the image selector's loader, restores the saved session id into Http, and
 * starts JPush only when the stored "jpush_state" flag is true. The static login and logout
 * helpers keep the "sessionId" and "login_account" Hawk entries and Http.sessionId in step.
 */
package com.pritavio.nhshop.base;

import android.content.Context;
import android.widget.ImageView;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.hyphenate.easeim.EaseImApplication;
import com.library.http.Http;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.orhanobut.hawk.Hawk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

/**
 * app全局application
 */
public class AppApplaction extends EaseImApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context exists before secondary dex files
        // are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        Http.initHttp(this);
        GlideUtil.init(this);
        ZXingLibrary.initDisplayOpinion(this);
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // Restores the session that login saved, so requests carry it again after a restart.
        Http.sessionId = Hawk.get("sessionId");
        if (Hawk.get("jpush_state",false)){
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
        }
    }

    public static boolean isLogin(){
        if (Hawk.contains("sessionId")){
            // A stored but empty session id also counts as logged out.
            return !StringUtil.isEmpty(Hawk.get("sessionId",""));
        }
        return false;
    }

    public static void logout(){
        Hawk.delete("sessionId");
        Hawk.delete("login_account");
        // Clearing the static field matters too, since Http keeps using its in-memory copy until
        // the process ends.
        Http.sessionId = null;
    }

    public static void login(LoginDto dto){
        Hawk.put("login_account",dto);
        Hawk.put("sessionId",dto.sessionId);
        Http.sessionId = dto.sessionId;
    }

    public static void updateUserInfo(){
        LoginDto loginDto = Hawk.get("login_account");
        String avatar = Hawk.get("useravatar");
        String nickName = Hawk.get("nick_name");
    }
}
