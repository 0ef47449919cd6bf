package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for lib_zxing's {@code ZXingLibrary} (not served by any registry): keeps the display's metrics, which the
 * library's scanning screen sizes itself by. The app opens no scanning screen, so nothing else is here.
 */
public class ZXingLibrary {

    private static float density;
    private static int screenWidth;
    private static int screenHeight;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
