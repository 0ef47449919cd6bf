package com.library.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.library.utils.Dp2PxUtil;

/**
 * Loads pictures (URLs or file paths) into ImageViews with Glide. Loads go through the application context
 * given to {@link #init}, so a reply that comes after its screen closed does no harm.
 */
public class GlideUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void loadPicture(String url, ImageView imageView) {
        load(url, imageView).into(imageView);
    }

    public static void loadPicture(String url, ImageView imageView, int placeholder) {
        load(url, imageView).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** The picture cropped to the view with rounded corners. */
    public static void loadRoundPicture(String url, ImageView imageView) {
        load(url, imageView)
                .transform(new CenterCrop(), new RoundedCorners(Dp2PxUtil.dip2px(imageView.getContext(), 6)))
                .into(imageView);
    }

    private static RequestBuilder<Drawable> load(String url, ImageView imageView) {
        Context context = sContext != null ? sContext : imageView.getContext().getApplicationContext();
        return Glide.with(context).load(url);
    }
}
