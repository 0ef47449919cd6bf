package com.library.utils.glide;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.ISNav;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picture picker and the camera for a result. The picker answers with the extra "result", a list
 * of file paths ({@link #getPaths}); the camera answers with the extra "result", one path.
 */
public class PictureSelectorUtil {

    public static void openAluamMore(Activity activity, int requestCode, int maxCount) {
        ISNav.getInstance().toListActivity(activity, maxCount, requestCode);
    }

    public static void openAluamOne(Activity activity, int requestCode) {
        openAluamMore(activity, requestCode, 1);
    }

    /** The camera for the avatar. The picker stand-in has no cropper, so the photo comes back whole. */
    public static void openCamera(Activity activity, int requestCode) {
        openCameraNoCrop(activity, requestCode);
    }

    public static void openCameraNoCrop(Activity activity, int requestCode) {
        ISNav.getInstance().toCameraActivity(activity, requestCode);
    }

    /** The paths the picker returned; empty when there are none. */
    public static List<String> getPaths(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra("result");
        return paths != null ? paths : new ArrayList<>();
    }
}
