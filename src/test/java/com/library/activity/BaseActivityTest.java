/*
 * Runs a minimal BaseActivity subclass under Robolectric to check what the base class does around
 * a screen's own code. Screen records the bundle passed to onGetBundle and takes its title-bar and
 * status-view choices from the same extras, so each test chooses these options through intent
 * extras alone. The tests cover the default title bar and back button, the layout with no title
 * bar and a status view, and how showStatusMsg treats the not-logged-in code differently from
 * other failures.
 */
package com.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** What every screen rests on: the extras, the title bar, the status view and the answer to a failed call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    /** A screen as the app writes them; its options come from its extras. */
    public static class Screen extends BaseActivity {
        /**
         * Set by onGetBundle so that tests can check what the base class passed in.
         */
        Bundle bundle;
        boolean contextSetBeforeBundle;
        boolean hideTitle;
        boolean statusView;

        @Override
        protected int getViewId() {
            return R.layout.lib_dialog_loading;
        }

        @Override
        protected void onGetBundle(Bundle bundle) {
            this.bundle = bundle;
            // Records whether mContext already pointed to this screen when onGetBundle ran.
            contextSetBeforeBundle = mContext == this;
            hideTitle = bundle.getBoolean("hide_title");
            statusView = bundle.getBoolean("status_view");
        }

        @Override
        protected boolean isUseBaseTitleBar() {
            // These hooks read fields that onGetBundle sets, so the tests depend on the base class
            // calling onGetBundle before it asks them.
            return !hideTitle;
        }

        @Override
        protected boolean isUseStatusView() {
            return statusView;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            setTitle(R.string.app_name);
        }
    }

    /** Stands for the login screen. */
    public static class Login extends Screen {
    }

    private Screen start(Intent intent) {
        // setup takes the activity through create, start and resume, so the views exist and init
        // has run by the time the test gets the screen.
        return Robolectric.buildActivity(Screen.class, intent).setup().get();
    }

    @Test
    public void noExtrasGiveAnEmptyBundleAndATitleBarThatGoesBack() {
        Screen screen = start(new Intent(RuntimeEnvironment.getApplication(), Screen.class));
        assertNotNull(screen.bundle);
        assertTrue(screen.bundle.isEmpty());
        assertTrue(screen.contextSetBeforeBundle);
        assertEquals("NH商城", screen.mTvTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.mTvRight.getVisibility());
        // Without the status_view extra, no TipLayout is added.
        assertNull(screen.findViewById(R.id.tipLayout));

        // Tapping the back icon must finish the screen.
        screen.mIvBack.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void extrasChooseNoTitleBarAndAStatusView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screen.class)
                .putExtra("hide_title", true).putExtra("status_view", true);
        Screen screen = start(intent);
        assertNull(screen.mTvTitle);
        // With no title bar, setTitle must still return without throwing.
        screen.setTitle("no title bar");

        TipLayout tipLayout = screen.findViewById(R.id.tipLayout);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The status view is inserted as the first child of the content frame, wrapping the
        // screen's own layout.
        assertSame(tipLayout, content.getChildAt(0));
        screen.showNetworkErrorView();
        TextView message = tipLayout.findViewById(R.id.lib_tip_message);
        assertEquals(screen.getString(R.string.lib_net_error), message.getText().toString());
    }

    @Test
    public void notLoggedInOpensLoginOtherFailuresToast() {
        Screen screen = start(new Intent(RuntimeEnvironment.getApplication(), Screen.class));

        // Any code other than CODE_NOT_LOGIN shows the message as a toast and starts no activity.
        screen.showStatusMsg(500, "库存不足", Login.class);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.showStatusMsg(BaseActivity.CODE_NOT_LOGIN, "请先登录", Login.class);
        // CODE_NOT_LOGIN starts the class passed in, here Login.
        assertEquals(Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
