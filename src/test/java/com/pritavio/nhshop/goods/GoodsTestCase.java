package com.pritavio.nhshop.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the goods details tests: open the page as its callers do, tap views, read what started. */
abstract class GoodsTestCase extends AppTestCase {

    static final String FISH = "1001";       // plain goods, specs 500g / 1000g, two evaluations, a trace
    static final String SHRIMP = "1002";     // running seckill 301, has a video
    static final String CRAB = "1003";       // group buy 303 (goodsType 5), one open group 501
    static final String SALMON = "1004";     // seckill 302 not started yet
    static final String CREAM = "2001";      // promotion 304, goodsType 6
    static final String MASK = "2003";       // off the shelf

    /** GoodsDetailsActivity.open's Bundle, the way the home, search and store lists start the page. */
    static GoodsDetailsActivity open(String goodsId, String activityId, String groupOrderId) {
        Intent intent = new Intent();
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("groupOrderId", groupOrderId);
        return start(GoodsDetailsActivity.class, intent);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitForHttp();
        return activity;
    }

    /** Starts what activity last started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        waitForHttp();
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view under root showing text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
