/*
 * Connects a ShopCartFragment to its inflated layout. The constructor finds each required view in
 * source by id, stores it in the fragment's fields, and attaches debouncing click listeners. All
 * of those listeners call the fragment's single onViewClicked handler. The seven clickable views
 * are also kept in private fields so unbind can detach their listeners later. unbind may run only
 * once: it nulls the fragment's view fields and removes the listeners, so the fragment must not
 * use those fields afterwards.
 */
package com.pritavio.nhshop.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.NExpandableListView;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value here is what marks the
   * binding as already released.
   */
  private ShopCartFragment target;

  /**
   * This and the six fields below hold the clicked views only so that unbind can reach them and
   * remove their listeners.
   */
  private View btnRightView;

  private View cbAllView;

  private View btnSettlementView;

  private View btnDelView;

  private View btnCollectView;

  private View ivBackView;

  private View btnMainView;

  /**
   * Must run on the UI thread and before the fragment reads any of these fields. findRequiredView
   * throws if an id is missing from source, and each message string names the field or method that
   * needed the view, so a failure points at the right binding.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and used twice: it is cast to Button for mBtnRight and kept in
    // btnRightView for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    btnRightView = view;
    // Every listener calls the same onViewClicked with the clicked view, so the fragment must tell
    // the buttons apart by that view, for example by its id. The debouncing base class filters
    // rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The select-all CheckBox gets a click listener, not a checked-change listener, so
    // onViewClicked runs when the user taps it and not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onViewClicked'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNotShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_not_shipping_fee, "field 'mTvNotShippingFee'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'mTvDiscountedPrice'", TextView.class);
    target.mLlPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_root, "field 'mLlPriceRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'mBtnSettlement' and method 'onViewClicked'");
    target.mBtnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'mBtnSettlement'", BGButton.class);
    btnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'mLvGoods'", NExpandableListView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onViewClicked'");
    target.mBtnCollect = Utils.castView(view, R.id.btn_collect, "field 'mBtnCollect'", BGButton.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // iv_back and btn_main have only click handlers and no field, so they are found without a
    // cast. They still need their own holders so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onViewClicked'");
    btnMainView = view;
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
    // target is copied to a local and the field is nulled before anything else is cleared, so a
    // second call hits the null check and throws IllegalStateException.
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTipLayout = null;
    target.mRefreshLayout = null;
    target.mCbAll = null;
    target.mTvNotShippingFee = null;
    target.mTvTotalPrice = null;
    target.mTvDiscountedPrice = null;
    target.mLlPriceRoot = null;
    target.mBtnSettlement = null;
    target.mLvGoods = null;
    target.mFlEmpty = null;
    target.mBtnDel = null;
    target.mBtnCollect = null;
    target.llPrice = null;
    target.llBottom = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the fragment no longer keeps it reachable.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
