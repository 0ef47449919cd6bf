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

    /**
     * @param mobile 当前绑定的手机号
     * @param from   来源（此处不用）
     * @param flag   调用方的标记（此处不用）
     */
    public static void open(BaseActivity activity, String mobile, int from, boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        activity.startActivity(bundle, VerifyPhoneNumberActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mobile = bundle.getString("mobile", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.user_verify_phone);
        mEtAccount.setText(mobile);
        mEtAccount.setEnabled(false);
    }

    @Override
    protected int codeType() {
        return 4;
    }

    @Override
    protected void onVerified(String phone, String email, String code) {
        BindAccountActivity.open(mContext, 4);
        finish();
    }
}
