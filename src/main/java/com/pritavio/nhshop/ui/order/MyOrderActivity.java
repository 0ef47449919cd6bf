/*
 * Hosts one MyOrderFragment under a row of tabs. Selecting a tab passes that tab's order state to
 * the fragment, which then reloads from page one.
 */
package com.pritavio.nhshop.ui.order;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.library.activity.BaseActivity;
import com.pritavio.nhshop.R;

/**
 * 我的订单: the order list, filtered by the state chosen in the tabs.
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * TITLES and STATES are read by the same index, so they must keep the same length and order.
     * For example, tab 2, 待发货, carries state 20.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "已完成"};
    /** The order state each tab shows; null shows every order. */
    private static final Integer[] STATES = {null, 10, 20, 30, 40};

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    private MyOrderFragment mFragment;

    public static void open(BaseActivity activity) {
        activity.startActivity(null, MyOrderActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的订单");
        mFragment = new MyOrderFragment();
        // commitNow runs the replace at once, so mFragment is attached before any tab listener can
        // reach it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment).commitNow();
        for (int i = 0; i < TITLES.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(TITLES[i]).setTag(STATES[i]));
        }
        // The listener is added after the tabs, so the first tab's automatic selection does not
        // fire it. The fragment's own first load uses its null state, which matches the first tab,
        // 全部. Reselecting a tab does nothing, so it does not reload the list.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mFragment.setState((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
