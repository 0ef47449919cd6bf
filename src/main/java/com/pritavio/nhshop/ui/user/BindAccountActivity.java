/*
 * Binds a phone number to the logged-in account, reusing the verification flow inherited from
 * ForgetPasswordActivity. open stores the bind type and onGetBundle reads it back. onVerified
 * receives the phone and code and sends them with bindUser. On success it writes the new number
 * into the cached login account before closing.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.ForgetPasswordActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.orhanobut.hawk.Hawk;

/**
 * 绑定手机号（未绑定时绑定，或验证原手机号后换绑）。
 */
public class BindAccountActivity extends ForgetPasswordActivity {

    private int type;

    /**
     * @param type 绑定类型（4 手机号），随 bindUser 发给服务器
     */
    public static void open(BaseActivity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        activity.startActivity(bundle, BindAccountActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to 4 (phone, per the open doc) when no type was put in the bundle.
        type = bundle.getInt("type", 4);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.user_bind_phone);
    }

    @Override
    protected int codeType() {
        return 3;
    }

    @Override
    protected void onVerified(String phone, String email, String code) {
        showLoading();
        // The email argument is not used: only type, phone and code are sent, and the other slots
        // are null.
        Api.USER_API.bindUser(type, phone, code, null, null, null, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                // Rewriting the cached LoginDto keeps the stored login_account in step with the
                // number the server now holds.
                LoginDto account = Hawk.get("login_account");
                account.mobile = phone;
                Hawk.put("login_account", account);
                showToast("绑定成功！");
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
