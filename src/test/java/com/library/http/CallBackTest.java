/*
 * Sends real Api calls through the Http setup to the shop server that the tests run against, and
 * uses the answer helper to record what CallBack delivered. Each test checks one outcome: success
 * with the unwrapped data on the main thread; fail with the server's own code and message; the
 * not-logged-in code for a call that needs a session; and CODE_NETWORK when nothing is listening
 * at the server address.
 */
package com.library.http;

import android.os.Looper;

import com.library.dto.EmptyDto;
import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.category.dto.Categories;
import com.pritavio.nhshop.ui.home.dto.StoreInfo;
import com.pritavio.nhshop.ui.user.dto.ProfileDto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The envelope through CallBack as the app uses it: Api calls against the shop server. */
public class CallBackTest extends AppTestCase {

    /** What one call handed to its CallBack, and on which thread. */
    static class Answer<T> {
        /**
         * Each field stays null unless the matching callback ran, so a null code means fail was
         * never called.
         */
        T data;
        Integer code;
        String msg;
        Thread thread;
    }

    /**
     * Waits with waitForHttp before returning, so the Answer is read only after the CallBack has
     * run.
     */
    private static <T> Answer<T> answer(Call<HttpResult<T>> call) {
        Answer<T> answer = new Answer<>();
        call.enqueue(new CallBack<T>() {
            @Override
            public void success(T result) {
                answer.data = result;
                answer.thread = Thread.currentThread();
            }

            @Override
            public void fail(int code, String msg) {
                answer.code = code;
                answer.msg = msg;
                answer.thread = Thread.currentThread();
            }
        });
        waitForHttp();
        return answer;
    }

    @Test
    public void successUnwrapsObjectsListsStringsAndNothingOnTheMainThread() {
        Answer<StoreInfo> store = answer(Api.HOME_API.storeDetail(1L));
        assertEquals("NH海鲜自营店", store.data.storeName);
        // The callback runs on the main looper's thread, not on a network thread.
        assertSame(Looper.getMainLooper().getThread(), store.thread);

        Answer<List<Categories>> categories = answer(Api.CATEGORY_API.categories("0"));
        assertEquals("room", categories.data.get(0).gcMark);
        assertEquals("鱼类", categories.data.get(0).childCategories.get(0).categoryName);

        // The calls below need a logged-in session.
        login();
        // A plain string result is unwrapped in the same way as objects and lists.
        assertEquals("1", answer(Api.CATEGORY_API.favGoods("1001", null, 1)).data);
        Answer<EmptyDto> claimed = answer(Api.HOME_API.getCouponItem("401"));
        assertNotNull(claimed.data);
        // A null code alongside the data shows that fail was not called as well.
        assertNull(claimed.code);
    }

    @Test
    public void failGetsTheServersCodeAndMessage() {
        login();
        // The first claim succeeds, so the second claim gets the server's already-claimed reply.
        answer(Api.HOME_API.getCouponItem("401"));
        Answer<EmptyDto> again = answer(Api.HOME_API.getCouponItem("401"));
        assertEquals(Integer.valueOf(400), again.code);
        assertEquals("您已领取过该优惠券", again.msg);
        assertNull(again.data);
    }

    @Test
    public void withoutASessionFailIsNotLoggedIn() {
        Answer<ProfileDto> profile = answer(Api.USER_API.profile());
        // Without logging in, profile fails with code 40001.
        assertEquals(Integer.valueOf(40001), profile.code);
    }

    @Test
    public void aServerThatIsDownIsANetworkError() throws IOException {
        String server = System.getProperty(Http.SERVER_PROPERTY);
        int closedPort;
        // Binding to port 0 picks a free port. Closing the socket leaves nothing listening there,
        // so connections to that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(Http.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        try {
            // Http is set up again so it reads the changed property. The finally block restores
            // the property and sets Http up again, so later tests reach the real server.
            Http.initHttp(RuntimeEnvironment.getApplication());
            Answer<List<String>> answer = answer(Http.create(Api.HomeApi.class).hotKey("1"));
            assertEquals(Integer.valueOf(CallBack.CODE_NETWORK), answer.code);
            assertTrue(answer.msg.length() > 0);
        } finally {
            System.setProperty(Http.SERVER_PROPERTY, server);
            Http.initHttp(RuntimeEnvironment.getApplication());
        }
    }
}
