/*
 * Edits the nickname in one text field and saves it with updateProfile; ChangeSignatureActivity
 * builds on it. onGetBundle supplies the starting text, and init prefills the field and turns the
 * title bar's right text into a save button. That button trims the input and calls save. save
 * rejects empty input, then updateProfile sends the value, caches a non-null nickname under
 * nick_name and finishes with a result.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.orhanobut.hawk.Hawk;

/**
 * 修改昵称，保存成功后返回 RESULT_OK。
 */
public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    /**
     * Protected so a subclass can read its own bundle key into it before init prefills the field.
     */
    protected String content;

    @Override
    protected void onGetBundle(Bundle bundle) {
        content = bundle.getString("content", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_content;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.user_change_nick_name);
        mEtContent.setHint(R.string.user_hint_nick_name);
        mEtContent.setText(content);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.user_save);
        // The trim happens here, so save always receives trimmed text, and input of only spaces
        // arrives as empty.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(mEtContent.getText().toString().trim());
            }
        });
    }

    protected void save(String nickName) {
        if (StringUtil.isEmpty(nickName)) {
            // The field's hint text doubles as the error message.
            showToast(mEtContent.getHint().toString());
            return;
        }
        updateProfile(nickName, null);
    }

    /**
     * Either argument may be null. Only the nickname is cached, so a signature-only update
     * (nickName null) leaves nick_name unchanged.
     */
    protected void updateProfile(String nickName, String sign) {
        showLoading();
        Api.USER_API.updateProfile(nickName, null, null, null, sign, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                if (nickName != null) {
                    Hawk.put("nick_name", nickName);
                }
                showToast(getString(R.string.update_success));
                finishResult();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }
}
