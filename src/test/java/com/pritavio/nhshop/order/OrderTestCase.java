package com.pritavio.nhshop.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.R;

import org.robolectric.annotation.Config;

import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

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

    /** The screen from started last as cls (permission requests and the like aside), now running. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent found = lastStarted(from, cls);
        assertNotNull(cls.getSimpleName() + " not started", found);
        return start(cls, found);
    }

    /** The last intent from started for cls, all it started before and after it taken off. */
    private static Intent lastStarted(Activity from, Class<?> cls) {
        Intent found = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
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

    /** Hands the result to has finished with back to from, which started it for a result. */
    protected static void result(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        waitForHttp();
    }

    /** Answers the picture picker from started with one picture file, as choosing it there does. */
    protected static void pickPicture(Activity from) {
        Intent picker = lastStarted(from, ISListActivity.class);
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
        clickDialog(R.id.lib_btn_hint_right);
    }
}
