package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * Stand-in for the imgsel library's {@code ISNav} (not served by any registry): opens the picture picker
 * ({@link ISListActivity}) or the camera ({@link ISCameraActivity}) for a result. The picker's result Intent has the
 * extra {@link #RESULT} = {@code ArrayList<String>} of file paths, the camera's {@link #RESULT} = a String path.
 */
public class ISNav {

    public static final String RESULT = "result";
    public static final String MAX_NUM = "maxNum";

    private static final ISNav INSTANCE = new ISNav();

    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public void toListActivity(Activity activity, int maxNum, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISListActivity.class).putExtra(MAX_NUM, maxNum), requestCode);
    }

    public void toCameraActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISCameraActivity.class), requestCode);
    }

    /** Shows a picture with the loader given to {@link #init}; before init the picker shows none. */
    public void displayImage(Context context, String path, ImageView imageView) {
        if (imageLoader != null) {
            imageLoader.displayImage(context, path, imageView);
        }
    }
}
