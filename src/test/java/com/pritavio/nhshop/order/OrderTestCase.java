package com.pritavio.nhshop.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.http.CallBack;
import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the cart, order and after-sale tests: screens start as the app starts them, are
 * searched by the texts they show, and the server is asked through the app's own Api.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class OrderTestCase extends AppTestCase {

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return run(cls, intent);
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @After
    public void forgetScreens() {
        CONTROLLERS.clear();
    }

    private static <T extends Activity> T run(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        waitForHttp();
        return controller.get();
    }

    /** The screen from started last as cls (permission requests and the like aside), now running. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent found = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        assertNotNull(cls.getSimpleName() + " not started", found);
        return run(cls, found);
    }

    protected static void click(View view) {
        view.performClick();
        waitForHttp();
    }

    /** Clicks view or the nearest of its parents that takes clicks (a list row). */
    protected static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The shown TextView under root whose text is text. */
    protected static TextView text(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            fail("not shown: " + text);
        }
        return found;
    }

    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with id in the nearest enclosing row of from (the closest parent that holds one). */
    protected static View inRow(View from, int id) {
        for (View v = from; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        fail("no such view near " + from);
        return null;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Hands the result to has finished with back to from, which started it for a result. */
    protected static void result(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        waitForHttp();
    }

    /** Takes activity to the background and back, as returning to it from another screen does. */
    protected static void reshow(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
        waitForHttp();
    }

    /** Answers the picture picker from started with one picture file, as choosing it there does. */
    protected static void pickPicture(Activity from) {
        Intent picker = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            picker = i.getComponent() != null && i.getComponent().getClassName().equals(ISListActivity.class.getName()) ? i : picker;
        }
        assertNotNull("no picker", picker);
        try {
            File picture = File.createTempFile("picture", ".png");
            Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            ArrayList<String> paths = new ArrayList<>();
            paths.add(picture.getPath());
            shadowOf(from).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        waitForHttp();
    }

    /** Confirms the HintDialog shown last (its right button). */
    protected static void confirm() {
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lib_btn_hint_right));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The server's answer to call; fails when it refuses. */
    protected static <T> T call(Call<com.library.http.HttpResult<T>> call) {
        Object[] result = new Object[1];
        String[] failure = new String[1];
        call.enqueue(new CallBack<T>() {
            @Override
            public void success(T data) {
                result[0] = data;
            }

            @Override
            public void fail(int code, String msg) {
                failure[0] = code + " " + msg;
            }
        });
        waitForHttp();
        if (failure[0] != null) {
            fail(failure[0]);
        }
        @SuppressWarnings("unchecked")
        T data = (T) result[0];
        return data;
    }

    /** The message the server refuses call with; fails when it does not. */
    protected static String refusal(Call<? extends com.library.http.HttpResult<?>> call) {
        String[] failure = new String[1];
        @SuppressWarnings("unchecked")
        Call<com.library.http.HttpResult<Object>> c = (Call<com.library.http.HttpResult<Object>>) call;
        c.enqueue(new CallBack<Object>() {
            @Override
            public void success(Object data) {
            }

            @Override
            public void fail(int code, String msg) {
                failure[0] = msg;
            }
        });
        waitForHttp();
        assertNotNull("not refused", failure[0]);
        return failure[0];
    }
}
