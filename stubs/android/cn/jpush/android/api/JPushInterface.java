package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

/**
 * Stand-in for JPush's {@code JPushInterface} (not served; the push service can't be had here). It keeps the
 * device's alias and tags locally, answers each setting with 0 (done) on the main thread, and in debug mode logs
 * every call under the tag "JPush". No push message ever arrives.
 */
public class JPushInterface {

    private static boolean debug;
    private static String alias;
    private static Set<String> tags;

    public static void setDebugMode(boolean enabled) {
        debug = enabled;
    }

    public static void init(Context context) {
        log("init " + context.getPackageName());
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        log("alias " + alias + ", tags " + tags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    static void log(String message) {
        if (debug) {
            Log.d("JPush", message);
        }
    }
}
