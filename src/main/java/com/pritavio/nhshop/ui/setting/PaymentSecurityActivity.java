/*
 * Sets the member's payment password after checking the form locally. The login password must be
 * non-empty, the new payment password must be exactly six digits, and the repeat must match it.
 * Only then is one request sent with the login password and the new one. Success shows a toast and
 * closes the screen, and failure goes to showStatusMsg with LoginActivity.
 */
package com.pritavio.nhshop.ui.setting;

import android.os.Bundle;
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
 * 支付密码：验证登录密码后设置 6 位数字支付密码。
 */
public class PaymentSecurityActivity extends BaseActivity {

    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.et_pay_password)
    EditText mEtPayPassword;
    @BindView(R.id.et_pay_password_again)
    EditText mEtPayPasswordAgain;

    /**
     * No extras are read; the screen needs none.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_security;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.user_payment_password);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        String loginPassword = mEtLoginPassword.getText().toString();
        String payPassword = mEtPayPassword.getText().toString();
        // Checks run in order and the first failure stops the click, each showing the matching
        // field's hint or message.
        if (StringUtil.isEmpty(loginPassword)) {
            showToast(mEtLoginPassword.getHint().toString());
            return;
        }
        // matches tests the whole string, and the digit class matches only 0 to 9 by default, so
        // 123456 passes while 12345, 1234567 and 12345a fail.
        if (!payPassword.matches("\\d{6}")) {
            showToast(mEtPayPassword.getHint().toString());
            return;
        }
        // The repeat is compared only after the format check, so its mismatch message appears only
        // for a well-formed first entry.
        if (!payPassword.equals(mEtPayPasswordAgain.getText().toString())) {
            showToast(getString(R.string.inconsistent_password_input_twice));
            return;
        }
        showLoading();
        Api.USER_API.setPayPassword(loginPassword, payPassword).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast(getString(R.string.update_success));
                finish();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }
}
