/*
 * Base activity for checkout screens: subclasses call wechatPay or alipay and get the outcome
 * through onPaySuccess or onPayFailure. WeChat results arrive through a receiver that is
 * registered in onCreate and unregistered in onDestroy. Alipay runs on an AlipayThread that posts
 * to mHandler, where resultStatus "9000" means success and every other status or message type
 * means failure.
 */
package com.pritavio.nhshop.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.aositeluoke.alipay.AlipayThread;
import com.aositeluoke.alipay.PayResult;
import com.aositeluoke.wechatpay.WeChatPayReceiver;
import com.aositeluoke.wechatpay.WeChatPayUtil;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;

import java.util.Map;

/**
 * 支付基类
 */
public abstract class BasePayActivity extends BaseActivity {

    /**
     * 微信支付
     */
    public static final String TYPE_WECHAT_PAY = "weixinMobilePaymentPlugin";
    /**
     * 支付宝
     */
    public static final String TYPE_ALIPAY = "alipayMobilePaymentPlugin";
    public static final String TYPE_BALANCE = "balancePaymentPlugin";
    public static final String TYPE_UNIOPAY = "unionpayMobilePaymentPlugin";

    public static final int PAY_ID_ALIPAY = 7;
    public static final int PAY_ID_WECHAT = 16;
    public static final int PAY_ID_BALANCE = 29;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver must be registered before any wechatPay call, or the result callback is
        // never delivered.
        WeChatPayUtil.register(this, weChatPayReceiver);
    }

    protected void wechatPay(String appId, String mchId, String prepay_id, String nonce_str, String timestamp, String packageValue, String sign) {
        // WeChatPayUtil.pay takes timestamp and package before the nonce, so the arguments are
        // reordered from this method's signature; the last argument is a fixed string.
        WeChatPayUtil.pay(mContext, appId, mchId, prepay_id, timestamp, packageValue, nonce_str, sign, "qwer");
    }

    protected void alipay(String orderInfo) {
        // The payment runs off the main thread; its result comes back as a message to mHandler.
        new AlipayThread(this, mHandler, orderInfo).start();
    }

    /**
     * 支付成功
     */
    protected abstract void onPaySuccess();

    /**
     * 支付失败
     */
    protected abstract void onPayFailure();

    private WeChatPayReceiver weChatPayReceiver = new WeChatPayReceiver() {
        @Override
        public void weChatPaySuccess() {
            onPaySuccess();
        }

        @Override
        public void weChatPayFailure(String errorMsg, int errorCode) {
            onPayFailure();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 carries an Alipay result; any other message is reported as a failure.
            switch (msg.what) {
                case 1:
                    // msg.obj must be a Map<String, String>; any other type throws a
                    // ClassCastException here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    final String resultInfo = payResult.getResult();
                    final String resultStatus = payResult.getResultStatus();
                    LogUtil.log("支付宝支付  resultInfo"+resultInfo+"，resultStatus="+resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        onPayFailure();
                    }
                    break;

                default:
                    onPayFailure();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the receiver does not outlive the activity.
        WeChatPayUtil.unregister(this, weChatPayReceiver);
    }

}
