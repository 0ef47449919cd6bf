package com.pritavio.nhshop.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.ui.category.CategoryFragment;
import com.pritavio.nhshop.ui.home.StoreClassFragment;

import org.junit.Before;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the home, search, store and category tests: screens are started as the app starts
 * them and searched by the texts they show. The screen is tall so that whole lists are laid out.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class HomeTestCase extends AppTestCase {

    /** The category tabs remember the last category in a static field, as across one app run. */
    @Before
    public void forgetChosenCategories() {
        CategoryFragment.curentCategory = "";
        StoreClassFragment.curentCategory = "";
    }

    /** Starts cls with extras (may be null) and waits for its server calls. */
    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return startIntent(cls, intent);
    }

    private static <T extends Activity> T startIntent(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitForHttp();
        return activity;
    }

    /** The intent from has started last; fails unless it opens cls. */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the screen from has started last, which must be cls. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return startIntent(cls, started(from, cls));
    }

    /** Clicks and waits for what the click asked of the server. */
    protected static void click(View view) {
        view.performClick();
        waitForHttp();
    }

    /** Clicks the view, or the nearest of its parents that takes clicks (a list row), and waits. */
    protected static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                click(v);
                return;
            }
        }
        fail("nothing takes the click");
    }

    /** The shown TextViews under root whose text is text. */
    protected static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The one shown TextView under root with text. */
    protected static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        if (found.isEmpty()) {
            fail("not shown: " + text);
        }
        return found.get(0);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
