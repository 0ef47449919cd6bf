/*
 * Wires HomeFragment's views to their ids and routes taps on the search field and the message
 * button to the fragment's OnClick. Both listeners are ButterKnife's debouncing kind, which
 * ignores rapid repeat taps. The two clickable views are kept so that unbind can detach them.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvSearchView;

  private View ibtnNewsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The search field is both a bound field and a click source, so one lookup serves both and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'OnClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mTvNewsCount'", TextView.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    // The message button only carries a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ibtn_news, "method 'OnClick'");
    ibtnNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mViewStatusBar = null;
    target.mRefreshLayout = null;
    target.mTvNewsCount = null;
    target.mRvMain = null;
    target.title = null;

    // Listeners are removed so the detached views no longer call into the fragment after
    // unbinding.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ibtnNewsView.setOnClickListener(null);
    ibtnNewsView = null;
  }
}
