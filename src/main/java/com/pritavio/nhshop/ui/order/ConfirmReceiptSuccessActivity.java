/*
 * Receives the order id and the goods JSON through the start bundle and flags the order list for a
 * reload as soon as it opens. Either button closes this screen; the evaluation button first opens
 * the evaluation screen.
 */
package com.pritavio.nhshop.ui.order;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.pritavio.nhshop.R;

/**
 * 交易成功: shown after the member confirms receipt; leads on to the evaluation or back to the
 * order.
 */
public class ConfirmReceiptSuccessActivity extends BaseActivity {
    private String orderId;
    private String goodsJson;

    public static void open(BaseActivity activity, String orderId, String goodsListJson) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("goodsJson", goodsListJson);
        activity.startActivity(bundle, ConfirmReceiptSuccessActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
        goodsJson = bundle.getString("goodsJson");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_confirm_receipt_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("交易成功");
        // The flag is set in init rather than on a click, so the list reloads on its next onResume
        // however this screen is left.
        MyOrderFragment.UPDATE_ORDER_LSIT = true;
    }

    @OnClick({R.id.btn_order, R.id.btn_evaluation})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_evaluation) {
            // goodsJson goes first and orderId second, the reverse of this screen's own open.
            PublishEvaluationActivity.open(mContext, goodsJson, orderId);
        }
        finish();
    }
}
