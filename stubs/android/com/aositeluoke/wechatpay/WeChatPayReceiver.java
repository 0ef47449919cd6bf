package com.aositeluoke.wechatpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the WeChat pay wrapper's {@code WeChatPayReceiver} (a personal module no registry has): receives the
 * answer to {@link WeChatPayUtil#pay}: error code 0 is paid, any other is a failure with its message.
 */
public abstract class WeChatPayReceiver extends BroadcastReceiver {

    static final String ACTION = "com.aositeluoke.wechatpay.PAY_RESULT";
    static final String EXTRA_ERR_CODE = "errCode";
    static final String EXTRA_ERR_STR = "errStr";

    @Override
    public void onReceive(Context context, Intent intent) {
        int errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        if (errCode == 0) {
            weChatPaySuccess();
        } else {
            weChatPayFailure(intent.getStringExtra(EXTRA_ERR_STR), errCode);
        }
    }

    public abstract void weChatPaySuccess();

    public abstract void weChatPayFailure(String errorMsg, int errorCode);
}
