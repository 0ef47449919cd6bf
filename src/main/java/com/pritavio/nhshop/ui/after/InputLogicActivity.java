/*
 * Lets the user enter the carrier and tracking number for goods sent back on an after-sale
 * request, and posts them to the after-sale API. The refund id comes in through the bundle, both
 * fields must be filled, and a successful post ends the screen through finishResult.
 */
package com.pritavio.nhshop.ui.after;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;

/**
 * 填写物流: the carrier and tracking number of goods sent back for an after-sale request.
 */
public class InputLogicActivity extends BaseActivity {
    @BindView(R.id.et_express_name)
    EditText etExpressName;
    @BindView(R.id.et_shipping_code)
    EditText etShippingCode;

    /**
     * Read with getLong, so a bundle without "refundId" gives 0.
     */
    private long refundId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        refundId = bundle.getLong("refundId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_input_logic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("填写物流");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Both values are trimmed, so a field holding only spaces counts as empty.
        String expressName = etExpressName.getText().toString().trim();
        String shippingCode = etShippingCode.getText().toString().trim();
        if (StringUtil.isEmpty(expressName)) {
            // Each field's hint doubles as its prompt, so both fields need a hint in the layout.
            showToast(etExpressName.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(shippingCode)) {
            showToast(etShippingCode.getHint().toString());
            return;
        }
        // The loading dialog is dismissed in both callbacks.
        showLoading();
        // The id goes out as decimal text.
        Api.AFTER_API.inputLogic(refundId + "", expressName, shippingCode).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoading();
                showToast("提交成功");
                finishResult();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // The error code and message go to showStatusMsg together with
                // LoginActivity.class.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
