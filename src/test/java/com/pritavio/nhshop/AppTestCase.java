package com.pritavio.nhshop;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.HttpResult;
import com.orhanobut.hawk.Hawk;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.server.ShopServer;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.function.Function;

import okhttp3.Dispatcher;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: one shop server per JVM on a free port, which
 * {@code nhshop.server} points the app at before the app starts; the server goes back to its seed
 * data before each test. Robolectric may load this class in more than one sandbox, so the server
 * is reached through JDK types kept in the system properties.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static final String RESET = "nhshop.test.reset";
    private static final String CODES = "nhshop.test.codes";
    private static final String SERVER = "nhshop.test.server";
    private static final String DOWN = "nhshop.test.down";
    private static final long TIMEOUT_MS = 10000;

    static {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if (!properties.containsKey(RESET)) {
                try {
                    ShopServer server = ShopServer.start(0);
                    properties.put(RESET, (Runnable) server::reset);
                    properties.put(CODES, (Function<String, String>) ShopServer::lastCode);
                    properties.put(SERVER, server);
                    properties.put(DOWN, (Consumer<Boolean>) down -> server.down = down);
                    System.setProperty(Http.SERVER_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    /** Makes Robolectric run the static initializer before it creates the app. */
    @BeforeClass
    public static void serverStarted() {
    }

    @Before
    public void resetServer() {
        ((Runnable) System.getProperties().get(RESET)).run();
        Http.sessionId = null;
        Application app = RuntimeEnvironment.getApplication();
        if (!app.getClass().getName().equals("com.pritavio.nhshop.base.AppApplaction")) {
            Hawk.init(app).build();
            Http.initHttp(app);
        }
    }

    /** Waits until no HTTP call is running or queued and the main looper has run all it was given. */
    protected static void waitForHttp() {
        Dispatcher dispatcher = Http.getClient().dispatcher();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            looper.idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0 && looper.isIdle()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("HTTP calls still running after " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Makes the shop server answer every request with an error (HTTP 503), as a server that is down, or answer again. */
    @SuppressWarnings("unchecked")
    protected static void serverDown(boolean down) {
        ((Consumer<Boolean>) System.getProperties().get(DOWN)).accept(down);
    }

    /** Runs screen while the shop server holds its answers back, as a slow network does; they come after it. */
    protected static void whileServerWaits(Runnable screen) {
        synchronized (System.getProperties().get(SERVER)) {
            screen.run();
        }
    }

    /** Logs a seed user in through the API and keeps the session as AppApplaction.login does. */
    protected static LoginDto login(String phone, String password) {
        LoginDto logged = call(Api.AUTH_API.login(phone, null, password));
        assertNotNull(logged);
        Hawk.put("login_account", logged);
        Hawk.put("sessionId", logged.sessionId);
        Http.sessionId = logged.sessionId;
        return logged;
    }

    /** The seed user 13800000001 (password 123456), who has orders in every state. */
    protected static LoginDto login() {
        return login("13800000001", "123456");
    }

    /** The last verification code the server "sent" to a phone number or e-mail address. */
    @SuppressWarnings("unchecked")
    protected static String lastCode(String target) {
        return ((Function<String, String>) System.getProperties().get(CODES)).apply(target);
    }

    /** The server's answer to call; fails when it refuses. */
    protected static <T> T call(Call<HttpResult<T>> call) {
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
    protected static String refusal(Call<? extends HttpResult<?>> call) {
        String[] failure = new String[1];
        @SuppressWarnings("unchecked")
        Call<HttpResult<Object>> c = (Call<HttpResult<Object>>) call;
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

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @After
    public void forgetScreens() {
        CONTROLLERS.clear();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, (Bundle) null);
    }

    /** Starts cls with extras (may be null) and waits for its server calls. */
    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return start(cls, intent);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        waitForHttp();
        return controller.get();
    }

    /** Takes activity (begun by start) to the background and back, as returning to it from another screen does. */
    protected static void reshow(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
        waitForHttp();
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
        return start(cls, started(from, cls));
    }

    /** Clicks and waits for what the click asked of the server. */
    protected static void click(View view) {
        view.performClick();
        waitForHttp();
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        click(view);
    }

    protected static void click(Activity activity, int id) {
        click(root(activity), id);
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

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the view with id in the dialog shown last. */
    protected static void clickDialog(int id) {
        click(root(dialog()), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    /** The shown TextViews under root whose text is text. */
    protected static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, true, found);
        return found;
    }

    /** The first shown TextView under root with text. */
    protected static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        if (found.isEmpty()) {
            fail("not shown: " + text);
        }
        return found.get(0);
    }

    protected static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** The first view under root with text, shown or not; null if none. */
    protected static View withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, false, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, boolean shownOnly, List<TextView> found) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, shownOnly, found);
            }
        }
    }
}
