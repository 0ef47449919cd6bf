package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JCore's {@code JCollectionAuth} (not served): records whether the user consented to the push
 * service collecting data. Nothing is collected here either way.
 */
public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean enabled) {
        auth = enabled;
        Log.i("JPush", "collection consent " + enabled);
    }
}
