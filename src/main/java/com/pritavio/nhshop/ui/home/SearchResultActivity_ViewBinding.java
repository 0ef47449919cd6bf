/*
 * Binds the search result screen's views to fields of the target activity and routes clicks on
 * eleven of those views to its single onViewClicked(View) handler. The one-argument constructor
 * passes the window's decor view as the root, and the two-argument constructor does every lookup,
 * cast and listener hookup. Each view that gets a click listener is also kept in a private field,
 * because unbind() needs it to detach the listener after it has cleared the activity's fields.
 * Binding happens once per construction, and unbind() may run only once after that, because a
 * second call throws.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NGridView;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind() sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private SearchResultActivity target;

  /**
   * This field and the ten like it below are kept only so that unbind() can reach each clickable
   * view again to remove its listener.
   */
  private View tvSearchView;

  private View rbPriceView;

  private View llFilterView;

  private View rbChooseView;

  private View ivAllBrandView;

  private View ivAllCategoryView;

  private View rbSortView;

  private View rbSaleView;

  private View ivBackShopView;

  private View btnResetView;

  private View btnConfirmView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The lookup searches the whole window, so the activity's content view must already be set, or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, with the quoted description in its message,
    // if the id is absent from the layout or the view is not of the requested type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RelativeLayout.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    // The view is looked up once and serves two jobs: it is cast into the field and it also gets
    // the click listener. That is why its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame. It passes the
    // clicked view on, so the one shared handler can tell the eleven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'mRbPrice' and method 'onViewClicked'");
    target.mRbPrice = Utils.castView(view, R.id.rb_price, "field 'mRbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRvMain and mRefreshLayout take no clicks, so they are only looked up and cast, with no
    // listener and no extra field.
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_choose, "field 'cbFilter' and method 'onViewClicked'");
    // The rb_choose id is bound to cbFilter as a CheckBox, so the layout element with this id must
    // be a CheckBox or CheckBox subclass, or the cast throws.
    target.cbFilter = Utils.castView(view, R.id.rb_choose, "field 'cbFilter'", CheckBox.class);
    rbChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two price bounds are plain EditText fields with no listener; whatever reads them does so
    // from the activity.
    target.etPriceLowest = Utils.findRequiredViewAsType(source, R.id.et_price_lowest, "field 'etPriceLowest'", EditText.class);
    target.etPriceHighest = Utils.findRequiredViewAsType(source, R.id.et_price_highest, "field 'etPriceHighest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_all_brand, "field 'ivAllBrand' and method 'onViewClicked'");
    target.ivAllBrand = Utils.castView(view, R.id.iv_all_brand, "field 'ivAllBrand'", TextView.class);
    ivAllBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvBrand = Utils.findRequiredViewAsType(source, R.id.gv_brand, "field 'gvBrand'", NGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_category, "field 'ivAllCategory' and method 'onViewClicked'");
    target.ivAllCategory = Utils.castView(view, R.id.iv_all_category, "field 'ivAllCategory'", TextView.class);
    ivAllCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", NGridView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'tvActivityTime'", TextView.class);
    target.activityBar = Utils.findRequiredViewAsType(source, R.id.activity_bar, "field 'activityBar'", LinearLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    // rb_sort, rb_sale, iv_back_shop, btn_reset and btn_confirm are bound for clicks only. No
    // activity field receives them, so the activity never holds them directly.
    view = Utils.findRequiredView(source, R.id.rb_sort, "method 'onViewClicked'");
    rbSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sale, "method 'onViewClicked'");
    rbSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_shop, "method 'onViewClicked'");
    ivBackShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    SearchResultActivity target = this.target;
    // Calling unbind twice fails fast here instead of clearing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeat call is already rejected
    // while this one finishes.
    this.target = null;

    // Nulling the view fields lets activity code that runs later, such as a network reply, detect
    // that the screen is gone by testing a field for null.
    target.searchBar = null;
    target.mViewStatusBar = null;
    target.mTvSearch = null;
    target.mRbPrice = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.llFilter = null;
    target.llMain = null;
    target.cbFilter = null;
    target.etPriceLowest = null;
    target.etPriceHighest = null;
    target.ivAllBrand = null;
    target.gvBrand = null;
    target.ivAllCategory = null;
    target.gvCategory = null;
    target.tvActivityName = null;
    target.tvActivityTime = null;
    target.activityBar = null;
    target.mTipLayout = null;

    // Removing each listener drops the anonymous listener, which holds the target, so the views no
    // longer reference the activity once unbound.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    rbChooseView.setOnClickListener(null);
    rbChooseView = null;
    ivAllBrandView.setOnClickListener(null);
    ivAllBrandView = null;
    ivAllCategoryView.setOnClickListener(null);
    ivAllCategoryView = null;
    rbSortView.setOnClickListener(null);
    rbSortView = null;
    rbSaleView.setOnClickListener(null);
    rbSaleView = null;
    ivBackShopView.setOnClickListener(null);
    ivBackShopView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
