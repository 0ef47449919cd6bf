/*
 * Shows the user's coupons in three tabs, each backed by a fragment. On start it asks the user API
 * once for coupon data with an empty parameter map, and here the response is used only for its
 * three counts. On success it builds one MyCouponFragment per tab and labels each tab with its
 * count. On failure it reports the error and closes the screen.
 */
package com.pritavio.nhshop.ui.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dto.MyCouponDto;
import com.pritavio.nhshop.ui.auths.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @Override
    protected void onGetBundle(Bundle bundle) { }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.my_coupon));

        myCouponList();
    }

    private void myCouponList() {
        showLoading();
        HashMap<String,Object> map = new HashMap<>();
        Api.USER_API.myCouponList(map).enqueue(new CallBack<MyCouponDto>() {
            @Override
            public void success(MyCouponDto data) {
                dismissLoading();

                List<Fragment> fragments = new ArrayList<>();
                // Types 1, 2 and 3 go to the fragments in tab order, matching the unused, used and
                // expired labels set below.
                fragments.add(MyCouponFragment.getInstance(1));
                fragments.add(MyCouponFragment.getInstance(2));
                fragments.add(MyCouponFragment.getInstance(3));
                ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                mViewPager.setAdapter(adapter);
                // Keeps each tab's fragment attached while the user swipes between them.
                mViewPager.setOffscreenPageLimit(fragments.size());

                mTabLayout.setupWithViewPager(mViewPager);
                // Titles are set after setupWithViewPager, which creates the tabs from the
                // adapter; getTabAt relies on exactly three tabs existing.
                mTabLayout.getTabAt(0).setText(String.format("未使用(%s)", data.getNotUsedNum()));
                mTabLayout.getTabAt(1).setText(String.format("已使用(%s)", data.getUserdNum()));
                mTabLayout.getTabAt(2).setText(String.format("已过期(%s)", data.getExpiredNum()));
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode,message, LoginActivity.class);
                finish();
            }
        });
    }
}
