package com.aositeluoke.wechatpay;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Stand-in for the WeChat pay wrapper's {@code WeChatPayUtil} (a personal module no registry has; WeChat can't be
 * had here). Billing stand-in: a payment answers the registered {@link WeChatPayReceiver}s UNPAID (error code -2,
 * the payer cancelled), by a broadcast within the app. It answers paid (0) only after a test's own call to
 * {@link #answerPaid(boolean)}.
 */
public class WeChatPayUtil {

    private static volatile boolean answerPaid;

    /** TEST-ONLY: makes the following payments answer paid (true) or unpaid (false, the default). */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static void register(Context context, WeChatPayReceiver receiver) {
        IntentFilter filter = new IntentFilter(WeChatPayReceiver.ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregister(Context context, WeChatPayReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /** Asks for the payment of the prepaid order {@code prepayId}; the answer comes to the registered receivers. */
    public static void pay(Context context, String appId, String mchId, String prepayId, String timestamp,
                           String packageValue, String nonceStr, String sign, String extData) {
        Intent answer = new Intent(WeChatPayReceiver.ACTION).setPackage(context.getPackageName());
        if (answerPaid) {
            answer.putExtra(WeChatPayReceiver.EXTRA_ERR_CODE, 0);
        } else {
            answer.putExtra(WeChatPayReceiver.EXTRA_ERR_CODE, -2).putExtra(WeChatPayReceiver.EXTRA_ERR_STR, "用户取消");
        }
        context.sendBroadcast(answer);
    }
}
