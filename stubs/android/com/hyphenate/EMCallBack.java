package com.hyphenate;

/** Stand-in for Easemob's {@code EMCallBack} (see {@code com.hyphenate.chat.EMClient}): how a call ended. */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
