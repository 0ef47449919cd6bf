package com.aositeluoke.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay wrapper's {@code AlipayThread} (a personal module no registry has; Alipay can't be had
 * here). Billing stand-in: it answers UNPAID, posting to the handler {@code what = 1} with a result map whose
 * "resultStatus" is "6001" (the payer left the payment). It answers paid ("9000") only after a test's own call to
 * {@link #answerPaid(boolean)}.
 */
public class AlipayThread extends Thread {

    private static volatile boolean answerPaid;

    private final Handler handler;
    private final String orderInfo;

    public AlipayThread(Activity activity, Handler handler, String orderInfo) {
        this.handler = handler;
        this.orderInfo = orderInfo;
    }

    /** TEST-ONLY: makes the following payments answer paid (true) or unpaid (false, the default). */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    @Override
    public void run() {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        Message message = handler.obtainMessage(1, result);
        handler.sendMessage(message);
    }
}
