/*
 * Manages the account's security settings. init asks the server whether WeChat is bound. onResume
 * reads the saved login account from Hawk and shows its phone through StringUtil.phone4Unknown.
 * Rows open the password, payment, third-party and phone screens. The WeChat row either offers to
 * unbind or starts a WeChat authorization through ShareSdkUtil. A successful authorization becomes
 * a bindUser call, and each successful bind or unbind re-runs checkBindStatus, so the label and
 * isWechatBind follow the server.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.auths.SetPasswordActivity;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.pritavio.nhshop.ui.setting.PaymentSecurityActivity;
import com.pritavio.nhshop.ui.user.dto.ThreeBindDto;
import com.pritavio.nhshop.utils.share.ShareSdkUtil;
import com.pritavio.nhshop.utils.share.ShareType;
import com.pritavio.nhshop.utils.share.ThirdPartLoginCallback;
import com.orhanobut.hawk.Hawk;

public class SecuretCenterActivity extends BaseActivity {

    /**
     * Re-read in onResume, so it is refreshed each time this screen comes back to the front.
     */
    LoginDto account;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;

    /**
     * Set by checkBindStatus. The WeChat row uses it to choose between unbinding and binding.
     */
    private boolean isWechatBind;
    private boolean isWeiboBind;
    private boolean isQQBind;

    @Override
    protected int getViewId() {
        return R.layout.activity_security;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.securent);
        checkBindStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        account = Hawk.get("login_account");
        // Requires a LoginDto stored under "login_account"; its mobile may be empty, which the
        // phone row checks.
        tvPhone.setText(StringUtil.phone4Unknown(account.mobile));
    }

    @OnClick({R.id.ll_bind_acount, R.id.ll_password, R.id.ll_payment_password, R.id.ll_phone,R.id.ll_wechat})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bind_acount:
                startActivity(null, BindThreeActivity.class);
                break;
            case R.id.ll_password:
                startActivity(null, SetPasswordActivity.class);
                break;
            case R.id.ll_payment_password:
                startActivity(null, PaymentSecurityActivity.class);
                break;
            case R.id.ll_phone:
                // With no phone stored, the user is sent to bind one; otherwise the current number
                // is verified first. Both paths pass 4.
                if (StringUtil.isEmpty(account.mobile)) {
                    BindAccountActivity.open(mContext, 4);
                } else {
                    VerifyPhoneNumberActivity.open(mContext, account.mobile, 4, false);
                }
                break;
            case R.id.ll_wechat://微信
                if (isWechatBind) {
                    // 1 is the WeChat code, the same one the authorization callback sends to
                    // bindUser.
                    showunBindDialog(1);
                } else {
                    ShareSdkUtil.thirdPartLogin(this, ShareType.Wechat, loginCallback);
                }
                break;
        }
    }

    private void showunBindDialog(int type) {
        // A new dialog is built on every tap, and only the right button acts.
        HintDialog unBindDialog = new HintDialog(mContext, "", "解绑后将无法再用此账号登录\n仍然解绑？", "取消", "确定");
        unBindDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                // The dialog closes right after the request starts; the outcome arrives later
                // through delBindThirdAccount's callback.
                delBindThirdAccount(type);
                unBindDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {

            }
        });
        unBindDialog.show();
    }

    private void checkBindStatus() {
        showLoading();
        Api.USER_API.bindStatus().enqueue(new CallBack<ThreeBindDto>() {
            @Override
            public void success(ThreeBindDto response) {
                // Only 0 counts as unbound; any other value marks WeChat as bound.
                if(response.bind_wechat ==0){
                    tvWechatStatus.setText("未绑定");
                    isWechatBind=false;
                }else{

                    tvWechatStatus.setText("已绑定");
                    isWechatBind=true;
                }
                dismissLoading();
            }

            @Override
            public void fail(int errcode, String errmsg) {
                dismissLoading();
                showStatusMsg(errcode, errmsg, LoginActivity.class);
            }
        });
    }


    /**
     * Receives the authorization result; only success leads to a server call.
     */
    private ThirdPartLoginCallback loginCallback = new ThirdPartLoginCallback() {
        @Override
        public void success(String openId, String unionId, String nickName, String iconUrl, String iconTinyUrl, ShareType type) {
            // Platform codes are WeChat 1, Sina 2 and QQ 3. unionId goes into a different argument
            // per platform; the rest stay null. Any other type is sent as 1 with all three null.
            int bindType = 1;
            String oid = null;
            String accessToken = null;
            String wechatUid = null;
            if (type == ShareType.QQ) {
                bindType = 3;
                oid = unionId;
            } else if (type == ShareType.Sina) {
                bindType = 2;
                accessToken = unionId;
            } else if (type == ShareType.Wechat) {
                bindType = 1;
                wechatUid = unionId;
            }
            bindThirdAccount(accessToken, oid, wechatUid, bindType);
        }

        @Override
        public void error(Platform platform, Throwable throwable) {
            LogUtil.e("BindAccountActivity", "throwable = " + throwable);
            // Matches on the throwable's string form, so that class name appearing anywhere in it
            // selects the not-installed toast.
            if (("" + throwable).contains("WechatClientNotExistException")) {
                showToast("您尚未安装微信客户端");
            } else {
                showToast("授权失败");
            }

        }

        @Override
        public void cancel(Platform platform) {
            showToast("取消授权");
        }
    };

    private void bindThirdAccount(String accessToken, String oid, String wechatUid, int type) {
        showLoading();
        // The three nulls after type are always null from this screen. The call passes oid,
        // wechatUid and accessToken in that order, which differs from this method's own parameter
        // order.
        Api.USER_API.bindUser(type, null, null, null, oid, wechatUid, accessToken).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                showToast("绑定成功！");
                // The WeChat label and flag change only when this reload confirms the bind.
                checkBindStatus();
            }

            @Override
            public void fail(int errcode, String errmsg) {
                dismissLoading();
                showStatusMsg(errcode, errmsg, LoginActivity.class);
            }
        });
    }


    private void delBindThirdAccount(int type) {
        showLoading();
        // Unbinding uses the same platform code as binding, 1 for WeChat.
        Api.USER_API.unBindUser(type).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                showToast(R.string.unbind_success);
                checkBindStatus();
            }

            @Override
            public void fail(int errcode, String errmsg) {
                dismissLoading();
                showStatusMsg(errcode, errmsg, LoginActivity.class);
            }
        });
    }

}
