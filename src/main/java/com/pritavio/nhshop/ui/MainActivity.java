/*
 * Hosts the four bottom tabs and keeps one fragment per tab in the container, each tagged with its
 * class name so that later lookups by that tag find it. A tab index, from the bundle or from a new
 * intent, goes through selectTab, which checks the radio button and then calls the same
 * onViewClicked used for taps, which leads to showFragment. After the first tab is shown the
 * activity asks for location permission. On success, one location fix is handed to the home
 * fragment if that fragment exists.
 */
package com.pritavio.nhshop.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.cart.ShopCartFragment;
import com.pritavio.nhshop.ui.category.CategoryFragment;
import com.pritavio.nhshop.ui.home.HomeFragment;
import com.pritavio.nhshop.ui.user.MineFragment;
import com.pritavio.nhshop.utils.GDLocationUtil;

/**
 * The launcher: bottom tabs home, category, cart and personal centre. The int extra "index" picks
 * the tab (1 category, 3 cart, 4 personal centre, anything else home), also when the activity is
 * brought back through onNewIntent.
 */
public class MainActivity extends BaseActivity {

    /**
     * Only this request code is acted on in requestPermissionSuccess, so other permission results
     * start no location fix.
     */
    private static final int REQUEST_LOCATION = 10010;

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_category)
    RadioButton rbCategory;
    @BindView(R.id.rb_cart)
    RadioButton rbCart;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    /**
     * Tab index from the launching bundle, read before init runs; 0 or any unknown value shows
     * home.
     */
    private int index;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        index = bundle.getInt("index", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The tab is committed before the permission prompt. A location fix reaches home only if
        // the home tab has been shown at least once, since its fragment is found by tag.
        selectTab(index);
        requestPermissions(REQUEST_LOCATION, "定位权限", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent rather than the one that
        // launched the activity.
        setIntent(intent);
        selectTab(intent.getIntExtra("index", 0));
    }

    @OnClick({R.id.rb_home, R.id.rb_category, R.id.rb_cart, R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                showFragment(HomeFragment.class);
                break;
            case R.id.rb_category:
                showFragment(CategoryFragment.class);
                break;
            case R.id.rb_cart:
                showFragment(ShopCartFragment.class);
                break;
            case R.id.rb_mine:
                showFragment(MineFragment.class);
                break;
        }
    }

    /**
     * Switches to the category tab and selects the category whose gcMark is the given key (the
     * first one when none matches).
     */
    public void toCategory(String gcMark) {
        // The key is set before the tab switch. Because showFragment commits at once, the lookup
        // below finds the fragment even when selectTab has just created it, so refreshCategory
        // runs in both cases.
        CategoryFragment.curentCategory = gcMark;
        selectTab(1);
        CategoryFragment fragment = (CategoryFragment) getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName());
        if (fragment != null) {
            fragment.refreshCategory();
        }
    }

    private void selectTab(int index) {
        // For example, 3 picks rbCart, while 2 or 5 fall through to rbHome.
        RadioButton tab = index == 1 ? rbCategory : index == 3 ? rbCart : index == 4 ? rbMine : rbHome;
        tab.setChecked(true);
        // setChecked does not fire the click listener, so the click handler is called directly to
        // show the fragment.
        onViewClicked(tab);
    }

    /**
     * Shows the tab's fragment, tagged with its class name, and hides the others; the fragment is
     * created on its first use.
     */
    private void showFragment(Class<? extends Fragment> cls) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every fragment the manager holds is shown or hidden in one transaction, so only the
        // chosen tab stays visible.
        for (Fragment fragment : manager.getFragments()) {
            if (cls.getName().equals(fragment.getTag())) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // No fragment under the tag means this is the tab's first use. The fragment is built with
        // its no-argument constructor, and a failure there becomes an IllegalStateException rather
        // than an empty tab.
        if (manager.findFragmentByTag(cls.getName()) == null) {
            try {
                transaction.add(R.id.container, cls.newInstance(), cls.getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // The commit runs now rather than being queued, so the findFragmentByTag calls in
        // toCategory and in the location callback already see its result. Allowing state loss
        // means a switch after onSaveInstanceState does not throw.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        GDLocationUtil.getInstance().startOnceLocation(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
                if (location == null || location.getErrorCode() != 0 || home == null) {
                    return;
                }
                // The city is compared with the value stored under pre_city, and the home fragment
                // is told whether the city differs from it.
                boolean changed = !location.getCity().equals(Hawk.get("pre_city"));
                home.setLocation(changed, location.getLongitude(), location.getLatitude(), location.getCity());
            }
        });
    }
}
