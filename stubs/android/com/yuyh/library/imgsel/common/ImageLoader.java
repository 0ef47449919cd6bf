package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the imgsel library's {@code common.ImageLoader} (not served by any registry): the app hands one to
 * {@code ISNav.init}, and the picker shows each picture through it.
 */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
