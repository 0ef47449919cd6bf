/*
 * Reuses the nickname screen for the signature. It reads a different bundle key, relabels the page
 * after the parent's init, and saves through updateProfile without the empty check.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;

import com.pritavio.nhshop.R;

/**
 * 修改个性签名（可为空），保存成功后返回 RESULT_OK。
 */
public class ChangeSignatureActivity extends ChangeNickNameActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {
        content = bundle.getString("signature", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The parent runs first and sets the nickname title and hint, so the two lines below must
        // come after it to replace them.
        super.init(savedInstanceState);
        setTitle(R.string.user_change_signature);
        mEtContent.setHint(R.string.user_hint_signature);
    }

    @Override
    protected void save(String sign) {
        updateProfile(null, sign);
    }
}
