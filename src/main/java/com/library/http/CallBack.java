package com.library.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the server's envelope: {@link #success} gets the data, {@link #fail} the server's code
 * and message; a network or reading error comes as {@link #CODE_NETWORK}. Http delivers it on the
 * main thread.
 */
public abstract class CallBack<T> implements Callback<HttpResult<T>> {

    public static final int CODE_NETWORK = -1;

    public abstract void success(T result);

    public abstract void fail(int code, String msg);

    @Override
    public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
        HttpResult<T> body = response.body();
        if (!response.isSuccessful() || body == null) {
            fail(response.isSuccessful() ? CODE_NETWORK : response.code(), "服务器异常(" + response.code() + ")");
        } else if (body.code != HttpResult.CODE_SUCCESS) {
            fail(body.code, body.msg);
        } else {
            success(body.data);
        }
    }

    @Override
    public void onFailure(Call<HttpResult<T>> call, Throwable t) {
        fail(CODE_NETWORK, "网络连接失败，请检查网络");
    }
}
