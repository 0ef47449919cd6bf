/*
 * Shows whether WeChat, QQ and Weibo accounts are linked, and lets the user unlink one. init calls
 * bindStatus, which fetches the flags, caches the response in bindDto and writes one status label
 * per row. A row tap maps to its type code (1, 2 or 3, per the class doc) and calls unBind. unBind
 * refuses rows that are not linked and asks for confirmation in a HintDialog. On success it calls
 * bindStatus again, so the labels and bindDto match the server.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.user.dto.ThreeBindDto;

/**
 * 已绑定的第三方账号（微信、QQ、微博），点击已绑定的一项可解绑。
 * 类型与安全中心相同：微信 1，微博 2，QQ 3。
 */
public class BindThreeActivity extends BaseActivity {

    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;
    @BindView(R.id.tv_qq_status)
    TextView tvQqStatus;
    @BindView(R.id.tv_weibo_status)
    TextView tvWeiboStatus;
    /**
     * Null until the first bindStatus succeeds, and onViewClicked ignores taps while it is null.
     */
    private ThreeBindDto bindDto;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_three;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.user_bind_three);
        bindStatus();
    }

    /**
     * Runs when the screen opens and again after each unlink. It replaces bindDto as a whole
     * rather than patching one flag.
     */
    private void bindStatus() {
        showLoading();
        Api.USER_API.bindStatus().enqueue(new CallBack<ThreeBindDto>() {
            @Override
            public void success(ThreeBindDto response) {
                dismissLoading();
                bindDto = response;
                tvWechatStatus.setText(isBind(response.bind_wechat) ? "已绑定" : "未绑定");
                tvQqStatus.setText(isBind(response.bind_qq) ? "已绑定" : "未绑定");
                tvWeiboStatus.setText(isBind(response.bind_weibo) ? "已绑定" : "未绑定");
            }

            @Override
            public void fail(int errcode, String errmsg) {
                dismissLoading();
                showStatusMsg(errcode, errmsg, LoginActivity.class);
            }
        });
    }

    private boolean isBind(Integer bind) {
        // Null counts as unbound, so a field missing from the response shows 未绑定. Any non-zero
        // value, such as 1 or 2, counts as bound.
        return bind != null && bind != 0;
    }

    /**
     * The row id alone selects both the cached flag and the type code sent to unBindUser.
     */
    @OnClick({R.id.ll_wechat, R.id.ll_qq, R.id.ll_weibo})
    public void onViewClicked(View view) {
        if (bindDto == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_wechat:
                unBind(bindDto.bind_wechat, 1);
                break;
            case R.id.ll_weibo:
                unBind(bindDto.bind_weibo, 2);
                break;
            case R.id.ll_qq:
                unBind(bindDto.bind_qq, 3);
                break;
        }
    }

    private void unBind(Integer bind, int type) {
        // The check uses the cached flags, so an account linked elsewhere since the last
        // bindStatus still reads as unbound here.
        if (!isBind(bind)) {
            showToast("未绑定");
            return;
        }
        // The title is empty; the left button cancels and the right button confirms.
        HintDialog unBindDialog = new HintDialog(mContext, "", "解绑后将无法再用此账号登录\n仍然解绑？", "取消", "确定");
        unBindDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                showLoading();
                Api.USER_API.unBindUser(type).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoading();
                        showToast(R.string.unbind_success);
                        // Reloading, rather than clearing the one flag locally, keeps the screen
                        // in step with what the server reports.
                        bindStatus();
                    }

                    @Override
                    public void fail(int errcode, String errmsg) {
                        dismissLoading();
                        showStatusMsg(errcode, errmsg, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onClickConfirm() {

            }
        });
        unBindDialog.show();
    }
}
