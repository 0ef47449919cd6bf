/*
 * Wires the views of a StoreMainFragment layout into the fragment's fields and sends clicks on six
 * of them to the fragment's onViewClicked; unbind undoes both. The constructor looks up each id in
 * the source hierarchy, casts the view to the field's declared type and assigns it. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener after the
 * fragment's fields are cleared. The constructor must run before the fragment reads any bound
 * field. Each instance can be unbound once.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.library.widget.BannerView;
import com.library.widget.NGridView;
import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and a second unbind call is
   * detected through that null.
   */
  private StoreMainFragment target;

  /**
   * Clickable views are kept here as well as in the fragment's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View rbSortView;

  private View rbSaleView;

  private View rbPriceView;

  private View cbFilterView;

  /**
   * The reset and confirm buttons have no fragment field, so these references are the only way
   * unbind reaches them.
   */
  private View btnResetView;

  private View btnConfirmView;

  @UiThread
  public StoreMainFragment_ViewBinding(final StoreMainFragment target, View source) {
    this.target = target;

    View view;
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Clickable views are fetched untyped first, so one reference serves both the cast for the
    // field and the listener; the description string only feeds the error message if the lookup or
    // cast fails.
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onViewClicked'");
    target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", RadioButton.class);
    rbSortView = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, and the tapped view passed in is the
        // only thing that tells the callers apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sale, "field 'rbSale' and method 'onViewClicked'");
    target.rbSale = Utils.castView(view, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
    rbSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onViewClicked'");
    target.rbPrice = Utils.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The id rb_choose goes into the field cbFilter and is cast to CheckBox, so the view with this
    // id must be a CheckBox or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rb_choose, "field 'cbFilter' and method 'onViewClicked'");
    target.cbFilter = Utils.castView(view, R.id.rb_choose, "field 'cbFilter'", CheckBox.class);
    cbFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPriceLowest = Utils.findRequiredViewAsType(source, R.id.et_price_lowest, "field 'etPriceLowest'", EditText.class);
    target.etPriceHighest = Utils.findRequiredViewAsType(source, R.id.et_price_highest, "field 'etPriceHighest'", EditText.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    // ivAllBrand is looked up as a TextView, and so is ivAllCategory below, so both ids must be
    // TextViews in the layout.
    target.ivAllBrand = Utils.findRequiredViewAsType(source, R.id.iv_all_brand, "field 'ivAllBrand'", TextView.class);
    target.gvBrand = Utils.findRequiredViewAsType(source, R.id.gv_brand, "field 'gvBrand'", NGridView.class);
    target.ivAllCategory = Utils.findRequiredViewAsType(source, R.id.iv_all_category, "field 'ivAllCategory'", TextView.class);
    target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", NGridView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mLlBvPotion = Utils.findRequiredViewAsType(source, R.id.ll_bv_potion, "field 'mLlBvPotion'", LinearLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    // Only a listener is attached here; with no fragment field, this view is reachable afterwards
    // only through btnResetView.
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

  /**
   * Clears every field the constructor set and detaches each listener it added; calling it a
   * second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment's fields, so the instance already counts as unbound if
    // a later step throws.
    this.target = null;

    target.ivShop = null;
    target.tvShopName = null;
    target.rbSort = null;
    target.rbSale = null;
    target.rbPrice = null;
    target.rvMain = null;
    target.refreshLayout = null;
    target.cbFilter = null;
    target.etPriceLowest = null;
    target.etPriceHighest = null;
    target.llFilter = null;
    target.llMain = null;
    target.ivAllBrand = null;
    target.gvBrand = null;
    target.ivAllCategory = null;
    target.gvCategory = null;
    target.mBannerView = null;
    target.mLlBvPotion = null;
    target.bannerLayout = null;
    target.rvCoupon = null;

    // Removing the listener drops the anonymous listener, which holds the fragment through the
    // captured target, so the view no longer keeps the fragment reachable.
    rbSortView.setOnClickListener(null);
    rbSortView = null;
    rbSaleView.setOnClickListener(null);
    rbSaleView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    cbFilterView.setOnClickListener(null);
    cbFilterView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
