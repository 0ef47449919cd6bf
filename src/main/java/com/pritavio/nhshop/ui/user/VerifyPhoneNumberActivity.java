/*
 * Confirms the phone number the user has now by reusing the code check of the password-recovery
 * screen, then opens BindAccountActivity to bind a new number. open puts the number and bind type
 * into extras, and onGetBundle reads them back. init shows the number in a field that cannot be
 * edited. onVerified runs once the inherited flow accepts the code and moves on to the next
 * screen.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.auths.ForgetPasswordActivity;

/**
 * 更换手机号第一步：验证原手机号，通过后绑定新手机号。
 */
public class VerifyPhoneNumberActivity extends ForgetPasswordActivity {

    private String mobile;
    private int type;

    /**
     * @param mobile 当前绑定的手机号
     * @param type   新手机号的绑定类型，交给 BindAccountActivity
     * @param flag   调用方的标记（此处不用）
     */
    public static void open(BaseActivity activity, String mobile, int type, boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putInt("type", type);
        activity.startActivity(bundle, VerifyPhoneNumberActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mobile = bundle.getString("mobile", "");
        // If there is no type extra, the type is 4, the same value that codeType returns.
        type = bundle.getInt("type", 4);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.user_verify_phone);
        mEtAccount.setText(mobile);
        // Disabled so that the code is sent for the bound number, not for a number the user types.
        mEtAccount.setEnabled(false);
    }

    @Override
    protected int codeType() {
        return 4;
    }

    @Override
    protected void onVerified(String phone, String email, String code) {
        BindAccountActivity.open(mContext, type);
        finish();
    }
}
