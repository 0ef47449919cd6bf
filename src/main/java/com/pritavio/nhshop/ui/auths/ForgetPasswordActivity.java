/*
 * Drives a two-step check of a phone number or email address. Both clicks first validate the
 * account field and split it into a phone or an email. The code button asks the server to send a
 * code of type codeType(), and the next button posts the entered code to msgCheck. On success,
 * phone, email and code go to onVerified, so a subclass changes only codeType and onVerified.
 */
package com.pritavio.nhshop.ui.auths;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.CodeView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;

/**
 * 忘记密码：手机号或邮箱收取验证码，验证通过后设置新密码。
 * The screens that verify an account by code before going on (binding a social account, binding
 * or changing the phone) extend this one and change the code type and the next step.
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Protected so that subclasses can reach the account field.
     */
    @BindView(R.id.et_account)
    protected EditText mEtAccount;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cv_code)
    CodeView mCvCode;

    /**
     * This screen reads nothing from the bundle.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.user_forget_password_title);
    }

    /**
     * 验证码类型：1 注册，2 找回密码，3 绑定手机，4 验证原手机
     */
    protected int codeType() {
        return 2;
    }

    /**
     * 验证码正确后的下一步
     */
    protected void onVerified(String phone, String email, String code) {
        // Opens "forget" mode with no social account.
        SetPasswordActivity.open(mContext, phone, email, code, "forget", null, 0, "");
        // Closed so that back from the password screen does not return here.
        finish();
    }

    @OnClick({R.id.cv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        String account = mEtAccount.getText().toString().trim();
        // Email is tested first. Input that passes neither check stops here with the phone-number
        // prompt, even when an email was meant.
        boolean isEmail = CheckUtil.checkEmail(account);
        if (!isEmail && !CheckUtil.checkPhone(account)) {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }
        String phone = isEmail ? null : account;
        String email = isEmail ? account : null;
        if (view.getId() == R.id.cv_code) {
            // One callback serves both the email and the phone send.
            CallBack<EmptyDto> callBack = new CallBack<EmptyDto>() {
                @Override
                public void success(EmptyDto emptyDto) {
                    // The CodeView starts only after the server accepts the send; a failure only
                    // shows the message.
                    mCvCode.start();
                }

                @Override
                public void fail(int code, String msg) {
                    showToast(msg);
                }
            };
            if (isEmail) {
                Api.AUTH_API.getCodeEmail(email, codeType()).enqueue(callBack);
            } else {
                Api.AUTH_API.getCode(phone, codeType()).enqueue(callBack);
            }
            // The code button never reaches the code check below.
            return;
        }
        String code = mEtVerificationCode.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            showToast(getString(R.string.please_enter_verification_code));
            return;
        }
        // The keyboard is hidden before the loading dialog shows.
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.AUTH_API.msgCheck(phone, email, code).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                // phone, email and code are effectively final locals, which lets this callback
                // capture them.
                onVerified(phone, email, code);
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
