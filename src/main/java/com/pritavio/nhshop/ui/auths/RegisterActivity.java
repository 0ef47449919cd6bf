/*
 * Runs the first step of registration. The user enters a phone number or email, requests a
 * verification code, types it and agrees to the protocol; the server then checks the code and
 * SetPasswordActivity opens in register mode. A shared text watcher and the checkbox listener call
 * checkEnterStatus without toasts, so the register button's style follows the account, the code
 * and the checkbox together. The same method, with toasts on, guards the actual submit, and the
 * protocol pages return an isAgree flag that sets the checkbox.
 */
package com.pritavio.nhshop.ui.auths;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.WebViewActivity;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.btn_register)
    BGButton mBtnRegister;
    @BindView(R.id.et_account)
    EditText mEtAccount;//账号
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;//验证码

    /**
     * Holds the account text from the latest checkEnterStatus call and is refreshed on every call.
     */
    private String mAccount;

    @Override
    protected void onGetBundle(Bundle extras) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_ic_close);
        bannerDivider.setVisibility(View.GONE);
        // The button stays unclickable until checkEnterStatus finds all three inputs valid.
        mBtnRegister.setUnClickStyle(false);
        //过滤空格
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This is the same space filter as on the login screen. Spaces are stripped from
                // typed or pasted text, and null keeps the input unchanged.
                if(source.subSequence(start, end).toString().contains(" ")){
                    return source.subSequence(start, end).toString().replace(" ", "");
                }
                return null;
            }
        };
        mEtAccount.setFilters(new InputFilter[]{inputFilter});

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
              // One watcher instance serves both the account and code fields, and the checkbox
              // listener below makes the same call. So a change to any of the three inputs
              // re-evaluates the button silently.
              checkEnterStatus(false);
            }
        };

        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerificationCode.addTextChangedListener(textWatcher);
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkEnterStatus(false);
            }
        });
    }

    @OnClick({R.id.btn_register, R.id.tv_securet, R.id.tv_protocol,R.id.cv_code})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_register:
                // With toasts on, the first failing check is reported and nothing is sent. An
                // account that passes the email check goes as email with phone null; any other
                // passing account goes as phone.
                if (checkEnterStatus(true)) {
                    if(CheckUtil.checkEmail(mEtAccount.getText().toString())){
                        doRegister(null,mEtAccount.getText().toString(),mEtVerificationCode.getText().toString());
                    }else{
                        doRegister(mEtAccount.getText().toString(),null,mEtVerificationCode.getText().toString());
                    }
                }
                break;
            //用户协议
            case R.id.tv_protocol:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.service_protocol));
                bundle.putString("url", Http.baseUrl + "views/forward/6390121552716763138.html");
                // onActivityResult uses request code 20001 to read back the agreement.
                startForResult(bundle, 20001, WebViewActivity.class);
                break;
            //隐私政策
            case R.id.tv_securet:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.securet_protocol));
                bundle.putString("url", Http.baseUrl + "views/forward/6561514397938749440.html");
                startForResult(bundle, 20001, WebViewActivity.class);
                break;
            case R.id.cv_code:
                // Email is tried before phone. An email account gets an email code; otherwise the
                // text must pass the phone check or the phone-number toast appears. Both requests
                // pass 1 as the second argument.
                if(CheckUtil.checkEmail(mEtAccount.getText().toString())){
                    sencEmailCode(mEtAccount.getText().toString());
                    return;
                }
                if(!CheckUtil.checkPhone(mEtAccount.getText().toString())){
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                    return;
                }
                sencPhoneCode(mEtAccount.getText().toString());
                break;
        }
    }

    /**
     * 验证码验证
     * @param phone 手机号
     * @param email 邮箱
     * @param verCode 验证码
     */
    private void doRegister(String phone,String email,String verCode){
        // msgCheck only verifies the code. On success the phone, email, code and the mode
        // "register" go to SetPasswordActivity, with null, 0 and an empty string for its other
        // arguments.
        KeyBoardUtils.hideSoftKeyboard(this);
        Api.AUTH_API
                .msgCheck(phone,email,verCode)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        SetPasswordActivity.open(RegisterActivity.this,phone,email, verCode,"register",null,0,"");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failures go to showStatusMsg along with LoginActivity.class, while the
                        // email code request below only shows a toast.
                        showStatusMsg(code,msg,LoginActivity.class);
                    }
                });
    }

    private void sencPhoneCode(String phone){
        Api.AUTH_API.getCode(phone,1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                // The code view is started only after the server accepts the send request, so a
                // failed request leaves it untouched.
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code,msg,LoginActivity.class);
            }
        });
    }

    private void sencEmailCode(String email){
        Api.AUTH_API.getCodeEmail(email,1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, leaves the checkbox as it
        // is.
        if (resultCode!= Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 20001:
                // isAgree defaults to false, so a returned intent without the extra clears the
                // checkbox. setChecked fires the checkbox listener, which re-evaluates the button.
                boolean isChecked = data.getBooleanExtra("isAgree", false);
                mCbProtocol.setChecked(isChecked);
                break;
        }
    }

    /**
     * 检查是否可以提交
     */
    private boolean checkEnterStatus(boolean isToast) {
        // Checks run in a fixed order (account, then code, then agreement) and stop at the first
        // failure with the button set unclickable; isToast only decides whether that failure is
        // also shown. Example: a valid phone with an empty code resets the account text to normal
        // colour and returns false at the code check.
        mAccount = mEtAccount.getText().toString();
        String verificationCode = mEtVerificationCode.getText().toString();
        if(!CheckUtil.checkPhone(mAccount)&&!CheckUtil.checkEmail(mAccount)){
            if(isToast){
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            }
            mBtnRegister.setUnClickStyle(false);
            // Only the account check colours the field red. It is reset to normal before the later
            // checks, so a valid account never stays red.
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        }
        mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
        if (StringUtil.isEmpty(verificationCode)) {
            if(isToast){
                showToast(getString(R.string.please_enter_verification_code));
            }
            mBtnRegister.setUnClickStyle(false);
            return false;
        }
        if (!mCbProtocol.isChecked()) {
            if(isToast){
                showToast(getString(R.string.not_agreeing_service_protocol));
            }
            mBtnRegister.setUnClickStyle(false);
            return false;
        }
        mBtnRegister.setUnClickStyle(true);
        return true;
    }
}
