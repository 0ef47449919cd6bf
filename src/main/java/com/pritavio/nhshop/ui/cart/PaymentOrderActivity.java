/*
 * Shows the amount, pay number and available balance from the SubmitOrderDto passed in the bundle.
 * The pay button asks the server to pay that pay number with the checked method. A reply with
 * payState 1 closes the screen as paid; otherwise the reply's fields go to the base class's alipay
 * or wechatPay, whose outcome comes back through onPaySuccess or onPayFailure. Start it with open,
 * because onGetBundle reads the "order" key and init uses mOrder's fields directly.
 */
package com.pritavio.nhshop.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.BasePayActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.order.MyOrderFragment;
import com.pritavio.nhshop.ui.order.dto.PayDto;
import com.pritavio.nhshop.ui.order.dto.SubmitOrderDto;

/**
 * 支付订单: pays the orders behind one pay number by Alipay, WeChat or the member's balance. The
 * balance is settled by the server; the other two go through the pay SDKs and are paid only when
 * they say so.
 */
public class PaymentOrderActivity extends BasePayActivity {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_pay_sn)
    TextView tvPaySn;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.rb_balance)
    RadioButton rbBalance;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;

    private SubmitOrderDto mOrder;

    /**
     * orderType is the goods type of the order (4, 5 or 6), null from the cart.
     */
    public static void open(BaseActivity activity, SubmitOrderDto order, Integer orderType) {
        Bundle bundle = new Bundle();
        // The key must match the one onGetBundle reads.
        bundle.putSerializable("order", order);
        activity.startActivity(bundle, PaymentOrderActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mOrder = (SubmitOrderDto) bundle.getSerializable("order");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("支付订单");
        tvAmount.setText(String.format("¥%s", StringUtil.to2Decimal(mOrder.orderAmount)));
        tvPaySn.setText(String.format("支付单号：%s", mOrder.paySn));
        // The balance shown is the one that came with the order, not fetched again here.
        rbBalance.setText(String.format("余额支付（可用¥%s）", StringUtil.to2Decimal(mOrder.balance)));
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        final String paymentCode;
        // Any other checked id, including -1 when nothing is checked, falls to Alipay.
        switch (rgPay.getCheckedRadioButtonId()) {
            case R.id.rb_wechat:
                paymentCode = TYPE_WECHAT_PAY;
                break;
            case R.id.rb_balance:
                paymentCode = TYPE_BALANCE;
                break;
            default:
                paymentCode = TYPE_ALIPAY;
                break;
        }
        // Hides the "not completed" notice left by an earlier onPayFailure before trying again.
        tvPayState.setVisibility(View.GONE);
        showLoading();
        Api.ORDER_API.pay(mOrder.paySn, paymentCode).enqueue(new CallBack<PayDto>() {
            @Override
            public void success(PayDto result) {
                dismissLoading();
                // The null check comes first because comparing a null Integer with 1 would throw
                // while unboxing; payState 1 means the server settled the payment itself, so no
                // pay SDK is started.
                if (result.payState != null && result.payState == 1) {
                    onPaySuccess();
                } else if (TYPE_ALIPAY.equals(paymentCode)) {
                    alipay(result.orderInfo);
                } else {
                    wechatPay(result.appId, result.mchId, result.prepayId, result.nonceStr, result.timeStamp, result.packageValue, result.sign);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @Override
    protected void onPaySuccess() {
        showToast("支付成功");
        // Sets the order list's static flag before finishing, used as a reload marker in the same
        // way as ShopCartFragment's UPDATE_CART.
        MyOrderFragment.UPDATE_ORDER_LSIT = true;
        finish();
    }

    @Override
    protected void onPayFailure() {
        // The screen stays open so the member can pick a method and pay again.
        tvPayState.setVisibility(View.VISIBLE);
        showToast("支付未完成");
    }
}
