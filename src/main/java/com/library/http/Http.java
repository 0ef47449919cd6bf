package com.library.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP stack: one OkHttpClient and one Retrofit on {@link #baseUrl}, with Gson.
 * The server address is the system property {@code nhshop.server} (default the local server).
 * {@link #sessionId}, once logged in, goes with every request as the header {@code sessionId}.
 */
public class Http {

    public static final String SERVER_PROPERTY = "nhshop.server";
    public static final String SESSION_HEADER = "sessionId";

    /** API root, ends with "/". */
    public static String baseUrl = serverUrl();
    /** H5 pages root, no trailing "/". */
    public static String hostH5 = baseUrl + "h5";
    public static String sessionId;

    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static void initHttp(Context context) {
        baseUrl = serverUrl();
        hostH5 = baseUrl + "h5";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            build();
        }
    }

    /** A service of the API; the stack is built on first use if initHttp has not run yet. */
    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            build();
        }
        return retrofit.create(service);
    }

    public static OkHttpClient getClient() {
        return client;
    }

    private static String serverUrl() {
        String url = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** One client for the app's life; the Retrofit follows baseUrl. */
    private static synchronized void build() {
        if (client == null) {
            client = newClient();
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(sessionId)) {
                        request = request.newBuilder().header(SESSION_HEADER, sessionId).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }
}
