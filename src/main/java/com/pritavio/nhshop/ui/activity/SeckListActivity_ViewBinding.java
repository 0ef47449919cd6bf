/*
 * Finds the three views inside the given root and assigns them directly to the activity's fields,
 * throwing if an id is missing or a view has another type. No listeners are set, so unbind only
 * clears the fields, and a second unbind throws.
 */
package com.pritavio.nhshop.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the slot tabs, the refresh layout and the goods list of SeckListActivity; ButterKnife
 * also uses it for AtiGoodsListActivity, which has no binding of its own.
 */
public class SeckListActivity_ViewBinding implements Unbinder {
  private SeckListActivity target;

  @UiThread
  public SeckListActivity_ViewBinding(SeckListActivity target) {
    // Without an explicit root, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckListActivity_ViewBinding(SeckListActivity target, View source) {
    this.target = target;

    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckListActivity target = this.target;
    // target serves as the cleared flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.mRefreshLayout = null;
    target.rvMain = null;
  }
}
