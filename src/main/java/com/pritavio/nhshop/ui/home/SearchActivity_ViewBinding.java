/*
 * Binds SearchActivity's views: it finds each required view by id under a root view, fills the
 * activity's @BindView fields, and sends clicks on five views (the clear button, the type label,
 * back, clear-history and btn_cancel) to onViewClicked through debouncing listeners. It keeps its
 * own reference to every clickable view, including the three with no field in the activity, so
 * that unbind can detach them. unbind may run only once; a second call throws
 * IllegalStateException because target is already cleared.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pritavio.nhshop.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ibtnClearView;

  private View searchTypeView;

  private View ivBackShopView;

  private View tvClearHistorySearchView;

  private View btnCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The root is the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View with no cast, because the field's type is View.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // ibtn_clear and search_type are both fields and click targets, so each is found once and then
    // cast, and the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.ibtn_clear, "field 'mIbtnClear' and method 'onViewClicked'");
    target.mIbtnClear = Utils.castView(view, R.id.ibtn_clear, "field 'mIbtnClear'", ImageButton.class);
    ibtnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'mLlHistorySearch'", LinearLayout.class);
    target.mFlHistorySearch = Utils.findRequiredViewAsType(source, R.id.fl_history_search, "field 'mFlHistorySearch'", FlexboxLayout.class);
    target.mFlPopularSearch = Utils.findRequiredViewAsType(source, R.id.fl_popular_search, "field 'mFlPopularSearch'", FlexboxLayout.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_type, "field 'searchType' and method 'onViewClicked'");
    target.searchType = Utils.castView(view, R.id.search_type, "field 'searchType'", TextView.class);
    searchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, clear-history and btn_cancel get only a listener, so their description names the
    // method alone.
    view = Utils.findRequiredView(source, R.id.iv_back_shop, "method 'onViewClicked'");
    ivBackShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history_search, "method 'onViewClicked'");
    tvClearHistorySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so SearchActivity must not touch them
    // after unbind.
    target.mViewStatusBar = null;
    target.mEtSearch = null;
    target.mIbtnClear = null;
    target.mLlHistorySearch = null;
    target.mFlHistorySearch = null;
    target.mFlPopularSearch = null;
    target.mLlSearch = null;
    target.mRvSearch = null;
    target.searchType = null;

    // The listeners are removed through the references saved here, since three of these views have
    // no activity field to reach them by.
    ibtnClearView.setOnClickListener(null);
    ibtnClearView = null;
    searchTypeView.setOnClickListener(null);
    searchTypeView = null;
    ivBackShopView.setOnClickListener(null);
    ivBackShopView = null;
    tvClearHistorySearchView.setOnClickListener(null);
    tvClearHistorySearchView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
