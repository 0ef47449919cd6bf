package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK's {@code com.mob.MobSDK} (served by no registry here): remembers the app context;
 * {@code cn.sharesdk.framework.ShareSDK} hands out platforms only after an init.
 */
public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void init(Context ctx, String key, String secret) {
        // There is no Mob server here to present the key and secret to.
        init(ctx);
    }

    public static Context getContext() {
        return context;
    }
}
