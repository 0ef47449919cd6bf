/*
 * Runs ForgetPasswordActivity's verify-by-code flow for a social account. open passes the
 * account's id and type, the code is requested as type 1, and once the code checks out,
 * SetPasswordActivity opens in "register" mode carrying that id and type.
 */
package com.pritavio.nhshop.ui.auths;

import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.pritavio.nhshop.R;

/**
 * 第三方账号绑定手机号/邮箱：验证码通过后设置密码，注册时带上第三方账号。
 */
public class BindAcountActivity extends ForgetPasswordActivity {

    private String openId;
    private int type;

    /**
     * @param openId 第三方账号id
     * @param type   第三方类型
     * @param from   来源（此处不用）
     */
    public static void open(BaseActivity activity, String openId, int type, int from) {
        Bundle bundle = new Bundle();
        // The key "openid" matches the one read in onGetBundle.
        bundle.putString("openid", openId);
        bundle.putInt("type", type);
        activity.startActivity(bundle, BindAcountActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        openId = bundle.getString("openid");
        type = bundle.getInt("type");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.bind_account);
    }

    @Override
    protected int codeType() {
        return 1;
    }

    @Override
    protected void onVerified(String phone, String email, String code) {
        SetPasswordActivity.open(mContext, phone, email, code, "register", openId, type, "");
        // Closed so that back from the password screen skips this one.
        finish();
    }
}
