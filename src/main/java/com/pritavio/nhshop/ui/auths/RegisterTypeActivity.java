/*
 * Receives an account string and an account type, and offers one option: tapping the bind-phone
 * row opens BindAcountActivity with those values. open packs both values into the extras that
 * onGetBundle reads back, so the two methods must use the same keys.
 */
package com.pritavio.nhshop.ui.auths;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.pritavio.nhshop.R;

public class RegisterTypeActivity extends BaseActivity {

    private static final String EXTAR_KEY_ACCOUNT = "account";
    private String account;
    private Integer accountType;

    /**
     * accountType must be non-null, because putInt unboxes it.
     */
    public static void open(BaseActivity activity, String account, Integer accountType){
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ACCOUNT, account);
        bundle.putInt("accountType", accountType);
        activity.startActivity(bundle, RegisterTypeActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing or null account becomes an empty string, and a missing type becomes 4.
        account = bundle.getString(EXTAR_KEY_ACCOUNT, "");
        accountType = bundle.getInt("accountType", 4);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.bind_account);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register_type;
    }

    @OnClick({R.id.ll_bind_phone})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_bind_phone:
                // Passes the stored account and type on, together with the literal 4.
                BindAcountActivity.open(mContext, account, accountType, 4);
                break;
        }
    }
}
