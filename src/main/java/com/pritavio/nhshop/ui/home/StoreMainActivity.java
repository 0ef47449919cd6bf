/*
 * Hosts a store's screens: it reads the store id and name from the launch bundle, then swaps
 * fragments inside R.id.container when the bottom and toolbar views are tapped. Each fragment is
 * created once, tagged with its class name, and afterwards only shown or hidden, so it keeps its
 * state across switches. The chat tap uses the stored id and name, and fragments can read the id
 * through getStoreId or change the name through setStoreName.
 */
package com.pritavio.nhshop.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.utils.HXKFChatUtil;

import java.util.List;

/**
 * 功能描述：店铺
 */
public class StoreMainActivity extends BaseActivity {

    private Long storeId;
    private String storeName;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys fall back to -1 and an empty name; with that default the chat session id
        // becomes the string "-1".
        storeId = bundle.getLong("storeId", -1);
        storeName = bundle.getString("storeName", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_store_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // performClick goes through the click listener bound to rb_home, so the home fragment is
        // placed on start just as if the user had tapped it.
        findViewById(R.id.rb_home).performClick();
    }

    @OnClick({R.id.rb_home, R.id.rb_category, R.id.tv_search, R.id.btn_close, R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                replaceFragment(StoreMainFragment.class.getName());
                break;
            case R.id.rb_category:
                replaceFragment(StoreClassFragment.class.getName());
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.tv_search:
                Bundle bundle = new Bundle();
                bundle.putLong("storeId", getStoreId());
                startActivity(bundle, SearchActivity.class);
                break;
            case R.id.rb_mine:
                // 联系商家
                if (AppApplaction.isLogin()) {
                    HXKFChatUtil.startSession(mContext, "" + storeId, storeName, "");
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
        }
    }

    public void replaceFragment(String className) {
        // The tag is the class name, so a fragment added on an earlier switch is found here and
        // reused instead of created again.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(className);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                Class<?> toFragmentClass = Class.forName(className);
                fragment = (Fragment) toFragmentClass.newInstance();
                fragmentTransaction.add(R.id.container, fragment, className);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fragments added in the still-pending transaction are not in this list yet, so a new one
        // stays visible while every other fragment, matched by tag, is hidden; if creation failed
        // above, all existing fragments get hidden.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (int i = 0; i < list.size(); i++) {
            Fragment child = list.get(i);
            if (className.equals(child.getTag())) {
                fragmentTransaction.show(child);
            } else {
                fragmentTransaction.hide(child);
            }
        }
        // Committing with state loss allowed avoids an exception if the activity state is already
        // saved, at the cost that the switch may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getStoreId() {
        return storeId;
    }
}
