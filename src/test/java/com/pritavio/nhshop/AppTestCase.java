package com.pritavio.nhshop;

import android.app.Application;
import android.os.Looper;

import com.library.http.CallBack;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.server.ShopServer;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.function.Function;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertNotNull;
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
    private static final long TIMEOUT_MS = 10000;

    static {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if (!properties.containsKey(RESET)) {
                try {
                    ShopServer server = ShopServer.start(0);
                    properties.put(RESET, (Runnable) server::reset);
                    properties.put(CODES, (Function<String, String>) ShopServer::lastCode);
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

    /** Logs a seed user in through the API and keeps the session as AppApplaction.login does. */
    protected static LoginDto login(String phone, String password) {
        LoginDto[] logged = new LoginDto[1];
        Api.AUTH_API.login(phone, null, password).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto result) {
                logged[0] = result;
            }

            @Override
            public void fail(int code, String msg) {
                throw new AssertionError("login failed: " + code + " " + msg);
            }
        });
        waitForHttp();
        assertNotNull(logged[0]);
        Hawk.put("login_account", logged[0]);
        Hawk.put("sessionId", logged[0].sessionId);
        Http.sessionId = logged[0].sessionId;
        return logged[0];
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
}
