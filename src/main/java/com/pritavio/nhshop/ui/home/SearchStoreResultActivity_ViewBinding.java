/*
 * Binds the store search screen's status bar, search bar, search text, store list, refresh layout
 * and tip layout to fields of the activity, and sends clicks on the search text and the back
 * button to its onViewClicked(View). The two clickable views are kept in fields so that unbind()
 * can clear the activity's fields first and then detach both listeners.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchStoreResultActivity_ViewBinding implements Unbinder {
  private SearchStoreResultActivity target;

  private View tvSearchView;

  private View ivBackShopView;

  @UiThread
  public SearchStoreResultActivity_ViewBinding(SearchStoreResultActivity target) {
    // Searching the window's decor view requires the activity's content view to be set already, or
    // the required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStoreResultActivity_ViewBinding(final SearchStoreResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RelativeLayout.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    // The search text view serves two jobs, as a field and as a click source, so one lookup feeds
    // both the cast and the debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    // The back button is bound for clicks only, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back_shop, "method 'onViewClicked'");
    ivBackShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreResultActivity target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.mViewStatusBar = null;
    target.mTvSearch = null;
    // Once mRvMain and mRefreshLayout are nulled, the activity's late network callbacks see null
    // and skip their view updates.
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.mTipLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackShopView.setOnClickListener(null);
    ivBackShopView = null;
  }
}
